/*
 * Lists drawable thumbnails for BN_MoreBGActivity in a RecyclerView. Each item inflates
 * hdg_rowlayout, and Glide loads the drawable id at that position while a LoggingImageListener
 * watches the request. A CategoryClickListener built with the adapter, the activity, the id and
 * the position handles taps. The list is held by reference, so its owner's changes show only after
 * the adapter is notified.
 */
package com.jalrevik.backgroundchanger.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.util.ArrayList;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    /**
     * Drawable ids, one per item; the list's size sets getItemCount.
     */
    public ArrayList<Integer> thumbnailIds;
    public BN_MoreBGActivity activity;

    public String folderName;

    public ThumbnailAdapter(BN_MoreBGActivity activity, ArrayList<Integer> thumbnailIds, String folderName) {
        this.activity = activity;
        this.thumbnailIds = thumbnailIds;
        this.folderName = folderName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater2.inflate(parent, R.layout.hdg_rowlayout, parent, false);
        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;

        // Load the thumbnail image using Glide
        Integer thumbnailResId = thumbnailIds.get(position);
        // Glide ties the request to the activity's lifecycle, and into replaces any earlier
        // request on the same recycled ImageView.
        Glide.with(activity)
                .load(thumbnailResId)
                .listener(new LoggingImageListener(this))
                .into(viewHolder.thumbnail);

        // A new listener is set on every bind, so a recycled holder drops the listener of its
        // previous position.
        viewHolder.thumbnail.setOnClickListener(new CategoryClickListener(this,activity, thumbnailResId, position));
    }

    @Override
    public int getItemCount() {
        return thumbnailIds.size();
    }

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.BN_thumbnail_image);
        }
    }


}
