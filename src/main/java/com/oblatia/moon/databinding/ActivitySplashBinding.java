package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.oblatia.moon.R;

public class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout splashContainer;

    public ActivitySplashBinding(Object component, View root) {
        super(component, root, 0);
        splashContainer = root.findViewById(R.id.splash_container);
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
