/*
 * Drag-reorderable list adapter over pairs of a Long id and a sticker View. Each row shows a
 * thumbnail or background, a label for text stickers, and a lock icon; tapping the icon flips the
 * sticker's unlocked state through setUnlocked. The Long is the row's unique id for the drag
 * library. Each view holder reads the adapter's drag handle id and long-press flag when it is
 * built.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.WASticker.view.BN_AutoResizeTextView;
import com.jalrevik.backgroundchanger.autocut.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

public class StickerListAdapter2 extends DragItemAdapter<LongViewPair<Long, View>, StickerListAdapter2.StickerViewHolder> {
    public int layoutResId;
    public int dragHandleId;
    public Activity activity;
    public boolean dragOnLongPress;

    public StickerListAdapter2(Activity activity, ArrayList<LongViewPair<Long, View>> items,
                               int layoutResId, int dragHandleId, boolean dragOnLongPress) {
        this.layoutResId = layoutResId;
        this.dragHandleId = dragHandleId;
        this.activity = activity;
        this.dragOnLongPress = dragOnLongPress;
        // Runs after the fields are set and hands the list to DragItemAdapter, which keeps it as
        // mItemList for binding and id lookup.
        setItemList(items);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final StickerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // second is the sticker view; first is the id that getUniqueItemId returns.
        final View sticker = mItemList.get(position).second;
        try {
            if (sticker instanceof LockableStickerView) {
                // Child 1 of a LockableStickerView is treated as its ImageView; if it is not one,
                // the casts below throw ClassCastException, which the catch absorbs.
                View stickerImage = ((LockableStickerView) sticker).getChildAt(1);
                // Renders the whole image view, including padding and empty space, into a bitmap
                // the size of the view.
                Bitmap bitmap = Bitmap.createBitmap(stickerImage.getWidth(), stickerImage.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                stickerImage.draw(canvas);
                Matrix matrix = ((ImageView) stickerImage).getImageMatrix();
                float[] values = new float[9];
                matrix.getValues(values);
                // Indexes 0 and 4 of the 3x3 matrix are the x and y scale factors.
                float scaleX = values[0];
                float scaleY = values[4];

                Drawable drawable = ((ImageView) stickerImage).getDrawable();
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();

                width = Math.round(width * scaleX);
                height = Math.round(height * scaleY);
                // Crops the centred area that the scaled drawable covers. For example, a 400x400
                // view with a 200x100 drawable at scale 1.5 gives a 300x150 crop starting at (50,
                // 125). A crop larger than the bitmap throws IllegalArgumentException, which is
                // caught.
                Bitmap originalBMP =
                        Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
                holder.stickerImage.setImageBitmap(originalBMP);
                // Copies the sticker image's Y rotation, so a sticker turned about its vertical
                // axis looks the same in the row.
                holder.stickerImage.setRotationY(stickerImage.getRotationY());
                holder.stickerImage.setTag(mItemList.get(position));
                holder.stickerImage.setAlpha(1f);
                // Overwrites any text left behind when this recycled holder last showed a text
                // sticker.
                holder.labelText.setText(" ");
            }
            if (sticker instanceof TextStickerView) {
                // Child 2 of a TextStickerView is treated as its BN_AutoResizeTextView; the label
                // copies its text, typeface and colors.
                holder.labelText.setText(((BN_AutoResizeTextView) ((TextStickerView) sticker).getChildAt(2)).getText());
                holder.labelText.setTypeface(((BN_AutoResizeTextView) ((TextStickerView) sticker).getChildAt(2)).getTypeface());
                holder.labelText.setTextColor(((BN_AutoResizeTextView) ((TextStickerView) sticker).getChildAt(2)).getTextColors());
                holder.labelText.setGravity(Gravity.CENTER);
                // minTextSize is static, so setting it to 10 here changes the minimum for every
                // BN_AutoResizeTextView, not only this label.
                BN_AutoResizeTextView.minTextSize = 10.0F;
                holder.labelText.resizeText();

                // Color.TRANSPARENT is 0, so a zero color falls through to the drawable-name
                // branch.
                if (((TextStickerView) sticker).getTextBackground().color != Color.TRANSPARENT) {
                    Bitmap bmp = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bmp);
                    canvas.drawColor(((TextStickerView) sticker).getTextBackground().color);
                    holder.stickerImage.setImageBitmap(bmp);
                    // Alpha maps the range 0 to 255 onto 0 to 1; for example, 128 gives about
                    // 0.50.
                    holder.stickerImage.setAlpha(((TextStickerView) sticker).getTextBackground().alpha / (float) 255);
                } else {
                    // The name "0" means no background: the image view is cleared and alpha reset
                    // to 1. A null name throws here and is caught below.
                    if (((TextStickerView) sticker).getTextBackground().drawableName.equals("0")) {
                        holder.stickerImage.setImageDrawable(null);
                        holder.stickerImage.setAlpha(1f);
                    } else {
                        // Looks the drawable up by name in this app's package; a name with no
                        // match gives id 0.
                        int resId = activity.getResources().getIdentifier(((TextStickerView) sticker).getTextBackground().drawableName,
                                "drawable", activity.getPackageName());
                        holder.stickerImage.setImageBitmap(BitmapLoader.decodeResource(activity, resId, 150, 150));
                        holder.stickerImage.setAlpha(((TextStickerView) sticker).getTextBackground().alpha / (float) 255);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so the lock icon is set even when the thumbnail step failed.
        if (sticker instanceof LockableStickerView) {
            if (((LockableStickerView) sticker).unlocked) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }
        if (sticker instanceof TextStickerView) {
            if (((TextStickerView) sticker).unlocked) {
                holder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                holder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
        }

        // A new listener is set on every bind and replaces the one left from the row's previous
        // item.
        holder.lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each if/else-if pair flips the state and icon for one sticker type. The field
                // stores whatever setUnlocked returns, while the icon shows the requested state.
                if (sticker instanceof LockableStickerView && !((LockableStickerView) sticker).unlocked) {
                    LockableStickerView lockableStickerView = (LockableStickerView) sticker;
                    lockableStickerView.unlocked = lockableStickerView.setUnlocked(true);
                    holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                } else if (sticker instanceof LockableStickerView && ((LockableStickerView) sticker).unlocked) {
                    LockableStickerView lockableStickerView = (LockableStickerView) sticker;
                    lockableStickerView.unlocked = lockableStickerView.setUnlocked(false);
                    holder.lockIcon.setImageResource(R.drawable.ic_lock);
                }

                if (sticker instanceof TextStickerView && !((TextStickerView) sticker).unlocked) {
                    TextStickerView textStickerView = (TextStickerView) sticker;
                    textStickerView.unlocked = textStickerView.setUnlocked(true);
                    holder.lockIcon.setImageResource(R.drawable.ic_unlock);
                } else if (sticker instanceof TextStickerView && ((TextStickerView) sticker).unlocked) {
                    TextStickerView textStickerView = (TextStickerView) sticker;
                    textStickerView.unlocked = textStickerView.setUnlocked(false);
                    holder.lockIcon.setImageResource(R.drawable.ic_lock);
                }
            }
        });
    }

    @Override
    public long getUniqueItemId(int position) {
        // Gives DragItemAdapter the pair's Long as the row id; a null Long throws
        // NullPointerException.
        return mItemList.get(position).first.longValue();
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's dragHandleId and
     * dragOnLongPress.
     */
    public class StickerViewHolder extends DragItemAdapter.ViewHolder {
        public ImageView stickerImage;
        public ImageView lockIcon;
        public BN_AutoResizeTextView labelText;

        public StickerViewHolder(View view) {
            // The library holder receives the handle id and the long-press flag, which together
            // set how a drag begins.
            super(view, dragHandleId, dragOnLongPress);

            stickerImage = view.findViewById(R.id.image1);

            lockIcon = view.findViewById(R.id.img_lock);

            labelText = view.findViewById(R.id.hdg_auto_fit_edit_text);
        }

        /**
         * Empty override, so tapping a row does nothing here.
         */
        @Override
        public void onItemClicked(View view) {
        }
    }
}
