// Stand-in for Firebase (AAR-only, no Maven jar): a breadcrumb handler (a).
package s7;

public interface a_2 {
}
