/*
 * Covers the consent dialog shown when the splash screen starts. Closing without the checkbox is
 * refused, and the agreement link opens a web page. Accepting stores the consent flag and channel,
 * fetches the remote switches into SPUtils and then opens the main screen. A second test points
 * the backend property at a local server that answers with an error code; the app must still reach
 * the main screen with no switches stored. The third test checks that declining finishes without
 * storing consent.
 */
package com.oblatia.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.sun.net.httpserver.HttpServer;
import com.oblatia.moon.main.activity.MainActivity;
import com.oblatia.moon.main.activity.SplashActivity;
import com.oblatia.moon.main.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SplashActivityTest extends AppCase {

    @Test
    public void consentStoresRemoteSwitchesAndOpensMain() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // With the box unchecked, closing only toasts a hint: the dialog stays open and ysxy is
        // not "1".
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("请勾选同意协议后使用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse("1".equals(SPUtils.getInstance().getString("ysxy")));

        // The agreement link works before consent and passes a configKey, not an address, to
        // WebViewActivity.
        dialog.findViewById(R.id.user_xy).performClick();
        Intent agreement = nextStarted(splash);
        assertEquals(WebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("app.protocol.url", agreement.getStringExtra("configKey"));

        ((CheckBox) dialog.findViewById(R.id.btn_check)).setChecked(true);
        // Consent and channel are checked right after the click. The switches come from the
        // backend, so the test waits until three of them are present before checking values.
        dialog.findViewById(R.id.tv_close).performClick();
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));
        assertEquals("official", SPUtils.getInstance().getString("app_channel_no"));
        waitFor(() -> SPUtils.getInstance().contains("app.renewal.agreement") && SPUtils.getInstance().contains("html_url")
                && SPUtils.getInstance().contains("app.pay.switch"));
        assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        assertEquals("京ICP备00000000号-1A", SPUtils.getInstance().getString("app.filing.switch"));
        assertTrue(SPUtils.getInstance().getString("html_url").endsWith("/page/question"));
        // These keys only have to exist, so their values can change at the backend without
        // breaking the test.
        for (String key : new String[]{"app.game.switch", "app.qq.group.switch", "app.wx.group.switch",
                "app.frequently.switch", "app.vip.service.protocol"}) {
            assertTrue(key, SPUtils.getInstance().contains(key));
        }
        waitFor(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void failedSwitchAnswerStillOpensMain() throws Exception {
        // Port 0 lets the system pick a free port. The handler answers HTTP 200 with an error code
        // in the body, so the failure lies in the JSON, not the transport.
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", ex -> {
            byte[] body = "{\"code\":\"500\",\"msg\":\"系统繁忙\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        refusing.start();
        // The backend address is taken from this system property, so it is pointed at the local
        // server and restored in finally for the tests that follow.
        String backend = System.getProperty("zsxf.backend.url");
        System.setProperty("zsxf.backend.url", "http://127.0.0.1:" + refusing.getAddress().getPort());
        try {
            SplashActivity splash = launch(SplashActivity.class);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.btn_check)).setChecked(true);
            dialog.findViewById(R.id.tv_close).performClick();
            waitFor(splash::isFinishing);
            assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
            assertFalse(SPUtils.getInstance().contains("app.ad.switch"));
        } finally {
            System.setProperty("zsxf.backend.url", backend);
            refusing.stop(0);
        }
    }

    @Test
    public void declineExits() {
        SplashActivity splash = launch(SplashActivity.class);
        // Declining finishes at once and leaves ysxy absent, not just empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(SPUtils.getInstance().contains("ysxy"));
    }
}
