/*
 * Checks the main screen. The bottom tabs drive the three-page ViewPager, startup reports the
 * device to the server and shows an update dialog, back asks before leaving, and a sign-in result
 * stores the returned token. Server effects are awaited with waitFor because they arrive
 * asynchronously.
 */
package com.oblatia.moon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.oblatia.moon.comm.system.DeviceUuidFactory;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppCase {

    @Test
    public void tabsSwitchPagesDeviceReportedUpdateShownBackAsks() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup tabs = main.findViewById(R.id.bottom_tab_view);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getChildCount());
        // Starting from page 0, the order 2, 1, 0 makes every click a real page change, and after
        // each click exactly the tapped tab is selected.
        for (int t : new int[]{2, 1, 0}) {
            tabs.getChildAt(t).performClick();
            idle();
            assertEquals(t, pager.getCurrentItem());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == t, tabs.getChildAt(i).isSelected());
            }
        }

        // The server records devices by this id, so the test waits until it appears there.
        String uuid = DeviceUuidFactory.getInstance(main).getDeviceUuid().toString();
        waitFor(() -> server.devices().contains(uuid));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        // The offered version number is part of the dialog's message.
        assertTrue(shadowOf(update).getMessage().toString().contains("1.0.4"));

        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定退出应用吗？", shadowOf(exit).getMessage().toString());
        assertEquals("确定", exit.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cancelling the exit question only closes the dialog; the activity keeps running.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void signInResultStoresTokenOnlyWhenGiven() {
        MainActivity main = launch(MainActivity.class);
        // Only request code 2457 with a non-empty resultKey stores a token; an empty value, a
        // missing intent and any other request code all leave tok-1 in place.
        main.onActivityResult(2457, Activity.RESULT_OK, new Intent().putExtra("resultKey", "tok-1"));
        assertEquals("tok-1", ResponseUtils.getUserToken());
        main.onActivityResult(2457, Activity.RESULT_OK, new Intent().putExtra("resultKey", ""));
        main.onActivityResult(2457, Activity.RESULT_OK, null);
        main.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("resultKey", "tok-2"));
        assertEquals("tok-1", ResponseUtils.getUserToken());
    }
}
