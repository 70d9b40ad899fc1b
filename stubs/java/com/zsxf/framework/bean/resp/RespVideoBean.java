// Stand-in, maker's client library: course list answer.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

public class RespVideoBean {
    private String code, msg;
    private List<VideoInfoBean> rows;

    public String getCode() { return code; }
    public List<VideoInfoBean> getRows() { return rows; }
}
