/*
 * Links the views of the activity_show_all_notification_mood_entry layout to typed final fields so
 * that callers skip findViewById and casts. The inflate methods build the view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order and calls the private
 * constructor only when all of them are found; otherwise it throws. The fields are set once in the
 * constructor and never reassigned, so each binding stays tied to the one tree it was built from.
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
import com.common.module.view.CustomRecyclerView;

public final class ActivityShowAllNotificationMoodEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id ivMoodIcon. Field names here differ from the layout ids, so search the layout by
   * the id used in bind.
   */
  @NonNull
  public final AppCompatImageView moodIcon;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final AdsLayoutBinding adsLayout;

  @NonNull
  public final RelativeLayout aveMoodLayout;

  @NonNull
  public final CustomRecyclerView moodDetailsList;

  /**
   * Holds the nested ToolbarBinding built from the view with id tbCustomMain.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView moodName;

  private ActivityShowAllNotificationMoodEntryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView moodIcon, @NonNull ProgressBar loader,
      @NonNull AdsLayoutBinding adsLayout, @NonNull RelativeLayout aveMoodLayout,
      @NonNull CustomRecyclerView moodDetailsList, @NonNull ToolbarBinding toolbar,
      @NonNull AppCompatTextView moodName) {
    this.rootView = rootView;
    this.moodIcon = moodIcon;
    this.loader = loader;
    this.adsLayout = adsLayout;
    this.aveMoodLayout = aveMoodLayout;
    this.moodDetailsList = moodDetailsList;
    this.toolbar = toolbar;
    this.moodName = moodName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllNotificationMoodEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllNotificationMoodEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and false stops
    // the inflater from attaching. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_all_notification_mood_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllNotificationMoodEntryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is reported by that id.
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the throw, with
    // id still holding the failed lookup. For example, if rlAds is absent, ivMoodIcon and
    // pbLoaderForLoading are found first, id is rlAds, and the message names that resource.
    missingId: {
      id = R.id.ivMoodIcon;
      AppCompatImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.pbLoaderForLoading;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsLayout = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlAveMood;
      RelativeLayout aveMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (aveMoodLayout == null) {
        break missingId;
      }

      id = R.id.rvShowNotificationMoodDetails;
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

      id = R.id.tvMoodName;
      AppCompatTextView moodName = ViewBindings.findChildViewById(rootView, id);
      if (moodName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, after every child lookup has already passed.
      return new ActivityShowAllNotificationMoodEntryBinding((RelativeLayout) rootView, moodIcon, loader,
          adsLayout, aveMoodLayout, moodDetailsList, toolbar, moodName);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
