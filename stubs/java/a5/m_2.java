// Stand-in for Google Play services base (AAR-only, no Maven jar): object helpers (m).
package a5;

public final class m_2 {
    // Whether two values are equal, either may be null.
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
