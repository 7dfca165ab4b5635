package com.common.module.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_recycler_emptyview, the view a list shows while it has no rows. Only wraps an
 * included view that another binding has already found.
 */
public final class LayoutRecyclerEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutRecyclerEmptyviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerEmptyviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutRecyclerEmptyviewBinding((LinearLayout) rootView);
  }
}
