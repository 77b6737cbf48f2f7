// Stand-in for the Iconics library's IconicsDrawable (AAR-only library): one solid shape in the icon's colour and size; on a button or action-bar item without text of its own it also shows the icon's name.
package com.mikepenz.iconics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.iconics.typeface.IIcon;

public class IconicsDrawable extends Drawable {
    public final Context context;
    // The icon, null until one is set
    public IIcon icon;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int size;

    public IconicsDrawable(Context context) {
        this.context = context;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.BLACK);
        size = dp(24);
        setBounds(0, 0, size, size);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    // Sets the icon by its name, e.g. "faw_cog"
    public void icon(String name) {
        try {
            icon = FontAwesome.Icon.valueOf(name.replace('-', '_'));
        } catch (IllegalArgumentException e) {
            Log.e("Iconics", "Wrong icon name: " + name);
        }
        invalidateSelf();
    }

    public void icon(IIcon icon) {
        this.icon = icon;
        invalidateSelf();
    }

    public void color(int color) {
        paint.setColor(color);
        textPaint.setColor(color);
        invalidateSelf();
    }

    public void sizeDp(int sizeDp) {
        sizePx(dp(sizeDp));
    }

    public void sizePx(int sizePx) {
        size = sizePx;
        textPaint.setTextSize(sizePx * 0.8f);
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    // Size of an action bar icon
    public void actionBar() {
        sizeDp(24);
    }

    // The word shown next to the shape: the icon's name without the font's prefix
    private String word() {
        String name = icon.getName();
        return name.substring(name.indexOf('_') + 1);
    }

    // A button or action-bar item showing no text of its own
    private boolean onTextlessButton() {
        Callback view = getCallback();
        return icon != null && (view instanceof ImageButton
                || (view instanceof TextView && TextUtils.isEmpty(((TextView) view).getText())));
    }

    // An action-bar item sets the bounds before it holds the icon, and binds it then comes here:
    // the icon takes room for its word on that item
    @Override
    public void jumpToCurrentState() {
        if (getCallback() instanceof TextView && onTextlessButton()
                && getBounds().width() < getIntrinsicWidth()) {
            setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
            Drawable[] drawables = ((TextView) getCallback()).getCompoundDrawables();
            ((TextView) getCallback()).setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        Rect bounds = getBounds();
        int side = Math.min(size, Math.min(bounds.width(), bounds.height()));
        float radius = side / 2f;
        canvas.drawCircle(bounds.left + radius, bounds.exactCenterY(), radius, paint);
        if (onTextlessButton()) {
            textPaint.setTextSize(side * 0.8f);
            float baseline = bounds.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(word(), bounds.left + side + side / 4f, baseline, textPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (onTextlessButton()) {
            textPaint.setTextSize(size * 0.8f);
            return size + size / 4 + Math.round(textPaint.measureText(word()));
        }
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
