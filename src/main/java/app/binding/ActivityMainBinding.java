/*
 * Binds the main screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_main, adds it to a parent only if asked, and passes the layout's root to bind.
 * bind looks up each required child by id and wraps the ad container and the toolbar in their own
 * bindings. It then returns one object holding every reference, or throws naming the first view it
 * could not find. The instance keeps no state beyond these final references into the bound tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from
 * inflate or bind, and they stay tied to the one view tree bind received.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind puts the same object into contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout activitySummaryLayout;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatImageView activityArrow;

  @NonNull
  public final AppCompatImageView moodTypeIcon;

  @NonNull
  public final AppCompatImageView summaryIcon;

  @NonNull
  public final RelativeLayout activityLayout;

  @NonNull
  public final RelativeLayout summaryLayout;

  @NonNull
  public final LottieAnimationView selectMoodAnimation;

  @NonNull
  public final LottieAnimationView setProgressAnimation;

  @NonNull
  public final LottieAnimationView topLeafAnimation;

  /**
   * Nested binding over the view with id rlAds, so the ad host is reached as
   * adsBinding.adContainer.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final RelativeLayout allDetailsLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout upgradeMoodLayout;

  /**
   * Nested binding over the toolbar view, whose id comes from the com.module R class rather than
   * the app's own R.
   */
  @NonNull
  public final MainToolbarBinding toolbarBinding;

  @NonNull
  public final AppCompatTextView askAboutMoodText;

  @NonNull
  public final AppCompatTextView calendarText;

  @NonNull
  public final AppCompatTextView randomActivityText;

  @NonNull
  public final AppCompatTextView reportText;

  @NonNull
  public final AppCompatTextView setProgressText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout activitySummaryLayout, @NonNull AppCompatImageView activityIcon,
      @NonNull AppCompatImageView activityArrow, @NonNull AppCompatImageView moodTypeIcon,
      @NonNull AppCompatImageView summaryIcon, @NonNull RelativeLayout activityLayout,
      @NonNull RelativeLayout summaryLayout, @NonNull LottieAnimationView selectMoodAnimation,
      @NonNull LottieAnimationView setProgressAnimation,
      @NonNull LottieAnimationView topLeafAnimation, @NonNull AdsLayoutBinding adsBinding,
      @NonNull RelativeLayout allDetailsLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout upgradeMoodLayout, @NonNull MainToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView askAboutMoodText, @NonNull AppCompatTextView calendarText,
      @NonNull AppCompatTextView randomActivityText, @NonNull AppCompatTextView reportText,
      @NonNull AppCompatTextView setProgressText) {
    this.rootView = rootView;
    this.activitySummaryLayout = activitySummaryLayout;
    this.activityIcon = activityIcon;
    this.activityArrow = activityArrow;
    this.moodTypeIcon = moodTypeIcon;
    this.summaryIcon = summaryIcon;
    this.activityLayout = activityLayout;
    this.summaryLayout = summaryLayout;
    this.selectMoodAnimation = selectMoodAnimation;
    this.setProgressAnimation = setProgressAnimation;
    this.topLeafAnimation = topLeafAnimation;
    this.adsBinding = adsBinding;
    this.allDetailsLayout = allDetailsLayout;
    this.contentLayout = contentLayout;
    this.upgradeMoodLayout = upgradeMoodLayout;
    this.toolbarBinding = toolbarBinding;
    this.askAboutMoodText = askAboutMoodText;
    this.calendarText = calendarText;
    this.randomActivityText = randomActivityText;
    this.reportText = reportText;
    this.setProgressText = setProgressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; a non-null parent only supplies layout params. Attaching is done by hand below, so
    // bind always receives that root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      id = R.id.clActivityAndSummary;
      // Each lookup searches rootView's descendants and casts the result to the declared type, so
      // a view with the right id but a different class throws ClassCastException instead of taking
      // the missing-view path.
      ConstraintLayout activitySummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryLayout == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ivJsonRightAerrow;
      AppCompatImageView activityArrow = ViewBindings.findChildViewById(rootView, id);
      if (activityArrow == null) {
        break missingId;
      }

      id = R.id.ivMoodType;
      AppCompatImageView moodTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodTypeIcon == null) {
        break missingId;
      }

      id = R.id.ivSummary;
      AppCompatImageView summaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (summaryIcon == null) {
        break missingId;
      }

      id = R.id.llActivity;
      RelativeLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.llSummary;
      RelativeLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.lvSelectMood;
      LottieAnimationView selectMoodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (selectMoodAnimation == null) {
        break missingId;
      }

      id = R.id.lvSetProgress;
      LottieAnimationView setProgressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (setProgressAnimation == null) {
        break missingId;
      }

      id = R.id.lvTopLeaf;
      LottieAnimationView topLeafAnimation = ViewBindings.findChildViewById(rootView, id);
      if (topLeafAnimation == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // Runs only once rlAds exists; AdsLayoutBinding.bind casts that view to RelativeLayout, so
      // the layout must use that class for this id.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlAllDetails;
      RelativeLayout allDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (allDetailsLayout == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException; by then
      // every lookup above it has already succeeded.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rlUpgradeMood;
      RelativeLayout upgradeMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeMoodLayout == null) {
        break missingId;
      }

      // This id belongs to a different resource package, so the included toolbar must carry the id
      // defined there for the lookup to find it.
      id = com.module.R.id.tbMain;
      View tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }
      MainToolbarBinding toolbarBinding = MainToolbarBinding.bind(tbMain);

      id = R.id.tvAskAboutMood;
      AppCompatTextView askAboutMoodText = ViewBindings.findChildViewById(rootView, id);
      if (askAboutMoodText == null) {
        break missingId;
      }

      id = R.id.tvCalendar;
      AppCompatTextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.tvRandomTextForDoActivity;
      AppCompatTextView randomActivityText = ViewBindings.findChildViewById(rootView, id);
      if (randomActivityText == null) {
        break missingId;
      }

      id = R.id.tvReport;
      AppCompatTextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.tvSetProgress;
      AppCompatTextView setProgressText = ViewBindings.findChildViewById(rootView, id);
      if (setProgressText == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, activitySummaryLayout, activityIcon,
          activityArrow, moodTypeIcon, summaryIcon, activityLayout, summaryLayout,
          selectMoodAnimation, setProgressAnimation, topLeafAnimation, adsBinding, allDetailsLayout,
          contentLayout, upgradeMoodLayout, toolbarBinding, askAboutMoodText, calendarText,
          randomActivityText, reportText, setProgressText);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // without tvReport fails here with that entry's name. The order of the checks above decides
    // which id is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
