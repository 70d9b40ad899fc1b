/*
 * Holds the splash screen's only bound view, a FrameLayout found under root once when the binding
 * is built.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.oblatia.moon.R;

public class ActivitySplashBinding extends BaseBinding {
    public final FrameLayout splashContainer;

    public ActivitySplashBinding(Object component, View root) {
        super(component, root);
        splashContainer = root.findViewById(R.id.splash_container);
    }
}
