/*
 * Supplies the ViewDataBinding plumbing that the screen bindings extend. It registers the binding
 * on its root view and answers every binding query with nothing to do, so subclasses only look up
 * views.
 */
package com.oblatia.moon.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What every binding here shares: the layouts bind no variables or expressions, so there is
 * nothing to execute or observe.
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object component, View root) {
        // The 0 is the count of locally observed fields, which matches onFieldChange never
        // reacting.
        super(component, root, 0);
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
