// Stand-in, maker's client library: one stored feedback entry.
package com.zsxf.framework.bean;

public class FeedBackBean {
    private String phone, createTime, opinion, reply;

    public String getPhone() { return phone; }
    public String getCreateTime() { return createTime; }
    public String getOpinion() { return opinion; }
    public String getReply() { return reply; }
}
