// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): AdSize, an ad size in dp; d marks an anchored adaptive size.
package com.google.android.gms.ads;

public final class AdSize {
    // The standard 320x50 banner, used when the screen size is unknown.
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;
    public boolean d;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
