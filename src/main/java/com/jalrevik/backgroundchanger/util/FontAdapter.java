/*
 * Adapter for a grid of font files. Each position holds an asset file name, and its cell is a
 * TextView showing that name without its extension, drawn in the font the file holds.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid cells of a font page: each font file's name (from assets) written in that font.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<String> fontNames;

    public FontAdapter(Context context, ArrayList<String> fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    public int getCount() {
        return fontNames.size();
    }

    public Object getItem(int position) {
        return fontNames.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a TextView; otherwise a new one is made.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String fontName = fontNames.get(position);
        // Cuts at the last dot, so "Roboto-Bold.ttf" shows "Roboto-Bold"; with no dot, lastIndexOf
        // gives -1 and substring throws.
        textView.setText(fontName.substring(0, fontName.lastIndexOf('.')));
        // Each call loads the typeface again from the assets.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
        return textView;
    }
}
