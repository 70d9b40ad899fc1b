package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class ActivitySelectBgBinding extends ViewDataBinding {
    public final RecyclerView bgList;
    public final TextView ivBack;
    public final View myTopbar;

    public ActivitySelectBgBinding(Object component, View root) {
        super(component, root, 0);
        bgList = root.findViewById(R.id.bg_list);
        ivBack = root.findViewById(R.id.iv_back);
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
