/*
 * Binds one row of the monthly mood layout: a date text and a nested CustomRecyclerView for that
 * row's moods. Only the three-argument inflate exists, so every caller passes a parent, which may
 * be null, and chooses whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;

public final class ItemShowMonthlyMoodBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomRecyclerView showMoodsList;

  @NonNull
  public final AppCompatTextView showDate;

  private ItemShowMonthlyMoodBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomRecyclerView showMoodsList, @NonNull AppCompatTextView showDate) {
    this.rootView = rootView;
    this.showMoodsList = showMoodsList;
    this.showDate = showDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMonthlyMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the row take layout params from it. Attaching here
    // instead would make inflate return the parent, not the row.
    View root = inflater.inflate(R.layout.item_show_monthly_mood, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMonthlyMoodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      id = R.id.rvShowMoods;
      // Cast to CustomRecyclerView, so a different list class under rvShowMoods throws
      // ClassCastException.
      CustomRecyclerView showMoodsList = ViewBindings.findChildViewById(rootView, id);
      if (showMoodsList == null) {
        break missingId;
      }

      id = R.id.tvShowDate;
      AppCompatTextView showDate = ViewBindings.findChildViewById(rootView, id);
      if (showDate == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another class throws ClassCastException only after
      // both lookups succeed.
      return new ItemShowMonthlyMoodBinding((RelativeLayout) rootView, showMoodsList, showDate);
    }
    // Names the id of whichever lookup failed first: rvShowMoods, then tvShowDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
