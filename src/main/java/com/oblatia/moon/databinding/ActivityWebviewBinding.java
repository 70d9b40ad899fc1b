package com.oblatia.moon.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.oblatia.moon.R;

public class ActivityWebviewBinding extends ViewDataBinding {
    public final TextView ivBack;
    public final View myTopbar;
    public final WebView webCommonView;
    public final TextView webViewTitle;

    public ActivityWebviewBinding(Object component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        webCommonView = root.findViewById(R.id.web_common_view);
        webViewTitle = root.findViewById(R.id.web_view_title);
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
