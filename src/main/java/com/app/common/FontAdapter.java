/*
 * Backs a grid with one TextView cell per entry of fonts, each showing "Abc" in the typeface
 * loaded from that asset path. Typefaces are created lazily and cached in typefaces by position,
 * so each font file is read once per adapter. selectedPosition decides which cell gets the
 * highlight colour. A click calls callback.onResult with the position and font path, so callback
 * must be set before any cell is tapped.
 */
package com.app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.BitmapLoader;
import com.jalrevik.backgroundchanger.util.ResultCallback;

import java.util.ArrayList;

/**
 * Font grid of the text panel: one cell per font file in the assets, written in that font, the
 * selected one in the highlight colour. A tap hands (position, font file) to the callback.
 */
public class FontAdapter extends BaseAdapter {
    public final Context context;
    public final String[] fonts;
    public final Typeface[] typefaces;
    /**
     * Starts at 0, so the first font is highlighted until a caller changes it; the adapter itself
     * never updates it.
     */
    public int selectedPosition;
    public ResultCallback<ArrayList<String>, Integer, String, Activity> callback;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
        typefaces = new Typeface[fonts.length];
    }

    @Override
    public int getCount() {
        return fonts.length;
    }

    @Override
    public Object getItem(int position) {
        return fonts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled cell already has its size, gravity and text. Only the typeface, colour and
        // click listener depend on the position, so they are set again on every call.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BitmapLoader.dpToPx(context, 48)));
            cell.setGravity(Gravity.CENTER);
            cell.setText("Abc");
        }
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(context.getAssets(), fonts[position]);
        }
        cell.setTypeface(typefaces[position]);
        cell.setTextColor(context.getResources().getColor(position == selectedPosition ? R.color.select_new : R.color.white));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onResult(null, position, fonts[position], (Activity) context, position);
            }
        });
        return cell;
    }
}
