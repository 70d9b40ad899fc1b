// Stands in for the skeleton library's builder: puts a pulsing placeholder layout in the bound view's place.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Skeleton {
    private final View view;
    private int layout, duration = 1000, color;

    private Skeleton(View view) {
        this.view = view;
    }

    public static Skeleton bind(View view) {
        return new Skeleton(view);
    }

    public Skeleton load(int layoutRes) { layout = layoutRes; return this; }
    public Skeleton duration(int ms) { duration = ms; return this; }
    public Skeleton color(int colorRes) { color = colorRes; return this; }
    /**
     * The angle is ignored here, while the library uses it to tilt its shimmer; this stub pulses
     * alpha instead.
     */
    public Skeleton angle(int angle) { return this; }

    public SkeletonScreen show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        View skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        if (skeleton.getBackground() == null) skeleton.setBackgroundResource(color);
        Animation pulse = new AlphaAnimation(1f, 0.4f);
        pulse.setDuration(duration);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        skeleton.startAnimation(pulse);
        return new SkeletonScreen(view, skeleton);
    }
}
