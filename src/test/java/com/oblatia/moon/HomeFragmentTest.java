/*
 * Provides builders and view readers that the other test classes import statically, and checks the
 * home list. Entries appear oldest first, the welcome entry is added only once, and the list
 * reloads when the screen resumes. record makes an entry whose modify time and date are both 20
 * December of a given year. list forces a layout so that rows exist to be read.
 */
package com.oblatia.moon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.moon.comm.db.entity.Records;
import com.oblatia.moon.comm.utils.DBUtil;
import com.oblatia.moon.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.GregorianCalendar;

public class HomeFragmentTest extends AppCase {

    static Records record(String title, int type, int year) {
        Records r = new Records();
        r.setTitle(title);
        r.setMood_type(type);
        r.setImage(R.drawable.home_emo_bg01);
        // GregorianCalendar counts months from zero, so 11 is December: record with 2019 carries
        // 2019-12-20.
        r.setModify(new GregorianCalendar(year, 11, 20).getTime());
        r.setDate(r.getModify());
        return r;
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        // RecyclerView creates rows only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition returns null. A width of 1080 and a height of up to
        // 4000 pixels leaves room for every row these tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static View row(RecyclerView list, int i) {
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int image(View row, int id) {
        // Robolectric remembers which resource a drawable was loaded from, so each image is
        // identified by its resource id.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void welcomeSeededOnceListOldestFirstReloadsOnResume() {
        // A 2999 entry and a 2019 entry bracket the welcome entry, which ends up in the middle of
        // the three.
        DBUtil.insertOrUpdate(record("晚的", 3, 2999));
        DBUtil.insertOrUpdate(record("旧的", 6, 2019));
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = list(c.get(), R.id.home_list);
        assertEquals(3, list.getAdapter().getItemCount());
        View old = row(list, 0);
        assertEquals("旧的", text(old, R.id.title));
        assertEquals("2019-12-20", text(old, R.id.time));
        assertEquals(R.drawable.home_emo_bg01, image(old, R.id.icon));
        // Mood type 6 shows the labe8 label, the welcome entry shows label2, and type 1 below
        // shows label1.
        assertEquals(R.drawable.labe8, image(old, R.id.top));
        View welcome = row(list, 1);
        assertEquals("欢迎来到月亮山", text(welcome, R.id.title));
        assertEquals(R.mipmap.ic_launcher, image(welcome, R.id.icon));
        assertEquals(R.drawable.label2, image(welcome, R.id.top));
        assertEquals("晚的", text(row(list, 2), R.id.title));

        // A full destroy and a new launch must not seed the welcome entry a second time.
        c.pause().stop().destroy();
        c = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(3, DBUtil.findAll().size());

        DBUtil.insertOrUpdate(record("新的", 1, 2000));
        // The entry is written behind the running screen; pausing and resuming alone bring it in,
        // ahead of the others because it is the oldest.
        c.pause().resume();
        list = list(c.get(), R.id.home_list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("新的", text(row(list, 0), R.id.title));
        assertEquals(R.drawable.label1, image(row(list, 0), R.id.top));
    }
}
