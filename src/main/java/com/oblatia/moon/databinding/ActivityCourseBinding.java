/*
 * Holds the views of the activity_course layout, each looked up once by id from the root the
 * mapper passes in. An id absent from the layout leaves its field null.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityCourseBinding extends BaseBinding {
    public final RecyclerView courseView;
    public final TextView ivBack;
    public final View myTopbar;
    public final LinearLayout rootView;

    public ActivityCourseBinding(Object component, View root) {
        super(component, root);
        courseView = root.findViewById(R.id.course_view);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        rootView = root.findViewById(R.id.root_view);
    }
}
