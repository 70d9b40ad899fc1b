/*
 * Looks up the profile tab's views under root once: sign-in area, avatar, name, VIP mark and a
 * column of entry rows such as feedback, membership, settings and agreements. Every field is final
 * and is null if its id is missing from the layout.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.oblatia.moon.R;

public class FragmentMineBinding extends BaseBinding {
    public final TextView btnQq;
    /**
     * Two entries are LinearLayout containers and two fields are ImageViews; the rest are
     * TextViews. Changing a row's widget class in the layout means changing the field type here
     * too, or the cast in the constructor throws.
     */
    public final LinearLayout mineCustomer;
    public final TextView mineFeedback;
    public final LinearLayout mineLogin;
    public final TextView mineMember;
    public final TextView minePrivacy;
    public final TextView mineQq;
    public final TextView mineQuestion;
    public final TextView mineSetting;
    public final TextView mineUs;
    public final TextView mineUserAgreement;
    public final View myTopbar;
    public final ImageView userHead;
    public final TextView userName;
    public final ImageView vipTip;

    public FragmentMineBinding(Object component, View root) {
        super(component, root);
        btnQq = root.findViewById(R.id.btn_qq);
        mineCustomer = root.findViewById(R.id.mine_customer);
        mineFeedback = root.findViewById(R.id.mine_feedback);
        mineLogin = root.findViewById(R.id.mine_login);
        mineMember = root.findViewById(R.id.mine_member);
        minePrivacy = root.findViewById(R.id.mine_privacy);
        mineQq = root.findViewById(R.id.mine_qq);
        mineQuestion = root.findViewById(R.id.mine_question);
        mineSetting = root.findViewById(R.id.mine_setting);
        mineUs = root.findViewById(R.id.mine_us);
        mineUserAgreement = root.findViewById(R.id.mine_user_agreement);
        myTopbar = root.findViewById(R.id.my_topbar);
        userHead = root.findViewById(R.id.user_head);
        userName = root.findViewById(R.id.user_name);
        vipTip = root.findViewById(R.id.vip_tip);
    }
}
