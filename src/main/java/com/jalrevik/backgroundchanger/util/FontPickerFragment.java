/*
 * Inflates a grid layout and fills it, through a FontAdapter, with fourteen font file names.
 * Tapping a cell passes that cell's name to FontSelector.selectFont. The list is rebuilt each time
 * the view is created.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class FontPickerFragment extends androidx.fragment.app.Fragment {
    public GridView gridView;

    public ArrayList<String> fontNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.jalrevik.backgroundchanger.autocut.R.layout.hdg_fragment_image_one, viewGroup, false);
        // fontNames is a field that outlives the view, so without clearing it a recreated view
        // would show every name twice.
        fontNames.clear();
        fontNames.add("font1.ttf");
        fontNames.add("font2.ttf");
        fontNames.add("font3.ttf");
        fontNames.add("font4.ttf");
        fontNames.add("font5.ttf");
        fontNames.add("font6.ttf");
        fontNames.add("font7.ttf");
        fontNames.add("font8.ttf");
        // This entry's extension is upper case, unlike the others; the string is passed on exactly
        // as written.
        fontNames.add("font9.TTF");
        fontNames.add("font10.ttf");
        fontNames.add("font11.ttf");
        fontNames.add("font12.ttf");
        fontNames.add("font13.ttf");
        fontNames.add("font14.ttf");
        FontAdapter fontAdapter = new FontAdapter(getActivity(), fontNames);
        gridView = inflate.findViewById(com.jalrevik.backgroundchanger.autocut.R.id.grid);
        gridView.setAdapter(fontAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes fontNames directly, so the adapter must present the names in
                // list order.
                FontSelector.selectFont(fontNames.get(position));
            }
        });
        return inflate;
    }
}
