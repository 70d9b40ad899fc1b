// Stands in for the skeleton library's screen: swaps a placeholder into the bound view's place until hide().
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

public class SkeletonScreen {
    private final View view, skeleton;
    private final ViewGroup parent;
    private final int index;

    SkeletonScreen(View view, View skeleton) {
        this.view = view;
        this.skeleton = skeleton;
        parent = (ViewGroup) view.getParent();
        index = parent.indexOfChild(view);
        parent.removeViewAt(index);
        parent.addView(skeleton, index, view.getLayoutParams());
    }

    public void hide() {
        if (skeleton.getParent() != parent) return;
        skeleton.clearAnimation();
        parent.removeView(skeleton);
        parent.addView(view, index, view.getLayoutParams());
    }
}
