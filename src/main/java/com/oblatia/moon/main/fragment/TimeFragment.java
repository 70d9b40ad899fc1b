/*
 * Shows the time tab: a banner of five images, a background taken from the saved scene position,
 * and buttons that open the scene popup or the course list. It listens for SetUpEvent only between
 * onStart and onStop, and it also redraws the background at every onStart, so a scene chosen while
 * stopped still appears. newInstance stores categoryId in the arguments, which the course button
 * forwards unchanged.
 */
package com.oblatia.moon.main.fragment;

import android.os.Bundle;

import com.lxj.xpopup.XPopup;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.fragment.BaseFragment;
import com.oblatia.moon.comm.utils.MusicBeanUtils;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.comm.view.OpenDrawerPopup;
import com.oblatia.moon.course.view.CourseActivity;
import com.oblatia.moon.databinding.FragmentTimeBinding;
import com.oblatia.moon.main.banner.DataBean;
import com.oblatia.moon.main.banner.ImageAdapter;
import com.oblatia.moon.main.bean.SetUpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class TimeFragment extends BaseFragment {
	private FragmentTimeBinding binding;
	/**
	 * Same order as the scene list of OpenDrawerPopup, which saves the chosen position.
	 */
	private final int[] scenes = {R.drawable.scene1, R.drawable.scene2, R.drawable.scene3, R.drawable.scene4, R.drawable.scene5};
	
	/**
	 * Arguments survive the fragment being recreated, unlike a constructor parameter, which is why
	 * categoryId goes into a Bundle.
	 */
	public static TimeFragment newInstance(String categoryId) {
		Bundle args = new Bundle();
		args.putString("categoryId", categoryId);
		TimeFragment fragment = new TimeFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initStatuBarHeight() {
		StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
	}
	
	@Override
	protected void initBinding() {
		// The status bar step, initView and showScene all dereference binding, so they rely on
		// this cast having run first.
		binding = (FragmentTimeBinding) this.dataBinding;
	}
	
	@Override
	protected void initView() {
		List<DataBean> list = new ArrayList<>();
		// These scene01 to scene05 banner images are separate resources from the scene1 to scene5
		// backgrounds in scenes.
		for (int res : new int[]{R.drawable.scene01, R.drawable.scene02, R.drawable.scene03, R.drawable.scene04, R.drawable.scene05}) {
			list.add(new DataBean(res));
		}
		// addBannerLifecycleObserver ties the banner to this fragment's lifecycle.
		binding.banner.setAdapter(new ImageAdapter(list)).addBannerLifecycleObserver(this);
	}
	
	@Override
	public void initListener() {
		binding.btnScene.setOnClickListener(v -> new XPopup.Builder(getContext()).asCustom(new OpenDrawerPopup(getContext(), getActivity())).show());
		// The arguments carry "categoryId", which CourseActivity reads as an extra.
		binding.btnCourse.setOnClickListener(v -> startActivity(CourseActivity.class, getArguments()));
	}
	
	@Override
	public void initData() {
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// EventBus rejects registering the same subscriber twice, so this call must stay paired
		// with the unregister in onStop.
		EventBus.getDefault().register(this);
		showScene();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSetUpEvent(SetUpEvent event) {
		showScene();
	}
	
	/**
	 * Every path of the popup saves the position before posting, so the scene comes from it.
	 */
	private void showScene() {
		int position = MusicBeanUtils.getBgPosition();
		// A saved position outside 0 to 4 falls back to the first scene. For example, -1 or 5 show
		// scene1, while 3 shows scene4.
		binding.bg.setImageResource(scenes[position >= 0 && position < scenes.length ? position : 0]);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_time;
	}
}
