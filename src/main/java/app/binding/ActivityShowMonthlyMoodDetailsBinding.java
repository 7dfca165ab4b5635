/*
 * Links the views of the activity_show_monthly_mood_details layout to typed final fields: a month
 * header with two image views and a month name, a loader, a details list, an empty-state layout,
 * and included ads and toolbar layouts. inflate builds the view tree and hands its root to bind.
 * bind resolves each required child by id in a fixed order and calls the private constructor only
 * when all of them are present; otherwise it throws a NullPointerException naming the first
 * missing id. Each reference is stored once and never reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.common.module.databinding.LayoutRecyclerEmptyviewBinding;
import com.common.module.view.CustomRecyclerView;

public final class ActivityShowMonthlyMoodDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id ivNextButton. It is typed as an image view, so any click handling must be attached
   * by the caller.
   */
  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView previousButton;

  /**
   * Holds the nested binding built from the view with id llEmptyView, which gives access to the
   * children of the shared empty-state layout.
   */
  @NonNull
  public final LayoutRecyclerEmptyviewBinding emptyView;

  @NonNull
  public final RelativeLayout monthHeaderLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AdsLayoutBinding adsLayout;

  @NonNull
  public final CustomRecyclerView moodDetailsList;

  /**
   * Named after the toolbar view id, but holds the ToolbarBinding built from that view. The
   * constructor's toolbar parameter is assigned to it.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView monthName;

  private ActivityShowMonthlyMoodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView previousButton,
      @NonNull LayoutRecyclerEmptyviewBinding emptyView, @NonNull RelativeLayout monthHeaderLayout,
      @NonNull ProgressBar loader, @NonNull AdsLayoutBinding adsLayout,
      @NonNull CustomRecyclerView moodDetailsList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView monthName) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.emptyView = emptyView;
    this.monthHeaderLayout = monthHeaderLayout;
    this.loader = loader;
    this.adsLayout = adsLayout;
    this.moodDetailsList = moodDetailsList;
    this.tbCustomMain = toolbar;
    this.monthName = monthName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMonthlyMoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMonthlyMoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout parameters.
    // The manual addView below needs a non-null parent whenever attachToParent is true, or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_monthly_mood_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMonthlyMoodDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is reported by that id.
    int id;
    // A break from anywhere in this block lands after it, with id set to the id that failed.
    // Lookups run in source order, so if both ivPreviousButton and tvMonthName were missing, only
    // ivPreviousButton would be reported.
    missingId: {
      id = R.id.ivNextButton;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.ivPreviousButton;
      AppCompatImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The empty-state view must exist before this call. The nested bind then works only on that
      // view's own subtree.
      LayoutRecyclerEmptyviewBinding emptyView = LayoutRecyclerEmptyviewBinding.bind(llEmptyView);

      id = R.id.llMonthHeaderForMonthView;
      RelativeLayout monthHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.pbForLoadingMoodDetails;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The ads view is wrapped the same way, so adsLayout exposes the included layout's children
      // rather than the container.
      AdsLayoutBinding adsLayout = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvMoodDetailsWithDateHeader;
      CustomRecyclerView moodDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (moodDetailsList == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvMonthName;
      AppCompatTextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. A layout whose root has another type throws
      // ClassCastException here, after every child lookup has passed.
      return new ActivityShowMonthlyMoodDetailsBinding((RelativeLayout) rootView, nextButton, previousButton,
          emptyView, monthHeaderLayout, loader, adsLayout, moodDetailsList, toolbar, monthName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so bind never yields a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
