/*
 * Shows a bottom popup with a horizontal list of background scenes built from local drawable
 * resources. The selected index is kept as MusicBeanUtils' background position, and the adapter's
 * highlight follows it. Tapping a free scene stores its position and link and posts a SetUpEvent
 * on the default EventBus. When the user is not a VIP and the pay flag is on, scenes after the
 * first two are locked. A tap on a locked scene highlights it briefly, snaps the highlight back
 * and opens MemberActivity.
 */
package com.oblatia.moon.comm.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.MusicBeanUtils;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.main.adapter.BackBgAdapter;
import com.oblatia.moon.main.bean.SetUpEvent;
import com.oblatia.moon.member.view.MemberActivity;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OpenDrawerPopup extends BottomPopupView implements View.OnClickListener {

    private Context mContext;

    private static final String TAG = "OpenDrawerPopup";

    RecyclerView backView;
    private BackBgAdapter adapter;
    /**
     * getSceneList replaces this list wholesale. The click listener reads items from it by the
     * adapter's position, so it must match what the adapter shows.
     */
    private List<VideoInfoBean> sceneList = new ArrayList<>();
    private List<VideoInfoBean> bgList = new ArrayList<>();
    /**
     * sceneBg, sceneTitle and sceneImage are read in parallel by index, and the loop runs over
     * sceneBg.length, so sceneBg sets the number of scenes.
     */
    private int[] sceneBg = new int[]{
            R.drawable.scene1, R.drawable.scene2, R.drawable.scene3, R.drawable.scene4, R.drawable.scene5
    };
    private String[] sceneTitle = new String[]{
            "焚香-冥想静心", "悠闲-周末宅家", "专注-轻松学习", "轻松-列车旅行", "品茶-红泥小炉", "赏花-落英缤纷"
    };
    /**
     * Cover thumbnails, one per background in sceneBg at the same index.
     */
    private int[] sceneImage = new int[]{
            R.drawable.scene01, R.drawable.scene02, R.drawable.scene03, R.drawable.scene04, R.drawable.scene05
    };
    //声明上下文
    private Activity mActivity;

    /**
     * The context is used to launch MemberActivity, while the activity is handed to BackBgAdapter.
     */
    public OpenDrawerPopup(Context context, Activity activity) {
        super(context);
        mContext = context;
        mActivity = activity;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        //绑定组件
        backView = findViewById(R.id.backView);

        //背景场景选择
        initScenes();
    }



    /**
     * 背景场景选择
     */
    private void initScenes() {
        //获取场景列表
        getSceneList();

        //初始化场景列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        // getSceneList must run before this so sceneList already holds the scenes handed to the
        // adapter.
        adapter = new BackBgAdapter(mActivity, sceneList);
        backView.setLayoutManager(layoutManager);
        backView.setAdapter(adapter);
        backView.setFocusable(false);
        backView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(position -> {
            VideoInfoBean infoBean = sceneList.get(position);
            // Positions 0 and 1 stay free for everyone. For example, a non-VIP tapping index 2
            // with the pay flag on takes this locked branch, while tapping index 1 does not.
            if(!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()  && position > 1 ){
                // The tapped item is highlighted briefly, then the highlight returns to the saved
                // position after one second; the saved position is not changed here.
                adapter.updateData(position);
                new Handler().postDelayed(() -> {
                    adapter.updateData(MusicBeanUtils.getBgPosition());
                },1000);
                changeScene(position);
            }else {
                // The stored link is the drawable resource id as decimal text, as built in
                // getSceneList.
                MusicBeanUtils.setBgPosition(position);
                MusicBeanUtils.setMusicUrl(infoBean.getLink());

                setPlay(position);
            }
        });

        /**
         * 根据保存的position选中对应项
         */
        updateSelection();
    }


    /**
     * Saves the position, moves the highlight and posts SetUpEvent with the value 2f for listeners
     * on the default EventBus.
     */
    private void setPlay(int position) {
        MusicBeanUtils.setBgPosition(position);
        adapter.updateData(position);
        EventBus.getDefault().post(new SetUpEvent(2f));
    }

    private void getSceneList() {

        try {
            List<VideoInfoBean> videoInfoBeans = new ArrayList<>();

            for (int i = 0; i < sceneBg.length; i++) {
                VideoInfoBean sceneBean = new VideoInfoBean();
                // String.valueOf turns each drawable resource id into its decimal text, which is
                // what the click handler later stores as the music link.
                sceneBean.setLink(String.valueOf(sceneBg[i]));
                sceneBean.setTitle(sceneTitle[i]);
                sceneBean.setCoverImage(String.valueOf(sceneImage[i]));
                videoInfoBeans.add(sceneBean);
            }

            Log.d(TAG, "getSceneList: "+videoInfoBeans);

            sceneList = videoInfoBeans;
            adapter.updateData(sceneList, MusicBeanUtils.getBgPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a locked scene, it schedules the highlight to return to the saved position and opens
     * MemberActivity. Otherwise it stores the position and posts SetUpEvent without moving the
     * highlight.
     */
    private void changeScene(int position){
        try{
            if(!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag() && position > 1){
                try{
                    if(InitAdConfig.isOpenPayFlag() && ResponseUtils.isVipUser()){
                        setPlay(position);
                    }else {
                        // The stored position is not changed on this path, so after one second the
                        // highlight goes back to the scene that was already chosen.
                        new Handler().postDelayed(() -> {
                            adapter.updateData(MusicBeanUtils.getBgPosition());
                        },1000);
                        Intent intent = new Intent(mContext, MemberActivity.class);
                        mContext.startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                MusicBeanUtils.setBgPosition(position);
                EventBus.getDefault().post(new SetUpEvent(2f));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Moves the highlight to the stored background position, so reopening the popup shows the last
     * chosen scene.
     */
    private void updateSelection() {
        adapter.updateData(MusicBeanUtils.getBgPosition());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "PagerDrawerPopup onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "PagerDrawerPopup onDismiss");
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * The layout must contain a view with the id backView, which onCreate looks up.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_open_drawer;
    }
}
