/*
 * Shows the course list of a category and opens the detail screen for a tapped entry. The
 * constructor creates the presenter and the list the adapter is built on. initView shows a
 * skeleton placeholder and sets up the vertical RecyclerView; initData binds the presenter and
 * fetches with the "categoryId" intent extra. setData appends the results, hides the skeleton and
 * refreshes the adapter. A tap starts CourseDetailActivity with the same category and the tapped
 * position, and that screen fetches the list again itself.
 */
package com.oblatia.moon.course.view;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.course.adapter.CourseDataAdapter;
import com.oblatia.moon.course.contract.CourseActivityContract;
import com.oblatia.moon.course.presenter.CourseActivityPresenter;
import com.oblatia.moon.databinding.ActivityCourseBinding;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements CourseActivityContract.View {
    private CourseActivityContract.Presenter presenter;
    private ActivityCourseBinding binding;
    private CourseDataAdapter courseDataAdapter;
    /**
     * The adapter is built on this instance, so setData adds into it in place instead of replacing
     * it, then notifies that adapter.
     */
    private List<VideoInfoBean> courseList;
    private SkeletonScreen skeletonScreen;

    public CourseActivity() {
        presenter = new CourseActivityPresenter(this);
        courseList = new ArrayList<>();
    }

    @Override
    public void initView() {
        // The skeleton covers rootView until setData hides it; if the fetch fails or returns no
        // rows, setData is never called and the skeleton stays.
        skeletonScreen = Skeleton.bind(binding.rootView)
                .load(R.layout.skeleton_view)
                .duration(1000)
                .color(R.color.shimmer_color)
                .angle(0)
                .show();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        courseDataAdapter = new CourseDataAdapter(R.layout.item_course, courseList);
        binding.courseView.setFocusable(false);
        binding.courseView.setNestedScrollingEnabled(false);
        binding.courseView.setLayoutManager(linearLayoutManager);
        binding.courseView.setAdapter(courseDataAdapter);
        binding.courseView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 45 is in raw pixels, not dp, so the gap under each item looks larger or smaller
                // depending on screen density.
                outRect.bottom = 45;
            }
        });
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void getBinding() {
        binding = (ActivityCourseBinding) dataBinding;
    }

    @Override
    public void initListener() {
        binding.ivBack.setOnClickListener(view -> {
            supportFinishAfterTransition();
        });
        courseDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is the index in courseList; it selects the same video on the detail
            // screen only if the detail request returns the items in the same order.
            toIntent(getIntent().getStringExtra("categoryId"), position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initData() {
        // The presenter is bound before the fetch; its callback later calls setData on this
        // activity.
        presenter.bindActivity(this);
        presenter.fetchData(getIntent().getStringExtra("categoryId"));
    }

    @Override
    public void setData(List<VideoInfoBean> mList) {
            // Results are appended, so a second fetchData call would list every entry twice.
            courseList.addAll(mList);
            skeletonScreen.hide();
            courseDataAdapter.notifyDataSetChanged();
    }

    private void toIntent(String categoryId, int position) {
        Intent to = new Intent(this, CourseDetailActivity.class);
        to.putExtra("categoryId", categoryId);
        to.putExtra("pos", position);
        startActivity(to);
    }
}
