/*
 * Shows the stored Records as a vertical list and opens editors from it. initView builds
 * HomeAdapter over mList, initListener wires the add button and row taps, and init reloads mList
 * from DBUtil both in initData and on every onResume, so returning from MoodActivity or
 * EditActivity shows current rows. On the first run a welcome record is inserted once, guarded by
 * a preference flag. initListener dereferences homeAdapter, so it relies on initView having run
 * first.
 */
package com.oblatia.moon.main.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.fragment.BaseFragment;
import com.oblatia.moon.comm.db.entity.Records;
import com.oblatia.moon.comm.utils.DBUtil;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.FragmentHomeBinding;
import com.oblatia.moon.main.activity.EditActivity;
import com.oblatia.moon.main.activity.MoodActivity;
import com.oblatia.moon.main.adapter.HomeAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeFragment extends BaseFragment {
	private final String TAG = "HomeFragment";
	private FragmentHomeBinding binding;
	/**
	 * The adapter keeps this same list instance, so init refills it in place instead of assigning
	 * a new list.
	 */
	private List<Records> mList = new ArrayList<>();
	private HomeAdapter homeAdapter;
	
	public static HomeFragment newInstance() {
		Bundle args = new Bundle();
		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initStatuBarHeight() {
		StatusBarUtil.setMyBarHeight(binding.myTopbar, getActivity());
	}
	
	
	@Override
	protected void initBinding() {
		binding = (FragmentHomeBinding) this.dataBinding;
	}
	
	@Override
	public void initListener() {
		binding.btnAdd.setOnClickListener(v -> {
			startActivity(new Intent(requireActivity(), MoodActivity.class));
		});
		homeAdapter.setOnItemClickListener((adapter, view, position) -> {
			Intent intent = new Intent(requireActivity(), EditActivity.class);
			// Passes the tapped record as a Gson JSON string in the "records" extra; position
			// indexes mList correctly because the adapter shows that same list.
			intent.putExtra("records", new Gson().toJson(mList.get(position)));
			startActivity(intent);
		});
	}
	
	@Override
	public void initData() {
		init();
	}
	
	@Override
	protected void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		homeAdapter = new HomeAdapter(R.layout.item_home, mList);
		binding.homeList.setLayoutManager(layoutManager);
		binding.homeList.setAdapter(homeAdapter);
		binding.homeList.setFocusable(false);
		binding.homeList.setNestedScrollingEnabled(false);
	}
	
	private void init() {
		// Clearing first prevents duplicate rows, since init runs from initData and again from
		// every onResume.
		mList.clear();
		// The "records_first" flag defaults to true, so the welcome record is written only until
		// the flag is stored as false; if the insert throws, the flag stays true and the next call
		// tries again.
		if (SPUtils.getInstance().getBoolean("records_first", true)) {
			Records record = new Records();
			record.setTitle("欢迎来到月亮山");
			record.setDate(new Date());
			record.setBg_img(R.drawable.eat_bg01);
			record.setImage(R.mipmap.ic_launcher);
			record.setModify(new Date());
			record.setMood("干饭");
			record.setMood_type(0);
			record.setIdx(0);
			record.setMood_icon(R.drawable.eat);
			DBUtil.insertOrUpdate(record);
			SPUtils.getInstance().put("records_first", false);
		}
		mList.addAll(DBUtil.findAll());
		
		// homeAdapter is still null if init runs before initView; the list is filled anyway and
		// the adapter shows it once created.
		if (homeAdapter != null) {
			homeAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		init();
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_home;
	}
}
