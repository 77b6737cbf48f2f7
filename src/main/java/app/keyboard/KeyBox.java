/*
 * Holds one piano key's rectangle, note number and highlight state.
 */
package app.keyboard;

import android.graphics.RectF;

public final class KeyBox {
    public final RectF bounds;
    public int noteNumber;
    public boolean highlighted;

    public KeyBox(RectF bounds) {
        this.bounds = bounds;
    }
}
