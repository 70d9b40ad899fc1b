// Stand-in, maker's client library: feedback list answer.
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class RespFeedBackListBean {
    private String code, msg;
    private List<FeedBackBean> rows;

    public String getCode() { return code; }
    public List<FeedBackBean> getRows() { return rows; }
}
