/*
 * Inflates a layout holding a vertical RecyclerView, binds the hosting activity as the
 * ResultListener, and queues a text network request through the BN_MyApp singleton. The success
 * and error listeners are each built with this fragment, so whatever they do happens later on the
 * fragment's public fields. onCreateView returns the view without waiting for the request.
 */
package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;

public class ArtworkFragment extends Fragment {
    public RecyclerView artworkList;
    public ArtworkAdapter adapter;
    public ArrayList<ArtworkItem> artworkItems;
    public ResultListener callbacks;

    public ArtworkFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hdg_mainart_fragment, container, false);
        artworkList = view.findViewById(R.id.overlay_artwork);
        artworkList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets RecyclerView skip measuring itself again when adapter contents change. This holds
        // only while item changes never alter the list's own size.
        artworkList.setHasFixedSize(true);
        // Whatever getActivity() returns must implement ResultListener, or this cast throws
        // ClassCastException.
        callbacks = (ResultListener) getActivity();

        // Both listeners hold this fragment, so the response or error path can still reach its
        // fields after onCreateView has returned.
        StickerResponseListener cleListener = new StickerResponseListener(this);
        StickerErrorListener cleErrorListener = new StickerErrorListener(this);
        TextRequest request = new TextRequest(1, "sticker.php", cleListener, cleErrorListener);
        request.tag = "BG";
        // The request is only queued here; nothing in this method waits for its result.
        BN_MyApp.getInstance().addToRequestQueue(request);
        return view;
    }
}
