// Stand-in for the AndroidX RecyclerView (AAR-only library): a scrolling list that lays out every adapter item as a child view.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * Every adapter item is created, bound and measured at once and never recycled, unlike AndroidX,
 * which makes views only for the part of the list in view.
 */
public class RecyclerView extends LinearLayout {

    // Scroll listeners, created with the first one added
    public ArrayList<OnScrollListener> mScrollListeners;

    private Adapter adapter;
    private ItemAnimator itemAnimator;
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        void onChanged() {
            syncWithAdapter();
        }
    };
    private boolean itemsChanged;

    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setLayoutManager(LayoutManager layout) {
        layout.recyclerView = this;
        setOrientation(layout.orientation());
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        setWillNotDraw(false);
        // Adding a decoration rebinds every item to apply its offsets; AndroidX only marks the
        // insets dirty and lays out again without calling onBindViewHolder.
        syncWithAdapter();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.observers.remove(observer);
        }
        removeAllViews();
        holders.clear();
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.observers.add(observer);
        }
        syncWithAdapter();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    // The adapter position of the last item that shows at least partly, -1 when none shows
    int lastVisiblePosition() {
        boolean vertical = getOrientation() == VERTICAL;
        int start = vertical ? getScrollY() : getScrollX();
        int end = start + (vertical ? getHeight() : getWidth());
        for (int i = holders.size() - 1; i >= 0; i--) {
            View view = holders.get(i).itemView;
            if (view.getVisibility() == GONE) {
                continue;
            }
            int viewStart = vertical ? view.getTop() : view.getLeft();
            int viewEnd = vertical ? view.getBottom() : view.getRight();
            if (viewStart < end && viewEnd > start) {
                return holders.get(i).position;
            }
        }
        return -1;
    }

    // One child per adapter item: holders are made for new items, dropped for removed ones, and all are bound again
    private void syncWithAdapter() {
        int count = itemCount();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            holder.position = -1;
            removeView(holder.itemView);
        }
        ArrayList<ViewHolder> added = new ArrayList<>();
        while (holders.size() < count) {
            // Holders are created without a view type, unlike AndroidX's
            // onCreateViewHolder(ViewGroup, int), and each one keeps its item for good.
            ViewHolder holder = adapter.onCreateViewHolder(this);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) params;
                holder.baseMargins.set(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
            }
            holders.add(holder);
            addView(holder.itemView);
            added.add(holder);
        }
        Rect offsets = new Rect();
        Rect itemOffsets = new Rect();
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            offsets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                itemOffsets.setEmpty();
                decoration.getItemOffsets(itemOffsets, holder.itemView, this);
                offsets.left += itemOffsets.left;
                offsets.top += itemOffsets.top;
                offsets.right += itemOffsets.right;
                offsets.bottom += itemOffsets.bottom;
            }
            // Decoration offsets are added to the item's layout margins, on top of the margins
            // saved when it was created, so the item's margins read back as their sum; AndroidX
            // keeps decoration insets apart from the margins.
            MarginLayoutParams params = (MarginLayoutParams) holder.itemView.getLayoutParams();
            Rect base = holder.baseMargins;
            params.setMargins(base.left + offsets.left, base.top + offsets.top,
                    base.right + offsets.right, base.bottom + offsets.bottom);
            holder.itemView.setLayoutParams(params);
        }
        if (itemAnimator != null) {
            for (ViewHolder holder : added) {
                itemAnimator.animateAdd(holder);
            }
        }
        itemsChanged = true;
        requestLayout();
        invalidate();
    }

    // Items are measured at their full length along the list; the list itself takes the size it is given
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getOrientation() == VERTICAL) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), resolveSize(getMeasuredHeight(), heightMeasureSpec));
        } else {
            super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), getMeasuredHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keep the scroll position inside the content after items or size changed
        scrollTo(getScrollX(), getScrollY());
        if (changed || itemsChanged) {
            itemsChanged = false;
            dispatchScrolled(0, 0);
        }
    }

    private int contentLength() {
        boolean vertical = getOrientation() == VERTICAL;
        int length = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            length = Math.max(length, vertical ? child.getBottom() + params.bottomMargin
                    : child.getRight() + params.rightMargin);
        }
        return length + (vertical ? getPaddingBottom() : getPaddingRight());
    }

    private int maxScroll() {
        return Math.max(0, contentLength() - (getOrientation() == VERTICAL ? getHeight() : getWidth()));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls to the absolute position clamped to 0..maxScroll, so getScrollX or getScrollY
        // change; AndroidX's RecyclerView ignores scrollTo with a logged warning and keeps its own
        // scroll values at 0, moving its children instead.
        if (getOrientation() == VERTICAL) {
            super.scrollTo(0, Math.max(0, Math.min(y, maxScroll())));
        } else {
            super.scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return getOrientation() == VERTICAL ? Math.max(contentLength(), getHeight()) : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return getOrientation() == HORIZONTAL ? Math.max(contentLength(), getWidth()) : super.computeHorizontalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        if (mScrollListeners != null) {
            for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
                listener.onScrolled(this, dx, dy);
            }
        }
    }

    private float touchPosition(MotionEvent event) {
        return getOrientation() == VERTICAL ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touchPosition(event);
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(touchPosition(event) - lastTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = touchPosition(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        boolean vertical = getOrientation() == VERTICAL;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = touchPosition(event);
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float position = touchPosition(event);
                if (!dragging && Math.abs(position - lastTouch) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int delta = Math.round(lastTouch - position);
                    scrollBy(vertical ? 0 : delta, vertical ? delta : 0);
                    lastTouch = position;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = Math.round(vertical ? velocityTracker.getYVelocity() : velocityTracker.getXVelocity());
                    if (vertical) {
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, maxScroll());
                    } else {
                        scroller.fling(getScrollX(), 0, -velocity, 0, 0, maxScroll(), 0, 0);
                    }
                    postInvalidateOnAnimation();
                }
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    public abstract static class Adapter {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        // Creates the holder of one item's view
        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }
    }

    public static final class AdapterDataObservable {
        final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        void notifyChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) {
                observers.get(i).onChanged();
            }
        }

        // Items were inserted at positionStart: every list showing the adapter lays its items out again
        void notifyItemRangeInserted(int positionStart, int itemCount) {
            // positionStart and itemCount are ignored: every item is rebound, and only holders
            // appended at the end are animated, whereas AndroidX binds and animates just the
            // inserted range at its positions.
            notifyChanged();
        }
    }

    abstract static class AdapterDataObserver {
        abstract void onChanged();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        final Rect baseMargins = new Rect();

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        // The adapter position of the bound item, -1 when not bound
        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract int orientation();

        public int getItemCount() {
            return recyclerView == null ? 0 : recyclerView.itemCount();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public abstract static class ItemAnimator {
        public abstract void animateAdd(ViewHolder holder);
    }
}
