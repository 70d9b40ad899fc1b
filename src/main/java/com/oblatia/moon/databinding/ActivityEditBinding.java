/*
 * Holds the views of the edit layout, resolved once from the root when DataBinderMapperImpl builds
 * the binding for activity_edit, so later code reads fields instead of searching the tree.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.oblatia.moon.R;

public class ActivityEditBinding extends BaseBinding {
    public final ImageView bg;
    public final TextView btnFinish;
    public final TextView btnMore;
    public final TextView btnTime;
    public final EditText content;
    public final ImageView icon;
    public final ImageView img;
    public final TextView ivBack;
    public final TextView month;
    public final TextView moodTxt;
    public final View myTopbar;
    public final FrameLayout saveModel;
    public final TextView time;
    public final TextView title;
    public final TextView year;

    public ActivityEditBinding(Object component, View root) {
        // Fields are final and set only here; a view that is later replaced in the tree is not
        // reflected in them.
        super(component, root);
        bg = root.findViewById(R.id.bg);
        btnFinish = root.findViewById(R.id.btn_finish);
        btnMore = root.findViewById(R.id.btn_more);
        btnTime = root.findViewById(R.id.btn_time);
        // content has the EditText type, so the layout view with id content must be an EditText or
        // a subclass, or construction fails with ClassCastException.
        content = root.findViewById(R.id.content);
        icon = root.findViewById(R.id.icon);
        img = root.findViewById(R.id.img);
        ivBack = root.findViewById(R.id.iv_back);
        month = root.findViewById(R.id.month);
        moodTxt = root.findViewById(R.id.mood_txt);
        myTopbar = root.findViewById(R.id.my_topbar);
        saveModel = root.findViewById(R.id.save_model);
        time = root.findViewById(R.id.time);
        title = root.findViewById(R.id.title);
        year = root.findViewById(R.id.year);
    }
}
