package com.jalrevik.backgroundchanger.util;

import android.graphics.Bitmap;

/**
 * An image layer of the editors. Its picture is imageTag when set, else the file imagePath, else
 * the drawable named drawableName.
 */
public class StickerData implements Cloneable {
    public int itemKey;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public float rotation;
    public String drawableName = "";
    public Bitmap imageTag;
    /**
     * "white" shapes are recoloured, "colored" ones take a hue.
     */
    public String colorType = "colored";
    public String stickerType = "STICKER";
    public int opacity = 255;
    public int orderIndex;
    public String imagePath = "";
    public int hueProgress;
    public String rotationXY = "0,0";

    public StickerData() {
    }

    /**
     * Arguments not named here are not kept.
     */
    public StickerData(int itemKey, float posX, float posY, int width, int height, float rotation, float unused0,
                       String drawableName, String stickerType, int unused1, int orderIndex, int opacity, int unused2,
                       int unused3, int unused4, int unused5, String imagePath, String colorType, int hueProgress,
                       int unused6, String rotationXY, String unused7, String unused8, Object unused9, Bitmap imageTag) {
        this.itemKey = itemKey;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.drawableName = drawableName;
        this.stickerType = stickerType;
        this.orderIndex = orderIndex;
        this.opacity = opacity;
        this.imagePath = imagePath;
        this.colorType = colorType;
        this.hueProgress = hueProgress;
        this.rotationXY = rotationXY;
        this.imageTag = imageTag;
    }

    /**
     * A copy, so that a duplicated layer is styled on its own.
     */
    @Override
    public StickerData clone() {
        try {
            return (StickerData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
