/*
 * Drives the settings screen under Robolectric against the test backend, checking what a signed-in
 * user and a guest see and what each entry starts. Small helpers read a view's text, click a view
 * and return the next started intent, and report the visibility of the logout and removal rows.
 * Another helper presses a named button on the newest AlertDialog and lets the main looper run.
 * Logout and successful removal share one closing rule: the session is gone at once, and the
 * screen finishes within half a second of looper time.
 */
package com.oblatia.moon;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.main.activity.FeedbackActivity;
import com.oblatia.moon.main.activity.SettingActivity;
import com.zsxf.framework.ui.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class SettingActivityTest extends AppCase {

    /**
     * The button's label is asserted before the click, so a relabelled or swapped button fails
     * here instead of running the wrong action. The dialog is returned so callers can inspect its
     * other button.
     */
    private static AlertDialog press(int button, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text, dialog.getButton(button).getText().toString());
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    /**
     * Only valid for entries that start an activity, since the returned intent is the next one
     * started.
     */
    private static Intent tap(SettingActivity s, int id) {
        s.findViewById(id).performClick();
        return nextStarted(s);
    }

    /**
     * The two visibilities are joined with a slash, e.g. "0/0" when both rows show (View.VISIBLE
     * is 0) and "8/8" when both are gone (View.GONE is 8).
     */
    private static String shown(SettingActivity s) { // logout / account removal
        return s.findViewById(R.id.login_out_container).getVisibility() + "/" + s.findViewById(R.id.remove_container).getVisibility();
    }

    /**
     * The session is checked before the looper advances; then 500 ms of delayed work must finish
     * the screen. A shorter close delay in the screen still passes, but a longer one fails.
     */
    private static void closesAfterHalfSecond(SettingActivity s) {
        assertFalse(ResponseUtils.isLogin());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(s.isFinishing());
    }

    @Test
    public void signedInSettingsWorkAndLogoutCloses() {
        // The filing text is stored before launch because it must already show on the launched
        // screen.
        ResponseUtils.setUserToken(signIn("setting_user"));
        String filing = "京ICP备00000000号-1A";
        SPUtils.getInstance().put("app.filing.switch", filing);
        SettingActivity s = launch(SettingActivity.class);
        // The version is compared to the literal 1.0.3, so raising the app version means updating
        // this line.
        assertEquals("1.0.3", text(s, R.id.version_txt));
        assertEquals(View.VISIBLE + "/" + View.VISIBLE, shown(s));
        // Clicking the kg switch must store true under the kg key.
        s.findViewById(R.id.btn_kg).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("kg"));

        assertEquals(filing, text(s, R.id.beian_number));
        // The filing number opens a view intent to the filing site. The two list rows open
        // BaseWebViewActivity with a configKey naming the page to load.
        Intent site = tap(s, R.id.beian_number);
        assertEquals(Intent.ACTION_VIEW + " https://beian.miit.gov.cn/", site.getAction() + " " + site.getDataString());
        Intent personal = tap(s, R.id.ll_list_privacy);
        assertEquals(BaseWebViewActivity.class.getName(), personal.getComponent().getClassName());
        assertEquals("app.personal.info", personal.getStringExtra("configKey"));
        assertEquals("app.sdk.table", tap(s, R.id.ll_list_sdk).getStringExtra("configKey"));

        // The toast is read only after two seconds of looper time, which covers any delayed work
        // behind the clear-cache click.
        s.findViewById(R.id.clear_cache_container).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.login_out_container).performClick();
        press(BUTTON_POSITIVE, "确定");
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        closesAfterHalfSecond(s);
    }

    @Test
    public void accountRemovalDeletesTheUserAtTheBackend() {
        // A token the backend rejects makes removal fail: the failure toast shows, the session
        // stays and the screen is still open even past the half-second close delay.
        ResponseUtils.setUserToken("expired");
        SettingActivity s = launch(SettingActivity.class);
        s.findViewById(R.id.remove_container).performClick();
        press(BUTTON_POSITIVE, "确定");
        waitFor(() -> "注销失败，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ResponseUtils.isLogin());
        assertFalse(s.isFinishing());

        // With a real token removal succeeds. Afterwards the backend no longer knows the user, so
        // makeVip on that token throws IllegalArgumentException.
        String token = signIn("removed_user");
        ResponseUtils.setUserToken(token);
        s.findViewById(R.id.remove_container).performClick();
        press(BUTTON_POSITIVE, "确定");
        waitFor(() -> "已注销".equals(ShadowToast.getTextOfLatestToast()));
        closesAfterHalfSecond(s);
        assertThrows(IllegalArgumentException.class, () -> server.makeVip(token, "2099-01-01 00:00:00"));
    }

    @Test
    public void guestSeesNoAccountEntriesAndRatingDependsOnAdSwitch() {
        // With app.ad.switch at "0", the rating row opens a choice dialog whose negative button
        // leads to FeedbackActivity. At "-1" the same row goes straight to FeedbackActivity, and
        // assertSame proves that no new dialog was shown.
        SPUtils.getInstance().put("app.ad.switch", "0");
        SettingActivity s = launch(SettingActivity.class);
        // A guest sees neither the logout row nor the removal row.
        assertEquals(View.GONE + "/" + View.GONE, shown(s));
        s.findViewById(R.id.comment_container).performClick();
        AlertDialog choice = press(BUTTON_NEGATIVE, "我要吐槽");
        assertEquals("立即评价", choice.getButton(BUTTON_POSITIVE).getText().toString());
        assertEquals(FeedbackActivity.class.getName(), nextStarted(s).getComponent().getClassName());

        SPUtils.getInstance().put("app.ad.switch", "-1");
        assertEquals(FeedbackActivity.class.getName(), tap(s, R.id.comment_container).getComponent().getClassName());
        assertSame(choice, ShadowAlertDialog.getLatestAlertDialog());
    }
}
