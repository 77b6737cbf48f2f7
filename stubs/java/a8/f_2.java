// Stand-in for Firebase (AAR-only, no Maven jar): the crash-reporting settings (f).
package a8;

public final class f_2 {
}
