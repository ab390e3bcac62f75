/*
 * Done-button action installed once a language row is tapped. It stores the tapped row's code and
 * name, raises the popularity count, and starts the permission screen or the main screen before
 * closing the language screen.
 */
package com.jalrevik.backgroundchanger.langauge;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.jalrevik.backgroundchanger.autobgchanger.BN_Permission_Activity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.util.PermissionUtils;
import com.jalrevik.backgroundchanger.util.PopularityStore;
import com.app.util.PrefsHelper;
import com.jalrevik.backgroundchanger.util.StringBuilders;

public class LanguageDoneClickListener implements View.OnClickListener {
    /**
     * Reaches the activity, which is used as the context for the preferences and as the starter of
     * the next screen.
     */
    public final BN_VidSelectLanguageActivity.LanguageSelectionHandler holder;

    /**
     * The code and name come from the tapped row, not from the preferences file, so they match the
     * latest tap.
     */
    public final String languageCode;
    public final String languageName;

    public LanguageDoneClickListener(BN_VidSelectLanguageActivity.LanguageSelectionHandler holder, String code, String name) {
        this.holder = holder;
        this.languageCode = code;
        this.languageName = name;
    }

    @Override
    public void onClick(View v) {
        // The same three keys the activity's first Done listener writes.
        PrefsHelper.putString("lang", "1", holder.activity);
        PrefsHelper.putString("language", languageCode, holder.activity);
        PrefsHelper.putString("languageTitle", languageName, holder.activity);

        // Raises the popularity count, then opens the permission screen without gallery
        // permissions, otherwise the main screen.
        PopularityStore.addPopularity(holder.activity, 1);
        if (!PermissionUtils.hasGalleryPermissions(holder.activity)) {
            Log.d("checlactivit", StringBuilders.of("eliff   se").append(PopularityStore.getPopularity(holder.activity)).toString());
            Intent i = new Intent(holder.activity, BN_Permission_Activity.class);
            holder.activity.startActivity(i);
            holder.activity.finish();
        } else {
            Log.d("checlactivit", StringBuilders.of("else").append(PopularityStore.getPopularity(holder.activity)).toString());
            Intent i = new Intent(holder.activity, MainActivity.class);
            holder.activity.startActivity(i);
        }

        // Closes the language screen whichever screen was opened.
        holder.activity.finish();
    }
}
