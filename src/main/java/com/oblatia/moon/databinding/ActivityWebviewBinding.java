/*
 * Finds the web screen's views under root once: a WebView for the page, a TextView for its title,
 * the back control and the top bar. Each field is final and is null when its id is absent.
 */
package com.oblatia.moon.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.oblatia.moon.R;

public class ActivityWebviewBinding extends BaseBinding {
    public final TextView ivBack;
    public final View myTopbar;
    public final WebView webCommonView;
    public final TextView webViewTitle;

    public ActivityWebviewBinding(Object component, View root) {
        super(component, root);
        ivBack = root.findViewById(R.id.iv_back);
        myTopbar = root.findViewById(R.id.my_topbar);
        webCommonView = root.findViewById(R.id.web_common_view);
        webViewTitle = root.findViewById(R.id.web_view_title);
    }
}
