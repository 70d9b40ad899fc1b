/*
 * Binds the mood screen's back control and mood RecyclerView from root. Unlike most bindings here,
 * it has no top bar field.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityMoodBinding extends BaseBinding {
    public final TextView ivBack;
    public final RecyclerView moodList;

    public ActivityMoodBinding(Object component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.iv_back);
        moodList = root.findViewById(R.id.mood_list);
    }
}
