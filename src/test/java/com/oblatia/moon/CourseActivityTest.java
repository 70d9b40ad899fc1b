/*
 * Checks the course list screen against the backend's data. With an empty category all four
 * courses load, and the first three rows show title and view count. Tapping a row opens the detail
 * screen with the same category and the row's position. Category "1" shows two courses, and
 * category "9" never builds a list.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.moon.course.view.CourseActivity;
import com.oblatia.moon.course.view.CourseDetailActivity;

import org.junit.Test;

public class CourseActivityTest extends AppCase {

    private static CourseActivity open(String category) {
        return launch(CourseActivity.class, new Intent().putExtra("categoryId", category));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.course_view);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Assumes the row has a bound holder; findViewHolderForAdapterPosition returns null
        // otherwise, and this line throws.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsCategoryAndOpensDetail() throws Exception {
        // Opened first and checked last, so its requests have the whole test to finish.
        CourseActivity none = open("9");
        CourseActivity all = open("");
        waitFor(() -> list(all) != null && list(all).getAdapter().getItemCount() == 4);
        // The extra idle lets the RecyclerView lay out its rows before their holders are read.
        idle();
        RecyclerView list = list(all);
        String[] rows = {"5分钟正念呼吸 1280次观看", "睡前放松冥想 965次观看", "情绪觉察练习 733次观看"};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows[i], text(list, i, R.id.title) + " " + text(list, i, R.id.views));
        }
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = nextStarted(all);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("", detail.getStringExtra("categoryId"));
        assertEquals(2, detail.getIntExtra("pos", -1));

        CourseActivity one = open("1");
        waitFor(() -> list(one) != null);
        assertEquals(2, list(one).getAdapter().getItemCount());
        list(one).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", nextStarted(one).getStringExtra("categoryId"));

        // No videos: the skeleton stays once every answer is in.
        java.lang.reflect.Field client = com.zsxf.framework.request.Http.class.getDeclaredField("CLIENT");
        client.setAccessible(true);
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        idle();
        assertNull(list(none));
    }
}
