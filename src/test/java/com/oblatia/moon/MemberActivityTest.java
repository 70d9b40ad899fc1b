/*
 * Checks the membership screen. For a VIP account it shows the expiry with the remaining days and
 * lists three products, each with a struck-through list price and the saving; tapping a product
 * moves the selection. Without sign-in, pay opens the login screen, and after a login result
 * arrives, pay still stops at the WeChat check. The member field holds the activity launched in
 * each test so the helpers can read it.
 */
package com.oblatia.moon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.moon.comm.utils.ResponseUtils;
import com.oblatia.moon.main.activity.WebViewActivity;
import com.oblatia.moon.member.view.MemberActivity;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MemberActivityTest extends AppCase {
    private MemberActivity member;

    private String text(int id) {
        return ((TextView) member.findViewById(id)).getText().toString();
    }

    /**
     * Lays the product list out at its current width and up to 1000 pixels high so the requested
     * row has a view holder. It runs on every read, so rows reflect the latest selection.
     */
    private View row(int i) {
        RecyclerView r = member.findViewById(R.id.product_list);
        r.measure(MeasureSpec.makeMeasureSpec(r.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        r.layout(r.getLeft(), r.getTop(), r.getRight(), r.getTop() + r.getMeasuredHeight());
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private String cell(int i, int id) {
        return ((TextView) row(i).findViewById(id)).getText().toString();
    }

    /**
     * A selected product has a white title on the selected circle background; an unselected one
     * has a #D4D3D1 title on the unselected background.
     */
    private void assertSelected(int i, boolean selected) {
        assertEquals(selected ? Color.WHITE : Color.parseColor("#D4D3D1"), ((TextView) row(i).findViewById(R.id.title)).getCurrentTextColor());
        assertEquals(selected ? R.drawable.background_rechage_circle_selected : R.drawable.background_rechage_circle_unselected,
                shadowOf(row(i).getBackground()).getCreatedFromResId());
    }

    @Test
    public void listsProductsAndVipEnd() {
        // The account is made VIP on the server and its token stored before launch, so the first
        // load already sees a member.
        String token = signIn("member-vip");
        server.makeVip(token, "2099-12-31 12:00:00");
        ResponseUtils.setUserToken(token);
        member = launch(MemberActivity.class);
        waitFor(() -> text(R.id.vip_date).startsWith("会员到期") && ((RecyclerView) member.findViewById(R.id.product_list)).getAdapter().getItemCount() == 3);
        // The remaining-day count comes from ResponseUtils and must appear unchanged in the label;
        // for this expiry it is well above 20000.
        assertTrue(Long.parseLong(ResponseUtils.getExpiresDateDays()) > 20000);
        assertEquals("会员到期：2099-12-31 剩余 " + ResponseUtils.getExpiresDateDays() + " 天", text(R.id.vip_date));

        String[] rows = {"月度会员 ￥18.0 ￥30.0 立减12.0", "年度会员 ￥98.0 ￥198.0 立减100.0", "永久会员 ￥198.0 ￥398.0 立减200.0"};
        for (int i = 0; i < 3; i++) {
            TextView price = row(i).findViewById(R.id.rechage_item_price);
            // Each row reads title, sale price, list price and saving, and the saving is the list
            // price minus the sale price: 30.0 − 18.0 = 12.0, and 398.0 − 198.0 = 200.0.
            assertEquals(rows[i], cell(i, R.id.title) + " " + cell(i, R.id.rechage_item_sale_price) + " " + price.getText() + " " + cell(i, R.id.reduce_price));
            assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
        // The first product starts selected; clicking the second row's container moves the
        // selection there.
        assertSelected(0, true);
        assertSelected(1, false);
        row(1).findViewById(R.id.rechage_item_container).performClick();
        assertSelected(0, false);
        assertSelected(1, true);
    }

    @Test
    public void agreementLinksAndBuyingNeedsSignInAndWeChat() {
        // The renewal agreement link is read from this setting, so the web page must load exactly
        // this value.
        String renewal = "http://127.0.0.1:" + server.getPort() + "/page/renewal";
        SPUtils.getInstance().put("app.renewal.agreement", renewal);
        member = launch(MemberActivity.class);
        assertEquals("未登录", text(R.id.vip_date));
        member.findViewById(R.id.renewal_agreement).performClick();
        WebViewActivity web = launch(WebViewActivity.class, nextStarted(member));
        assertEquals("自动续费协议", ((TextView) web.findViewById(R.id.web_view_title)).getText().toString());
        assertEquals(renewal, shadowOf((WebView) web.findViewById(R.id.web_common_view)).getLastLoadedUrl());
        member.findViewById(R.id.btn_pay).performClick();
        Intent login = nextStarted(member);
        assertEquals(LoginBaseActivity.class.getName(), login.getComponent().getClassName());

        // Answering the login request with a fresh token signs the user in; this account is not
        // VIP, so the label changes to 未开通会员.
        shadowOf(member).receiveResult(login, Activity.RESULT_OK, new Intent().putExtra("resultKey", signIn("member-buyer")));
        waitFor(() -> "未开通会员".equals(text(R.id.vip_date)));
        member.findViewById(R.id.btn_pay).performClick();
        // Without WeChat installed, pay stops at a toast and the user stays non-VIP.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(ResponseUtils.isVipUser());
    }
}
