/*
 * Collects the settings screen's views from root in one pass: a SwitchCompat, nine TextViews and
 * the top bar View. Fields are final and set only here, so renaming an id or changing a widget's
 * class in the layout must be matched in this constructor.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import com.oblatia.moon.R;

public class ActivitySettingBinding extends BaseBinding {
    public final TextView beianNumber;
    public final SwitchCompat btnKg;
    public final TextView clearCacheContainer;
    public final TextView commentContainer;
    public final TextView ivBack;
    public final TextView llListPrivacy;
    public final TextView llListSdk;
    public final TextView loginOutContainer;
    public final View myTopbar;
    public final TextView removeContainer;
    public final TextView versionTxt;

    public ActivitySettingBinding(Object component, View root) {
        super(component, root);
        beianNumber = root.findViewById(R.id.beian_number);
        // btnKg is the only SwitchCompat, so btn_kg in the layout must be a SwitchCompat or a
        // subclass for this cast to succeed.
        btnKg = root.findViewById(R.id.btn_kg);
        clearCacheContainer = root.findViewById(R.id.clear_cache_container);
        commentContainer = root.findViewById(R.id.comment_container);
        ivBack = root.findViewById(R.id.iv_back);
        llListPrivacy = root.findViewById(R.id.ll_list_privacy);
        llListSdk = root.findViewById(R.id.ll_list_sdk);
        loginOutContainer = root.findViewById(R.id.login_out_container);
        myTopbar = root.findViewById(R.id.my_topbar);
        removeContainer = root.findViewById(R.id.remove_container);
        versionTxt = root.findViewById(R.id.version_txt);
    }
}
