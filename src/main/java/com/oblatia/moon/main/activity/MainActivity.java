/*
 * Hosts the app's three main pages in a pager driven by a bottom tab bar. It also starts the
 * launch-time work: dialog styling, device registration, refreshing the login, a full-screen ad
 * and an update check. The binding is held in a static field so the static changeItem can switch
 * pages from elsewhere, but only after getBinding has stored it. Back presses ask for confirmation
 * before the whole app exits. Activity results are forwarded to the share SDK, and one request
 * code is used to store a returned user token.
 */
package com.oblatia.moon.main.activity;

import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.umeng.socialize.UMShareAPI;
import com.oblatia.moon.App;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.base.activity.BaseActivity;
import com.oblatia.moon.comm.config.InitAdConfig;
import com.oblatia.moon.comm.utils.DeviceUtils;
import com.oblatia.moon.comm.utils.PlatFormAdUtil;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.comm.view.BottomTabView;
import com.oblatia.moon.databinding.ActivityMainBinding;
import com.oblatia.moon.main.fragment.HomeFragment;
import com.oblatia.moon.main.fragment.MineFragment;
import com.oblatia.moon.main.fragment.TimeFragment;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    /**
     * Static so changeItem can reach the pager without an instance; it holds the most recently
     * created MainActivity's binding.
     */
    private static ActivityMainBinding binding;
    private FragmentPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void getBinding() {
        binding = (ActivityMainBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
    }

    @Override
    public void initView() {
        // Every step runs inside one try. An exception in any step skips all the steps after it,
        // such as the ad and the update check.
        try {
            DialogSettings.use_blur = true;
            DialogSettings.style = 2;
            DialogSettings.tip_theme = 1;//提示弹窗主题色，有亮色和暗色可选
            DialogSettings.dialog_theme = 0;
            // Device registration and the login refresh run before the tabs are built.
            DeviceUtils.addDevice(this);
            ResponseUtils.updateLogin();
            initTab(getFragments(), getTabs());
            showAd();
            ReqVersion data = new ReqVersion();

            data.setAppId("moonmountain");
            // The update request reports the channel saved in preferences under app_channel_no,
            // with a fallback default when none is stored.
            data.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            data.setAppCode("1.0.3");
            data.setPackageName("com.oblatia.moon");
            UpdateChecker.getInstance(MainActivity.this, data).checkForUpdates();
        } catch (Exception e) {
            Log.e(TAG, "subscribe: " );
        }
    }

    /**
     * Both lists must line up by index, because the tab bar is bound to the pager and tab i
     * selects page i. For example, index 1 pairs TimeFragment with the title_guess tab.
     */
    public void initTab(List<Fragment> fragmentList,  List<BottomTabView.TabItemView> tabItemViews) {
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        binding.viewPager.setAdapter(adapter);
        // A limit equal to the page count (3 here) keeps every page alive when another one is
        // shown.
        binding.viewPager.setOffscreenPageLimit(fragmentList.size());
        binding.bottomTabView.setTabItemViews(tabItemViews);
        binding.bottomTabView.setUpWithViewPager(binding.viewPager);
    }

    /**
     * Throws if no MainActivity has stored its binding yet; the position must be between 0 and 2.
     */
    public static void changeItem(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    public  void showAd() {
        // The full-screen ad is requested only when the ad config is on and the user is not a VIP.
        if (InitAdConfig.isOpenFlag()) {
            if (!ResponseUtils.isVipUser()) {
                PlatFormAdUtil.getScreenAd(MainActivity.this, "", false);
            }
        }
    }

    /**
     * Order here fixes the page positions: 0 home, 1 time, 2 mine.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        HomeFragment homeFragment = HomeFragment.newInstance();
        TimeFragment timeFragment = TimeFragment.newInstance("");
        MineFragment mineFragment = MineFragment.newInstance();
        fragments.add(homeFragment);
        fragments.add(timeFragment);
        fragments.add(mineFragment);
        return fragments;
    }

    public  List<BottomTabView.TabItemView> getTabs() {
        ArrayList<BottomTabView.TabItemView> tabItemViews = new ArrayList<>();
        tabItemViews.add(new BottomTabView.TabItemView(this, this.getResources().getString(R.string.title_home), R.color.tab_unselect, R.color.tab_select, R.drawable.diary_n, R.drawable.diary_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, this.getResources().getString(R.string.title_guess), R.color.tab_unselect, R.color.tab_select, R.drawable.sleep_n, R.drawable.sleep_s));
        tabItemViews.add(new BottomTabView.TabItemView(this, this.getResources().getString(R.string.title_mine), R.color.tab_unselect, R.color.tab_select, R.drawable.my_n, R.drawable.my_s));
        return tabItemViews;
    }

    @Override
    public void onBackPressed(){
        SelectDialog.show(MainActivity.this, "温馨提示", "您确定退出应用吗？", "确定", (dialog, which) -> {
            App.exitAPP();
            System.exit(0);
        }, "取消", (dialog, which) -> {

        }).setCanCancel(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK first, so its flows still complete whatever
        // request code arrives.
        UMShareAPI.get(MainActivity.this).onActivityResult(requestCode, resultCode, data);
        // For request code 2457, a non-empty resultKey extra becomes the stored user token; a
        // missing intent or an empty value changes nothing.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String result = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(result)) {
                        ResponseUtils.setUserToken(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlatFormAdUtil.destroy();
    }
}
