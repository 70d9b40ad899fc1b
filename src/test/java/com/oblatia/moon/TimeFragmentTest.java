/*
 * Exercises the second tab of the main screen: its banner, the scene picker dialog and the course
 * entry, with scene access depending on the pay switch and VIP state. open stores the pay switch
 * before launch and keeps the tab's view. scenes clicks the scene button and takes the list from
 * whichever shown dialog holds it. pick forces a layout pass so the wanted row has a view holder,
 * then clicks its background. scene reads the drawable resource that the tab's background was
 * created from.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.MusicBeanUtils;
import com.oblatia.moon.course.view.CourseActivity;
import com.oblatia.moon.main.activity.MainActivity;
import com.oblatia.moon.main.banner.ImageAdapter;
import com.oblatia.moon.member.view.MemberActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class TimeFragmentTest extends AppCase {
    private MainActivity main;
    private View tab;

    private void open(String pay) {
        SPUtils.getInstance().put("app.pay.switch", pay);
        main = launch(MainActivity.class);
        // Fragment index 1 is the tab under test; its view is kept for all later lookups.
        tab = main.getSupportFragmentManager().getFragments().get(1).getView();
    }

    private RecyclerView scenes() {
        tab.findViewById(R.id.btn_scene).performClick();
        idle();
        // Other dialogs may also be showing, so the list is taken from the first one that contains
        // backView. A null result means the picker did not open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.backView) != null) return d.findViewById(R.id.backView);
        }
        return null;
    }

    private void pick(RecyclerView list, int i) {
        // Scrolling alone does not bind rows here. A measure and layout pass at the list's own
        // size is forced so that a view holder exists for position i; without it the lookup can
        // return null.
        list.scrollToPosition(i);
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ItemWoodenFishBg).performClick();
        idle();
    }

    /**
     * getCreatedFromResId returns the source resource id, so scenes compare directly as R.drawable
     * values.
     */
    private int scene() {
        return shadowOf(((ImageView) tab.findViewById(R.id.bg)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scenesBannerAndCourses() {
        open("0");
        Banner<?, ?> banner = tab.findViewById(R.id.banner);
        assertEquals(ImageAdapter.class, banner.getAdapter().getClass());
        // The banner has five items, and the starting background is scene1.
        assertEquals(5, banner.getRealCount());
        assertEquals(R.drawable.scene1, scene());

        RecyclerView list = scenes();
        // With the pay switch at "0" and no VIP, row 1 has no VIP badge and row 2 shows one.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageVipFBg).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageVipFBg).getVisibility());
        pick(list, 1);
        assertEquals(1, MusicBeanUtils.getBgPosition());
        assertEquals(R.drawable.scene2, scene());

        // Picking a badged row opens MemberActivity and leaves both the stored position and the
        // background on scene2.
        pick(list, 2);
        assertEquals(MemberActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(1, MusicBeanUtils.getBgPosition());
        assertEquals(R.drawable.scene2, scene());

        // The course button starts CourseActivity with an empty categoryId, not a missing one.
        tab.findViewById(R.id.btn_course).performClick();
        Intent course = nextStarted(main);
        assertEquals(CourseActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("", course.getStringExtra("categoryId"));
    }

    @Test
    public void payOffOrVipAllowsEveryScene() {
        // With the switch at "-1", picking row 3 changes the background directly.
        open("-1");
        RecyclerView list = scenes();
        pick(list, 3);
        assertEquals(R.drawable.scene4, scene());

        // After the switch goes back to "0", a VIP sign-in still lets row 4 apply. Positions are
        // zero-based, so row 4 is stored as 4 and shows scene5.
        SPUtils.getInstance().put("app.pay.switch", "0");
        signInAsVip("time-vip");
        pick(list, 4);
        assertEquals(4, MusicBeanUtils.getBgPosition());
        assertEquals(R.drawable.scene5, scene());
    }
}
