/*
 * Links the views of the activity_spinner layout to typed final fields so that callers skip
 * findViewById and casts. The layout holds a rotatable wheel image, congratulation animations, a
 * scroll view, an included toolbar, and image, text, seek bar, layout and plain View references
 * for three habits and one daily activity. inflate creates the tree and passes its root to bind.
 * bind resolves each required child by id in a fixed order, reuses the root itself as mainLayout,
 * and calls the private constructor only when every lookup succeeded. The first missing child
 * stops all further lookups and causes a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;
import com.privitra.moodcheck.utils.view.RotatableImageView;

public final class ActivitySpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id clSpinner. It is a ConstraintLayout nested somewhere under the RelativeLayout
   * root.
   */
  @NonNull
  public final ConstraintLayout spinnerLayout;

  /**
   * Typed as RotatableImageView, so callers can use that class's own methods on the wheel without
   * casting. The binding only stores the reference.
   */
  @NonNull
  public final RotatableImageView wheelView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView firstHabitIcon;

  /**
   * Found by id ivRoundInnerSpinner. It is an ordinary image view, separate from the rotatable
   * wheel.
   */
  @NonNull
  public final AppCompatImageView innerSpinnerImage;

  @NonNull
  public final AppCompatImageView secondHabitIcon;

  @NonNull
  public final AppCompatImageView thirdHabitIcon;

  @NonNull
  public final AppCompatImageView todayActivityIcon;

  /**
   * Found by id lvCongratulations. The binding only holds the animation view; playback is up to
   * the caller.
   */
  @NonNull
  public final LottieAnimationView congratsAnimation;

  /**
   * Found by id lvFullScreenCongo. It is a second animation view, distinct from congratsAnimation.
   */
  @NonNull
  public final LottieAnimationView fullScreenCongoAnimation;

  /**
   * The same object as rootView and getRoot(), because bind passes the cast root for both. It is
   * not looked up by id.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Found by id rlCongrats. Like the other RelativeLayout fields below, it sits under the root and
   * is found by searching there.
   */
  @NonNull
  public final RelativeLayout congratsLayout;

  @NonNull
  public final RelativeLayout habitOneLayout;

  @NonNull
  public final RelativeLayout habitThreeLayout;

  @NonNull
  public final RelativeLayout habitTwoLayout;

  @NonNull
  public final RelativeLayout todayActivityLayout;

  /**
   * Found by id sbActivity. The three habit seek bars below come from sbHabitFirst, sbHabitSecond
   * and sbHabitThird, in that order.
   */
  @NonNull
  public final SeekBar activitySeekBar;

  @NonNull
  public final SeekBar firstHabitSeekBar;

  @NonNull
  public final SeekBar secondHabitSeekBar;

  @NonNull
  public final SeekBar thirdHabitSeekBar;

  /**
   * Found by id svMain.
   */
  @NonNull
  public final ScrollView mainScroll;

  /**
   * Holds the nested ToolbarBinding built from the view with id tbCustomMain, not the view itself.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView achievementText;

  @NonNull
  public final AppCompatTextView activityDescriptionText;

  @NonNull
  public final AppCompatTextView congratulationsText;

  @NonNull
  public final AppCompatTextView firstHabitDescription;

  @NonNull
  public final AppCompatTextView firstHabitName;

  @NonNull
  public final AppCompatTextView habitText;

  @NonNull
  public final AppCompatTextView moodTypeText;

  @NonNull
  public final AppCompatTextView secondHabitDescription;

  @NonNull
  public final AppCompatTextView secondHabitName;

  @NonNull
  public final AppCompatTextView thirdHabitDescription;

  @NonNull
  public final AppCompatTextView thirdHabitName;

  @NonNull
  public final AppCompatTextView todayActivityName;

  /**
   * Found by id viewActivity and kept as a plain View, so only View methods are available without
   * a cast. The three fields that follow come from viewFirst, viewSecond and viewThird.
   */
  @NonNull
  public final View activityDivider;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * Only bind calls this constructor. Many parameters share a type, so swapping two
   * AppCompatTextView or SeekBar arguments would still compile but bind the wrong views. The
   * argument order in bind must match this list exactly.
   */
  private ActivitySpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout spinnerLayout, @NonNull RotatableImageView wheelView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView firstHabitIcon,
      @NonNull AppCompatImageView innerSpinnerImage, @NonNull AppCompatImageView secondHabitIcon,
      @NonNull AppCompatImageView thirdHabitIcon, @NonNull AppCompatImageView todayActivityIcon,
      @NonNull LottieAnimationView congratsAnimation,
      @NonNull LottieAnimationView fullScreenCongoAnimation, @NonNull RelativeLayout mainLayout,
      @NonNull RelativeLayout congratsLayout, @NonNull RelativeLayout habitOneLayout,
      @NonNull RelativeLayout habitThreeLayout, @NonNull RelativeLayout habitTwoLayout,
      @NonNull RelativeLayout todayActivityLayout, @NonNull SeekBar activitySeekBar,
      @NonNull SeekBar firstHabitSeekBar, @NonNull SeekBar secondHabitSeekBar,
      @NonNull SeekBar thirdHabitSeekBar, @NonNull ScrollView mainScroll,
      @NonNull ToolbarBinding toolbar, @NonNull AppCompatTextView achievementText,
      @NonNull AppCompatTextView activityDescriptionText,
      @NonNull AppCompatTextView congratulationsText,
      @NonNull AppCompatTextView firstHabitDescription, @NonNull AppCompatTextView firstHabitName,
      @NonNull AppCompatTextView habitText, @NonNull AppCompatTextView moodTypeText,
      @NonNull AppCompatTextView secondHabitDescription, @NonNull AppCompatTextView secondHabitName,
      @NonNull AppCompatTextView thirdHabitDescription, @NonNull AppCompatTextView thirdHabitName,
      @NonNull AppCompatTextView todayActivityName, @NonNull View activityDivider,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider) {
    this.rootView = rootView;
    this.spinnerLayout = spinnerLayout;
    this.wheelView = wheelView;
    this.backgroundImage = backgroundImage;
    this.firstHabitIcon = firstHabitIcon;
    this.innerSpinnerImage = innerSpinnerImage;
    this.secondHabitIcon = secondHabitIcon;
    this.thirdHabitIcon = thirdHabitIcon;
    this.todayActivityIcon = todayActivityIcon;
    this.congratsAnimation = congratsAnimation;
    this.fullScreenCongoAnimation = fullScreenCongoAnimation;
    this.mainLayout = mainLayout;
    this.congratsLayout = congratsLayout;
    this.habitOneLayout = habitOneLayout;
    this.habitThreeLayout = habitThreeLayout;
    this.habitTwoLayout = habitTwoLayout;
    this.todayActivityLayout = todayActivityLayout;
    this.activitySeekBar = activitySeekBar;
    this.firstHabitSeekBar = firstHabitSeekBar;
    this.secondHabitSeekBar = secondHabitSeekBar;
    this.thirdHabitSeekBar = thirdHabitSeekBar;
    this.mainScroll = mainScroll;
    // The field named tbCustomMain receives the toolbar parameter.
    this.tbCustomMain = toolbar;
    this.achievementText = achievementText;
    this.activityDescriptionText = activityDescriptionText;
    this.congratulationsText = congratulationsText;
    this.firstHabitDescription = firstHabitDescription;
    this.firstHabitName = firstHabitName;
    this.habitText = habitText;
    this.moodTypeText = moodTypeText;
    this.secondHabitDescription = secondHabitDescription;
    this.secondHabitName = secondHabitName;
    this.thirdHabitDescription = thirdHabitDescription;
    this.thirdHabitName = thirdHabitName;
    this.todayActivityName = todayActivityName;
    this.activityDivider = activityDivider;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the parent only supplies layout parameters. The
    // addView below requires a non-null parent whenever attachToParent is true, or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinnerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view is reported by that id.
    int id;
    // Any break jumps past the return to the throw, with id set to the last id tried. For example,
    // if only viewSecond were absent, every earlier lookup would succeed, id would be viewSecond,
    // and the message would name it.
    missingId: {
      id = R.id.clSpinner;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.imageWheelView;
      RotatableImageView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      id = R.id.ivActivityBackgroundImage;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ivFirstHabitIcon;
      AppCompatImageView firstHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivRoundInnerSpinner;
      AppCompatImageView innerSpinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (innerSpinnerImage == null) {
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

      id = R.id.lvCongratulations;
      LottieAnimationView congratsAnimation = ViewBindings.findChildViewById(rootView, id);
      if (congratsAnimation == null) {
        break missingId;
      }

      id = R.id.lvFullScreenCongo;
      LottieAnimationView fullScreenCongoAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenCongoAnimation == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself is the main layout, so id is left
      // unchanged. If the root is not a RelativeLayout, this cast throws ClassCastException
      // instead of the missing-view message. Missing ids checked before this step are still
      // reported first.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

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
      // Resolved like the other children, as a SeekBar.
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
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The toolbar container is found first and then wrapped by ToolbarBinding.bind, which
      // resolves its own children.
      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMain);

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

      id = R.id.tvHabit;
      AppCompatTextView habitText = ViewBindings.findChildViewById(rootView, id);
      if (habitText == null) {
        break missingId;
      }

      id = R.id.tvMoodType;
      AppCompatTextView moodTypeText = ViewBindings.findChildViewById(rootView, id);
      if (moodTypeText == null) {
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

      id = R.id.tvTodayActivityName;
      AppCompatTextView todayActivityName = ViewBindings.findChildViewById(rootView, id);
      if (todayActivityName == null) {
        break missingId;
      }

      // The findChildViewById result is taken as a plain View, so no specific subtype is expected
      // here.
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

      id = R.id.viewThird;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      // rootView is cast and passed a second time alongside mainLayout, so getRoot() and
      // mainLayout refer to the same RelativeLayout.
      return new ActivitySpinnerBinding((RelativeLayout) rootView, spinnerLayout, wheelView,
          backgroundImage, firstHabitIcon, innerSpinnerImage, secondHabitIcon, thirdHabitIcon,
          todayActivityIcon, congratsAnimation, fullScreenCongoAnimation, mainLayout, congratsLayout,
          habitOneLayout, habitThreeLayout, habitTwoLayout, todayActivityLayout, activitySeekBar,
          firstHabitSeekBar, secondHabitSeekBar, thirdHabitSeekBar, mainScroll, toolbar,
          achievementText, activityDescriptionText, congratulationsText, firstHabitDescription,
          firstHabitName, habitText, moodTypeText, secondHabitDescription, secondHabitName,
          thirdHabitDescription, thirdHabitName, todayActivityName, activityDivider, firstDivider,
          secondDivider, thirdDivider);
    }
    // getResourceName turns the numeric id into its full resource name. The exception then reports
    // which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
