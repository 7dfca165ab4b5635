/*
 * Gives typed access to the activity_congratulations_screen layout: three Lottie animation views,
 * a nested RelativeLayout, three text views, and the included ads and toolbar layouts. inflate
 * creates the view tree and passes its root to bind. bind looks up each required id in
 * alphabetical order of id name and constructs the binding only if all of them are present. A
 * missing view ends bind with a NullPointerException that names the first absent id.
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

/**
 * Java ViewBinding implementation for activity_congratulations_screen
 */
public final class ActivityCongratulationsScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdsLayoutBinding adsBinding;

  /**
   * Animation view found under lvBoost. This binding only locates it and never loads or starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView boostAnimation;

  @NonNull
  public final LottieAnimationView congratulationsAnimation;

  /**
   * Animation view found under lvFullScreenCongo. Like the other two animation views, it is
   * located but not configured here.
   */
  @NonNull
  public final LottieAnimationView fullScreenCongoAnimation;

  /**
   * Nested RelativeLayout with id rlUpgradeMood. It is a separate view from the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout upgradeMoodLayout;

  @NonNull
  public final ToolbarBinding customToolbar;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView secondLineText;

  @NonNull
  public final AppCompatTextView textAccordingMood;

  /**
   * Private, and bind is its only caller, after every lookup has succeeded.
   */
  private ActivityCongratulationsScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsLayoutBinding adsBinding, @NonNull LottieAnimationView boostAnimation,
      @NonNull LottieAnimationView congratulationsAnimation,
      @NonNull LottieAnimationView fullScreenCongoAnimation,
      @NonNull RelativeLayout upgradeMoodLayout, @NonNull ToolbarBinding customToolbar,
      @NonNull AppCompatTextView congratulationsText, @NonNull AppCompatTextView secondLineText,
      @NonNull AppCompatTextView textAccordingMood) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.boostAnimation = boostAnimation;
    this.congratulationsAnimation = congratulationsAnimation;
    this.fullScreenCongoAnimation = fullScreenCongoAnimation;
    this.upgradeMoodLayout = upgradeMoodLayout;
    this.customToolbar = customToolbar;
    this.congratulationsText = congratulationsText;
    this.secondLineText = secondLineText;
    this.textAccordingMood = textAccordingMood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent. The inflater is told not to attach,
   * so it returns the layout's own root rather than the parent, and addView attaches that root
   * explicitly.
   */
  @NonNull
  public static ActivityCongratulationsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_congratulations_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException with the resource name of the first missing id. Throws
   * ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityCongratulationsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. lvBoost is
      // checked first and tvTextAccordingMood last.
      id = R.id.lvBoost;
      LottieAnimationView boostAnimation = ViewBindings.findChildViewById(rootView, id);
      if (boostAnimation == null) {
        break missingId;
      }

      id = R.id.lvCongratulations;
      LottieAnimationView congratulationsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsAnimation == null) {
        break missingId;
      }

      id = R.id.lvFullScreenCongo;
      LottieAnimationView fullScreenCongoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenCongoAnimation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // Fetched as a plain View so the null check happens before AdsLayoutBinding.bind receives
      // it.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlUpgradeMood;
      RelativeLayout upgradeMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMoodLayout == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      // The toolbar include is checked for null before ToolbarBinding.bind wraps it.
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding customToolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvCongratulations;
      AppCompatTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.tvSecondLine;
      AppCompatTextView secondLineText = ViewBindings.findChildViewById(rootView, id);
      if (secondLineText == null) {
        break missingId;
      }

      id = R.id.tvTextAccordingMood;
      AppCompatTextView textAccordingMood = ViewBindings.findChildViewById(rootView, id);
      if (textAccordingMood == null) {
        break missingId;
      }

      return new ActivityCongratulationsScreenBinding((RelativeLayout) rootView, adsBinding,
          boostAnimation, congratulationsAnimation, fullScreenCongoAnimation, upgradeMoodLayout,
          customToolbar, congratulationsText, secondLineText, textAccordingMood);
    }
    // Reached only through a break, when id holds the id whose lookup returned null. Example: if
    // every earlier view exists but tvSecondLine does not, the message names tvSecondLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
