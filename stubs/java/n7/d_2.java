// Stand-in for Firebase (AAR-only, no Maven jar): a component factory (d): makes the component's instance from a container.
package n7;

public interface d_2<T> {
    T c(x_2 container);
}
