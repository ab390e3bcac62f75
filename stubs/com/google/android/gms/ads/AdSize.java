// Stand-in for the Google Mobile Ads SDK: an ad's size in dp (i = banner, k = medium rectangle); only the height is kept.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize i = new AdSize(320, 50);
    public static final AdSize k = new AdSize(300, 250);
    /** The height in dp. */
    public final int b;
    /** Set on an adaptive banner size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.b = height;
    }
}
