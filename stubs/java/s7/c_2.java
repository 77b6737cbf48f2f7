// Stand-in for Firebase (AAR-only, no Maven jar): the breadcrumb source used before analytics is available (c); keeps no handler.
package s7;

public final class c_2 implements b_2 {
    @Override
    public final void g(a_2 handler) {
    }
}
