/*
 * Shows a grid of thirteen font file names. Tapping a cell passes that file name to
 * FontSelector.selectFont. Each time the view is created, the name list is rebuilt and wrapped in
 * a new FontAdapter that is bound to the grid.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;

public class FontPickerFragment2 extends Fragment {
    public GridView gridView;
    /**
     * A field, so it outlives one view and holds the names the click handler indexes into.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdg_fragment_image_three, container, false);
        // Clearing first stops the names from doubling when the view is created again for the same
        // fragment instance.
        imagePaths.clear();
        imagePaths.add("font29.ttf");
        imagePaths.add("font30.ttf");
        imagePaths.add("font31.ttf");
        imagePaths.add("font32.ttf");
        imagePaths.add("font33.otf");
        // Extensions keep the case they are written in, upper-case ones included.
        imagePaths.add("font34.TTF");
        imagePaths.add("font35.TTF");
        imagePaths.add("font36.ttf");
        imagePaths.add("font37.ttf");
        imagePaths.add("font38.TTF");
        imagePaths.add("font39.ttf");
        imagePaths.add("font40.ttf");
        // font19 is added last, so it appears after font40 in the grid.
        imagePaths.add("font19.ttf");
        FontAdapter adapter = new FontAdapter(getActivity(), imagePaths);
        gridView = view.findViewById(R.id.grid);

        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View v, int position, long id) {
                // Position indexes the same list the adapter was built from; for example, position
                // 12 gives "font19.ttf".
                FontSelector.selectFont(imagePaths.get(position));
            }
        });
        return view;
    }

}
