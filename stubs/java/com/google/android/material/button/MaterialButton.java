// Stand-in for the Material Components MaterialButton (AAR-only library): a Button with an icon at its start.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelative(icon, null, null, null);
        if (icon != null) {
            // Bounds are taken once the drawable knows the button it is on
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawablesRelative(icon, null, null, null);
        }
    }
}
