package com.oblatia.moon.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.oblatia.moon.R;
import com.oblatia.moon.comm.view.BottomTabView;

public class ActivityMainBinding extends ViewDataBinding {
    public final BottomTabView bottomTabView;
    public final ViewPager viewPager;

    public ActivityMainBinding(Object component, View root) {
        super(component, root, 0);
        bottomTabView = root.findViewById(R.id.bottom_tab_view);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
