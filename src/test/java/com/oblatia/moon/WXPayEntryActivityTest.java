/*
 * Feeds WeChat pay results into the pay entry activity and checks the dialog text and whether the
 * activity closes. pay wraps a PayResp with a given error code in a bundle, adds the fields the
 * SDK checks when handling the intent, and launches the activity with it. shown reads the message
 * of the newest AlertDialog.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.wxapi.WXEntryActivity;
import com.oblatia.moon.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WXPayEntryActivityTest extends AppCase {

    private static WXPayEntryActivity pay(int code) {
        PayResp r = new PayResp();
        r.errCode = code;
        Bundle b = new Bundle();
        r.toBundle(b);
        // What WeChat adds to its answer; the SDK's handleIntent checks it.
        String content = "weixin://sendresp", from = "com.tencent.mm";
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        b.putString("_mmessage_content", content);
        b.putInt("_mmessage_sdkVersion", 1);
        b.putString("_mmessage_appPackage", from);
        b.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, from));
        return launch(WXPayEntryActivity.class, new Intent().putExtras(b));
    }

    private static String shown() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void paidRefreshesUserAndConfirmCloses() {
        // The user is made VIP at the backend before paying, so a success result must refresh the
        // stored user until isVipUser turns true. The activity stays open until the dialog's
        // positive button is pressed.
        String token = signIn("wx-paid");
        server.makeVip(token, "2099-01-01 00:00:00");
        ResponseUtils.setUserToken(token);
        WXPayEntryActivity a = pay(0);
        assertEquals("支付成功", shown());
        waitFor(ResponseUtils::isVipUser);
        assertFalse(a.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void otherResults() {
        // Cancel (-2) and failure (-1) each show their own message, and failure keeps the activity
        // open behind its dialog. An unlisted code such as 5 finishes at once, as does a plain
        // launch of WXEntryActivity.
        pay(-2);
        assertEquals("支付取消", shown());
        WXPayEntryActivity failed = pay(-1);
        assertEquals("支付失败", shown());
        assertFalse(failed.isFinishing());
        assertTrue(pay(5).isFinishing());
        assertTrue(launch(WXEntryActivity.class).isFinishing());
    }
}
