// Stand-in for com.yarolegovich:discrete-scrollview, which no registry here serves: a horizontal carousel on RecyclerView that snaps one item to the centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    // Position to bring to the centre once it has been laid out.
    private int pendingPosition = NO_POSITION;
    // Position last reported to the listeners as the current item.
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The library lays items out with its own DSVLayoutManager; this stub uses a plain
        // horizontal LinearLayoutManager, with a PagerSnapHelper or LinearSnapHelper doing the
        // snapping.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransform();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
    }

    /** true: a fling may pass several items; false: a fling moves one item. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * This stub takes only a ScaleTransformer, where the library's DiscreteScrollView accepts any
     * DiscreteScrollItemTransformer.
     */
    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransform();
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ends with the target's centre on the list's centre.
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition != NO_POSITION) {
            View target = layoutManager.findViewByPosition(pendingPosition);
            if (target == null) {
                return;
            }
            pendingPosition = NO_POSITION;
            int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, target);
            if (distance != null) {
                scrollBy(distance[0], distance[1]);
            }
        }
        applyItemTransform();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            notifyCurrentItem();
        }
    }

    private void applyItemTransform() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            // -1 one item width (or more) to the left, 0 centred, 1 to the right.
            float position = child.getWidth() == 0 ? 0f : (childCentre - centre) / child.getWidth();
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private void notifyCurrentItem() {
        View current = snapHelper.findSnapView(layoutManager);
        if (current == null) {
            return;
        }
        int position = getChildAdapterPosition(current);
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        ViewHolder holder = getChildViewHolder(current);
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * The interface is not generic in this stub; in the library it is OnItemChangedListener<T
     * extends ViewHolder> and passes the holder as T.
     */
    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable ViewHolder viewHolder, int adapterPosition);
    }
}
