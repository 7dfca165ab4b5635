/*
 * Gives typed access to the item_select_mood layout: a RelativeLayout root holding a mood icon and
 * a mood name text. There is only the inflate overload that takes a parent, and it passes the root
 * to bind. bind throws naming whichever of ivSelectMoodIcon or tvMoodName is absent first.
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
 * Java ViewBinding implementation for item_select_mood
 */
public final class ItemSelectMoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView moodIcon;

  @NonNull
  public final AppCompatTextView moodNameText;

  private ItemSelectMoodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView moodIcon, @NonNull AppCompatTextView moodNameText) {
    this.rootView = rootView;
    this.moodIcon = moodIcon;
    this.moodNameText = moodNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload. Passing attachToParent as true requires a non-null parent,
   * and passing false to the inflater keeps the returned view the item's own root.
   */
  @NonNull
  public static ItemSelectMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivSelectMoodIcon, then tvMoodName, throwing NullPointerException for the first missing
   * one. Throws ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ItemSelectMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelectMoodIcon;
      AppCompatImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      AppCompatTextView moodNameText = ViewBindings.findChildViewById(rootView, id);
      if (moodNameText == null) {
        break missingId;
      }

      return new ItemSelectMoodBinding((RelativeLayout) rootView, moodIcon, moodNameText);
    }
    // id still holds the id of the failed lookup, so the message names exactly one of the two
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
