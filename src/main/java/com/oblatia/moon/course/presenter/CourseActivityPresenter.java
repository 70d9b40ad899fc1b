/*
 * Loads the video list for one category and hands it to the view. fetchData builds a request for
 * page 1 with a page size of 100 and sort order "1", and sends it asynchronously. It then unwraps
 * and checks the response, parses it with Gson, and calls view.setData only when the rows list is
 * non-null and non-empty. Network errors and exceptions thrown while building or sending the
 * request are only logged, so in those cases the view gets no callback.
 */
package com.oblatia.moon.course.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.course.contract.CourseActivityContract;
import com.oblatia.moon.course.view.CourseActivity;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.List;

import okhttp3.Call;

public class CourseActivityPresenter implements CourseActivityContract.Presenter {
    private CourseActivity activity;
    private CourseActivityContract.View view;
    private final String TAG = "CourseActivityPresenter";

    public CourseActivityPresenter(CourseActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(CourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchData(String categoryId) {
        try {
            ReqVideoBean req = new ReqVideoBean();
            // Only page 1 with 100 entries is requested and no later page is fetched, so a
            // category with more than 100 videos shows just the first 100 the server returns.
            req.setPageSize("100");
            // 排序(默认：1)
            req.setOrderBy("1");
            req.setPageIndex("1");
            req.setCategoryId(categoryId);
            req.setAppId("moonmountain");
            // The callback runs after fetchData has returned, so the surrounding try/catch covers
            // building and sending the request but not parsing in onResponse.
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The view is not told about a network failure, so whatever loading state it
                    // shows stays as it was.
                    Log.d("DataUtil", "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body first; that unwrapped string is both
                    // checked by isSuccess and parsed into RespVideoBean.
                    String actResp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(actResp)) {
                        Gson gson = new Gson();
                        RespVideoBean videoResp = gson.fromJson(actResp, RespVideoBean.class);
                        // A missing or empty rows list leaves the view untouched, so setData never
                        // receives an empty list from here.
                        if (videoResp.getRows() != null) {
                            List<VideoInfoBean> mList = videoResp.getRows();
                            if (mList.size() > 0) {
                                view.setData(mList);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "fetchData: " + e);
        }
    }
}
