/*
 * Binds a list of ArtworkItem entries into fixed-size square card cells of a RecyclerView. For
 * each position, onBindViewHolder derives an asset path and a category name from the item's name
 * and checks for a cached file under that category. Glide then loads either that file or the
 * server URL into the cell image. The click listeners built there get the adapter, the item and
 * the category, and the download listener also gets the holder.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.backgroundchanger.BN_MyApp;
import com.jalrevik.backgroundchanger.autocut.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Each sticker shows from the download cache when its file exists, otherwise from the app's server
 * with a download button.
 */
public class StickerListAdapter extends RecyclerView.Adapter {
    public boolean enabled = true;
    public int padding;
    public Activity context;
    /**
     * Side length given to both the width and the height of every card in onCreateViewHolder, in
     * layout-param pixels.
     */
    public final int itemSize;
    public ArrayList<ArtworkItem> stickers;
    public ResultCallback<ArrayList<String>, Integer, String, Activity> callback;
    /**
     * Built from the activity in the constructor; its getPath supplies the root folder for the
     * cache lookup in onBindViewHolder.
     */
    public StickerStorage stickerCache;

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView image;
        public RelativeLayout downloadButton;
        public RelativeLayout itemLayout;
        public ProgressBar progressBar;

        public StickerViewHolder(View view) {
            super(view);
            cardView = (CardView) view.findViewById(R.id.cv_image);
            image = (ImageView) view.findViewById(R.id.hdg_item_image);
            downloadButton = (RelativeLayout) view.findViewById(R.id.hdg_imgDownload);
            itemLayout = (RelativeLayout) view.findViewById(R.id.hdg_lay);
            progressBar = (ProgressBar) view.findViewById(R.id.hdg_downloadProgress);
        }
    }

    public StickerListAdapter(Activity activity, ArrayList<ArtworkItem> arrayList, int itemSize, int padding) {
        context = activity;
        stickerCache = new StickerStorage(this.context);
        // The list is kept by reference, so the count and the items follow later changes to it.
        stickers = arrayList;
        this.itemSize = itemSize;
        this.padding = padding;
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Returning the position makes every position its own view type, so a holder is only recycled
     * for the position it was created for.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
        ArtworkItem stickerArtWork = stickers.get(i);
        BN_MyApp app = BN_MyApp.instance;
        // For a name such as "animals/cat1.png", the path "Sticker/animals/cat1.png" splits into
        // Sticker, animals and cat1.png, so the category is animals; a name without a slash yields
        // the category Sticker.
        String assetPath = "Sticker/" + stickerArtWork.name;
        String[] split = Uri.parse(assetPath).getPath().split("/");
        String categoryName = split[split.length - 2];
        // Downloaded stickers are cached per category folder.
        File file = new File(stickerCache.getPath(ActivityHelper.stickerPath) + "/cat/" + categoryName + "/" + getFileName(assetPath));
        RequestBuilder<Drawable> glideRequestBuilder;
        BaseRequestOptions<RequestOptions> loadOptions;
        if (file.exists()) {
            // Only the cached branch hides the progress bar; the download branch leaves its
            // visibility as it was.
            stickerViewHolder.progressBar.setVisibility(View.GONE);
            stickerViewHolder.downloadButton.setVisibility(View.GONE);
            // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full
            // image loads.
            glideRequestBuilder = com.bumptech.glide.Glide.with(context).load(file.getPath()).thumbnail(0.1f);
            loadOptions = new RequestOptions()
                   .centerCrop()
                   .dontAnimate()
                   .placeholder(R.drawable.no_image)
                   .error(R.drawable.no_image);

        } else {
            stickerViewHolder.downloadButton.setVisibility(View.VISIBLE);
            // The URL is the base_url string followed by the same asset path, for example base_url
            // plus "Sticker/animals/cat1.png".
            glideRequestBuilder = com.bumptech.glide.Glide.with(context).asDrawable().load(app.getString(R.string.base_url) + assetPath).thumbnail(0.1f);
            loadOptions = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image);
        }
        // Glide clears any earlier request on this ImageView before starting, so a rebound cell
        // does not end up showing a previous item's image.
        glideRequestBuilder.apply(loadOptions).into(stickerViewHolder.image);

        // Listeners are replaced on every bind, so they always refer to the item and category at
        // this position.
        stickerViewHolder.downloadButton.setOnClickListener(new StickerDownloadClickListener(this, stickerViewHolder, stickerArtWork, categoryName));
        stickerViewHolder.itemLayout.setOnClickListener(new StickerItemClickListener(this, stickerArtWork, categoryName, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        StickerViewHolder stickerViewHolder = new StickerViewHolder(LayoutInflater2.inflate(viewGroup, R.layout.hdg_sticker_listrowwr, viewGroup, false));
        ViewGroup.LayoutParams layoutParams = stickerViewHolder.cardView.getLayoutParams();
        // Both sides are set to itemSize, making each card a square, and the same padding goes on
        // all four sides.
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;
        stickerViewHolder.cardView.setLayoutParams(layoutParams);
        stickerViewHolder.cardView.setPadding(padding, padding, padding, padding);
        return stickerViewHolder;
    }

    // Strips the directory, query and fragment from a path.
    public static String getFileName(String str) {
        // "Sticker/a/b.png?v=1#x" gives "b.png"; with no slash lastIndexOf returns -1
        // and the whole string is kept.
        return str.substring(str.lastIndexOf('/') + 1).split("\\?")[0].split("#")[0];
    }
}
