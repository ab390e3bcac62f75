/*
 * Feeds a grid of plain color swatches from an array of color strings: getCount is the array
 * length, getItem parses one entry into a packed ARGB int, and getView paints a recycled or newly
 * inflated cell.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.autocut.R;

public class ColorGridAdapter extends BaseAdapter {

    public Context context;
    public final String[] colors;


    public ColorGridAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public int getCount() {
        return colors.length;
    }

    public Object getItem(int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read; for
        // example "#FF0000" yields 0xFFFF0000, opaque red.
        return Color.parseColor(colors[position]);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // Only a new cell is inflated and given a ViewHolder as its tag; a recycled cell reuses
        // that tag to skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.hdg_btxt_lst_item, parent, false);
            holder = new ViewHolder();
            holder.imageView = view.findViewById(R.id.grid_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.imageView.setBackgroundColor(Color.parseColor(colors[position]));
        return view;
    }

    public class ViewHolder {
        public ImageView imageView;
    }
}
