/*
 * Checks the feedback form's validation and the list of sent feedback. Each submit fills both
 * fields, presses send and waits for the expected toast, because the outcome arrives
 * asynchronously. Only the last, valid submit reaches the server, and the result screen confirms
 * this by listing a single entry. The adapter is also driven directly with Gson-built beans to
 * test contact masking and the reply area without a server.
 */
package com.oblatia.moon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblatia.moon.main.activity.FeedbackActivity;
import com.oblatia.moon.main.activity.FeedbackResultActivity;
import com.oblatia.moon.main.adapter.FeedBackListAdapter;
import com.zsxf.framework.bean.FeedBackBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class FeedbackActivityTest extends AppCase {
    private static final String D = "希望增加提醒";

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Validation errors and success all come back as toasts, so waiting on the toast text is how
     * each attempt is observed.
     */
    private static void submit(FeedbackActivity f, String contact, String desc, String toast) {
        ((EditText) f.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) f.findViewById(R.id.feedback_comment)).setText(desc);
        f.findViewById(R.id.feedback_submit).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void onlyValidFeedbackIsSentAndListedMasked() {
        FeedbackActivity f = launch(FeedbackActivity.class);
        // The rules are checked in this order: empty contact, empty description, then a contact
        // that is not a valid number, such as 12345.
        submit(f, "", D, "联系方式不能为空");
        submit(f, "13812345678", "", "意见描述不能为空");
        submit(f, "12345", D, "请输入正确的联系方式");
        submit(f, "13812345678", D, "反馈成功");
        View form = f.getWindow().getDecorView();
        // After success both fields are cleared; joining the two texts checks both at once.
        assertEquals("", text(form, R.id.feedback_contact) + text(form, R.id.feedback_comment));
        Intent next = nextStarted(f);
        assertEquals(FeedbackResultActivity.class.getName(), next.getComponent().getClassName());

        FeedbackResultActivity r = launch(FeedbackResultActivity.class, next);
        RecyclerView list = r.findViewById(R.id.feedback_view);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount()); // the three refused attempts sent nothing
        View row = list.getChildAt(0);
        // Masking keeps the first three and the last two characters with six asterisks between
        // them: 13812345678 becomes 138******78.
        assertEquals("138******78", text(row, R.id.phone_txt));
        assertEquals(D, text(row, R.id.opinion_txt));
        assertEquals(View.GONE, row.findViewById(R.id.reply_container).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.no_message).getVisibility());
    }

    @Test
    public void shortContactsStayUnmaskedAndReplyShowsOnlyWhenGiven() {
        // Two beans: a five-character contact with a reply, and a six-character contact with an
        // empty reply.
        FeedBackBean[] rows = new Gson().fromJson("[{\"phone\":\"12345\",\"reply\":\"已处理\"},{\"phone\":\"123456\",\"reply\":\"\"}]",
                FeedBackBean[].class);
        FeedbackResultActivity empty = launch(FeedbackResultActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_message).getVisibility());
        FeedBackListAdapter adapter = new FeedBackListAdapter(empty, new ArrayList<>(Arrays.asList(rows)));
        // The FrameLayout is only a parent for inflating the row; no RecyclerView is involved.
        FeedBackListAdapter.RecyclerViewHolder holder = adapter.createViewHolder(new FrameLayout(App.getContext()), 0);
        View row = holder.itemView;
        adapter.bindViewHolder(holder, 0);
        // A five-character contact stays as typed.
        assertEquals("12345", text(row, R.id.phone_txt));
        assertEquals(View.VISIBLE, row.findViewById(R.id.reply_container).getVisibility());
        assertEquals("已处理", text(row, R.id.reply_txt));
        adapter.bindViewHolder(holder, 1); // the same row reused for an entry without reply
        // Six characters are masked the same way as eleven: 123456 becomes 123******56, still with
        // six asterisks.
        assertEquals("123******56", text(row, R.id.phone_txt));
        // Binding has to hide the reply area again when the reply is empty; otherwise the reused
        // row would keep the previous reply.
        assertEquals(View.GONE, row.findViewById(R.id.reply_container).getVisibility());
    }
}
