/*
 * Wraps the views of the activity_add_activities_and_habits layout in typed fields so callers
 * reach them without their own lookups. Control runs through inflate, then bind, then the private
 * constructor: inflate builds the view tree and may attach it to a parent, bind finds every
 * required child by ID, and the constructor only stores what bind found. The children with IDs
 * rlAds and tbCustomMain go to the bind methods of AdsLayoutBinding and ToolbarBinding, and their
 * results are kept as nested bindings. A binding is either complete or never made, because a
 * missing child ends bind with a NullPointerException naming that child's ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Binding of activity_add_activities_and_habits: today's activity and three habit slots, each a
 * placeholder text that gives way to a card, and the list to pick from.
 */
public final class ActivityAddActivitiesAndHabitsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the view passed to bind, cast to
   * RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the child whose ID is rlAds, so this field's name matches no ID. It holds a nested
   * binding over that child, not the view itself.
   */
  @NonNull
  public final AdsLayoutBinding adLayout;

  @NonNull
  public final AppCompatImageView ivEditActivity;

  @NonNull
  public final AppCompatImageView ivFirstHabitDelete;

  @NonNull
  public final AppCompatImageView ivFirstHabitIcon;

  @NonNull
  public final AppCompatImageView ivSecondHabitDelete;

  @NonNull
  public final AppCompatImageView ivSecondHabitIcon;

  @NonNull
  public final AppCompatImageView ivThirdHabitDelete;

  @NonNull
  public final AppCompatImageView ivThirdHabitIcon;

  @NonNull
  public final AppCompatImageView ivTodayActivity;

  @NonNull
  public final AppCompatImageView ivWeekDay;

  /**
   * The three habit slots are declared and passed in the order One, Two, Three, while bind finds
   * them in the order One, Three, Two. The locals carry the names, so only the final constructor
   * call has to respect this order.
   */
  @NonNull
  public final RelativeLayout rlHabitOne;

  @NonNull
  public final RelativeLayout rlHabitTwo;

  @NonNull
  public final RelativeLayout rlHabitThree;

  @NonNull
  public final RelativeLayout rlTodayActivity;

  @NonNull
  public final RecyclerView rvActivities;

  @NonNull
  public final SeekBar sbHabitFirst;

  @NonNull
  public final SeekBar sbHabitSecond;

  @NonNull
  public final SeekBar sbHabitThird;

  @NonNull
  public final SeekBar sbTodayActivity;

  /**
   * Holds the result of ToolbarBinding.bind on the child with this ID rather than that child view.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView tvFirstHabitDescription;

  @NonNull
  public final AppCompatTextView tvFirstHabitName;

  @NonNull
  public final AppCompatTextView tvSecondHabitDescription;

  @NonNull
  public final AppCompatTextView tvSecondHabitName;

  @NonNull
  public final AppCompatTextView tvThirdHabitDescription;

  @NonNull
  public final AppCompatTextView tvThirdHabitName;

  /**
   * tvHabitOne, tvHabitTwo and tvHabitThree keep the same One, Two, Three field order as the slot
   * layouts, which is not their lookup order in bind.
   */
  @NonNull
  public final AppCompatTextView tvHabitOne;

  @NonNull
  public final AppCompatTextView tvHabitTwo;

  @NonNull
  public final AppCompatTextView tvHabitThree;

  @NonNull
  public final AppCompatTextView tvTodayActivity;

  @NonNull
  public final AppCompatTextView tvTodayActivityDescription;

  @NonNull
  public final AppCompatTextView tvTodayActivityName;

  /**
   * Stores its arguments and checks none of them. bind is its only caller and rejects every null
   * first. Most parameters share a type with others, so two swapped arguments still compile and
   * leave a field pointing at the wrong view.
   */
  private ActivityAddActivitiesAndHabitsBinding(@NonNull RelativeLayout rootView,
      @NonNull AdsLayoutBinding adLayout,
      @NonNull AppCompatImageView ivEditActivity,
      @NonNull AppCompatImageView ivFirstHabitDelete,
      @NonNull AppCompatImageView ivFirstHabitIcon,
      @NonNull AppCompatImageView ivSecondHabitDelete,
      @NonNull AppCompatImageView ivSecondHabitIcon,
      @NonNull AppCompatImageView ivThirdHabitDelete,
      @NonNull AppCompatImageView ivThirdHabitIcon,
      @NonNull AppCompatImageView ivTodayActivity,
      @NonNull AppCompatImageView ivWeekDay,
      @NonNull RelativeLayout rlHabitOne,
      @NonNull RelativeLayout rlHabitTwo,
      @NonNull RelativeLayout rlHabitThree,
      @NonNull RelativeLayout rlTodayActivity,
      @NonNull RecyclerView rvActivities,
      @NonNull SeekBar sbHabitFirst,
      @NonNull SeekBar sbHabitSecond,
      @NonNull SeekBar sbHabitThird,
      @NonNull SeekBar sbTodayActivity,
      @NonNull ToolbarBinding tbCustomMain,
      @NonNull AppCompatTextView tvFirstHabitDescription,
      @NonNull AppCompatTextView tvFirstHabitName,
      @NonNull AppCompatTextView tvSecondHabitDescription,
      @NonNull AppCompatTextView tvSecondHabitName,
      @NonNull AppCompatTextView tvThirdHabitDescription,
      @NonNull AppCompatTextView tvThirdHabitName,
      @NonNull AppCompatTextView tvHabitOne,
      @NonNull AppCompatTextView tvHabitTwo,
      @NonNull AppCompatTextView tvHabitThree,
      @NonNull AppCompatTextView tvTodayActivity,
      @NonNull AppCompatTextView tvTodayActivityDescription,
      @NonNull AppCompatTextView tvTodayActivityName) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.ivEditActivity = ivEditActivity;
    this.ivFirstHabitDelete = ivFirstHabitDelete;
    this.ivFirstHabitIcon = ivFirstHabitIcon;
    this.ivSecondHabitDelete = ivSecondHabitDelete;
    this.ivSecondHabitIcon = ivSecondHabitIcon;
    this.ivThirdHabitDelete = ivThirdHabitDelete;
    this.ivThirdHabitIcon = ivThirdHabitIcon;
    this.ivTodayActivity = ivTodayActivity;
    this.ivWeekDay = ivWeekDay;
    this.rlHabitOne = rlHabitOne;
    this.rlHabitTwo = rlHabitTwo;
    this.rlHabitThree = rlHabitThree;
    this.rlTodayActivity = rlTodayActivity;
    this.rvActivities = rvActivities;
    this.sbHabitFirst = sbHabitFirst;
    this.sbHabitSecond = sbHabitSecond;
    this.sbHabitThird = sbHabitThird;
    this.sbTodayActivity = sbTodayActivity;
    this.tbCustomMain = tbCustomMain;
    this.tvFirstHabitDescription = tvFirstHabitDescription;
    this.tvFirstHabitName = tvFirstHabitName;
    this.tvSecondHabitDescription = tvSecondHabitDescription;
    this.tvSecondHabitName = tvSecondHabitName;
    this.tvThirdHabitDescription = tvThirdHabitDescription;
    this.tvThirdHabitName = tvThirdHabitName;
    this.tvHabitOne = tvHabitOne;
    this.tvHabitTwo = tvHabitTwo;
    this.tvHabitThree = tvHabitThree;
    this.tvTodayActivity = tvTodayActivity;
    this.tvTodayActivityDescription = tvTodayActivityDescription;
    this.tvTodayActivityName = tvTodayActivityName;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout through a covariant
   * override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false. The
   * returned root belongs to no parent until the caller adds it.
   */
  @NonNull
  public static ActivityAddActivitiesAndHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddActivitiesAndHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root. With true it would
    // return parent, and bind would then search from the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_add_activities_and_habits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when a view is missing, the exception leaves root
    // already added to parent with no binding returned.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required ID, however it was inflated.
   * ViewBindings.findChildViewById casts its result unchecked, so a child with the right ID but
   * another class fails with ClassCastException at its typed local and never reaches the
   * missing-view message.
   */
  @NonNull
  public static ActivityAddActivitiesAndHabitsBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // A break leaves the labeled block, skips the return and falls through to the throw, so only a
    // run in which every lookup succeeds builds a binding. The lookups go in alphabetical order of
    // ID name, not field order. If both rvActivities and tvHabitTwo were missing, the rvActivities
    // step breaks first and only its name is reported.
    missingId: {
      id = R.id.ivEditActivity;
      AppCompatImageView ivEditActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivEditActivity == null) {
        break missingId;
      }

      id = R.id.ivFirstHabitDelete;
      AppCompatImageView ivFirstHabitDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHabitDelete == null) {
        break missingId;
      }

      id = R.id.ivFirstHabitIcon;
      AppCompatImageView ivFirstHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivSecondHabitDelete;
      AppCompatImageView ivSecondHabitDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHabitDelete == null) {
        break missingId;
      }

      id = R.id.ivSecondHabitIcon;
      AppCompatImageView ivSecondHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdHabitDelete;
      AppCompatImageView ivThirdHabitDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdHabitDelete == null) {
        break missingId;
      }

      id = R.id.ivThirdHabitIcon;
      AppCompatImageView ivThirdHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdHabitIcon == null) {
        break missingId;
      }

      id = R.id.ivTodayActivity;
      AppCompatImageView ivTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayActivity == null) {
        break missingId;
      }

      id = R.id.ivWeekDay;
      AppCompatImageView ivWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (ivWeekDay == null) {
        break missingId;
      }

      // rlAds is checked only for presence, as a plain View, and then handed to
      // AdsLayoutBinding.bind. Anything thrown there leaves this method directly rather than
      // through the missing-view path, and the later children go unchecked.
      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adLayout = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlHabitOne;
      RelativeLayout rlHabitOne = ViewBindings.findChildViewById(rootView, id);
      if (rlHabitOne == null) {
        break missingId;
      }

      // Three is found before Two because of the alphabetical order. The return call puts them
      // back as rlHabitOne, rlHabitTwo, rlHabitThree to match the constructor.
      id = R.id.rlHabitThree;
      RelativeLayout rlHabitThree = ViewBindings.findChildViewById(rootView, id);
      if (rlHabitThree == null) {
        break missingId;
      }

      id = R.id.rlHabitTwo;
      RelativeLayout rlHabitTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlHabitTwo == null) {
        break missingId;
      }

      id = R.id.rlTodayActivity;
      RelativeLayout rlTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (rlTodayActivity == null) {
        break missingId;
      }

      id = R.id.rvActivities;
      RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
      if (rvActivities == null) {
        break missingId;
      }

      id = R.id.sbHabitFirst;
      SeekBar sbHabitFirst = ViewBindings.findChildViewById(rootView, id);
      if (sbHabitFirst == null) {
        break missingId;
      }

      id = R.id.sbHabitSecond;
      SeekBar sbHabitSecond = ViewBindings.findChildViewById(rootView, id);
      if (sbHabitSecond == null) {
        break missingId;
      }

      id = R.id.sbHabitThird;
      SeekBar sbHabitThird = ViewBindings.findChildViewById(rootView, id);
      if (sbHabitThird == null) {
        break missingId;
      }

      id = R.id.sbTodayActivity;
      SeekBar sbTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (sbTodayActivity == null) {
        break missingId;
      }

      // Handled like rlAds. Presence is checked first, then the child goes to ToolbarBinding.bind,
      // and its result is kept in place of the view.
      id = R.id.tbCustomMain;
      View tbCustomMainRoot = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMainRoot == null) {
        break missingId;
      }
      ToolbarBinding tbCustomMain = ToolbarBinding.bind(tbCustomMainRoot);

      id = R.id.tvFirstHabitDescription;
      AppCompatTextView tvFirstHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstHabitName;
      AppCompatTextView tvFirstHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHabitName == null) {
        break missingId;
      }

      id = R.id.tvHabitOne;
      AppCompatTextView tvHabitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitOne == null) {
        break missingId;
      }

      id = R.id.tvHabitThree;
      AppCompatTextView tvHabitThree = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitThree == null) {
        break missingId;
      }

      id = R.id.tvHabitTwo;
      AppCompatTextView tvHabitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTwo == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitDescription;
      AppCompatTextView tvSecondHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvSecondHabitName;
      AppCompatTextView tvSecondHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHabitName == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitDescription;
      AppCompatTextView tvThirdHabitDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHabitDescription == null) {
        break missingId;
      }

      id = R.id.tvThirdHabitName;
      AppCompatTextView tvThirdHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdHabitName == null) {
        break missingId;
      }

      id = R.id.tvTodayActivity;
      AppCompatTextView tvTodayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayActivity == null) {
        break missingId;
      }

      id = R.id.tvTodayActivityDescription;
      AppCompatTextView tvTodayActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayActivityDescription == null) {
        break missingId;
      }

      id = R.id.tvTodayActivityName;
      AppCompatTextView tvTodayActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayActivityName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after all 32 lookups pass, so a root of another
      // type gets ClassCastException only when every child exists. The arguments follow
      // constructor order, which differs from lookup order.
      return new ActivityAddActivitiesAndHabitsBinding((RelativeLayout) rootView, adLayout,
          ivEditActivity, ivFirstHabitDelete, ivFirstHabitIcon, ivSecondHabitDelete,
          ivSecondHabitIcon, ivThirdHabitDelete, ivThirdHabitIcon, ivTodayActivity, ivWeekDay,
          rlHabitOne, rlHabitTwo, rlHabitThree, rlTodayActivity, rvActivities, sbHabitFirst,
          sbHabitSecond, sbHabitThird, sbTodayActivity, tbCustomMain, tvFirstHabitDescription,
          tvFirstHabitName, tvSecondHabitDescription, tvSecondHabitName, tvThirdHabitDescription,
          tvThirdHabitName, tvHabitOne, tvHabitTwo, tvHabitThree, tvTodayActivity,
          tvTodayActivityDescription, tvTodayActivityName);
    }
    // Turns the integer id left by the failed step into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a plain NullPointerException, so callers cannot tell this failure apart
    // from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
