package com.jalrevik.backgroundchanger.util;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.jalrevik.backgroundchanger.autobgchanger.BN_TextActivity;

public class ColorItemClickListener  implements AdapterView.OnItemClickListener{
    public final BN_TextActivity activity;
   public final ColorGridAdapter colors;
    public ColorItemClickListener(BN_TextActivity activity, ColorGridAdapter colors) {
        this.activity = activity;
        this.colors = colors;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes the colors array, whose entries must be strings that Color.parseColor
        // accepts; an unparsable entry throws IllegalArgumentException.
        activity.applyColor(Integer.valueOf(Color.parseColor(colors.colors[position])), 2);
    }
}
