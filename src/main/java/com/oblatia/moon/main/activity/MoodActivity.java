/*
 * Presents a fixed list of eight moods for the user to choose from. initView builds the adapter on
 * the same moodList instance that initMood later fills, so a single notifyDataSetChanged is enough
 * to show the entries. The item listener reads moodList by the clicked position. It therefore
 * depends on initView having created moodAdapter before initListener registers on it.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.databinding.ActivityMoodBinding;
import com.oblatia.moon.main.adapter.MoodAdapter;
import com.oblatia.moon.main.bean.MoodBean;

import java.util.ArrayList;
import java.util.List;

public class MoodActivity extends BaseActivity {
    private ActivityMoodBinding binding;
    /**
     * Shared by reference with the adapter; entries added here appear once the adapter is
     * notified.
     */
    private List<MoodBean> moodList = new ArrayList<>();
    private MoodAdapter moodAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mood;
    }

    @Override
    protected void initStatusBarHeight() {
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMoodBinding) dataBinding;
    }

    @Override
    protected void initView() {
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        moodAdapter = new MoodAdapter(R.layout.item_mood, moodList);
        binding.moodList.setLayoutManager(linearLayoutManager);
        binding.moodList.setAdapter(moodAdapter);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> {
            supportFinishAfterTransition();
        });
        // The clicked position indexes moodList directly, which holds because the adapter shows
        // the same list in the same order.
        moodAdapter.setOnItemClickListener((adapter, view, position) -> {
            MoodBean bean = moodList.get(position);
            Intent editIntent = new Intent(this, EditActivity.class);
            editIntent.putExtra("icon", bean.getIcon());
            editIntent.putExtra("title", bean.getTitle());
            editIntent.putExtra("type", bean.getType());
            startActivity(editIntent);
            // This screen finishes right after starting the editor, so back from the editor does
            // not return to the mood list.
            supportFinishAfterTransition();
        });
    }

    @Override
    protected void initData() {
        initMood();
    }

    /**
     * Each entry gets a drawable, an int from 0 to 7 that matches its list position, a title and a
     * short caption.
     */
    private void initMood() {
        moodList.add(new MoodBean(R.drawable.eat, 0, "干饭", "不吃香菜..."));
        moodList.add(new MoodBean(R.drawable.wooden_drum, 1,"敲功德", "水逆退散..."));
        moodList.add(new MoodBean(R.drawable.preparation,2, "备考", "沉迷学习..."));
        moodList.add(new MoodBean(R.drawable.listening_music,3, "听歌", "沉浸式..."));
        moodList.add(new MoodBean(R.drawable.cyberslacking,4, "摸鱼", "打工人日常..."));
        moodList.add(new MoodBean(R.drawable.timi,5, "Timi", "上号开黑"));
        moodList.add(new MoodBean(R.drawable.emo,6, "emo", "我太难了..."));
        moodList.add(new MoodBean(R.drawable.chasing_drama, 7,"追剧", "月亮不睡我不睡..."));
        moodAdapter.notifyDataSetChanged();
    }
}
