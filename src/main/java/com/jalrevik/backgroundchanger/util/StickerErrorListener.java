package com.jalrevik.backgroundchanger.util;

import android.widget.Toast;

import com.jalrevik.backgroundchanger.autocut.R;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The catalogue could not be loaded: the user is told and the editor stays usable.
 */
public class StickerErrorListener implements Response.ErrorListener {
    public final ArtworkFragment fragment;

    public StickerErrorListener(ArtworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.sticker_load_error, Toast.LENGTH_SHORT).show();
        }
    }
}
