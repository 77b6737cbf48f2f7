// Stand-in for Google Play services base (AAR-only, no Maven jar): client settings (d).
package a5;

public final class d_2 {
}
