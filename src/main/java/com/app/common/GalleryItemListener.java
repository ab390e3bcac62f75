package com.app.common;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.RecyclerClickListener;

import java.util.ArrayList;

/**
 * Tap on a saved picture of the effects panel: the picture becomes the canvas overlay (trans_img),
 * whose opacity the transparency bar sets.
 */
public class GalleryItemListener implements RecyclerClickListener.ItemClickListener {
    public final Activity activity;
    public final ArrayList<Uri> uris;

    public GalleryItemListener(Activity activity, ArrayList<Uri> uris) {
        this.activity = activity;
        this.uris = uris;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (position >= 0) {
            ((ImageView) activity.findViewById(R.id.trans_img)).setImageURI(uris.get(position));
        }
    }
}
