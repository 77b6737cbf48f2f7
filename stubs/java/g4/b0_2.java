// Stand-in for the Mobile Ads SDK (AAR-only, no Maven jar): a callback (b0).
package g4;

public interface b0_2 {
    void x();
}
