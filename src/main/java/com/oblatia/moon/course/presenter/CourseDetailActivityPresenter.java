/*
 * Decides whether a video may be played and loads the full video list for the detail screen.
 * isFree always lets position 0 through. For any other position it shows an upgrade dialog and
 * returns false when the pay flag is on and the user is not a VIP. fetchData requests page 1 of up
 * to 100 videos of the category with the user token. When the response has code "0" and non-null
 * rows, it passes them to view.setData and then asks view.updateVideo to play the requested
 * position.
 */
package com.oblatia.moon.course.presenter;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.course.contract.CourseDetailActivityContract;
import com.oblatia.moon.course.view.CourseDetailActivity;
import com.oblatia.moon.member.view.MemberActivity;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import okhttp3.Call;

public class CourseDetailActivityPresenter implements CourseDetailActivityContract.Presenter {
    /**
     * Set by bindActivity; isFree uses it as the dialog's context and to start MemberActivity, so
     * it must be bound before isFree runs for any position other than 0.
     */
    private CourseDetailActivity activity;
    private CourseDetailActivityContract.View view;
    private final String TAG = "CourseDetailActivityPresenter";


    /**
     * 判断是否需要会员才能观看
     * @param pos
     * @return
     */
    @Override
    public boolean isFree(int pos) {
        // Position 0 returns true whatever the pay setting, so the first video in the list plays
        // for every user.
        if(pos!=0){
            // Example: with the pay flag on, a non-VIP user asking for position 2 gets the dialog
            // and false; with the pay flag off, every position returns true.
            if(InitAdConfig.isOpenPayFlag()&&!ResponseUtils.isVipUser()){
                SelectDialog.show(activity, "温馨提示", "开通会员，观看更多", "升级会员", (dialog, which) -> {
                    Intent to = new Intent(activity, MemberActivity.class);
                    activity.startActivity(to);
                }, "取消", (dialog, which) -> {
                }).setCanCancel(true);
                // False is returned at once, before the user picks an option; "升级会员" then opens
                // the member screen and "取消" does nothing.
                return false;
            }
            return true;
        }
        return true;
    }

    public CourseDetailActivityPresenter(CourseDetailActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void bindActivity(CourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
    @Override
    public void fetchData(String categoryId,int pos) {
        try {
            ReqVideoBean req = new ReqVideoBean();
            req.setCategoryId(categoryId);
            // 排序(默认：1)
            req.setOrderBy("1");
            req.setAppId("moonmountain");
            req.setPageSize("100");
            req.setPageIndex("1");
            // Unlike the course list request, this one carries the user token.
            req.setToken(ResponseUtils.getUserToken());
            RequestGetVideo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.d(TAG,"网络错误:" + e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    String actResp = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(actResp)) {
                        Gson gson = new Gson();
                        RespVideoBean videoResp = gson.fromJson(actResp, RespVideoBean.class);
                        // Besides isSuccess, the parsed body must carry code "0"; a non-null but
                        // empty rows list still reaches setData.
                        if (videoResp != null && "0".equals(videoResp.getCode())) {
                            if (videoResp.getRows() != null) {
                                view.setData(videoResp.getRows());
                                // setData must run before updateVideo, because updateVideo picks
                                // the item at pos from the list that setData stored.
                                view.updateVideo(pos);
                            }
                        }
                    }
                }

            });
        } catch (Exception e) {
            Log.e(TAG, "setCourseVideoList: "+e );
        }
    }
}
