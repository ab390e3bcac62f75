// Stand-in for the Google Mobile Ads SDK: an ad's size in dp; only the height is kept.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    private final int height;
    /** Set on an anchored adaptive banner size. */
    public boolean zze;

    public AdSize(int width, int height) {
        this.height = height;
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
