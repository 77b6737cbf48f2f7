// Stand-in for Firebase (AAR-only, no Maven jar): an optional provider (v); plain: no value ever arrives, so handlers are never called.
package n7;

public final class v_2<T> implements k8.a_2<T> {
    @Override
    public final void a(k8.a_2.a_3<T> handler) {
    }
}
