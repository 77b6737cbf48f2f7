package com.evderio.bandishplus.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The view pager of the player screen's tabs, as inflated from its layout.
 */
public final class MyViewPager extends m1.b_2 {
    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
