/*
 * Lets the user pick an app language from a fixed list of fifteen and then moves on to the
 * permission screen or the main screen. onCreate builds the list, binds it through
 * LanguageAdapter, and reads the saved name and code from the adapter's preferences file, with
 * English and en as defaults. The Done button first stores those saved values. Tapping a row saves
 * that row's language and replaces Done's listener with a LanguageDoneClickListener that carries
 * the row's code and name. Both Done paths write the same three preferences and raise the
 * popularity count before they choose the next screen.
 */
package com.jalrevik.backgroundchanger.langauge;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.autobgchanger.BN_Permission_Activity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.app.util.LanguageItem;
import com.jalrevik.backgroundchanger.util.LogUtil;
import com.jalrevik.backgroundchanger.util.PermissionUtils;
import com.jalrevik.backgroundchanger.util.PopularityStore;
import com.app.util.PrefsHelper;
import com.jalrevik.backgroundchanger.util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public class BN_VidSelectLanguageActivity extends BaseActivity {

    /**
     * Public, so LanguageItemClickListener can swap in its own click listener after a row is
     * tapped.
     */
    public TextView doneButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdg_select_language_activity_vid);

        // Shows the native ad in llNative before the list is built.
        AdmobAdManager.showNativeAd(this, findViewById(R.id.llNative));




        List<LanguageItem> languages;
        // The order of this list matters: LanguageAdapter picks each flag drawable by row
        // position, so entries must stay in the same order as its drawable array.
        languages = getLanguages();

        doneButton = findViewById(R.id.vid_done);

        RecyclerView rvLanguages = findViewById(R.id.hdg_rvLanguage);
        LanguageAdapter adapter = new LanguageAdapter(this, languages, new LanguageSelectionHandler(this));
        rvLanguages.setAdapter(adapter);

        // The rows are bound after this onCreate, so the saved choice is read here first.
        LanguageAdapter.prefs = getSharedPreferences(adapter.prefsName, MODE_PRIVATE);
        // The defaults apply when no language has been saved yet, so Done can store English and en
        // without any tap.
        String languageTitle = LanguageAdapter.prefs != null ? LanguageAdapter.prefs.getString("name", "English") : null;
        String languageCode = LanguageAdapter.prefs != null ? LanguageAdapter.prefs.getString("code", "en") : null;

        if (LanguageAdapter.prefs != null) {
            Log.d("checklanguage", "test:---" + languageTitle);
            Log.d("checklanguage", "test:---" + languageCode);
        }

        // Uses the values read at creation. The first tap on a row replaces this listener.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("checklanguage", StringBuilders.of("language name  in languiageactivtiy  doneeeeeeeeeeeeeeeeeeeeeee :-").append(languageTitle).toString());
                LogUtil.logAppended(new StringBuilder().append("language code  in languiageactivtiy  doneeeeeeeeeeeeeeeeeeeeeee :-"), languageCode, "checklanguage");
                // Stores "1" under "lang", plus the chosen code and title, through PrefsHelper.
                PrefsHelper.putString("lang", "1", BN_VidSelectLanguageActivity.this);
                PrefsHelper.putString("language", languageCode, BN_VidSelectLanguageActivity.this);
                PrefsHelper.putString("languageTitle", languageTitle, BN_VidSelectLanguageActivity.this);

                // The popularity count is raised on both paths, so the splash skips this screen later.
                PopularityStore.addPopularity(BN_VidSelectLanguageActivity.this, 1);
                // Without gallery permissions the user is sent to the permission screen first;
                // otherwise the main screen opens.
                if (!PermissionUtils.hasGalleryPermissions(BN_VidSelectLanguageActivity.this)) {
                    Log.d("checlactivit", StringBuilders.of("eliff   se").append(PopularityStore.getPopularity(BN_VidSelectLanguageActivity.this)).toString());
                    Intent i = new Intent(BN_VidSelectLanguageActivity.this, BN_Permission_Activity.class);
                    startActivity(i);

                    finish();
                } else {
                    Log.d("checlactivit", StringBuilders.of("else").append(PopularityStore.getPopularity(BN_VidSelectLanguageActivity.this)).toString());
                    Intent i = new Intent(BN_VidSelectLanguageActivity.this, MainActivity.class);

                    startActivity(i);
                }

                finish();

            }
        });
    }


    /**
     * Builds a new list on each call of display names paired with language codes; name is what the
     * adapter compares to find the highlighted row.
     */
    public List<LanguageItem> getLanguages() {
        List<LanguageItem> languageItems = new ArrayList<>();

        languageItems.add(new LanguageItem("English","en"));
        languageItems.add(new LanguageItem("Korean","ko"));
        languageItems.add(new LanguageItem("German","de"));
        languageItems.add(new LanguageItem("Spanish","es"));
        languageItems.add(new LanguageItem("Russian","ru"));
        languageItems.add(new LanguageItem("Portuguese","pt"));
        languageItems.add(new LanguageItem("Japanease","ja"));
        languageItems.add(new LanguageItem("Vietnamese","vi"));
        languageItems.add(new LanguageItem("Hindi","hi"));
        languageItems.add(new LanguageItem("Gujarati","gu"));
        languageItems.add(new LanguageItem("Marathi","mr"));
        languageItems.add(new LanguageItem("Nepali","ne"));
        languageItems.add(new LanguageItem("Punjabi","pa"));
        languageItems.add(new LanguageItem("Tamil","ta"));
        languageItems.add(new LanguageItem("Bangla","bn"));
        return languageItems;
    }

    // Gives the adapter's click listeners access to this activity.
    public static class LanguageSelectionHandler implements LanguageAdapter.LanguageAdapterListener {
        /**
         * The activity whose Done button and preferences the row and Done listeners use.
         */
        public final BN_VidSelectLanguageActivity activity;

        public LanguageSelectionHandler(BN_VidSelectLanguageActivity activity) {
            this.activity = activity;
        }
    }
}
