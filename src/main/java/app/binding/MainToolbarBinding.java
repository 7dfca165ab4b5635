/*
 * Binds a toolbar layout whose root view is itself the Toolbar and exposes its icons and title
 * text. There is no inflate method here, so callers pass an existing view tree to bind. bind
 * checks each required child in order and throws on the first one that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageView ivInApp;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final AppCompatImageView ivRateHome;

  @NonNull
  public final AppCompatImageView ivSettings;

  /**
   * Refers to the same object as the root, because bind passes the cast root for both.
   */
  @NonNull
  public final Toolbar tbMain;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private MainToolbarBinding(@NonNull final Toolbar rootView, @NonNull final AppCompatImageView inAppIcon,
      @NonNull final AppCompatImageView infoIcon, @NonNull final AppCompatImageView rateHomeIcon,
      @NonNull final AppCompatImageView settingsIcon, @NonNull final Toolbar toolbar,
      @NonNull final AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivInApp = inAppIcon;
    this.ivInfo = infoIcon;
    this.ivRateHome = rateHomeIcon;
    this.ivSettings = settingsIcon;
    this.tbMain = toolbar;
    this.tvToolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.ivInApp;
      AppCompatImageView inAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (inAppIcon == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.ivRateHome;
      AppCompatImageView rateHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateHomeIcon == null) {
        break missingId;
      }

      // This ID and the title ID come from the com.module R class rather than the app's own, but
      // the lookup is the same integer search through this tree.
      id = com.module.R.id.ivSettings;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup because findChildViewById searches only
      // the root's children, never the root itself; a root that is not a Toolbar throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new MainToolbarBinding((Toolbar) rootView, inAppIcon, infoIcon, rateHomeIcon,
          settingsIcon, toolbar, toolbarTitle);
    }
    // Reached only through a break; getResourceName turns the stored ID back into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
