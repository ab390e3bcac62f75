/*
 * Shows sticker thumbnails in a RecyclerView: the first two items come from drawable ids in
 * stickerIds, and the rest come from imageUris. onCreateViewHolder inflates the item layout and
 * applies a font to its text views. onBindViewHolder loads the image with Glide and attaches an
 * ItemClickListener carrying the adapter and the position. Because getItemViewType returns the
 * position, each position has its own view type.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.backgroundchanger.autocut.R;

import java.util.ArrayList;

public class StickerAdapter2 extends RecyclerView.Adapter {

    public Activity activity;
    /**
     * onBindViewHolder reads only indexes 0 and 1, yet the full length counts toward getItemCount.
     */
    public int[] stickerIds;
    public ArrayList<Uri> imageUris;
    public ResultCallback<ArrayList<String>, Integer, String, Activity> pickCallback;

    public StickerAdapter2(Activity activity, int[] stickerIds, ArrayList<Uri> imageUris) {
        this.activity = activity;
        this.stickerIds = stickerIds;
        this.imageUris = imageUris;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater2.inflate(parent, R.layout.hdg_item_bg_list_sticker, parent, false);
        StickerViewHolder viewHolder = new StickerViewHolder(inflate);
        // viewType equals the position (see getItemViewType), so each item view's id becomes the
        // adapter position it was created for.
        inflate.setId(viewType);
        // Keeps the item view itself from taking focus, both normally and in touch mode.
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;

        // The first two items are drawable resources, the rest are URIs
        if (position < 2) {
            // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image
            // loads. no_image covers both the wait and a failed load.
            Glide.with(activity)
                    .load(stickerIds[position]) // Load from drawable
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                    .into(viewHolder.image);
        } else {
            // Positions are shifted past the two drawable items. With two ids and three URIs,
            // position 4 loads imageUris.get(2). The split at 2 agrees with getItemCount only when
            // stickerIds holds exactly two ids.
            Glide.with(activity)
                    .asDrawable() // Load from URI
                    .load(imageUris.get(position - 2))
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image))
                    .into(viewHolder.image);
        }

        // Handle item click
        viewHolder.container.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The sum of both sources; for two ids and three URIs it is 5.
        return stickerIds.length + imageUris.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an item's id changes when items are inserted before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is reused only for the same position, and a new
        // position always creates a new holder.
        return position;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout container;

        public StickerViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.hdg_item_image);
            this.container = (LinearLayout) view.findViewById(R.id.hdg_lay);
            // Applies the font to the text views under the R.id.main subtree once, at creation, so
            // rebinding does not repeat the work.
            applyTypefaceRecursively((ViewGroup) view.findViewById(R.id.main));
        }
    }

    /**
     * Walks the view tree depth first, and a nested ViewGroup is recursed into before any text
     * check. The cast to TextView holds because Button and EditText both extend TextView. The
     * typeface is loaded from the asset file anew for each matching child.
     */
    public void applyTypefaceRecursively(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                applyTypefaceRecursively((ViewGroup) childAt);
            } else if ((childAt instanceof TextView) || (childAt instanceof Button) || (childAt instanceof EditText)) {
                ((TextView) childAt).setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "Eras_Demi_ITC.ttf"));
            }
        }
    }

}
