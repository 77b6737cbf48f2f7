// Stand-in for Google Play services sign-in (AAR-only, no Maven jar): the sign-in client (a).
package y5;

public interface a_2 extends y4.a_2.e_2 {
}
