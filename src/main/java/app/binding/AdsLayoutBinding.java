/*
 * Wraps an ad host view with no child lookups. bind casts the given view to RelativeLayout and
 * uses it as both the root and adContainer. The other bindings call bind on the rlAds view they
 * find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  private AdsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.adContainer = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsLayoutBinding bind(@NonNull View rootView) {
    // A null view would pass the cast below, so it is rejected here, with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout adsParentContent = (RelativeLayout) rootView;
    return new AdsLayoutBinding(adsParentContent, adsParentContent);
  }
}
