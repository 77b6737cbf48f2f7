// Stand-in for the Material Components TextInputLayout (AAR-only library): holds a text field and shows an error line below it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The error line here is a plain red TextView added below the other children, without the
 * library's theming, error icon or animation.
 */
public class TextInputLayout extends LinearLayout {
    private TextView errorView;
    private boolean errorEnabled;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled == errorEnabled) {
            return;
        }
        errorEnabled = enabled;
        if (enabled) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            errorView.setVisibility(GONE);
            addView(errorView);
        } else {
            removeView(errorView);
            errorView = null;
        }
    }

    public void setError(CharSequence error) {
        if (TextUtils.isEmpty(error)) {
            if (errorView != null) {
                errorView.setText(null);
                errorView.setVisibility(GONE);
            }
            return;
        }
        setErrorEnabled(true);
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
    }
}
