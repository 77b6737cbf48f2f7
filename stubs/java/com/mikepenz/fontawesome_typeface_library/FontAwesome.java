// Stand-in for the Iconics FontAwesome typeface library (AAR-only library): the names of the icons the screens use.
package com.mikepenz.fontawesome_typeface_library;

import com.mikepenz.iconics.typeface.IIcon;

public final class FontAwesome {
    public enum Icon implements IIcon {
        faw_check,
        faw_cog,
        faw_crown,
        faw_pause,
        faw_play,
        faw_shopping_cart,
        faw_sliders_h,
        faw_sort,
        faw_stop,
        faw_tachometer_alt,
        faw_times;

        @Override
        public String getName() {
            return name();
        }
    }
}
