/*
 * Horizontal bar of equal-width tabs that keeps exactly one tab highlighted. setTabItemViews
 * installs the tabs and selects the first; setUpWithViewPager then links tab clicks to pager pages
 * and pager changes back to the highlight. setTabItemViews must be called first, since
 * setUpWithViewPager and select read the tab list.
 */
package com.oblatia.moon.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Bottom tab bar; each tab switches its icon and title colour when selected.
 */
public class BottomTabView extends LinearLayout {
    private List<TabItemView> tabItemViews;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        this.tabItemViews = tabItemViews;
        removeAllViews();
        for (TabItemView item : tabItemViews) {
            // Width 0 with weight 1 splits the bar evenly: three tabs on a 1080-pixel bar get 360
            // pixels each.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            // Copied into an effectively final local so each click listener captures its own
            // index.
            int position = i;
            tabItemViews.get(i).setOnClickListener(v -> viewPager.setCurrentItem(position));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Clicks only move the pager; the highlight follows through this callback.
                select(position);
            }
        });
        // Syncs the highlight with a pager that may already be past page 0 when it is wired up.
        select(viewPager.getCurrentItem());
    }

    /**
     * A position outside the tab range leaves every tab unselected.
     */
    private void select(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    public static class TabItemView extends LinearLayout {
        private final ImageView icon;
        private final TextView title;
        private final int colorNormal, colorSelected, iconNormal, iconSelected;

        public TabItemView(Context context, String title, int colorNormal, int colorSelected, int iconNormal, int iconSelected) {
            super(context);
            this.colorNormal = colorNormal;
            this.colorSelected = colorSelected;
            this.iconNormal = iconNormal;
            this.iconSelected = iconSelected;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // Converts 24 dp to pixels; at density 3.0 the icon is 72 by 72 pixels.
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            icon = new ImageView(context);
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            addView(this.title);
            // New tabs start in the normal state until the bar selects one.
            setStatus(false);
        }

        void setStatus(boolean selected) {
            setSelected(selected);
            icon.setImageResource(selected ? iconSelected : iconNormal);
            // colorNormal and colorSelected are colour resource ids resolved here, not colour
            // values.
            title.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelected : colorNormal));
        }
    }
}
