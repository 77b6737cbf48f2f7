// Stand-in for an AndroidX null check helper (AAR-only library): a provided value may not be null.
package androidx.lifecycle;

public final class h0_2 {
    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
