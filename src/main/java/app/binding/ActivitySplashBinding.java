/*
 * Links the views of the activity_splash layout to typed final fields: an animation view, app
 * version and name texts, and an included ads layout under a RelativeLayout root. inflate builds
 * the view tree and passes its root to bind. bind finds each child by id in a fixed order and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id ivSplash but typed as LottieAnimationView, so that view in the layout must be an
   * animation view.
   */
  @NonNull
  public final LottieAnimationView splashImage;

  /**
   * Holds the nested binding built from the view with id rlAds, not that view itself.
   */
  @NonNull
  public final AdsLayoutBinding adsLayout;

  @NonNull
  public final AppCompatTextView appVersionText;

  @NonNull
  public final AppCompatTextView splashNameText;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView splashImage, @NonNull AdsLayoutBinding adsLayout,
      @NonNull AppCompatTextView appVersionText, @NonNull AppCompatTextView splashNameText) {
    this.rootView = rootView;
    this.splashImage = splashImage;
    this.adsLayout = adsLayout;
    this.appVersionText = appVersionText;
    this.splashNameText = splashNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, and parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is reported by that id.
    int id;
    // A break leaves this block with id set to the failed lookup. If only tvAppVersion were
    // missing, ivSplash and rlAds would be found, and the message would name tvAppVersion.
    missingId: {
      id = R.id.ivSplash;
      LottieAnimationView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsLayout = AdsLayoutBinding.bind(rlAds);

      id = R.id.tvAppVersion;
      AppCompatTextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tvSplashName;
      AppCompatTextView splashNameText = ViewBindings.findChildViewById(rootView, id);
      if (splashNameText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so any other root type throws ClassCastException here,
      // after all children were found.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashImage, adsLayout, appVersionText,
          splashNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
