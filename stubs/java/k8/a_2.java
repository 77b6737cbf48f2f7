// Stand-in for Firebase (AAR-only, no Maven jar): a deferred value (a): takes a handler for the value.
package k8;

public interface a_2<T> {
    void a(a_3<T> handler);

    interface a_3<T> {
    }
}
