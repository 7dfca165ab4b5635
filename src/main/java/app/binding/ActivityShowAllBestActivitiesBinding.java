/*
 * Binds the screen that lists best activities: a RecyclerView subclass placed between an ads area
 * and a toolbar, both wrapped in their own bindings. inflate builds the view tree and delegates to
 * bind. bind looks up the three required children in order and throws on the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;

public final class ActivityShowAllBestActivitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final CustomRecyclerView bestActivitiesList;

  /**
   * Named after its view ID, but it holds the ToolbarBinding wrapped around that view, not the
   * view itself.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  private ActivityShowAllBestActivitiesBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AdsLayoutBinding adsBinding, @NonNull final CustomRecyclerView bestActivitiesList,
      @NonNull final ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.bestActivitiesList = bestActivitiesList;
    this.tbCustomMain = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllBestActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllBestActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines, so the parent here only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_show_all_best_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllBestActivitiesBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups run in the order rlAds, rvShowBestActivities, tbCustomMain; id keeps the last
    // attempted ID, so the exception names the first missing one.
    missingId: {
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rvShowBestActivities;
      CustomRecyclerView bestActivitiesList = ViewBindings.findChildViewById(rootView, id);
      if (bestActivitiesList == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMain);

      // Casting the root assumes the layout's top element is a RelativeLayout and throws
      // ClassCastException otherwise.
      return new ActivityShowAllBestActivitiesBinding((RelativeLayout) rootView, adsBinding, bestActivitiesList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
