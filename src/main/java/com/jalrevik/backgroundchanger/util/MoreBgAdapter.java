/*
 * Binds a RecyclerView list of downloadable backgrounds. Each row shows the item name, a thumbnail
 * loaded with Glide from the base URL, and an apply card whose look depends on whether a saved
 * file for that item exists in the app's files directory. Clicks are handled by
 * MoreBgClickListener on the thumbnail and BgItemClickListener on the apply card. Both receive the
 * adapter, the item and the activity cast to BN_MoreBGActivity, so any other activity type makes
 * binding throw ClassCastException. Each position is its own view type, so a holder is reused only
 * for the same position.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Shows one background card per position. Items and imageIds are read at that same position,
 * imageIds only while it has an entry there.
 */
public class MoreBgAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public ArrayList<BackgroundItem> items;
    public ArrayList<Integer> imageIds;
    public int[] resourceIds;
    public final ArrayList<Integer> selection = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater2.inflate(parent, R.layout.hdg_item_more_bg, parent, false);
        RecyclerView.ViewHolder holder =  new ItemViewHolder(view);
        // getItemViewType returns the position, so each row view's id becomes its position.
        view.setId(viewType);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        BackgroundItem item = items.get(position);
        Integer imageId = position < imageIds.size() ? imageIds.get(position) : null;
        // The screen width is read on every bind and used below to size the thumbnail.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        File filesDir = activity.getFilesDir();
        Log.d("checkactivity", "onBindViewHolder");
        // A null entry throws NullPointerException here, before name and category are used.
        Objects.requireNonNull(item);

        // The saved file is filesDir/<name>_<category>.jpg; for name "sky" and category "nature"
        // this is sky_nature.jpg inside filesDir.
        File croppedImageFile = new File(String.valueOf(new File(filesDir, "/" + item.name + "_" + item.category + ".jpg")));

        // Both branches set the card color and both visibilities, so a rebound row never keeps the
        // previous state after a download.
        if (croppedImageFile.exists()) {
            itemViewHolder.applyText.setVisibility(View.VISIBLE);
            itemViewHolder.downloadButton.setVisibility(View.GONE);
            itemViewHolder.applyCard.setCardBackgroundColor(Color.parseColor("#00c74c"));
        }else {
            itemViewHolder.applyCard.setCardBackgroundColor(Color.parseColor("#0bacff"));
            itemViewHolder.applyText.setVisibility(View.GONE);
            itemViewHolder.downloadButton.setVisibility(View.VISIBLE);
        }

        itemViewHolder.nameText.setText(item.name);
        // Half the screen width minus 40 pixels; a 1080 px wide screen gives a 500 px high
        // thumbnail.
        itemViewHolder.thumbnail.getLayoutParams().height = (widthPixels / 2) + -40;

        // The thumbnail URL is the base_url string followed by "bg/th/" and the item name;
        // ImageLoadListener is given the adapter and this holder to act on the load result.
        Glide.with(activity).asDrawable().load(activity.getString(R.string.base_url) + "bg/th/" + item.name).listener(new ImageLoadListener(this, itemViewHolder)).into(itemViewHolder.thumbnail);

        itemViewHolder.thumbnail.setOnClickListener(new MoreBgClickListener(this, (BN_MoreBGActivity) activity, item));
        // The click handler receives the same file that decided the card state above.
        itemViewHolder.applyCard.setOnClickListener(new BgItemClickListener(this, itemViewHolder, (BN_MoreBGActivity) activity, croppedImageFile, item));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position; onCreateViewHolder also uses it as the view id.
        return position;
    }

    /**
     * Looks up the row's child views once so each bind can set them without searching the layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView nameText, applyText;
        public ImageView downloadButton;
        public ProgressBar progressBar;
        public CardView applyCard;

        public ItemViewHolder(View view) {
            super(view);
            RelativeLayout mainLayout = view.findViewById(R.id.hdg_imgDownload);
            thumbnail = view.findViewById(R.id.BN_thumbnail_image);
            LinearLayout infoLayout = view.findViewById(R.id.main);
            nameText = view.findViewById(R.id.txtName);
            applyText = view.findViewById(R.id.txtApply);
            downloadButton = view.findViewById(R.id.btnDownload);
            progressBar = view.findViewById(R.id.hdg_downloadProgress);
            applyCard = view.findViewById(R.id.rlApply);
        }
    }

    /**
     * Stores the given lists by reference, so the counts and items read later reflect changes the
     * caller makes to them.
     */
    public MoreBgAdapter(Activity activity, ArrayList<BackgroundItem> items, ArrayList<Integer> imageIds, int[] resourceIds) {
        this.activity = activity;
        this.items = items;
        this.imageIds = imageIds;
        this.resourceIds = resourceIds;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it names a slot in the list rather than a particular
        // item.
        return position;
    }

    /**
     * The count comes from items, which may hold more entries than imageIds.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
