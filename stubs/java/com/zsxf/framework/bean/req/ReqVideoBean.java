// Stand-in, maker's client library: course list request.
package com.zsxf.framework.bean.req;

public class ReqVideoBean {
    private String categoryId, orderBy, appId, pageSize, pageIndex, token;

    public void setCategoryId(String categoryId) { this.categoryId = categoryId; }
    public void setOrderBy(String orderBy) { this.orderBy = orderBy; }
    public void setAppId(String appId) { this.appId = appId; }
    public void setPageSize(String pageSize) { this.pageSize = pageSize; }
    public void setPageIndex(String pageIndex) { this.pageIndex = pageIndex; }
    public void setToken(String token) { this.token = token; }
}
