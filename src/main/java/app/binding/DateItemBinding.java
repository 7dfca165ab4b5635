/*
 * Holds the four views of one date_item cell (a mood image, two background images and the date
 * text), found once so the grid's code can set them without lookups. inflate creates the layout,
 * adds it to the parent if asked, and passes it to bind. bind looks the views up in a fixed order
 * and stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Binding of date_item, one day cell of the calendar grid.
 */
public final class DateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivMood;

  @NonNull
  public final AppCompatImageView ivRoundedBackground;

  @NonNull
  public final AppCompatImageView ivSelectedBackground;

  @NonNull
  public final AppCompatTextView tvDate;

  private DateItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivMood,
      @NonNull AppCompatImageView ivRoundedBackground,
      @NonNull AppCompatImageView ivSelectedBackground,
      @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.ivRoundedBackground = ivRoundedBackground;
    this.ivSelectedBackground = ivSelectedBackground;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflated root, not the parent, comes back; the addView
    // below gives the same attachment when the caller asks for it.
    View root = inflater.inflate(R.layout.date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateItemBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; if ivMood
    // and tvDate were both absent, the error names only ivMood, the first one checked.
    missingId: {
      id = R.id.ivMood;
      AppCompatImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.ivRoundedBackground;
      AppCompatImageView ivRoundedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoundedBackground == null) {
        break missingId;
      }

      id = R.id.ivSelectedBackground;
      AppCompatImageView ivSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBackground == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new DateItemBinding((LinearLayout) rootView, ivMood, ivRoundedBackground,
          ivSelectedBackground, tvDate);
    }
    // getResourceName gives the full "package:id/name" form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
