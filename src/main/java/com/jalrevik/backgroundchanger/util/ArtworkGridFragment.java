package com.jalrevik.backgroundchanger.util;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;

public class ArtworkGridFragment extends Fragment {
    public ArrayList<ArtworkItem> items;
    public RecyclerView recyclerView;
    public StickerListAdapter adapter;
    public int spanCount;
    public GridLayoutManager layoutManager;
    public StickerPickCallback callbacks;

    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Columns are width divided by logo_image_size, rounded down. For example, 1080 px /
            // 200 px gives 5.
            int newSpanCount = recyclerView.getWidth() / recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.logo_image_size);
            // Runs on every layout pass, so the span and the adapter are touched only when the
            // count actually changes, and not while the list is hidden with no width. The grid's
            // own count is compared, as a view made again from the back stack starts at one.
            if (newSpanCount > 0 && layoutManager.getSpanCount() != newSpanCount) {
                layoutManager.setSpanCount(newSpanCount);
                spanCount = newSpanCount;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.hdg_main_fragment, container, false);
        recyclerView = rootView.findViewById(R.id.overlay_artwork);
        // Whatever getActivity() returns must implement StickerPickCallback, otherwise this cast throws
        // ClassCastException.
        callbacks = (StickerPickCallback) getActivity();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Items are read under the key "data".
        items =getArguments().getParcelableArrayList("data");
        adapter = new StickerListAdapter(getActivity(), items, getResources().getDimensionPixelSize(R.dimen.logo_image_size), getResources().getDimensionPixelSize(R.dimen.image_padding));
        // Starts with one column. layoutListener sets the real count once the view has a width.
        layoutManager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        recyclerView.setAdapter(adapter);
        // The callback is assigned after the adapter is attached to the recycler view.
        adapter.callback = new ArtworkSelectionListener(this);
        return rootView;
    }
}
