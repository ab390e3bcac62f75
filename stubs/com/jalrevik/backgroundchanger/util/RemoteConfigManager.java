// Stand-in for Firebase Remote Config (not served): there is no config server, so a fetch reads the
// app's defaults resource (res/xml/remote_config_defaults.xml) and activating makes those the values.
package com.jalrevik.backgroundchanger.util;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.autocut.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class RemoteConfigManager {
    private static RemoteConfigManager instance;
    /**
     * Runs each command at once on the calling thread, so work such as ConfigSettingsCallable is
     * done when execute returns; Firebase Remote Config runs it in the background.
     */
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    public final Values values = new Values();

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** Nothing to fetch ahead: the values are read when they are activated. */
    public void fetch(long minimumFetchIntervalInSeconds) {
    }

    /** Succeeds with whether the activated values differ from the ones before. */
    public Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        try (XmlResourceParser parser = BN_MyApp.getInstance().getResources().getXml(R.xml.remote_config_defaults)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText().trim();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    fetched.put(key, parser.getText().trim());
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(values.active);
        values.active = fetched;
        // This task is complete on return; Firebase's completes only after its network fetch.
        return Tasks.forResult(changed);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(values.getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public static class Values {
        public Map<String, String> active = new HashMap<>();

        public String getString(String key) {
            String value = active.get(key);
            return value == null ? "" : value;
        }
    }
}
