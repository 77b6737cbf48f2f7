// Stand-in for Google Play services base (AAR-only, no Maven jar): a logger (a) writing to android.util.Log.
package d5;

import android.util.Log;

public final class a_2 {
    private final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    public final void a(String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }
}
