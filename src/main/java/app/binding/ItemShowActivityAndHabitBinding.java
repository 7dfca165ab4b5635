/*
 * Gives typed access to the item_show_activity_and_habit layout: an activity icon, an add icon and
 * a name text inside a RelativeLayout root. Only the inflate overload that takes a parent exists,
 * and it passes the inflated root to bind. bind looks up the three ids in order and exposes the
 * root a second time as containerLayout. A missing id ends bind with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Java ViewBinding implementation for item_show_activity_and_habit
 */
public final class ItemShowActivityAndHabitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * Refers to the same view as getRoot; no separate id is looked up for it.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final AppCompatTextView activityAndHabitNameText;

  /**
   * Private, and bind is its only caller. rootView and containerLayout receive the same object.
   */
  private ItemShowActivityAndHabitBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityIcon, @NonNull AppCompatImageView addIcon,
      @NonNull RelativeLayout containerLayout,
      @NonNull AppCompatTextView activityAndHabitNameText) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.addIcon = addIcon;
    this.containerLayout = containerLayout;
    this.activityAndHabitNameText = activityAndHabitNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent. The inflater itself never attaches,
   * so root is the item view and not the parent.
   */
  @NonNull
  public static ItemShowActivityAndHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_activity_and_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowActivityAndHabitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivActivityIcon;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ivAddIcon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      // The root doubles as the container. A root that is not a RelativeLayout fails here with
      // ClassCastException, after both icon lookups have passed.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tvActivityAndHabitName;
      AppCompatTextView activityAndHabitNameText = ViewBindings.findChildViewById(rootView, id);
      if (activityAndHabitNameText == null) {
        break missingId;
      }

      return new ItemShowActivityAndHabitBinding((RelativeLayout) rootView, activityIcon, addIcon,
          containerLayout, activityAndHabitNameText);
    }
    // Reached only after a break, with id set to the lookup that returned null. Example:
    // R.id.ivAddIcon, when the activity icon exists but the add icon does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
