/*
 * Looks up the background selection screen's list, back control and top bar once from root. They
 * are kept in final fields for whichever screen inflates this layout.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivitySelectBgBinding extends BaseBinding {
    public final RecyclerView bgList;
    public final TextView ivBack;
    public final View myTopbar;

    public ActivitySelectBgBinding(Object component, View root) {
        super(component, root);
        bgList = root.findViewById(R.id.bg_list);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
    }
}
