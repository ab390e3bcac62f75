/*
 * Binds the language rows and highlights the one whose name matches the "name" entry in the
 * "new_pref" preferences file, with English when nothing is saved. The preferences and their
 * editor are static fields shared with the activity and with LanguageItemClickListener. Every bind
 * fetches them again, and a row tap writes through the editor and then asks for a full rebind,
 * which moves the highlight. Flags come from an array in the same order as the activity's language
 * list, chosen by row position.
 */
package com.jalrevik.backgroundchanger.langauge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.autocut.R;
import com.app.util.LanguageItem;
import com.jalrevik.backgroundchanger.util.LayoutInflater2;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and reassigned on every bind; the activity also reads the saved choice through this
     * field.
     */
    public static SharedPreferences prefs;
    /**
     * Null until the first row is bound; LanguageItemClickListener writes the tapped language
     * through it.
     */
    public static SharedPreferences.Editor prefEditor;
    public List<LanguageItem> languages;
    public LanguageAdapterListener listener;
    /**
     * The same file name the activity uses through adapter.prefsName.
     */
    public String prefsName = "new_pref";
    public Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater2.inflate(parent, R.layout.hdg_lan_add_adapter_vid, parent, false);
        return new LanguageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LanguageViewHolder langHolder = (LanguageViewHolder) holder;
        LanguageItem lang = languages.get(position);
        langHolder.nameView.setText(lang.name);
        prefEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The match is by display name, so a stored "English" or an empty store highlights the
        // English row.
        String savedLanguage = prefs.getString("name", "English");
        String nameKey = prefs.getString("name", "en");

        langHolder.nameView.setText(lang.name);

        // Selected row: main color text and the selected background.
        if (savedLanguage.equals(lang.name)) {
            langHolder.nameView.setTextColor(context.getResources().getColor(R.color.mainColor));
            langHolder.rowLayout.setBackgroundResource(R.drawable.ic_select);
            int[] languageDrawables = {
                    R.drawable.imgenglish,
                    R.drawable.imgkorean,
                    R.drawable.langermn,
                    R.drawable.imgspanish,
                    R.drawable.lanrussian,
                    R.drawable.imgportuguess,
                    R.drawable.lanjapan,
                    R.drawable.lanvietname,
                    R.drawable.lanhindi,
                    R.drawable.langujrati,
                    R.drawable.lanmarathi,
                    R.drawable.lannepali,
                    R.drawable.lanpanjab,
                    R.drawable.lantamil,
                    R.drawable.lanbengali,

            };
            // Fifteen languages and fifteen drawables, so the index equals the position, for
            // example 14 gives the Bangla flag. The modulo would wrap a sixteenth row back to
            // index 0.
            langHolder.flagView.setImageResource(languageDrawables[position % languageDrawables.length]);
        } else {
            // Unselected rows get white text and the unselected background, with the same flag
            // lookup.
            langHolder.nameView.setTextColor(context.getResources().getColor(R.color.white));
            langHolder.rowLayout.setBackgroundResource(R.drawable.ic_unselect);
            int[] languageDrawables = {
                    R.drawable.imgenglish,
                    R.drawable.imgkorean,
                    R.drawable.langermn,
                    R.drawable.imgspanish,
                    R.drawable.lanrussian,
                    R.drawable.imgportuguess,
                    R.drawable.lanjapan,
                    R.drawable.lanvietname,
                    R.drawable.lanhindi,
                    R.drawable.langujrati,
                    R.drawable.lanmarathi,
                    R.drawable.lannepali,
                    R.drawable.lanpanjab,
                    R.drawable.lantamil,
                    R.drawable.lanbengali,
            };
            langHolder.flagView.setImageResource(languageDrawables[position % languageDrawables.length]);
        }

        // A new listener on each bind captures this row's language, so a reused view never keeps
        // an old row's item.
        langHolder.itemView.setOnClickListener(new LanguageItemClickListener(this, lang, position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Has no methods. LanguageItemClickListener casts the stored listener to
     * BN_VidSelectLanguageActivity.LanguageSelectionHandler, so any other implementation fails
     * there with a ClassCastException.
     */
    public interface LanguageAdapterListener {

    }


    /**
     * Holds the flag, the name text and the row background that onBindViewHolder restyles.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagView;
        public TextView nameView;

        public RelativeLayout rowLayout;

        public LanguageViewHolder(View itemView) {
            super(itemView);


            flagView = itemView.findViewById(R.id.FS_flag);
            nameView = itemView.findViewById(R.id.hdg_tvLanguage);

            rowLayout = itemView.findViewById(R.id.hdg_main);

        }

    }

    /**
     * The context supplies the preferences, colors and drawables; the listener must be a
     * LanguageSelectionHandler for row clicks to work.
     */
    public LanguageAdapter(Context context, List<LanguageItem> languages, LanguageAdapterListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

}
