package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityCourseBinding extends ViewDataBinding {
    public final RecyclerView courseView;
    public final TextView ivBack;
    public final View myTopbar;
    public final LinearLayout rootView;

    public ActivityCourseBinding(Object component, View root) {
        super(component, root, 0);
        courseView = root.findViewById(R.id.course_view);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        rootView = root.findViewById(R.id.root_view);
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
