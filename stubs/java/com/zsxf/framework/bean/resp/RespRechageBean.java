// Stand-in, maker's client library: membership product list answer.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class RespRechageBean {
    private List<RechageBean> rows;

    public List<RechageBean> getRows() { return rows; }
}
