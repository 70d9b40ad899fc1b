/*
 * Shows the current device's feedback submissions in a single-column list. initData calls
 * initAdapter, which starts the network request through fetchData and then attaches a
 * FeedBackListAdapter to the list view. When the server answers, the callback unwraps and parses
 * the reply. If rows are present, it switches the screen from the empty placeholder to the list
 * and hands the rows to the adapter. The adapter field is read inside that callback, so it must
 * already be set by the time a reply arrives.
 */
package com.oblatia.moon.main.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.system.DeviceUuidFactory;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivityFeedbackListBinding;
import com.oblatia.moon.main.adapter.FeedBackListAdapter;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FeedbackResultActivity extends BaseActivity {
    private final String TAG = "FeedbackResultActivity";

    /**
     * Starts empty and is the list the adapter is built with; a successful fetch later points this
     * field at the received rows.
     */
    private List<FeedBackBean> dataList = new ArrayList<>();

    /**
     * Created in initAdapter and used by the fetch callback to push new rows.
     */
    private FeedBackListAdapter fbAdapter;

    private ActivityFeedbackListBinding binding;
    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar, this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityFeedbackListBinding) dataBinding;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The back arrow closes the screen through the transition-aware finish.
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
    }

    @Override
    public void initData() {
        initAdapter(binding.feedbackView);
    }

    /**
     * Switches between the two sibling views: true shows the data area and hides the empty-state
     * view, false does the reverse.
     */
    public void hideOrShow(boolean show) {
        if (show) {
            binding.dataMessage.setVisibility(View.VISIBLE);
            binding.noMessage.setVisibility(View.GONE);
        }else {
            binding.dataMessage.setVisibility(View.GONE);
            binding.noMessage.setVisibility(View.VISIBLE);
        }
    }
    //初始化RecyclerView
    private void initAdapter(RecyclerView recyclerView) {
        // A missing list view skips both the request and the adapter setup.
        if (recyclerView == null) {
            return;
        }
        fetchData();
        // A grid with a span count of 1 lays the rows out as one column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        fbAdapter = new FeedBackListAdapter(this, dataList);
        recyclerView.setAdapter(fbAdapter);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds one request for page 1 with a page size of 30, so at most the first 30 entries are
     * requested. The device UUID and the stored user token identify whose feedback is returned.
     */
    private void fetchData() {
        try {
            ReqFeedBackList data = new ReqFeedBackList();

            data.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            data.setAppId("moonmountain");
            data.setPageSize("30");
            data.setPageIndex("1");
            data.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getData(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; the screen keeps whatever it showed
                    // before.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                   // The raw body is unwrapped first; the success check, the log line and the
                   // parsing below all work on the unwrapped text.
                   response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespFeedBackListBean feedbackResp = new Gson().fromJson(response, RespFeedBackListBean.class);
                        // Besides the success check, the parsed body must carry the code "0"
                        // before any rows are used.
                        if (feedbackResp != null && "0".equals(feedbackResp.getCode())) {
                            // An absent or empty row list leaves the views and the adapter
                            // untouched.
                            if (feedbackResp.getRows() != null && feedbackResp.getRows().size() > 0) {
                                if (feedbackResp.getRows().size() == 0){
                                    hideOrShow(false);
                                }else {
                                    hideOrShow(true);
                                }
                                dataList = feedbackResp.getRows();
                                fbAdapter.updateData(feedbackResp.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are logged and not shown to the user.
            Log.e(TAG, "fetchData: "+ e );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_list;
    }
}
