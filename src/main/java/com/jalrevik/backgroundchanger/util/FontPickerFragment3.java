/*
 * Shows a fixed list of font file names in a grid through FontAdapter; tapping a cell passes the
 * matching name to FontSelector.selectFont.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;

public class FontPickerFragment3 extends androidx.fragment.app.Fragment {
    public GridView gridView;
    public ArrayList<String> fontNames = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.hdg_fragment_image_two, viewGroup, false);
        // onCreateView can run again on the same fragment when its view is rebuilt, so clearing
        // first keeps the list from doubling.
        this.fontNames.clear();

        this.fontNames.add("font15.ttf");
        this.fontNames.add("font16.ttf");
        this.fontNames.add("font17.ttf");
        this.fontNames.add("font18.ttf");
        this.fontNames.add("font19.ttf");
        this.fontNames.add("font20.TTF");
        this.fontNames.add("font21.ttf");
        this.fontNames.add("font22.otf");
        this.fontNames.add("font23.TTF");
        this.fontNames.add("font24.ttf");
        this.fontNames.add("font25.ttf");
        this.fontNames.add("font26.ttf");
        this.fontNames.add("font27.ttf");
        this.fontNames.add("font28.ttf");
        // The adapter receives the hosting activity, which getActivity returns while the fragment
        // is attached.
        FontAdapter fontAdapter = new FontAdapter(getActivity(), this.fontNames);

        this.gridView = inflate.findViewById(R.id.grid);
        this.gridView.setAdapter(fontAdapter);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The grid position indexes fontNames directly, which holds because the adapter
                // was built from this same list in the same order.
                FontSelector.selectFont(fontNames.get(position));
            }
        });
        return inflate;
    }
}
