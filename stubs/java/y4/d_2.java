// Stand-in for Google Play services base (AAR-only, no Maven jar): the API client (d) with its connection callbacks (a) and failure listener (b).
package y4;

public final class d_2 {
    public interface a_2 {
    }

    public interface b_2 {
    }
}
