/*
 * Saves a tapped language row through the adapter's shared static editor, rebinds every row so the
 * highlight moves to it, and points the Done button at a LanguageDoneClickListener carrying this
 * language.
 */
package com.jalrevik.backgroundchanger.langauge;

import android.view.View;

import com.app.util.LanguageItem;

public class LanguageItemClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final LanguageItem language;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageItem language, int position) {
        this.adapter = adapter;
        this.language = language;
    }

    @Override
    public void onClick(View v) {
        // prefEditor is set when a row is bound, so it already exists by the time any row can be
        // tapped.
        LanguageAdapter.prefEditor.putString("name", language.name);
        LanguageAdapter.prefEditor.putString("code", language.code);
        LanguageAdapter.prefEditor.apply();
        // A full rebind is needed because both the old and the new highlighted rows change.
        adapter.notifyDataSetChanged();
        // The cast requires the adapter to have been built with a LanguageSelectionHandler.
        BN_VidSelectLanguageActivity.LanguageSelectionHandler handler = (BN_VidSelectLanguageActivity.LanguageSelectionHandler) adapter.listener;
        handler.activity.doneButton.setOnClickListener(new LanguageDoneClickListener(handler, language.code, language.name));
    }
}
