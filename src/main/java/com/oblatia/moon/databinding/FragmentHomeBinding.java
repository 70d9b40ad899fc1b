package com.oblatia.moon.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.oblatia.moon.R;

public class FragmentHomeBinding extends ViewDataBinding {
    public final TextView btnAdd;
    public final RecyclerView homeList;
    public final View myTopbar;

    public FragmentHomeBinding(Object component, View root) {
        super(component, root, 0);
        btnAdd = root.findViewById(R.id.btn_add);
        homeList = root.findViewById(R.id.home_list);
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
