// Stand-in for the Iconics library's icon type (AAR-only library): an icon of an icon font.
package m9;

public interface a_2 {
    String getName();
}
