// Stand-in for Firebase (AAR-only, no Maven jar): a breadcrumb source (b): takes a handler.
package s7;

public interface b_2 {
    void g(a_2 handler);
}
