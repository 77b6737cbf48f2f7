/*
 * Implements every page-change callback with an empty body, so a pager given this listener reacts
 * to no scroll, selection or state change.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPagerListener implements ViewPager.OnPageChangeListener
{
    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageSelected(final int position) {
    }

    @Override
    public final void onPageScrolled(final float offset, final int offsetPixels) {
    }
}
