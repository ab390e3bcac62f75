/*
 * Shows a list of image Uris in a RecyclerView as thumbnails, each loaded through Glide, and marks
 * the one row whose index equals selectedPosition. Binding attaches a GalleryItemClickListener,
 * built from the adapter and the row index, to each row's layout. Every position reports its own
 * view type, so onCreateViewHolder receives the position and RecyclerView reuses a holder only for
 * that same position.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrevik.backgroundchanger.autocut.R;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Context context;
  /**
   * Rows already bound keep their marker until they are bound again, so a change here shows only
   * after a rebind.
   */
  public int selectedPosition = 500;
  public List<Uri> uris;



    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;
        public ImageView thumbnailImage;
        public ImageView viewImage;

        public GalleryViewHolder(View view) {
            super(view);

            this.thumbnailImage = (ImageView) view.findViewById(R.id.hdg_item_image);
            this.viewImage = (ImageView) view.findViewById(R.id.hdg_view_image);
            this.layout = (LinearLayout) view.findViewById(R.id.hdg_lay);
        }
    }

  @Override
  public int getItemCount() {
    return uris.size();
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public int getItemViewType(int i) {
    // Returning the position as the type stops holders from moving between positions, at the cost
    // of one holder per position.
    return i;
  }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
            // thumbnail(0.1f) first shows a copy at a tenth of the size; no_image fills the view
            // while loading and on failure.
            Glide.with(this.context)
                    .load(this.uris.get(i).toString())
                    .thumbnail(0.1f)
                    .apply(new RequestOptions().centerCrop()
                            .placeholder(R.drawable.no_image)
                            .error(R.drawable.no_image))
                    .into(holder.thumbnailImage);

            if (this.selectedPosition == i) {
                holder.viewImage.setVisibility(View.VISIBLE);
            } else {
                holder.viewImage.setVisibility(View.INVISIBLE);
            }

            holder.layout.setOnClickListener(new GalleryItemClickListener(this, i));
    }



    @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    GalleryViewHolder holder = new GalleryViewHolder(
        LayoutInflater2.inflate(viewGroup, R.layout.hdg_recycler_adapter, viewGroup, false));
    // The view id is the view type, which here equals the position.
    holder.itemView.setId(i);
    holder.itemView.setFocusable(false);
    holder.itemView.setFocusableInTouchMode(false);
    return holder;
  }

  public GalleryAdapter(Context context, List<Uri> list) {
    this.context = context;
    this.uris = list;

  }


}
