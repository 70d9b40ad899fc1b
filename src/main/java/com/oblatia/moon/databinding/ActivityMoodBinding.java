package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivityMoodBinding extends ViewDataBinding {
    public final TextView ivBack;
    public final RecyclerView moodList;

    public ActivityMoodBinding(Object component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        moodList = root.findViewById(R.id.mood_list);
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
