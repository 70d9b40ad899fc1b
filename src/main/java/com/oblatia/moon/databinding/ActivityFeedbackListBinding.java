package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityFeedbackListBinding extends ViewDataBinding {
    public final LinearLayout dataMessage;
    public final RecyclerView feedbackView;
    public final TextView ivBack;
    public final View myTopbar;
    public final TextView noMessage;

    public ActivityFeedbackListBinding(Object component, View root) {
        super(component, root, 0);
        dataMessage = root.findViewById(R.id.data_message);
        feedbackView = root.findViewById(R.id.feedback_view);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        noMessage = root.findViewById(R.id.no_message);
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
