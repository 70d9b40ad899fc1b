/*
 * Base class for the Robolectric tests. Before each test it starts the backend on first use,
 * clears shared preferences and points DBUtil at the app's DAO session. Helpers launch activities,
 * pump the main looper and read the next started intent. They can also sign a user in through the
 * same login request the app sends, optionally making that user a VIP.
 */
package com.oblatia.moon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.DBUtil;
import com.zsxf.server.BackendServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** Shared set-up: one backend stand-in on 127.0.0.1, clean preferences and database per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Static and started lazily, so one backend serves every test in the run, and nothing here
     * stops it.
     */
    protected static BackendServer server;

    @Before
    public void setUpApp() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        // Clearing drops values an earlier test stored, such as the app.pay.switch that the detail
        // tests set.
        SPUtils.getInstance().clear();
        DBUtil.daoSession = App.getDaoSession();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Allows ten seconds. The looper is idled before each check so callbacks posted to the
        // main thread can run, and the 20 ms sleep gives the network threads time between checks.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible before returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Signs in, has the backend make that user VIP (only a test may) and lets the app pick it up. */
    protected static void signInAsVip(String account) {
        String token = signIn(account);
        // The expiry is set far ahead so the VIP state holds for the whole test.
        server.makeVip(token, "2099-01-01 00:00:00");
        com.oblatia.moon.comm.utils.ResponseUtils.setUserToken(token);
        com.oblatia.moon.comm.utils.ResponseUtils.updateLogin();
        // Waits, within the ten-second limit, until the app reports the VIP state.
        waitFor(com.oblatia.moon.comm.utils.ResponseUtils::isVipUser);
    }

    /** Signs in at the backend the way the sign-in screen does and returns the token. */
    protected static String signIn(String account) {
        // A one-slot array lets the callback set the token. Null means no answer yet, and "" means
        // the request failed.
        String[] token = new String[1];
        com.zsxf.framework.bean.req.ReqLoginBean req = new com.zsxf.framework.bean.req.ReqLoginBean();
        req.setLoginAccount(account);
        req.setAppId("moonmountain");
        com.zsxf.framework.request.RequestLogin.login(req, new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(okhttp3.Call call, Exception e, int id) {
                token[0] = "";
            }

            @Override
            public void onResponse(String response, int id) {
                token[0] = new com.google.gson.Gson().fromJson(response,
                        com.zsxf.framework.bean.resp.RespLoginBean.class).getData();
            }
        });
        waitFor(() -> token[0] != null);
        return token[0];
    }
}
