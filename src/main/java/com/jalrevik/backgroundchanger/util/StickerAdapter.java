/*
 * RecyclerView adapter for sticker thumbnails. The item count is the length of imageIds plus the
 * size of extraIds. Each position is its own view type, and the item view takes that number as its
 * id. Binding loads an image with Glide into the holder, with a small thumbnail first and a
 * placeholder shown while loading and on error, then attaches a StickerClickListener for that
 * position. Each holder also sets one asset font on the text views in its layout.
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

public class StickerAdapter extends RecyclerView.Adapter {

    public ArrayList<Integer> extraIds;

    public int[] imageIds;
    public ResultCallback<ArrayList<String>, Integer, String, Activity> callback;
    public Activity activity;

    public StickerAdapter(Activity activity, int[] imageIds, ArrayList<Uri> filteredDrawables, ArrayList<Integer> extraIds) {
        this.activity = activity;
        this.imageIds = imageIds;

        this.extraIds = extraIds;
    }

    @Override
    public int getItemCount() {
        // The count depends on both sources, so both must be non-null.
        return imageIds.length + extraIds.size();
    }

    @Override
    public long getItemId(int position) {
        // The stable id is just the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView pools holders by view type, so a holder is reused only for its own
        // position. onCreateViewHolder receives that position as viewType.
        return position;
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout layout;

        public StickerViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.hdg_item_image);
            layout = itemView.findViewById(R.id.hdg_lay);
            // The item layout must contain a ViewGroup with id main.
            applyFontRecursively(itemView.findViewById(R.id.main));
        }
    }

    /**
     * Walks the view tree depth first, descending into every ViewGroup. Button and EditText are
     * TextView subclasses, so one cast covers all three. A new Typeface is created from assets for
     * each text view found.
     */
    public void applyFontRecursively(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (child instanceof ViewGroup) {
                applyFontRecursively((ViewGroup) child); // Recursively apply font
            }
            else if (child instanceof TextView || child instanceof Button || child instanceof EditText) {
                ((TextView) child).setTypeface(Typeface.createFromAsset(activity.getAssets(), "Eras_Demi_ITC.ttf"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater2.inflate(parent, R.layout.hdg_item_bg_list_sticker, parent, false);
        StickerViewHolder vh = new StickerViewHolder(v);

        // Gives each item view its position as its view id.
        v.setId(viewType);
        // Keeps the item from taking focus.
        v.setFocusable(false);
        v.setFocusableInTouchMode(false);

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;

        // The first two items come from imageIds, the rest from extraIds
        if (position < 2)
        {
            // thumbnail(0.1f) first shows the image at a tenth of its size while the full image
            // loads.
            Glide.with(activity).load(imageIds[position]).thumbnail(0.1f).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image)).into(holder.image);
        }
        else {
            // Shifted by two; for example, position 2 reads extraIds index 0 and position 5 reads
            // index 3.
            Glide.with(activity).load(extraIds.get(position - 2)).thumbnail(0.1f).apply(new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image)).into(holder.image);
        }

        // A fresh listener on each bind captures the current position.
        holder.layout.setOnClickListener(new StickerClickListener(this, position));
    }
}
