/*
 * Keeps the paints, path and gradient stops used to draw a fading shadow, and setShadowColor
 * derives start, middle and end shades from one base color.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {

    /**
     * Each color array has the same length as its stop array, and the four-stop variant repeats
     * position 0.
     */
    public static final int[] SHADOW_COLORS_3 = new int[3];
    public static final float[] SHADOW_STOPS_3 = new float[] {0f, .5f, 1f};
    public static final int[] SHADOW_COLORS_4 = new int[4];
    public static final float[] SHADOW_STOPS_4 = new float[] {0f, 0f, .5f, 1f};

    public final Path path = new Path();
    public final Paint clearPaint = new Paint();

    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint;
    public final Paint maskPaint;

    public int colorStart;
    public int colorMid;
    public int colorEnd;


    public ShadowRenderer() {

        // setShadowColor can run before maskPaint exists because it only touches fillPaint, which
        // the field initializers create before the constructor body runs.
        setShadowColor(Color.BLACK);

        clearPaint.setColor(0);

        maskPaint = new Paint(Paint.DITHER_FLAG);
        maskPaint.setStyle(Paint.Style.FILL);

        // shadowPaint copies maskPaint's dither flag and fill style, so it has to be built after
        // maskPaint is set up.
        shadowPaint = new Paint(maskPaint);
    }


    /**
     * Alpha falls from 68 through 20 to 0 out of 255, so the shadow fades to fully transparent,
     * and fillPaint takes the strongest shade.
     */
    public final void setShadowColor(int color) {
        // Derive the three shadow colors from the base color
        this.colorStart = ColorUtils.setAlphaComponent(color, 68);
        this.colorMid = ColorUtils.setAlphaComponent(color, 20);
        this.colorEnd = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(colorStart);
    }
}
