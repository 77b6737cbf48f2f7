// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): an ad size (f) in dp; d marks an anchored adaptive size.
package y3;

public final class f_2 {
    // The standard 320x50 banner, used when the screen size is unknown.
    public static final f_2 k = new f_2(320, 50);

    public final int width;
    public final int height;
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
