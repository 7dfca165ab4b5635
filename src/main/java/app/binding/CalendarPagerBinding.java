/*
 * Wraps the inflated calendar_pager layout so callers reach its grid RecyclerView through a field
 * instead of a lookup. inflate builds the view tree and hands it to bind. bind finds the grid by
 * id and fails with the resource name if it is absent; otherwise it stores the root and the grid.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Binding of calendar_pager, one page of the calendar: a 7-column grid of dates.
 */
public final class CalendarPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView calendarGrid;

  private CalendarPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView calendarGrid) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout's own root rather
    // than the parent, so bind receives the RelativeLayout itself.
    View root = inflater.inflate(R.layout.calendar_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarPagerBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    missingId: {
      id = R.id.calendarGrid;
      RecyclerView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      // The root is cast here, so a root view of another type throws ClassCastException.
      return new CalendarPagerBinding((RelativeLayout) rootView, calendarGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
