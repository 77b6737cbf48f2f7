// Stand-in for the Iconics library's icon type IIcon (AAR-only library): an icon of an icon font.
package com.mikepenz.iconics.typeface;

public interface IIcon {
    String getName();
}
