// Stand-in for Google Play services base (AAR-only, no Maven jar): an API (a) with its options (c), client (e) and client builder (a.a).
package y4;

import android.content.Context;
import android.os.Looper;

public final class a_2 {
    public interface c_2 {
    }

    public interface e_2 {
    }

    public abstract static class a_3<T extends e_2, O> {
        public abstract e_2 a(Context context, Looper looper, a5.d_2 settings, c_2 options, d_2.a_2 callbacks,
                d_2.b_2 failedListener);
    }
}
