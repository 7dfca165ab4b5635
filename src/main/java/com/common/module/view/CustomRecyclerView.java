/*
 * Keeps one observer attached to whichever adapter is current, and recomputes the empty view on
 * adapter swaps, on notifyDataSetChanged, and whenever the empty view or its state is set. The
 * caller owns the loaded and loading flags: only setEmptyData writes them, and the view never
 * changes them itself.
 */
package com.common.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows a given empty view, with a message, while its adapter has no items.
 * The empty view stays hidden until the list's data is reported loaded and no load is running.
 */
public class CustomRecyclerView extends RecyclerView {
    private View emptyView;
    private String emptyMessage;
    private boolean isDataLoaded;
    private boolean isLoading;

    // The app's adapters report every change with notifyDataSetChanged.
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }
    };

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter first stops it from refreshing this view, and it
        // keeps a second call with the same adapter from registering the observer twice.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    // message goes into the empty view's first TextView.
    public void setEmptyData(String message, boolean isDataLoaded, boolean isLoading) {
        this.emptyMessage = message;
        this.isDataLoaded = isDataLoaded;
        this.isLoading = isLoading;
        updateEmptyView();
    }

    /**
     * For example, after setEmptyData("No moods", true, false) with zero items, the empty view
     * shows. The same call with isLoading true, or with any item present, hides it. A null message
     * leaves whatever text the layout already has.
     */
    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        TextView messageView = findTextView(emptyView);
        if (messageView != null && emptyMessage != null) {
            messageView.setText(emptyMessage);
        }
        Adapter adapter = getAdapter();
        boolean isEmpty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(isEmpty && isDataLoaded && !isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches depth-first in child order and returns the first TextView found, counting the given
     * view itself, or null if there is none.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
