/*
 * Checks the Mine tab: sign-in state and the VIP badge, the contact values loaded from the server,
 * where each entry leads, and how a rejected token signs the user out. open sets the pay switch
 * before launching the main screen, then finds the MineFragment among its fragments. tap clicks a
 * view and returns the intent that the click started. The pay switch decides whether the question
 * and customer entries use built-in targets or the configured links.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.main.activity.*;
import com.oblatia.moon.main.fragment.MineFragment;
import com.oblatia.moon.member.view.MemberActivity;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MineFragmentTest extends AppCase {
    private MainActivity main;
    private MineFragment mine;

    private void open() {
        // The pay switch is written before launch so the fragment already sees it when it builds
        // its view.
        SPUtils.getInstance().put("app.pay.switch", "0");
        main = launch(MainActivity.class);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
    }

    private View v(int id) {
        return mine.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private String cls(int id) {
        return tap(id).getComponent().getClassName();
    }

    private Intent tap(int id) {
        v(id).performClick();
        return nextStarted(main);
    }

    /**
     * Returns the badge's resource id when it is visible and 0 when it is hidden, so one int
     * covers both cases.
     */
    private int badge() {
        ImageView tip = (ImageView) v(R.id.vip_tip);
        return tip.getVisibility() == View.VISIBLE ? shadowOf(tip.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void guestSignsInAndSeesNameBadgeAndContacts() {
        open();
        assertEquals("请登录", text(R.id.user_name));
        assertEquals(0, badge());
        // The contact texts arrive from the server, hence the wait.
        waitFor(() -> text(R.id.mine_qq).equals("10000") && text(R.id.mine_us).equals("service@example.com"));

        Intent login = tap(R.id.mine_login);
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());
        String token = signIn("mine_user");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("resultKey", token));
        waitFor(() -> text(R.id.user_name).equals("mine_user"));
        // A signed-in user without VIP shows the vip_n badge.
        assertEquals(R.drawable.vip_n, badge());

        server.makeVip(token, "2099-01-01 00:00:00");
        // getUserInfo is called by hand to query the account again after it became VIP on the
        // server; the badge then switches to vip_s.
        mine.getUserInfo();
        waitFor(() -> badge() == R.drawable.vip_s);
    }

    @Test
    public void entriesOpenTheirScreens() {
        open();
        assertEquals(SettingActivity.class.getName(), cls(R.id.mine_setting));
        assertEquals(FeedbackActivity.class.getName(), cls(R.id.mine_feedback));
        Intent agreement = tap(R.id.mine_user_agreement);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement pages are opened through a config key and a title rather than a URL.
        assertEquals("app.protocol.url", agreement.getStringExtra("configKey"));
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("app.privacy.url", tap(R.id.mine_privacy).getStringExtra("configKey"));
        // With the pay switch at 0, the question entry opens a built-in page and customer service
        // opens the member screen.
        String builtIn = tap(R.id.mine_question).getStringExtra("url");
        assertTrue(builtIn, builtIn.endsWith("/question.html"));
        assertEquals(MemberActivity.class.getName(), cls(R.id.mine_customer));

        // Setting the pay switch to -1 makes the question entry use the html_url setting and
        // customer service a view intent for the WeChat group setting.
        SPUtils.getInstance().put("app.pay.switch", "-1");
        String faq = "http://127.0.0.1/page/question";
        SPUtils.getInstance().put("html_url", faq);
        SPUtils.getInstance().put("app.wx.group.switch", "https://kf.example/group");
        SPUtils.getInstance().put("app.qq.group.switch", "KEY1");
        assertEquals(faq, tap(R.id.mine_question).getStringExtra("url"));
        Intent service = tap(R.id.mine_customer);
        assertEquals(Intent.ACTION_VIEW + " https://kf.example/group", service.getAction() + " " + service.getDataString());
        // The QQ key ends the group link's data in percent-encoded form.
        assertTrue(tap(R.id.btn_qq).getDataString().endsWith("%26k%3DKEY1"));

        // no QQ: nothing resolves the group link
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes intents that nothing resolves fail as they would on a
        // device, so the QQ button falls back to its toast.
        v(R.id.btn_qq).performClick();
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownTokenIsSignedOut() {
        // The server does not know this token, so it is dropped at startup: the user is signed
        // out, user_type is reset to 0, and the guest name shows with no badge.
        ResponseUtils.setUserToken("unknown-token");
        open();
        waitFor(() -> !ResponseUtils.isLogin());
        assertEquals("0", SPUtils.getInstance().getString("user_type"));
        assertEquals("请登录", text(R.id.user_name));
        assertEquals(0, badge());
    }
}
