package com.app.util;

import com.android.volley.toolbox.HurlStack;
import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.autocut.R;

/**
 * Volley's HttpURLConnection stack. The app names its server pages relatively
 * ("backgrounderaser.php"); they are resolved against the base_url setting.
 */
public class UrlConnectionStack extends HurlStack {
    public UrlConnectionStack() {
        super(new UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                return url.contains("://") ? url : BN_MyApp.getInstance().getString(R.string.base_url) + url;
            }
        });
    }
}
