/*
 * Drives the diary editor end to end through real activities. A new entry goes from the main
 * screen's add button through the mood picker into the editor, takes a date from the wheel dialog
 * and a background from the background picker, and is then saved. A stored entry is opened from
 * the home list, exported, edited and deleted. Intents are carried by hand from each started
 * activity into the next launch. Results are read back with DBUtil.findAll, which also returns the
 * seeded welcome entry.
 */
package com.oblatia.moon;

import static com.oblatia.moon.HomeFragmentTest.image;
import static com.oblatia.moon.HomeFragmentTest.list;
import static com.oblatia.moon.HomeFragmentTest.record;
import static com.oblatia.moon.HomeFragmentTest.row;
import static com.oblatia.moon.HomeFragmentTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.oblatia.moon.comm.db.entity.Records;
import com.oblatia.moon.comm.utils.DBUtil;
import com.oblatia.moon.main.activity.BgSelectActivity;
import com.oblatia.moon.main.activity.EditActivity;
import com.oblatia.moon.main.activity.MainActivity;
import com.oblatia.moon.main.activity.MoodActivity;
import com.oblatia.moon.member.view.MemberActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class DiaryEntryTest extends AppCase {

    /**
     * Writes into the body field; the editor copies that text into its title view, which the tests
     * read back as the entry's title.
     */
    static void type(EditActivity edit, String s) {
        ((EditText) edit.findViewById(R.id.content)).setText(s);
    }

    /**
     * Opens the editor's menu and clicks a row of the dialog it shows: row 0 exports the entry as
     * a picture and row 1 deletes it. idle lets the work posted by that choice run before the
     * caller asserts.
     */
    static void more(EditActivity edit, int item) {
        edit.findViewById(R.id.btn_more).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void newEntryFromMoodWithDateAndBackground() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.btn_add).performClick();
        MoodActivity mood = launch(MoodActivity.class, nextStarted(main));
        // The picker offers eight moods; row 3 is chosen, and its icon, title and type 3 reach the
        // editor as intent extras.
        assertEquals(8, list(mood, R.id.mood_list).getAdapter().getItemCount());
        row(list(mood, R.id.mood_list), 3).performClick();
        // Choosing a mood finishes the picker as well as starting the editor.
        assertTrue(mood.isFinishing());
        Intent toEdit = nextStarted(mood);
        assertEquals(R.drawable.listening_music, toEdit.getIntExtra("icon", 0));
        assertEquals("听歌", toEdit.getStringExtra("title"));
        assertEquals(3, toEdit.getIntExtra("type", 0));

        EditActivity edit = launch(EditActivity.class, toEdit);
        assertEquals("听歌", text(edit.getWindow().getDecorView(), R.id.mood_txt));
        type(edit, "今晚的歌");
        assertEquals("今晚的歌", text(edit.getWindow().getDecorView(), R.id.title));
        more(edit, 1); // 删除 before the entry is saved: nothing to delete, stays open
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.btn_time).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((DateWheelLayout) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).getDatePicker().updateDate(2023, 4, 9);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2023年", text(edit.getWindow().getDecorView(), R.id.year));
        assertEquals("5月", text(edit.getWindow().getDecorView(), R.id.month));
        assertEquals("2023-05-09", text(edit.getWindow().getDecorView(), R.id.time));

        edit.findViewById(R.id.bg).performClick();
        Intent toBg = nextStarted(edit);
        // The background picker receives the mood type 3 and the current background index 0.
        assertEquals(3, toBg.getIntExtra("type", -1));
        assertEquals(0, toBg.getIntExtra("idx", -1));
        BgSelectActivity bg = launch(BgSelectActivity.class, toBg);
        bg.onBackPressed(); // system back is ignored: the back icon is the way out
        assertFalse(bg.isFinishing());
        assertEquals(3, list(bg, R.id.bg_list).getAdapter().getItemCount());
        row(list(bg, R.id.bg_list), 2).performClick();
        bg.findViewById(R.id.iv_back).performClick();
        ShadowActivity sb = shadowOf(bg);
        // Leaving through the back icon returns result code 103 with the chosen row 2 and its
        // drawable, music_bg03.
        assertEquals(103, sb.getResultCode());
        assertEquals(2, sb.getResultIntent().getIntExtra("idx", -1));
        assertEquals(R.drawable.music_bg03, sb.getResultIntent().getIntExtra("bg", 0));
        // Robolectric does not deliver activity results by itself, so the result is handed to the
        // editor against the same intent it started.
        shadowOf(edit).receiveResult(toBg, 103, sb.getResultIntent());
        assertEquals(R.drawable.music_bg03, image(edit.getWindow().getDecorView(), R.id.bg));

        // Finishing saves and closes the editor; the database then holds the welcome entry plus
        // this one, and the new entry comes second.
        edit.findViewById(R.id.btn_finish).performClick();
        assertTrue(edit.isFinishing());
        List<Records> all = DBUtil.findAll();
        assertEquals(2, all.size());
        Records r = all.get(1);
        assertEquals("今晚的歌", r.getTitle());
        assertEquals("听歌", r.getMood());
        assertEquals(3, r.getMood_type());
        assertEquals(R.drawable.listening_music, r.getMood_icon());
        assertEquals(2, r.getIdx());
        assertEquals(R.drawable.music_bg03, r.getBg_img());
        // No list picture is chosen anywhere in this flow, yet the record stores home_music_bg01
        // next to the picked background.
        assertEquals(R.drawable.home_music_bg01, r.getImage());
        assertEquals("2023-05-09", TimeUtils.date2String(r.getDate(), "yyyy-MM-dd"));
    }

    @Test
    public void openedEntryShowsUpdatesExportsAndDeletes() {
        // A 2019 entry sorts before the welcome entry, so it is both row 0 of the home list and
        // the first result of findAll.
        DBUtil.insertOrUpdate(record("旧的", 6, 2019));
        MainActivity main = launch(MainActivity.class);
        Long id = DBUtil.findAll().get(0).getId();
        row(list(main, R.id.home_list), 0).performClick();
        Intent toEdit = nextStarted(main);
        EditActivity edit = launch(EditActivity.class, toEdit);
        assertEquals("旧的", text(edit.getWindow().getDecorView(), R.id.title));
        assertEquals("旧的", text(edit.getWindow().getDecorView(), R.id.content));
        // record sets the date to 20 December of the given year, hence 2019-12-20.
        assertEquals("2019-12-20", text(edit.getWindow().getDecorView(), R.id.time));

        // With the pay switch at 0 and no VIP account, export sends the user to the member screen
        // instead of saving a picture.
        SPUtils.getInstance().put("app.pay.switch", "0");
        more(edit, 0); // 导出为图片, pay on, not VIP
        assertEquals(MemberActivity.class.getName(), nextStarted(edit).getComponent().getClassName());

        type(edit, "改过的");
        edit.findViewById(R.id.btn_finish).performClick();
        List<Records> all = DBUtil.findAll();
        assertEquals(2, all.size());
        assertEquals(id, all.get(1).getId()); // same row, now last modified
        assertEquals("改过的", all.get(1).getTitle());

        // Relaunching from the same intent opens the stored entry again.
        edit = launch(EditActivity.class, toEdit);
        SPUtils.getInstance().put("app.pay.switch", "-1");
        more(edit, 0); // pay off: saving asks for storage; denied → tip
        // The permission request runs in UtilsTransActivity, started from the application context.
        // The next started activity is therefore taken from the application's shadow, not the
        // editor's.
        Activity ask = launch(UtilsTransActivity.class, shadowOf(edit.getApplication()).getNextStartedActivity());
        ShadowActivity.PermissionsRequest req = shadowOf(ask).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, req.requestedPermissions);
        // Both grants come back as -1, the value of PackageManager.PERMISSION_DENIED, and that
        // ends in the toast pointing to the settings.
        ask.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1, -1});
        idle();
        assertEquals("该功能需要权限，请在设置中配置授权", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());

        edit = launch(EditActivity.class, toEdit);
        // Deleting a saved entry closes the editor and removes its row, leaving only the seeded
        // welcome entry.
        more(edit, 1);
        assertTrue(edit.isFinishing());
        all = DBUtil.findAll();
        assertEquals(1, all.size());
        assertEquals("欢迎来到月亮山", all.get(0).getTitle());
    }
}
