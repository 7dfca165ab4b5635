/*
 * Wraps the views of the activity_set_progress_for_and_habit layout in typed fields. There are
 * four groups, one activity and three habits, each with a layout, icon, name, description text,
 * seek bar and plain View. The layout also holds congratulation, loading and empty-state views, a
 * scroll view, and nested bindings for the ads area and the toolbar. inflate builds the tree, may
 * attach it to a parent, then calls bind, which checks each required child below the root, casts
 * the root and passes everything to the private constructor. Fields are named for their role while
 * lookups use IDs, so each field's ID appears only in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;

/**
 * Binds activity_set_progress_for_and_habit. Every view is required. bind either returns a binding
 * with all of them set or throws, and it never returns a partial one.
 */
public final class ActivitySetProgressForAndHabitBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootLayout field, so either reference
   * reaches one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID flNativeAd. The constructor receives it as nativeAdContainer and stores it here
   * under a name close to the ID.
   */
  @NonNull
  public final FrameLayout flNativeAd;

  /**
   * Found by ID ivActivityBackgroundImage. Most field names from here on differ from their IDs, so
   * renaming a layout ID needs a change in bind, not in these fields.
   */
  @NonNull
  public final AppCompatImageView activityBackgroundImage;

  /**
   * Holds the result of AdsLayoutBinding.bind on the child with ID rlAds rather than that child
   * view.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final RelativeLayout congratsLayout;

  /**
   * congratulationsAnimation, fullScreenCongratsAnimation and loadingAnimation come from IDs
   * lvCongratulations, lvFullScreenCongo and lvLoading, and all three are typed
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView congratulationsAnimation;

  @NonNull
  public final LottieAnimationView fullScreenCongratsAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * Unlike every other field, this one is not found by findChildViewById. It is the bound root
   * itself.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Found by ID llEmptyActivityData and typed LinearLayout, so a layout that changes this child's
   * class breaks the cast in bind.
   */
  @NonNull
  public final LinearLayout emptyActivityData;

  @NonNull
  public final AppCompatImageView firstHabitIcon;

  @NonNull
  public final RelativeLayout habitOneLayout;

  @NonNull
  public final RelativeLayout habitThreeLayout;

  @NonNull
  public final RelativeLayout habitTwoLayout;

  /**
   * Found by ID sbActivity. The three habit seek bars come from sbHabitFirst, sbHabitSecond and
   * sbHabitThird.
   */
  @NonNull
  public final SeekBar activitySeekBar;

  @NonNull
  public final ScrollView mainScrollView;

  @NonNull
  public final AppCompatImageView secondHabitIcon;

  @NonNull
  public final AppCompatImageView thirdHabitIcon;

  /**
   * Named like its ID, but the constructor takes it as toolbar. It holds the result of
   * ToolbarBinding.bind on that child.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView achievementText;

  @NonNull
  public final AppCompatTextView activityDescriptionText;

  /**
   * Found by ID viewActivity and typed plain View, like firstDivider, secondDivider and
   * thirdDivider from viewFirst, viewSecond and viewThird. Any view class with those IDs passes
   * bind.
   */
  @NonNull
  public final View activityDivider;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView firstHabitDescription;

  @NonNull
  public final AppCompatTextView firstHabitName;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final SeekBar firstHabitSeekBar;

  @NonNull
  public final AppCompatTextView habitText;

  @NonNull
  public final AppCompatTextView homeText;

  /**
   * Found by ID ivTodayActivityIcon. The field order here is not the lookup order in bind, which
   * follows ID names alphabetically.
   */
  @NonNull
  public final AppCompatImageView todayActivityIcon;

  @NonNull
  public final RelativeLayout todayActivityLayout;

  @NonNull
  public final AppCompatTextView todayActivityName;

  @NonNull
  public final SeekBar secondHabitSeekBar;

  @NonNull
  public final AppCompatTextView secondHabitDescription;

  @NonNull
  public final AppCompatTextView secondHabitName;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final SeekBar thirdHabitSeekBar;

  @NonNull
  public final AppCompatTextView thirdHabitDescription;

  @NonNull
  public final AppCompatTextView thirdHabitName;

  @NonNull
  public final View thirdDivider;

  /**
   * Only assigns fields. All checks happen in bind before this is called.
   */
  private ActivitySetProgressForAndHabitBinding(@NonNull final RelativeLayout rootView,
      @NonNull final FrameLayout nativeAdContainer,
      @NonNull final AppCompatImageView activityBackgroundImage, @NonNull final AdsLayoutBinding adsBinding,
      @NonNull final RelativeLayout congratsLayout,
      @NonNull final LottieAnimationView congratulationsAnimation,
      @NonNull final LottieAnimationView fullScreenCongratsAnimation,
      @NonNull final LottieAnimationView loadingAnimation, @NonNull final RelativeLayout rootLayout,
      @NonNull final LinearLayout emptyActivityData, @NonNull final AppCompatImageView firstHabitIcon,
      @NonNull final RelativeLayout habitOneLayout, @NonNull final RelativeLayout habitThreeLayout,
      @NonNull final RelativeLayout habitTwoLayout, @NonNull final SeekBar activitySeekBar,
      @NonNull final ScrollView mainScrollView, @NonNull final AppCompatImageView secondHabitIcon,
      @NonNull final AppCompatImageView thirdHabitIcon, @NonNull final ToolbarBinding toolbar,
      @NonNull final AppCompatTextView achievementText,
      @NonNull final AppCompatTextView activityDescriptionText, @NonNull final View activityDivider,
      @NonNull final AppCompatTextView congratulationsText,
      @NonNull final AppCompatTextView firstHabitDescription,
      @NonNull final AppCompatTextView firstHabitName, @NonNull final View firstDivider,
      @NonNull final SeekBar firstHabitSeekBar, @NonNull final AppCompatTextView habitText,
      @NonNull final AppCompatTextView homeText, @NonNull final AppCompatImageView todayActivityIcon,
      @NonNull final RelativeLayout todayActivityLayout,
      @NonNull final AppCompatTextView todayActivityName, @NonNull final SeekBar secondHabitSeekBar,
      @NonNull final AppCompatTextView secondHabitDescription,
      @NonNull final AppCompatTextView secondHabitName, @NonNull final View secondDivider,
      @NonNull final SeekBar thirdHabitSeekBar, @NonNull final AppCompatTextView thirdHabitDescription,
      @NonNull final AppCompatTextView thirdHabitName, @NonNull final View thirdDivider) {
    // Each field takes the parameter in the same position. Only flNativeAd and tbCustomMain are
    // filled from parameters with other names, nativeAdContainer and toolbar.
    this.rootView = rootView;
    this.flNativeAd = nativeAdContainer;
    this.activityBackgroundImage = activityBackgroundImage;
    this.adsBinding = adsBinding;
    this.congratsLayout = congratsLayout;
    this.congratulationsAnimation = congratulationsAnimation;
    this.fullScreenCongratsAnimation = fullScreenCongratsAnimation;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
    this.emptyActivityData = emptyActivityData;
    this.firstHabitIcon = firstHabitIcon;
    this.habitOneLayout = habitOneLayout;
    this.habitThreeLayout = habitThreeLayout;
    this.habitTwoLayout = habitTwoLayout;
    this.activitySeekBar = activitySeekBar;
    this.mainScrollView = mainScrollView;
    this.secondHabitIcon = secondHabitIcon;
    this.thirdHabitIcon = thirdHabitIcon;
    this.tbCustomMain = toolbar;
    this.achievementText = achievementText;
    this.activityDescriptionText = activityDescriptionText;
    this.activityDivider = activityDivider;
    this.congratulationsText = congratulationsText;
    this.firstHabitDescription = firstHabitDescription;
    this.firstHabitName = firstHabitName;
    this.firstDivider = firstDivider;
    this.firstHabitSeekBar = firstHabitSeekBar;
    this.habitText = habitText;
    this.homeText = homeText;
    this.todayActivityIcon = todayActivityIcon;
    this.todayActivityLayout = todayActivityLayout;
    this.todayActivityName = todayActivityName;
    this.secondHabitSeekBar = secondHabitSeekBar;
    this.secondHabitDescription = secondHabitDescription;
    this.secondHabitName = secondHabitName;
    this.secondDivider = secondDivider;
    this.thirdHabitSeekBar = thirdHabitSeekBar;
    this.thirdHabitDescription = thirdHabitDescription;
    this.thirdHabitName = thirdHabitName;
    this.thirdDivider = thirdDivider;
  }

  /**
   * Returns the root typed as RelativeLayout, a covariant narrowing of the View return type in
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetProgressForAndHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetProgressForAndHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params. The returned view
    // is then the inflated root rather than the parent, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_set_progress_for_and_habit, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so
    // attaching needs a parent.
    if (attachToParent) {
      // The root is added after inflating and before bind runs, so if bind then throws, the root
      // stays in parent with no binding returned for it.
      parent.addView(root);
    }
    // bind searches below the inflated root, not below parent, so views elsewhere in parent are
    // never matched.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has every required ID, however it was inflated.
   * ViewBindings.findChildViewById casts its result unchecked, so a child with the right ID but
   * the wrong class fails with ClassCastException at its typed local, not with the missing-view
   * message.
   */
  @NonNull
  public static ActivitySetProgressForAndHabitBinding bind(@NonNull final View rootView) {
    // Left without an initial value. Java accepts its use after the block because every break
    // follows an assignment to id, and otherwise the return leaves the method.
    int id;
    // Each step stores its ID in id before looking it up. A break therefore leaves id naming the
    // view that was not found. With several missing, the first one in this order is the one
    // reported.
    missingId: {
      // findChildViewById looks only below rootView, not at rootView itself, and returns null when
      // nothing matches.
      id = R.id.flNativeAd;
      // Lookups run in alphabetical order of ID name. If a layout lacked both sbActivity and
      // viewThird, the sbActivity step breaks first and only that ID appears in the message.
      // Adding it back would let the next run report viewThird.
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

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
      AppCompatImageView todayActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityIcon == null) {
        break missingId;
      }

      id = R.id.llEmptyActivityData;
      LinearLayout emptyActivityData = ViewBindings.findChildViewById(rootView, id);
      if (emptyActivityData == null) {
        break missingId;
      }

      id = R.id.lvCongratulations;
      // Typed LottieAnimationView, so the layout must declare that class for this child, not a
      // plain image or view.
      LottieAnimationView congratulationsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsAnimation == null) {
        break missingId;
      }

      id = R.id.lvFullScreenCongo;
      LottieAnimationView fullScreenCongratsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenCongratsAnimation == null) {
        break missingId;
      }

      // This ID comes from com.module.R, not the app's R. The layout must still contain a view
      // with it.
      id = com.module.R.id.lvLoading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // The root itself is this RelativeLayout, the same object as rootView. The cast runs only
      // after the ten lookups above succeed, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // From this step on, a failing lookup is reported only after the root cast has passed.
      id = R.id.rlAds;
      // Only the presence of rlAds is checked here, as a plain View. AdsLayoutBinding.bind then
      // takes it, and anything that call throws propagates out of this bind.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsLayoutBinding.bind runs before any later child is checked, so its failure shows up even
      // when svMain is also missing.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlCongrats;
      RelativeLayout congratsLayout = ViewBindings.findChildViewById(rootView, id);
      if (congratsLayout == null) {
        break missingId;
      }

      id = R.id.rlHabitOne;
      RelativeLayout habitOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitOneLayout == null) {
        break missingId;
      }

      // Three precedes Two here and in the constructor's parameter list, so these locals pass
      // straight through in this order.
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

      // sbActivity sorts before sbHabitFirst, so the activity seek bar is checked ahead of the
      // habit ones.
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

      id = R.id.svMain;
      ScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      // As with rlAds, only presence is checked before ToolbarBinding.bind, and its failures
      // propagate from here.
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMain);

      // The remaining steps are text views and then four plain View children. All the text views
      // are typed AppCompatTextView.
      id = R.id.tvAchievement;
      AppCompatTextView achievementText = ViewBindings.findChildViewById(rootView, id);
      if (achievementText == null) {
        break missingId;
      }

      // tvActivityDescription feeds activityDescriptionText, the only description text outside the
      // three habit groups.
      id = R.id.tvActivityDescription;
      AppCompatTextView activityDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvCongratulations;
      AppCompatTextView congratulationsText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationsText == null) {
        break missingId;
      }

      id = R.id.tvFirstHabitDescription;
      AppCompatTextView firstHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstHabitName;
      AppCompatTextView firstHabitName = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitName == null) {
        break missingId;
      }

      // tvHabit and tvHome are required like the rest, and either one missing stops bind with its
      // own ID in the message.
      id = R.id.tvHabit;
      AppCompatTextView habitText = ViewBindings.findChildViewById(rootView, id);
      if (habitText == null) {
        break missingId;
      }

      id = R.id.tvHome;
      AppCompatTextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitDescription;
      AppCompatTextView secondHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitName;
      AppCompatTextView secondHabitName = ViewBindings.findChildViewById(rootView, id);
      if (secondHabitName == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitDescription;
      AppCompatTextView thirdHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitName;
      AppCompatTextView thirdHabitName = ViewBindings.findChildViewById(rootView, id);
      if (thirdHabitName == null) {
        break missingId;
      }

      // The result goes into todayActivityName, which the constructor takes between
      // todayActivityLayout and secondHabitSeekBar, far from this step's position.
      id = R.id.tvTodayActivityName;
      AppCompatTextView todayActivityName = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityName == null) {
        break missingId;
      }

      id = R.id.viewActivity;
      View activityDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityDivider == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The 38th and last lookup. Once it passes, the constructor receives those 38 results plus
      // the root twice, 40 arguments in all.
      id = R.id.viewThird;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // rootLayout goes in twice, as the root and as the rootLayout field. Many parameters share a
      // type, so a swapped argument still compiles and puts one view into another's field. Keep
      // this list in constructor order.
      return new ActivitySetProgressForAndHabitBinding(rootLayout, nativeAdContainer,
          activityBackgroundImage, adsBinding, congratsLayout, congratulationsAnimation,
          fullScreenCongratsAnimation, loadingAnimation, rootLayout, emptyActivityData,
          firstHabitIcon, habitOneLayout, habitThreeLayout, habitTwoLayout, activitySeekBar, mainScrollView,
          secondHabitIcon, thirdHabitIcon, toolbar, achievementText, activityDescriptionText, activityDivider,
          congratulationsText, firstHabitDescription, firstHabitName, firstDivider, firstHabitSeekBar,
          habitText, homeText, todayActivityIcon, todayActivityLayout, todayActivityName, secondHabitSeekBar,
          secondHabitDescription, secondHabitName, secondDivider, thirdHabitSeekBar, thirdHabitDescription,
          thirdHabitName, thirdDivider);
    }
    // getResourceName yields "package:type/entry", for example "com.privitra.moodcheck:id/svMain".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers handling this failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
