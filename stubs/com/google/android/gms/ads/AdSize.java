// Stand-in for the Google Mobile Ads SDK: an ad's size in dp (i = banner, k = medium rectangle).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize i = new AdSize(320, 50);
    public static final AdSize k = new AdSize(300, 250);
    public final int a;
    /** The height in dp. */
    public final int b;
    /** Set on an adaptive banner size. */
    public boolean d;

    public AdSize(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
