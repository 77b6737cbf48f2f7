// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): a sign-in response (f).
package y5;

public final class f_2 {
}
