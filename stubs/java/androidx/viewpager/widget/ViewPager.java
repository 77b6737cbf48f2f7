// Stand-in for the AndroidX ViewPager (AAR-only library): shows one page of its adapter at a time; a sideways swipe or setCurrentItem moves between pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Instantiated adapter pages become children with only the current one visible; a horizontal drag
 * past touch slop reports dragging, and its release reports idle.
 */
public class ViewPager extends FrameLayout {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    /**
     * Here onPageScrolled takes no page position, and its offset goes negative when dragging back,
     * unlike AndroidX, where it also takes the position and the offset stays between 0 and 1.
     */
    public interface OnPageChangeListener {
        // The scroll state changed: SCROLL_STATE_IDLE or SCROLL_STATE_DRAGGING
        void onPageScrollStateChanged(int state);

        // A new page was selected
        void onPageSelected(int position);

        // The current page moved by offset (of the page width) / offsetPixels
        void onPageScrolled(float offset, int offsetPixels);
    }

    private FragmentPagerAdapter adapter;
    private int currentItem;
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float startX;
    private boolean dragging;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            showPage(0);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage(item);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    private void showPage(int position) {
        View page = adapter.instantiateItem(this, position);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == page ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - startX) > touchSlop) {
                    startDrag();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - startX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging && getWidth() > 0) {
                    for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                        listener.onPageScrolled(-dx / getWidth(), Math.round(-dx));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float moved = event.getX() - startX;
                    // The page turns at once with no settling state, unlike AndroidX, which
                    // animates the turn and reports SCROLL_STATE_SETTLING.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(moved) > getWidth() / 4f) {
                        setCurrentItem(currentItem + (moved < 0 ? 1 : -1));
                    }
                    for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                        listener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
        }
        return true;
    }

    private void startDrag() {
        if (dragging) {
            return;
        }
        dragging = true;
        getParent().requestDisallowInterceptTouchEvent(true);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
        }
    }
}
