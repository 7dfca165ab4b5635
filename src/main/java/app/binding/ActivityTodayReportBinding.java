/*
 * Binds the views of the activity_today_report layout to typed public fields, so callers reach
 * them without their own lookups. inflate builds the view tree and hands its root to bind. bind
 * finds every required child by id and wraps the toolbar and ad container in their own binding
 * classes. Only after all of that does it call the private constructor. Because construction
 * happens only once every lookup has returned a view, each public field is non-null for the life
 * of the object. A layout lacking any of these ids makes bind throw rather than return a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;

public final class ActivityTodayReportBinding implements ViewBinding {
  /**
   * The same object that bind received. bind casts it to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityBackgroundImage;

  @NonNull
  public final SeekBar activitySeekBar;

  @NonNull
  public final RelativeLayout todayActivityLayout;

  @NonNull
  public final AppCompatTextView activityDescriptionText;

  @NonNull
  public final View activityView;

  /**
   * Nested binding for the toolbar, built by ToolbarBinding.bind from the view under
   * R.id.tbCustomMain. The toolbar's own children are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final LinearLayout emptyReportLayout;

  @NonNull
  public final SeekBar firstHabitSeekBar;

  @NonNull
  public final SeekBar secondHabitSeekBar;

  @NonNull
  public final SeekBar thirdHabitSeekBar;

  @NonNull
  public final RelativeLayout habitOneLayout;

  @NonNull
  public final RelativeLayout habitThreeLayout;

  @NonNull
  public final RelativeLayout habitTwoLayout;

  @NonNull
  public final AppCompatImageView firstHabitIcon;

  @NonNull
  public final AppCompatTextView firstHabitDescriptionText;

  @NonNull
  public final AppCompatTextView firstHabitNameText;

  @NonNull
  public final View firstView;

  @NonNull
  public final AppCompatImageView todayActivityIcon;

  @NonNull
  public final AppCompatImageView todayMood;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final AppCompatImageView secondHabitIcon;

  @NonNull
  public final AppCompatTextView secondHabitDescriptionText;

  @NonNull
  public final AppCompatTextView secondHabitNameText;

  @NonNull
  public final View secondView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatImageView thirdHabitIcon;

  @NonNull
  public final AppCompatTextView thirdHabitDescriptionText;

  @NonNull
  public final AppCompatTextView thirdHabitNameText;

  @NonNull
  public final View thirdView;

  @NonNull
  public final AppCompatTextView todayActivityNameText;

  @NonNull
  public final AppCompatTextView habitText;

  @NonNull
  public final AppCompatTextView moodDescText;

  @NonNull
  public final AppCompatTextView achievementText;

  /**
   * Nested binding built by AdsLayoutBinding.bind from the view with id rlAds. The raw rlAds view
   * itself is not kept as a field.
   */
  @NonNull
  public final AdsLayoutBinding adContainer;

  /**
   * Private, so bind is the only path in this class that builds an instance, and every argument
   * has already been checked for null. Some parameters are stored under other names: customToolbar
   * becomes tbCustomMain, ivTodayActivityIcon becomes todayActivityIcon and ivTodayMood becomes
   * todayMood.
   */
  private ActivityTodayReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityBackgroundImage, @NonNull SeekBar activitySeekBar,
      @NonNull RelativeLayout todayActivityLayout,
      @NonNull AppCompatTextView activityDescriptionText, @NonNull View activityView,
      @NonNull ToolbarBinding customToolbar, @NonNull LinearLayout emptyReportLayout,
      @NonNull SeekBar firstHabitSeekBar, @NonNull SeekBar secondHabitSeekBar,
      @NonNull SeekBar thirdHabitSeekBar, @NonNull RelativeLayout habitOneLayout,
      @NonNull RelativeLayout habitThreeLayout, @NonNull RelativeLayout habitTwoLayout,
      @NonNull AppCompatImageView firstHabitIcon,
      @NonNull AppCompatTextView firstHabitDescriptionText,
      @NonNull AppCompatTextView firstHabitNameText, @NonNull View firstView,
      @NonNull AppCompatImageView ivTodayActivityIcon, @NonNull AppCompatImageView ivTodayMood,
      @NonNull LottieAnimationView loadingView, @NonNull AppCompatImageView secondHabitIcon,
      @NonNull AppCompatTextView secondHabitDescriptionText,
      @NonNull AppCompatTextView secondHabitNameText, @NonNull View secondView,
      @NonNull AppCompatTextView text, @NonNull AppCompatImageView thirdHabitIcon,
      @NonNull AppCompatTextView thirdHabitDescriptionText,
      @NonNull AppCompatTextView thirdHabitNameText, @NonNull View thirdView,
      @NonNull AppCompatTextView todayActivityNameText, @NonNull AppCompatTextView habitText,
      @NonNull AppCompatTextView moodDescText, @NonNull AppCompatTextView achievementText,
      @NonNull AdsLayoutBinding adContainer) {
    this.rootView = rootView;
    this.activityBackgroundImage = activityBackgroundImage;
    this.activitySeekBar = activitySeekBar;
    this.todayActivityLayout = todayActivityLayout;
    this.activityDescriptionText = activityDescriptionText;
    this.activityView = activityView;
    this.tbCustomMain = customToolbar;
    this.emptyReportLayout = emptyReportLayout;
    this.firstHabitSeekBar = firstHabitSeekBar;
    this.secondHabitSeekBar = secondHabitSeekBar;
    this.thirdHabitSeekBar = thirdHabitSeekBar;
    this.habitOneLayout = habitOneLayout;
    this.habitThreeLayout = habitThreeLayout;
    this.habitTwoLayout = habitTwoLayout;
    this.firstHabitIcon = firstHabitIcon;
    this.firstHabitDescriptionText = firstHabitDescriptionText;
    this.firstHabitNameText = firstHabitNameText;
    this.firstView = firstView;
    this.todayActivityIcon = ivTodayActivityIcon;
    this.todayMood = ivTodayMood;
    this.loadingView = loadingView;
    this.secondHabitIcon = secondHabitIcon;
    this.secondHabitDescriptionText = secondHabitDescriptionText;
    this.secondHabitNameText = secondHabitNameText;
    this.secondView = secondView;
    this.text = text;
    this.thirdHabitIcon = thirdHabitIcon;
    this.thirdHabitDescriptionText = thirdHabitDescriptionText;
    this.thirdHabitNameText = thirdHabitNameText;
    this.thirdView = thirdView;
    this.todayActivityNameText = todayActivityNameText;
    this.habitText = habitText;
    this.moodDescText = moodDescText;
    this.achievementText = achievementText;
    this.adContainer = adContainer;
  }

  /**
   * Returns the exact object passed to bind, typed as RelativeLayout instead of the plain View
   * that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * against. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityTodayReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, because with true the inflater would
   * return parent instead of the new root, and bind needs the new root. A given parent still
   * supplies fitting LayoutParams. Attaching is then done by hand with addView, which needs a
   * non-null parent whenever attachToParent is true, or a NullPointerException is thrown.
   */
  @NonNull
  public static ActivityTodayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_today_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of the id names, from ivActivityBackgroundImage to
   * viewThird, and that order decides which id the error names. For example, if both
   * ivFirstHabitIcon and tvHabit are absent, only ivFirstHabitIcon is reported.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself. Each
   * result is assigned to its declared type, so a view of another class under one of these ids
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityTodayReportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still holding the constant that failed. id is declared outside the block so its value
    // survives the break. A normal pass never reaches the error code, because the block ends in a
    // return.
    missingId: {
      id = R.id.ivActivityBackgroundImage;
      AppCompatImageView activityBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (activityBackgroundImage == null) {
        break missingId;
      }

      id = R.id.ivFirstHabitIcon;
      AppCompatImageView firstHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondHabitIcon;
      AppCompatImageView secondHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdHabitIcon;
      AppCompatImageView thirdHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivTodayActivityIcon;
      AppCompatImageView ivTodayActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayActivityIcon == null) {
        break missingId;
      }

      id = R.id.ivTodayMood;
      AppCompatImageView ivTodayMood = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayMood == null) {
        break missingId;
      }

      id = R.id.llEmptyReport;
      LinearLayout emptyReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyReportLayout == null) {
        break missingId;
      }

      // This id comes from com.module.R rather than this app's R, yet the view is still searched
      // for inside this layout's tree like the others.
      id = com.module.R.id.lvLoading;
      LottieAnimationView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the remaining ids are
      // checked. AdsLayoutBinding.bind therefore runs even if a later lookup fails.
      AdsLayoutBinding adContainer = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlHabitOne;
      RelativeLayout habitOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitOneLayout == null) {
        break missingId;
      }

      id = R.id.rlHabitThree;
      RelativeLayout habitThreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitThreeLayout == null) {
        break missingId;
      }

      id = R.id.rlHabitTwo;
      RelativeLayout habitTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitTwoLayout == null) {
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

      id = R.id.sbHabitFirst;
      SeekBar firstHabitSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitSeekBar == null) {
        break missingId;
      }

      id = R.id.sbHabitSecond;
      SeekBar secondHabitSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitSeekBar == null) {
        break missingId;
      }

      id = R.id.sbHabitThird;
      SeekBar thirdHabitSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitSeekBar == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      // As with the ad container, only the wrapper is passed to the constructor, not the raw
      // tbCustomMain view.
      ToolbarBinding customToolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvAchievement;
      AppCompatTextView achievementText = ViewBindings.findChildViewById(rootView, id);
      if (achievementText == null) {
        break missingId;
      }

      id = R.id.tvActivityDescription;
      AppCompatTextView activityDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvFirstHabitDescription;
      AppCompatTextView firstHabitDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvFirstHabitName;
      AppCompatTextView firstHabitNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitNameText == null) {
        break missingId;
      }

      id = R.id.tvHabit;
      AppCompatTextView habitText = ViewBindings.findChildViewById(rootView, id);
      if (habitText == null) {
        break missingId;
      }

      id = R.id.tvMoodDesc;
      AppCompatTextView moodDescText = ViewBindings.findChildViewById(rootView, id);
      if (moodDescText == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitDescription;
      AppCompatTextView secondHabitDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitName;
      AppCompatTextView secondHabitNameText = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitNameText == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitDescription;
      AppCompatTextView thirdHabitDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitName;
      AppCompatTextView thirdHabitNameText = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitNameText == null) {
        break missingId;
      }

      id = R.id.tvTodayActivityName;
      AppCompatTextView todayActivityNameText = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityNameText == null) {
        break missingId;
      }

      id = R.id.viewActivity;
      View activityView = ViewBindings.findChildViewById(rootView, id);
      if (activityView == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.viewThird;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order, which differs from the lookup order above, so keep both in step when adding or
      // removing a view.
      return new ActivityTodayReportBinding((RelativeLayout) rootView, activityBackgroundImage,
          activitySeekBar, todayActivityLayout, activityDescriptionText, activityView,
          customToolbar, emptyReportLayout, firstHabitSeekBar, secondHabitSeekBar, thirdHabitSeekBar,
          habitOneLayout, habitThreeLayout, habitTwoLayout, firstHabitIcon,
          firstHabitDescriptionText, firstHabitNameText, firstView, ivTodayActivityIcon, ivTodayMood,
          loadingView, secondHabitIcon, secondHabitDescriptionText, secondHabitNameText, secondView,
          text, thirdHabitIcon, thirdHabitDescriptionText, thirdHabitNameText, thirdView,
          todayActivityNameText, habitText, moodDescText, achievementText, adContainer);
    }
    // getResourceName turns the failing int constant into its readable package:type/entry name, so
    // the message names the missing id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
