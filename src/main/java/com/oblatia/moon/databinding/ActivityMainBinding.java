/*
 * Binds the main screen's ViewPager and BottomTabView from root once in the constructor. Either
 * field stays null if the layout lacks its id.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.view.BottomTabView;

public class ActivityMainBinding extends BaseBinding {
    public final BottomTabView bottomTabView;
    public final ViewPager viewPager;

    public ActivityMainBinding(Object component, View root) {
        super(component, root);
        bottomTabView = root.findViewById(R.id.bottom_tab_view);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
