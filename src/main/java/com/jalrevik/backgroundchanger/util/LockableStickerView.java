/*
 * Image layer that keeps a StickerData copy in step with its view. setStickerData places the
 * layer, finds a bitmap, and applies opacity and hue from the data. The setters write each change
 * into the held copy, and getStickerData adds the current position, size and rotation before
 * handing that copy back. The data's colorType picks one of two ways to colour the image.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.widget.ImageView;

/**
 * An image layer of the editors. Child 1 is the image. "white" stickers take a colour, the others
 * a hue.
 */
public class LockableStickerView extends StickerFrame {
    public interface TouchCallback extends StickerFrame.TouchCallback {
    }

    public final ImageView imageView;
    public StickerData stickerData = new StickerData();
    public Bitmap mainBitmap;
    public int color = Color.WHITE;

    public LockableStickerView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addLayers(border, imageView);
    }

    public void setCanvasSize(float width, float height) {
        canvasWidth = width;
        canvasHeight = height;
    }

    public void setStickerData(StickerData data) {
        // Clones first so that later setters change this layer's copy, not the caller's data.
        stickerData = data.clone();
        place(data.posX, data.posY, data.width, data.height, data.rotation);
        // Bitmap source order: the in-memory bitmap, then the file path when it is not empty, then
        // the drawable named in the app's resources; the bitmap may still end up null.
        Bitmap bitmap = data.imageTag;
        if (bitmap == null && data.imagePath != null && data.imagePath.length() > 0) {
            bitmap = BitmapFactory.decodeFile(data.imagePath);
        }
        if (bitmap == null && data.drawableName != null) {
            bitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(data.drawableName, "drawable", getContext().getPackageName()));
        }
        setMainImageBitmap(bitmap);
        setBN_alphaProg(data.opacity);
        setBN_hueProg(data.hueProgress);
    }

    /**
     * The layer's data with its current place, size and turn.
     */
    public StickerData getStickerData() {
        stickerData.posX = getX();
        stickerData.posY = getY();
        // Width and height come from the layout params, so those must already be set.
        stickerData.width = getLayoutParams().width;
        stickerData.height = getLayoutParams().height;
        stickerData.rotation = getRotation();
        // Returns the held object itself, not a copy.
        return stickerData;
    }

    public void showBorder(boolean visible) {
        setFrameVisible(visible);
    }

    public boolean getBorderVisbilty() {
        return isFrameVisible();
    }

    public boolean setUnlocked(boolean unlocked) {
        // Returns the value just set.
        return this.unlocked = unlocked;
    }

    public Bitmap getMainImageBitmap() {
        return mainBitmap;
    }

    public void setMainImageBitmap(Bitmap bitmap) {
        mainBitmap = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 0..255.
     */
    public void setBN_alphaProg(int alpha) {
        stickerData.opacity = alpha;
        imageView.setImageAlpha(alpha);
    }

    public int getBN_alphaProg() {
        return stickerData.opacity;
    }

    /**
     * Turns the hue by this many degrees.
     */
    public void setBN_hueProg(int hue) {
        stickerData.hueProgress = hue;
        applyColor();
    }

    public int getBN_hueProg() {
        return stickerData.hueProgress;
    }

    public String getBN_colorType() {
        return stickerData.colorType;
    }

    public void setColor(int color) {
        this.color = color;
        applyColor();
    }

    public void applyColor() {
        if ("white".equals(stickerData.colorType)) {
            // For "white" stickers the colour multiplies each pixel, so the default white leaves
            // the image unchanged; the hue is not used in this case.
            imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            return;
        }
        // Rotates the hue around the luminance weights 0.213, 0.715 and 0.072. At 0 degrees, cos 1
        // and sin 0 give the identity: the first row is 0.213 + 0.787 = 1, then 0 and 0.
        double angle = Math.toRadians(stickerData.hueProgress);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float r = 0.213f;
        float g = 0.715f;
        float b = 0.072f;
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0}));
    }
}
