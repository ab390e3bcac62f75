package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.app.util.PrefsHelper;

import java.util.Locale;

/**
 * Base of every screen. Applies the language chosen on the language screen ("language") as the
 * locale of the screen.
 */
public class BaseActivity extends FragmentActivity {
    @Override
    protected void attachBaseContext(Context base) {
        String language = PrefsHelper.getString("language", base);
        if (language == null) {
            super.attachBaseContext(base);
            return;
        }
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        super.attachBaseContext(base.createConfigurationContext(config));
    }
}
