/*
 * Plays the videos of one category and lists them below the player. initView registers on
 * EventBus, shows a skeleton, binds the presenter and builds the list. initData fetches with the
 * "pos" extra, after which the presenter calls setData and then updateVideo for that position.
 * updateVideo, reached that way or by a tap in the list, checks membership, highlights the item,
 * fills the title, view count and index, and starts playback, resolving bilibili sources through
 * BiliUtil. The player is paused in onPause and released in onDestroy, where the EventBus
 * registration is also removed.
 */
package com.oblatia.moon.course.view;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.oblatia.moon.App;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.utils.BiliUtil;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.course.adapter.CourseDetailAdapter;
import com.oblatia.moon.course.contract.CourseDetailActivityContract;
import com.oblatia.moon.course.presenter.CourseDetailActivityPresenter;
import com.oblatia.moon.databinding.ActivityCourseDetailBinding;
import com.oblatia.moon.main.bean.MessageEvent;
import com.oblatia.moon.main.view.StandardVideoController;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailActivity extends BaseActivity implements CourseDetailActivityContract.View {
    private CourseDetailActivityContract.Presenter presenter;
    private StandardVideoController controller;
    private ActivityCourseDetailBinding binding;
    private CourseDetailAdapter courseDetailAdapter;
    /**
     * Maps each videoId to its sourceLink, filled in setData; entries from an earlier list stay,
     * and a repeated videoId keeps the last link put.
     */
    private Map<String, String> links;
    private List<VideoInfoBean> mList;
    private SkeletonScreen skeletonScreen;
    /**
     * Index of the item last highlighted as playing; when isFree refuses a position, the highlight
     * is set back to this one.
     */
    private int current = 0;
    private boolean isCollect = false;

    public CourseDetailActivity() {
        presenter = new CourseDetailActivityPresenter(this);
        links = new HashMap<>();
        mList = new ArrayList<>();
    }

    /**
     * Speed changes posted on the default EventBus reach the player on the main thread, between
     * the registration in initView and the unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        binding.dkPlayer.setSpeed(event.getSpeed());
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityCourseDetailBinding) dataBinding;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        // Bound before initData fetches, so isFree already has an activity for its dialog when
        // updateVideo runs after the response.
        presenter.bindActivity(this);
        controller = new StandardVideoController(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        courseDetailAdapter = new CourseDetailAdapter(this, mList);
        binding.courseDetailView.setLayoutManager(layoutManager);
        binding.courseDetailView.setAdapter(courseDetailAdapter);
        binding.courseDetailView.setFocusable(false);
        binding.courseDetailView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            supportFinishAfterTransition();
        });
        courseDetailAdapter.setOnItemClickListener((int position) -> {
            updateVideo(position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initData() {
        presenter.fetchData(getIntent().getStringExtra("categoryId"), getIntent().getIntExtra("pos", 0));
    }

    @Override
    public void setData(List<VideoInfoBean> mList) {
        // The field is replaced by the presenter's list, so updateVideo indexes the same list the
        // adapter received through updateData.
        this.mList = mList;
        courseDetailAdapter.updateData(mList);
        skeletonScreen.hide();
        for (VideoInfoBean item : mList) {
            links.put(item.getVideoId(), item.getSourceLink());
        }
    }

    @Override
    public void updateVideo(int pos) {
        // 判断视频是否需要会员才能看,如果不需要就直接播放,需要就让开通会员
        if(!presenter.isFree(pos)){
            courseDetailAdapter.updateStatus(current);
            return;
        }
        // With 5 items only positions 0 to 4 pass; an out-of-range pos does nothing here, though
        // isFree may already have shown the dialog.
        if (pos >= 0 && mList != null && mList.size() - 1 >= pos) {
            VideoInfoBean item = mList.get(pos);
            courseDetailAdapter.updateStatus(pos);
            current = pos;
            binding.courseDetailView.scrollToPosition(pos);
            Glide.with(App.getContext())
                    .load((item.getCoverImage()))
                    .into(binding.currVideoImg);
            binding.views.setText(item.getUpVote() + "次已观看");
            // Shows a one-based index, e.g. pos 2 of 5 items gives "（3/5）".
            binding.lookNum.setText("（" + (pos + 1) + "/" + mList.size() + "）");
            binding.title.setText(item.getTitle());
            // The cover loaded just above is hidden here together with the detail container and
            // play button, leaving the player in view.
            binding.currVideoImg.setVisibility(View.GONE);
            binding.videoDetailContainer.setVisibility(View.GONE);
            binding.icPlayBtn.setVisibility(View.GONE);
            controller.addDefaultControlComponent(item.getTitle(), false);
            binding.dkPlayer.setVideoController(controller);
            // The previous playback is released before the new URL is set, so one player instance
            // is reused for every item.
            binding.dkPlayer.release();
            // Only items whose author is "bilibili" and that have a non-empty source link go
            // through BiliUtil; all others play item.getLink() directly.
            if (StringUtils.equals(item.getAuthor(), "bilibili") && !StringUtils.isEmpty(item.getSourceLink())) {
                //判断url
                BiliUtil.getUrl(item.getVideoId(), item.getSourceLink(), new BiliUtil.BiliListener() {
                    @Override
                    public void success(String url) {
                        // Both listener methods post to the UI thread before touching views, as
                        // BiliUtil may call back on another thread.
                        runOnUiThread(() -> {
                            binding.dkPlayer.setUrl(url);
                            binding.dkPlayer.start();
                        });

                    }

                    @Override
                    public void error(String msg) {
                        runOnUiThread(() -> {
                            // A failed lookup only shows a toast; the highlight and current
                            // already point at the new item.
                            Toast.makeText(CourseDetailActivity.this, "播放地址出错啦", Toast.LENGTH_SHORT).show();
                        });
                    }
                });

            } else {
                runOnUiThread(() -> {
                    binding.dkPlayer.setUrl(item.getLink());
                    binding.dkPlayer.start();
                });

            }

        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback while another screen, such as MemberActivity opened from the
        // membership dialog, is in front.
        binding.dkPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // While the player is full screen, back leaves full screen through the player's controls
        // and the activity stays open.
        if (binding.dkPlayer != null && binding.dkPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.dkPlayer != null) {
            binding.dkPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

}
