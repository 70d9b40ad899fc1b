/*
 * Binds the time tab's background image, banner, two buttons and top bar from root. TimeFragment
 * sets the banner's adapter, sets bg from the saved scene, and wires both buttons.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.oblatia.moon.R;
import com.youth.banner.Banner;

public class FragmentTimeBinding extends BaseBinding {
    public final ImageView bg;
    public final View myTopbar;
    public final Banner banner;
    public final TextView btnScene;
    public final TextView btnCourse;

    public FragmentTimeBinding(Object component, View root) {
        super(component, root);
        // bg must be an ImageView because TimeFragment calls setImageResource on it.
        bg = root.findViewById(R.id.bg);
        myTopbar = root.findViewById(R.id.my_topbar);
        banner = root.findViewById(R.id.banner);
        btnScene = root.findViewById(R.id.btn_scene);
        btnCourse = root.findViewById(R.id.btn_course);
    }
}
