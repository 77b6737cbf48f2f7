// Stand-in for Firebase (AAR-only, no Maven jar): a component container (x) handed to factories.
package n7;

public interface x_2 {
}
