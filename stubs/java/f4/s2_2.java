// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): the initialisation listener of the settings manager (s2).
package f4;

public final class s2_2 {
    public s2_2(t2_2 manager) {
    }
}
