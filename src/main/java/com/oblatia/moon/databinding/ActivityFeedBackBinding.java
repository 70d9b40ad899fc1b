/*
 * Holds the feedback screen's two text inputs, submit control and top bar. Each one is looked up
 * once under root and kept in a final field.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.oblatia.moon.R;

public class ActivityFeedBackBinding extends BaseBinding {
    public final EditText feedbackComment;
    public final EditText feedbackContact;
    public final TextView feedbackSubmit;
    public final View myTopbar;

    /**
     * Each lookup is cast to the field's type, so a view of another class under the same id throws
     * ClassCastException. A missing id leaves the field null.
     */
    public ActivityFeedBackBinding(Object component, View root) {
        super(component, root);
        feedbackComment = root.findViewById(R.id.feedback_comment);
        feedbackContact = root.findViewById(R.id.feedback_contact);
        feedbackSubmit = root.findViewById(R.id.feedback_submit);
        myTopbar = root.findViewById(R.id.my_topbar);
    }
}
