/*
 * Shows one mood record for editing. The record is either an existing Records restored from a JSON
 * "records" extra, or a new one seeded from the "type", "title" and "icon" extras. initData loads
 * state into the fields, and initMood and changeBg push it to the views. While the user edits, the
 * text watcher, the date picker and the BgSelectActivity result keep the fields current, and save
 * copies every field back into the record and writes it through DBUtil. The fields, not the views,
 * are what save reads, so any new view change must also update its field.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.db.entity.Records;
import com.oblatia.moon.comm.utils.DBUtil;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.utils.SaveViewUtil;
import com.oblatia.moon.comm.utils.StatusBarUtil;
import com.oblatia.moon.databinding.ActivityEditBinding;
import com.oblatia.moon.member.view.MemberActivity;

import java.util.Date;

/**
 * 编辑页面: edits an existing record passed as JSON, or creates a new one from the mood extras.
 */
public class EditActivity extends BaseActivity {

    private ActivityEditBinding binding;

    /**
     * Tracks whether the More popup is believed open. A click while it is true only clears the
     * flag instead of opening another popup.
     */
    private boolean show=false;

    private String moodTxt="";

    private String content="";

    private Date date;

    /**
     * Position in BgSelectActivity's filtered list. It is sent there as the initial selection and
     * stored on the record by save.
     */
    private int idx=0;

    private int type=0;

    private int icon=0;

    private int bg_img=0;

    /**
     * Separate picture stored through setImage. New records take it from initBg's per-type table,
     * and existing ones take it from the saved record.
     */
    private int index_icon=0;

    /**
     * Null for a new entry until save creates it. For an existing entry it is the deserialized
     * object, so save writes back the same object with its id.
     */
    private Records records;

    @Override
    protected void getBinding() {
        binding= (ActivityEditBinding) dataBinding;

    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> supportFinishAfterTransition());

        binding.btnFinish.setOnClickListener(v -> save());

        binding.btnTime.setOnClickListener(v -> showDialogYearAnMonth());

        // Acts as a toggle: the first click opens the popup and sets show, and the next click only
        // resets show. For example, three clicks go open, skip, open.
        binding.btnMore.setOnClickListener(v -> {
            if(show){
                show=false;
                return;
            }
            show=true;
            XPopup.Builder builder = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .isClickThrough(true)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .offsetX(10)
                    .isDarkTheme(true);
                    builder.atView(v)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .asAttachList(new String[]{"导出为图片", "删除"},
                            null,
                            (position, text) -> {
                                switch (position){
                                    case 0:
                                        //导出为图片

                                        if (InitAdConfig.isOpenPayFlag()&&!ResponseUtils.isVipUser()){
                                            startActivity(new Intent(this, MemberActivity.class));
                                        }else{
                                            SaveViewUtil.saveView(binding.saveModel);
                                        }

                                        break;
                                    case 1:
                                        //删除
                                        if(records!=null&&records.getId()!=null){
                                            DBUtil.del(records.getId());
                                            supportFinishAfterTransition();
                                        }
                                        break;
                                }

                            },
                            0, 0)
                    .show();
        });

        // Request code 102 is sent, but onActivityResult filters only on the result code 103.
        binding.bg.setOnClickListener(v -> {
            Intent intent =new Intent(this,BgSelectActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("idx",idx);
            startActivityForResult(intent,102);

        });

        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the typed text into the title view and into content, which save later
                // stores as the record title.
                content=s.toString();
                binding.title.setText(content);
            }
        });

    }

    @Override
    protected void initData() {
        String recordJson=getIntent().getStringExtra("records");
        // An empty or absent JSON extra means a new entry. A JSON string that parses to null
        // leaves all fields at their defaults and draws nothing.
        if(!StringUtils.isEmpty(recordJson)){
            Records r=new Gson().fromJson(recordJson, Records.class);
            if(r!=null){
                records=r;
                idx=r.getIdx();
                type=r.getMood_type();
                icon=r.getMood_icon();
                bg_img=r.getBg_img();
                content=r.getTitle();
                moodTxt=r.getMood();
                index_icon=r.getImage();
                date=r.getDate();
                initMood();
                // Restores the saved background instead of calling initBg, so a chosen background
                // isn't reset to the type's default.
                changeBg(bg_img);
            }
        }else{
            type=getIntent().getIntExtra("type",0);
            moodTxt=getIntent().getStringExtra("title");
            // Falls back to the eat icon when no icon extra is given.
            icon=getIntent().getIntExtra("icon",R.drawable.eat);
            initMood();
            initBg();
        }

    }

    @Override
    protected void initStatusBarHeight() {
        StatusBarUtil.setMyBarHeight(binding.myTopbar,this);
    }

    @Override
    protected void initView() {

    }

    private void initMood(){

        // Skips empty content, so a new entry keeps whatever the layout shows by default.
        if(!StringUtils.isEmpty(content)){
            binding.content.setText(content);
            binding.title.setText(content);
        }
        // A missing date becomes the current moment, which save then persists.
        if(date==null){
            date=new Date();
        }
        binding.time.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
        binding.year.setText(TimeUtils.date2String(date,"yyyy")+"年");
        binding.month.setText(TimeUtils.date2String(date,"MM")+"月");

        binding.icon.setImageResource(icon);
        binding.moodTxt.setText(moodTxt);
    }

    /**
     * 时间
     */
    private void showDialogYearAnMonth(){
        DatePicker picker = new DatePicker(this);
        picker.setBodyWidth(300);//宽
        picker.setBackgroundColor(Color.WHITE);//背景

        DateWheelLayout wheelLayout = picker.getWheelLayout();

        // 年月日模式
        wheelLayout.setDateMode(0);
        //设置年月日文本
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTextColor(0xff333333);
        wheelLayout.setSelectedTextColor(0xff333333);

        wheelLayout.getYearLabelView().setTextColor(0xff333333);
        wheelLayout.getMonthLabelView().setTextColor(0xff333333);
        wheelLayout.getDayLabelView().setTextColor(0xff333333);


        picker.setOnDatePickedListener((year, month, day) -> {
            // The picker gives unpadded numbers, which are joined with dashes and parsed with the
            // yyyy-MM-dd pattern. The year and month labels use the raw numbers, so a single-digit
            // month picked here shows without the leading zero that initMood's MM formatting adds.
            date=TimeUtils.string2Date(year+"-"+month+"-"+day,"yyyy-MM-dd");
            binding.time.setText(TimeUtils.date2String(date,"yyyy-MM-dd"));
            binding.year.setText(year+"年");
            binding.month.setText(month+"月");

        });

        picker.show();
    }

    /**
     * Maps type 0 to 7 to a default background and a matching index picture. Any other type leaves
     * bg_img and index_icon at 0.
     */
    private void initBg(){
        switch (type) {
            case 0:
                index_icon = R.drawable.home_eat_bg1;
                changeBg(R.drawable.eat_bg01);
                break;
            case 1:
                index_icon = R.drawable.home_wooden_fish01;
                changeBg(R.drawable.wooden_fish01);
                break;
            case 2:
                index_icon = R.drawable.home_preparation_bg01;
                changeBg(R.drawable.preparation_bg01);
                break;
            case 3:
                index_icon = R.drawable.home_music_bg01;
                changeBg(R.drawable.music_bg01);
                break;
            case 4:
                index_icon = R.drawable.home_cyberslacking_bg01;
                changeBg(R.drawable.cyberslacking_bg01);
                break;
            case 5:
                index_icon = R.drawable.home_game_bg01;
                changeBg(R.drawable.game_bg01);
                break;
            case 6:
                index_icon = R.drawable.home_emo_bg01;
                changeBg(R.drawable.emo_bg01);
                break;
            case 7:
                index_icon = R.drawable.home_chasing_drama_bg01;
                changeBg(R.drawable.chasing_drama_bg01);
                break;
            default:
                break;
        }
    }

    /**
     * Writes every field, even unchanged ones, stamps setModify with the current time, then closes
     * the screen.
     */
    private void save(){
        if(records==null){
            records=new Records();
        }
        records.setTitle(content);
        records.setMood(moodTxt);
        records.setMood_type(type);
        records.setMood_icon(icon);
        records.setIdx(idx);
        records.setBg_img(bg_img);
        records.setImage(index_icon);
        records.setModify(new Date());
        records.setDate(date);
        DBUtil.insertOrUpdate(records);

        supportFinishAfterTransition();

    }

    /**
     * Keeps bg_img in step with what both image views show, so save stores the background that is
     * on screen.
     */
    private void changeBg(Integer bg){
        bg_img=bg;
        binding.bg.setImageResource(bg);
        binding.img.setImageResource(bg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes idx even when bg is 0, which happens when the user leaves BgSelectActivity without
        // tapping an item. In that case the displayed background stays unchanged.
        if(resultCode==103){
            if(data!=null){
                idx=data.getIntExtra("idx",0);
                int bg=data.getIntExtra("bg",R.drawable.eat_bg01);
                if(bg!=0){
                    binding.bg.setImageResource(bg);
                    changeBg(bg);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }
}
