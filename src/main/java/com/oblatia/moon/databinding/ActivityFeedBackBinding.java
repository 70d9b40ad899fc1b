package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.oblatia.moon.R;

public class ActivityFeedBackBinding extends ViewDataBinding {
    public final EditText feedbackComment;
    public final EditText feedbackContact;
    public final TextView feedbackSubmit;
    public final View myTopbar;

    public ActivityFeedBackBinding(Object component, View root) {
        super(component, root, 0);
        feedbackComment = root.findViewById(R.id.feedback_comment);
        feedbackContact = root.findViewById(R.id.feedback_contact);
        feedbackSubmit = root.findViewById(R.id.feedback_submit);
        myTopbar = root.findViewById(R.id.my_topbar);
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
