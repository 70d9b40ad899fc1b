/*
 * Runs the course detail screen with Robolectric's media player and sixty-second media registered
 * for two backend URLs. It opens category 1 at position 0, then checks the URL, the counter and
 * the highlight of the playing row. It also taps the speed view, tries a locked row with payment
 * on and plays it with payment off. Finally it checks that back leaves full screen first. The
 * second test only checks that a VIP user sees row 1 as free.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.BiliUtil;
import com.oblatia.moon.course.presenter.CourseDetailActivityPresenter;
import com.oblatia.moon.course.view.CourseDetailActivity;
import com.oblatia.moon.member.view.MemberActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Speed replaces the MediaPlayer shadow for this class only.
 */
@Config(shadows = CourseDetailActivityTest.Speed.class)
public class CourseDetailActivityTest extends AppCase {
    /** Keeps the PlaybackParams that ShadowMediaPlayer drops, so the speed can be read. */
    @Implements(MediaPlayer.class)
    public static class Speed extends ShadowMediaPlayer {
        /**
         * Starts with default params, so a read before any set returns an object rather than null.
         */
        private PlaybackParams params = new PlaybackParams();

        @Implementation
        protected PlaybackParams getPlaybackParams() { return params; }

        @Implementation
        protected void setPlaybackParams(PlaybackParams p) { params = p; }
    }

    private static final int ORANGE = Color.parseColor("#FB7D29");
    private CourseDetailActivity detail;

    private static String base() {
        // Both the registered media and the expected URLs are built from this property, so they
        // match whichever backend the run points at.
        return System.getProperty("zsxf.backend.url");
    }

    private VideoView player() {
        return detail.findViewById(R.id.dk_player);
    }

    /** VideoView has no getter for mUrl. */
    private String url() {
        try {
            java.lang.reflect.Field f = BaseVideoView.class.getDeclaredField("mUrl");
            f.setAccessible(true);
            return (String) f.get(player());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private View row(int i) {
        RecyclerView r = detail.findViewById(R.id.course_detail_view);
        // Scrolling, then measuring and laying out by hand, makes the RecyclerView bind a holder
        // for row i.
        r.scrollToPosition(i);
        r.measure(MeasureSpec.makeMeasureSpec(r.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(r.getHeight(), MeasureSpec.EXACTLY));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private int color(int i) {
        return ((TextView) row(i).findViewById(R.id.title)).getCurrentTextColor();
    }

    @Test
    public void playsPicksAndGuardsRows() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        for (String v : new String[]{"/media/v1.mp4", "/media/v2.mp4"}) {
            // ShadowMediaPlayer needs media info for a source before it can prepare it. Each gets
            // a 60000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base() + v), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        detail = launch(CourseDetailActivity.class, new Intent().putExtra("categoryId", "1").putExtra("pos", 0));
        // Waits until the screen has given the player a URL.
        waitFor(() -> url() != null);
        assertEquals(base() + "/media/v1.mp4", url());
        assertEquals("（1/2）", text(R.id.look_num));
        assertEquals(ORANGE, color(0));

        ArrayList<View> speed = new ArrayList<>();
        detail.getWindow().getDecorView().findViewsWithText(speed, "speed", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // The first tap moves the controller from 1.0 to 1.25. idle lets the main looper run
        // whatever the posted MessageEvent triggers before the speed is read.
        speed.get(0).performClick();
        idle();
        assertEquals(1.25f, player().getSpeed(), 0f);

        // Pay on, not VIP: row 1 asks for membership and row 0 stays.
        row(1).findViewById(R.id.item_container).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("开通会员，观看更多", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MemberActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
        assertEquals(base() + "/media/v1.mp4", url());
        assertEquals(ORANGE, color(0));

        // Pay off: the bilibili row plays what the backend resolves, which BiliUtil then answers from its cache.
        SPUtils.getInstance().put("app.pay.switch", "-1");
        row(1).findViewById(R.id.item_container).performClick();
        // Row 1 plays v2 here; waitFor covers the round trip to the backend that resolves it.
        waitFor(() -> url().endsWith("/media/v2.mp4"));
        assertEquals("（2/2）", text(R.id.look_num));
        assertEquals(ORANGE, color(1));
        String[] answer = new String[2];
        BiliUtil.BiliListener keep = new BiliUtil.BiliListener() {
            public void success(String u) { answer[0] = u; }

            public void error(String m) { answer[1] = m; }
        };
        // The assert follows without waitFor, so this call must answer synchronously.
        BiliUtil.getUrl("v2", "", keep);
        assertEquals(base() + "/media/v2.mp4", answer[0]);
        // A link the backend can't resolve answers with its message.
        BiliUtil.getUrl("v9", "https://www.bilibili.com/video/BV1000000009", keep);
        // This one goes to the backend, so it waits for the error text 视频不存在.
        waitFor(() -> answer[1] != null);
        assertEquals("视频不存在", answer[1]);

        // Back in full screen leaves full screen; the screen stays open.
        detail.findViewById(xyz.doikki.videocontroller.R.id.fullscreen).performClick();
        assertTrue(player().isFullScreen());
        // onBackPressed is called directly; while in full screen, the screen has to consume it
        // rather than finish.
        detail.onBackPressed();
        assertFalse(player().isFullScreen());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void vipWatchesEveryRow() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        // signInAsVip returns only once the app reports VIP, so isFree can be asked at once.
        signInAsVip("detail-vip");
        // The presenter is built with a null view, so isFree must not touch the view.
        assertTrue(new CourseDetailActivityPresenter(null).isFree(1));
    }
}
