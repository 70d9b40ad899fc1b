/*
 * Checks which address the web screen loads from its extras. An explicit url wins over a
 * configKey, and a configKey that is already an address is loaded as is when type is "1". A bare
 * key is resolved through the backend before loading, which the test waits for. open builds the
 * intent from name and value pairs and checks the title before returning the web view.
 */
package com.oblatia.moon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblatia.moon.main.activity.WebViewActivity;

import org.junit.Test;

public class WebViewActivityTest extends AppCase {

    private static WebView open(String... extras) {
        Intent intent = new Intent(App.getContext(), WebViewActivity.class).putExtra("title", "隐私政策");
        // Extras must come as name and value pairs, read two at a time.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        WebViewActivity w = launch(WebViewActivity.class, intent);
        assertEquals("隐私政策", ((TextView) w.findViewById(R.id.web_view_title)).getText().toString());
        return w.findViewById(R.id.web_common_view);
    }

    @Test
    public void loadsUrlOrKeyOrTheAddressTheBackendGivesForTheKey() {
        String base = "http://127.0.0.1:" + server.getPort() + "/page/";
        assertEquals(base + "faq", shadowOf(open("url", base + "faq", "configKey", "app.privacy.url")).getLastLoadedUrl());
        assertEquals(base + "vip", shadowOf(open("configKey", base + "vip", "type", "1")).getLastLoadedUrl());
        WebView web = open("configKey", "app.privacy.url");
        waitFor(() -> (base + "privacy").equals(shadowOf(web).getLastLoadedUrl()));
    }
}
