/*
 * Groups the stickers by the folder part of their names, keeping folders in the order they first
 * appear. It then binds one row per folder and reports taps through the fragment's callbacks.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The catalogue's categories, one row each with the server's picture of its first sticker. A tap
 * hands the category's stickers to the editor, which opens them as a grid.
 */
public class ArtworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArtworkFragment fragment;
    public final ArrayList<ArrayList<ArtworkItem>> categories;
    public final ArrayList<String> names;

    public ArtworkAdapter(ArtworkFragment fragment, ArrayList<ArtworkItem> items) {
        this.fragment = fragment;
        LinkedHashMap<String, ArrayList<ArtworkItem>> byFolder = new LinkedHashMap<>();
        for (ArtworkItem item : items) {
            // Takes the text before the last '/', so "animals/cat.png" gives "animals"; a name
            // without '/' gives lastIndexOf -1, which max turns into 0, so the folder is "".
            String folder = item.name.substring(0, Math.max(0, item.name.lastIndexOf('/')));
            // A folder's list is created on its first item and that item is added at once, so no
            // list is ever empty.
            if (!byFolder.containsKey(folder)) {
                byFolder.put(folder, new ArrayList<ArtworkItem>());
            }
            byFolder.get(folder).add(item);
        }
        // Values and keySet of one LinkedHashMap follow the same insertion order, so
        // categories.get(i) and names.get(i) always describe the same folder.
        categories = new ArrayList<>(byFolder.values());
        names = new ArrayList<>(byFolder.keySet());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater2.inflate(parent, R.layout.hdg_item_bg_list_sticker, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // get(0) cannot fail, because every category holds at least one item.
        Glide.with(fragment).load(fragment.getString(R.string.base_url) + "Sticker/" + categories.get(position).get(0).name)
                .apply(new RequestOptions().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                .into((ImageView) holder.itemView.findViewById(R.id.hdg_item_image));
        ((TextView) holder.itemView.findViewById(R.id.hdg_name)).setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, and passes the whole category
                // list with its index.
                fragment.callbacks.onItemsLoaded(categories.get(position), position);
            }
        });
    }
}
