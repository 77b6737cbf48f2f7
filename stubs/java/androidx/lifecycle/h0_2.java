// Stand-in for a library-internal null check, as Dagger-generated providers use it (AAR-only library): a provided value may not be null.
package androidx.lifecycle;

public final class h0_2 {
    public static void checkNotNullFromProvides(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
