/*
 * Looks up the feedback list screen's views under root once, in the constructor. It keeps them in
 * final public fields: a RecyclerView, a LinearLayout, two TextViews and the top bar View.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityFeedbackListBinding extends BaseBinding {
    public final LinearLayout dataMessage;
    public final RecyclerView feedbackView;
    /**
     * ivBack is typed as a TextView here, so the layout's iv_back must be a TextView or a
     * subclass, or the constructor throws.
     */
    public final TextView ivBack;
    public final View myTopbar;
    public final TextView noMessage;

    public ActivityFeedbackListBinding(Object component, View root) {
        super(component, root);
        dataMessage = root.findViewById(R.id.data_message);
        feedbackView = root.findViewById(R.id.feedback_view);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        noMessage = root.findViewById(R.id.no_message);
    }
}
