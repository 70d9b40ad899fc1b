/*
 * Finds the membership screen's views under root once: the top bar, back control, VIP status text,
 * product list, two agreement links and the pay button. Each is kept in a final field.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityMemberBinding extends BaseBinding {
    public final View myTopbar;
    public final TextView ivBack;
    public final TextView vipDate;
    public final RecyclerView productList;
    public final TextView vipServiceProtocol;
    public final TextView renewalAgreement;
    public final TextView btnPay;

    public ActivityMemberBinding(Object component, View root) {
        super(component, root);
        myTopbar = root.findViewById(R.id.my_topbar);
        ivBack = root.findViewById(R.id.iv_back);
        vipDate = root.findViewById(R.id.vip_date);
        // MemberActivity sets this RecyclerView's layout manager and adapter in initView, so the
        // layout must provide product_list.
        productList = root.findViewById(R.id.product_list);
        vipServiceProtocol = root.findViewById(R.id.vip_service_protocol);
        renewalAgreement = root.findViewById(R.id.renewal_agreement);
        btnPay = root.findViewById(R.id.btn_pay);
    }
}
