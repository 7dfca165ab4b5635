/*
 * Gives typed access to the seven required children of an item_best_activities entry, created
 * through inflate and then bind. bind fetches each view by id and stops at the first one absent,
 * throwing a NullPointerException with that id's resource name. Otherwise it passes all seven
 * views to the private constructor, so every public field is non-null. Only the three-argument
 * inflate is offered, so callers always state a parent, even if null, and whether to attach.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Holds the required views of one item_best_activities entry. Several ids, such as rlTodayActivity
 * and sbActivity, are the same R constants that ActivityTodayReportBinding uses. Lookups are limited to
 * this item's own root, so there is no conflict.
 */
public final class BestActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.ivActivityBackgroundImage; the field name is shorter than the id.
   */
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final SeekBar activitySeekBar;

  @NonNull
  public final AppCompatTextView bestActivityText;

  @NonNull
  public final AppCompatImageView todayActivityIcon;

  @NonNull
  public final AppCompatTextView progressCountText;

  @NonNull
  public final RelativeLayout todayActivityLayout;

  @NonNull
  public final AppCompatTextView todayActivityNameText;

  private BestActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull SeekBar activitySeekBar,
      @NonNull AppCompatTextView bestActivityText, @NonNull AppCompatImageView todayActivityIcon,
      @NonNull AppCompatTextView progressCountText,
      @NonNull RelativeLayout todayActivityLayout,
      @NonNull AppCompatTextView todayActivityNameText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.activitySeekBar = activitySeekBar;
    this.bestActivityText = bestActivityText;
    this.todayActivityIcon = todayActivityIcon;
    this.progressCountText = progressCountText;
    this.todayActivityLayout = todayActivityLayout;
    this.todayActivityNameText = todayActivityNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot is always false so bind gets the item's own root. Attaching happens afterwards
   * through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static BestActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_best_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow alphabetical id order, from ivActivityBackgroundImage to tvTodayActivityName.
   * If sbActivity and tvProgressCount are both missing, only sbActivity is reported. Views are
   * searched among the descendants of rootView alone, so matching ids elsewhere on screen are
   * never picked up.
   */
  @NonNull
  public static BestActivityItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivActivityBackgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivTodayActivityIcon;
      AppCompatImageView todayActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityIcon == null) {
        break missingId;
      }

      id = R.id.rlTodayActivity;
      RelativeLayout todayActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityLayout == null) {
        break missingId;
      }

      id = R.id.sbActivity;
      SeekBar activitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (activitySeekBar == null) {
        break missingId;
      }

      id = R.id.tvBestActivityText;
      AppCompatTextView bestActivityText = ViewBindings.findChildViewById(rootView, id);
      if (bestActivityText == null) {
        break missingId;
      }

      id = R.id.tvProgressCount;
      AppCompatTextView progressCountText = ViewBindings.findChildViewById(rootView, id);
      if (progressCountText == null) {
        break missingId;
      }

      id = R.id.tvTodayActivityName;
      AppCompatTextView todayActivityNameText = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityNameText == null) {
        break missingId;
      }

      // The cast requires the item's top element to be a RelativeLayout. The arguments follow the
      // constructor's order, not the lookup order.
      return new BestActivityItemBinding((RelativeLayout) rootView, backgroundImage,
          activitySeekBar, bestActivityText, todayActivityIcon, progressCountText,
          todayActivityLayout, todayActivityNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
