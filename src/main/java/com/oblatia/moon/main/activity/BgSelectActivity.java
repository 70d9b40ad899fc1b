/*
 * Lets the user pick one background from a fixed table for a given category and hands the choice
 * back to the caller. initBg fills bgList with every entry, initData copies into mList only those
 * whose getType matches the incoming "type" extra, and the horizontal RecyclerView shows mList
 * through bgAdapter. Taps update idx and bg. Leaving through the back icon returns both as extras
 * with result code 103, which is the result code EditActivity's onActivityResult checks for.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivitySelectBgBinding;
import com.oblatia.moon.main.adapter.BgAdapter;
import com.oblatia.moon.main.bean.BgBean;

import java.util.ArrayList;
import java.util.List;

public class BgSelectActivity extends BaseActivity {

    private ActivitySelectBgBinding binding;

    /**
     * Value read from the tapped entry's getBg_v. It stays 0 if nothing is tapped, and
     * EditActivity then skips the zero bg while still taking idx.
     */
    private Integer bg=0;

    /**
     * Position of the chosen item within mList, not within bgList. It is seeded from the "idx"
     * extra.
     */
    private Integer idx=0;

    private List<BgBean> bgList=new ArrayList<>();

    /**
     * Filtered list that bgAdapter is built on in initView, so it has to be filled in place rather
     * than replaced by a new list.
     */
    private List<BgBean> mList=new ArrayList<>();

    private BgAdapter bgAdapter;

    @Override
    protected void getBinding() {
        binding = (ActivitySelectBgBinding) dataBinding;
    }

    @Override
    protected void initListener() {
        // The only exit that reports a result, since onBackPressed is overridden to do nothing.
        binding.ivBack.setOnClickListener(v -> {
            Intent intent=new Intent();
            intent.putExtra("idx",idx);
            intent.putExtra("bg",bg);
            setResult(103,intent);
            supportFinishAfterTransition();
        });

        // bgAdapter is created in initView, so initView has to run before this listener is
        // attached or this line fails on a null adapter.
        bgAdapter.setOnItemClickListener((adapter, view, position) -> {
            idx=position;
            bg=mList.get(position).getBg_v();
            bgAdapter.change(position);

        });
    }

    @Override
    protected void initData() {
        initBg();
        idx=getIntent().getIntExtra("idx",0);
        int type=getIntent().getIntExtra("type",0);

        for (BgBean b:bgList) {
            if(b.getType()==type){
                mList.add(b);
            }
        }

        // Only highlights the incoming position if it exists in the filtered list. For example, a
        // type with three entries and idx 5 skips change and just refreshes so the filtered items
        // appear.
        if(mList.size()>0&&mList.size()>idx){
            bgAdapter.change(idx);
        }else{
            bgAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        bgAdapter=new BgAdapter(R.layout.item_bg,mList);

        binding.bgList.setLayoutManager(layoutManager);
        binding.bgList.setAdapter(bgAdapter);
    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    /**
     * Builds the full table in eight blocks of three. Within each block every entry shares its
     * first constructor argument, numbered 0 to 7, the same numbering EditActivity uses for type.
     */
    private void initBg(){
        //餐饮
        bgList.add(new BgBean(0,1, R.drawable.eat_bg1,R.drawable.eat_bg01));
        bgList.add(new BgBean(0,2,R.drawable.eat_bg2,R.drawable.eat_bg02));
        bgList.add(new BgBean(0,3,R.drawable.eat_bg3,R.drawable.eat_bg03));

        //敲木鱼
        bgList.add(new BgBean(1,1, R.drawable.wooden_fish1,R.drawable.wooden_fish01));
        bgList.add(new BgBean(1,2,R.drawable.wooden_fish2,R.drawable.wooden_fish02));
        bgList.add(new BgBean(1,3,R.drawable.wooden_fish3,R.drawable.wooden_fish03));

        //备考
        bgList.add(new BgBean(2,1, R.drawable.preparation_bg1,R.drawable.preparation_bg01));
        bgList.add(new BgBean(2,2,R.drawable.preparation_bg2,R.drawable.preparation_bg02));
        bgList.add(new BgBean(2,3,R.drawable.preparation_bg3,R.drawable.preparation_bg03));

        //音乐
        bgList.add(new BgBean(3,1, R.drawable.music_bg1,R.drawable.music_bg01));
        bgList.add(new BgBean(3,2,R.drawable.music_bg2,R.drawable.music_bg02));
        bgList.add(new BgBean(3,3,R.drawable.music_bg3,R.drawable.music_bg03));

        //摸鱼
        bgList.add(new BgBean(4,1, R.drawable.cyberslacking_bg1,R.drawable.cyberslacking_bg01));
        bgList.add(new BgBean(4,2,R.drawable.cyberslacking_bg2,R.drawable.cyberslacking_bg02));
        bgList.add(new BgBean(4,3,R.drawable.cyberslacking_bg3,R.drawable.cyberslacking_bg03));

        //游戏
        bgList.add(new BgBean(5,1, R.drawable.game_bg1,R.drawable.game_bg01));
        bgList.add(new BgBean(5,2,R.drawable.game_bg2,R.drawable.game_bg02));
        bgList.add(new BgBean(5,3,R.drawable.game_bg3,R.drawable.game_bg03));

        //emo
        bgList.add(new BgBean(6,1, R.drawable.emo_bg1,R.drawable.emo_bg01));
        bgList.add(new BgBean(6,2,R.drawable.emo_bg2,R.drawable.emo_bg02));
        bgList.add(new BgBean(6,3,R.drawable.emo_bg3,R.drawable.emo_bg03));

        //追剧
        bgList.add(new BgBean(7,1, R.drawable.chasing_drama_bg1,R.drawable.chasing_drama_bg01));
        bgList.add(new BgBean(7,2,R.drawable.chasing_drama_bg2,R.drawable.chasing_drama_bg02));
        bgList.add(new BgBean(7,3,R.drawable.chasing_drama_bg3,R.drawable.chasing_drama_bg03));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_bg;
    }

    /**
     * Left empty so the system back button does nothing. The user must use ivBack, which always
     * sets result 103.
     */
    @Override
    public void onBackPressed() {

    }

}
