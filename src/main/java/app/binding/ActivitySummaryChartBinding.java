/*
 * Holds typed references to every view of the activity_summary_chart layout, so callers reach them
 * without their own findViewById lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each required view by id, wraps the two included layouts in
 * their own binding classes, and passes everything to the private constructor. The first lookup
 * that finds nothing ends binding with a NullPointerException that names the missing id, so any
 * returned instance has every field set. The RelativeLayout root stays private and is reached
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * View binding for the {@code activity_summary_chart} layout.
 *
 * <p>This class provides direct references to the UI components within the layout.
 */
public final class ActivitySummaryChartBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it receives to RelativeLayout before storing
     * it here, so a root of any other type fails with a ClassCastException rather than a
     * missing-id error.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is final and is set once in the constructor from a lookup that bind has
     * already checked for null, so callers can use it without null checks for the life of this
     * binding.
     */
    @NonNull
    public final LinearLayout activitiesLayout; // R.id.llForActivities
    @NonNull
    public final RelativeLayout achievementLayout; // R.id.llAchievement
    @NonNull
    public final LinearLayout habitsLayout; // R.id.llForHabits
    @NonNull
    public final RelativeLayout moodOfMonthLayout; // R.id.llMoodOfThisMonth
    @NonNull
    public final LinearLayout moodEntriesLayout; // R.id.llMoodEntries
    @NonNull
    public final RelativeLayout todayActivityLayout; // R.id.rlTodayActivity
    @NonNull
    public final RelativeLayout monthHeaderLayout; // R.id.llMonthHeader
    /**
     * Bound as a field of its own, apart from loadingProgressBar. Nothing in this class changes
     * the visibility of either, so showing or hiding the loading state is left to the holder of
     * the binding.
     */
    @NonNull
    public final LinearLayout loadingLayout; // R.id.llPbLoading

    @NonNull
    public final CustomRecyclerView activitiesRecyclerView; // R.id.rvShowActivities
    @NonNull
    public final CustomRecyclerView habitsRecyclerView; // R.id.rvShowHabits

    @NonNull
    public final AppCompatImageView todayActivityIcon; // R.id.ivTodayActivityIcon
    @NonNull
    public final AppCompatImageView ivInfoForAchievement; // R.id.ivInfoForAchievement
    @NonNull
    public final AppCompatImageView ivAchievement; // R.id.ivAchievement
    @NonNull
    public final AppCompatImageView ivMoodOfThisMonth; // R.id.ivMoodOfThisMonth
    /**
     * ivPreviousButton and ivNextButton get no click listeners in this class; bind only finds
     * them.
     */
    @NonNull
    public final AppCompatImageView ivPreviousButton; // R.id.ivPreviousButton
    @NonNull
    public final AppCompatImageView ivInfoForMoodOfThisMonth; // R.id.ivInfoForMoodOfThisMonth
    @NonNull
    public final AppCompatImageView ivNextButton; // R.id.ivNextButton
    @NonNull
    public final AppCompatImageView activityBackgroundImage; // R.id.ivActivityBackgroundImage

    /**
     * The chart is bound here but gets no data, axes or styling in this class; that setup has to
     * happen after bind returns.
     */
    @NonNull
    public final BarChart idBarChart; // R.id.idBarChart

    @NonNull
    public final SeekBar activitySeekBar; // R.id.sbActivity

    @NonNull
    public final AppCompatTextView todayActivityNameText; // R.id.tvTodayActivityName
    @NonNull
    public final AppCompatTextView achievementCountText; // R.id.tvAchievementCount
    @NonNull
    public final AppCompatTextView progressCountText; // R.id.tvProgressCount
    @NonNull
    public final AppCompatTextView achievementsText; // R.id.tvAchievements
    @NonNull
    public final AppCompatTextView moodOfMonthText; // R.id.tvMoodOfMonth
    @NonNull
    public final AppCompatTextView moodNameText; // R.id.tvMoodName
    @NonNull
    public final AppCompatTextView monthNameText; // R.id.tvMonthName
    @NonNull
    public final AppCompatTextView totalDaysText; // R.id.tvTotalDaysFromInstalled
    @NonNull
    public final AppCompatTextView totalMoodEntriesText; // R.id.tvTotalMoodEntriesValue
    @NonNull
    public final AppCompatTextView totalActivitiesText; // R.id.tvTotalActivities
    @NonNull
    public final AppCompatTextView totalHabitsText; // R.id.tvTotalHabits
    @NonNull
    public final AppCompatTextView tvViewAll; // R.id.tvViewAll

    /**
     * Unlike the other public fields this is a nested binding, not a view. bind finds the rlAds
     * include root and wraps it with AdsLayoutBinding.bind, so the included layout's own children
     * are reached through this object.
     */
    @NonNull
    public final AdsLayoutBinding adsContainer; // R.id.rlAds

    /**
     * Also a nested binding, built by ToolbarBinding.bind from the tbCustomMain include root. The
     * constructor takes it under the parameter name toolbar.
     */
    @NonNull
    public final ToolbarBinding tbCustomMain; // R.id.tbCustomMain

    /**
     * Declared last, though bind looks it up among the layouts. The order of field declarations
     * has no effect; only the order of constructor arguments matters.
     */
    @NonNull
    public final ProgressBar loadingProgressBar; // R.id.pbForLoadingData


    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Parameters are positional and many share a type: eight are AppCompatImageView and
     * twelve are AppCompatTextView. Swapping two of them in the call from bind still compiles but
     * points fields at the wrong views. Several parameter names also differ from their fields, for
     * example barChart becomes idBarChart and achievementIcon becomes ivAchievement.
     */
    private ActivitySummaryChartBinding(@NonNull RelativeLayout rootView,
                                        @NonNull BarChart barChart,
                                        @NonNull AppCompatImageView achievementIcon,
                                        @NonNull AppCompatImageView activityBackgroundImage,
                                        @NonNull AppCompatImageView achievementInfoIcon,
                                        @NonNull AppCompatImageView moodInfoIcon,
                                        @NonNull AppCompatImageView moodOfMonthIcon,
                                        @NonNull AppCompatImageView nextButton,
                                        @NonNull AppCompatImageView previousButton,
                                        @NonNull AppCompatImageView todayActivityIcon,
                                        @NonNull RelativeLayout achievementLayout,
                                        @NonNull LinearLayout activitiesLayout,
                                        @NonNull LinearLayout habitsLayout,
                                        @NonNull RelativeLayout monthHeaderLayout,
                                        @NonNull LinearLayout moodEntriesLayout,
                                        @NonNull RelativeLayout moodOfMonthLayout,
                                        @NonNull LinearLayout loadingLayout,
                                        @NonNull ProgressBar loadingProgressBar,
                                        @NonNull AdsLayoutBinding adsContainer,
                                        @NonNull RelativeLayout todayActivityLayout,
                                        @NonNull CustomRecyclerView activitiesRecyclerView,
                                        @NonNull CustomRecyclerView habitsRecyclerView,
                                        @NonNull SeekBar activitySeekBar,
                                        @NonNull ToolbarBinding toolbar,
                                        @NonNull AppCompatTextView achievementCountText,
                                        @NonNull AppCompatTextView achievementsText,
                                        @NonNull AppCompatTextView monthNameText,
                                        @NonNull AppCompatTextView moodNameText,
                                        @NonNull AppCompatTextView moodOfMonthText,
                                        @NonNull AppCompatTextView progressCountText,
                                        @NonNull AppCompatTextView todayActivityNameText,
                                        @NonNull AppCompatTextView totalActivitiesText,
                                        @NonNull AppCompatTextView totalDaysText,
                                        @NonNull AppCompatTextView totalHabitsText,
                                        @NonNull AppCompatTextView totalMoodEntriesText,
                                        @NonNull AppCompatTextView viewAllText) {
        // These are plain assignments with no checks. The non-null guarantee comes from bind,
        // which leaves its block on any null before the constructor call is reached.
        this.rootView = rootView;
        this.idBarChart = barChart;
        this.ivAchievement = achievementIcon;
        this.activityBackgroundImage = activityBackgroundImage;
        this.ivInfoForAchievement = achievementInfoIcon;
        this.ivInfoForMoodOfThisMonth = moodInfoIcon;
        this.ivMoodOfThisMonth = moodOfMonthIcon;
        this.ivNextButton = nextButton;
        this.ivPreviousButton = previousButton;
        this.todayActivityIcon = todayActivityIcon;
        this.achievementLayout = achievementLayout;
        this.activitiesLayout = activitiesLayout;
        this.habitsLayout = habitsLayout;
        this.monthHeaderLayout = monthHeaderLayout;
        this.moodEntriesLayout = moodEntriesLayout;
        this.moodOfMonthLayout = moodOfMonthLayout;
        this.loadingLayout = loadingLayout;
        this.loadingProgressBar = loadingProgressBar;
        this.adsContainer = adsContainer;
        this.todayActivityLayout = todayActivityLayout;
        this.activitiesRecyclerView = activitiesRecyclerView;
        this.habitsRecyclerView = habitsRecyclerView;
        this.activitySeekBar = activitySeekBar;
        this.tbCustomMain = toolbar;
        this.achievementCountText = achievementCountText;
        this.achievementsText = achievementsText;
        this.monthNameText = monthNameText;
        this.moodNameText = moodNameText;
        this.moodOfMonthText = moodOfMonthText;
        this.progressCountText = progressCountText;
        this.todayActivityNameText = todayActivityNameText;
        this.totalActivitiesText = totalActivitiesText;
        this.totalDaysText = totalDaysText;
        this.totalHabitsText = totalHabitsText;
        this.totalMoodEntriesText = totalMoodEntriesText;
        this.tvViewAll = viewAllText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view that bind received. Every bound view is a descendant of this root,
        // so it is the one to attach to the screen.
        return rootView;
    }

    /**
     * Inflates the ActivitySummaryChartBinding layout.
     *
     * @param inflater The LayoutInflater to use.
     * @return A new instance of ActivitySummaryChartBinding.
     */
    @NonNull
    public static ActivitySummaryChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false means the root gets no layout params from a parent. The
        // caller attaches the root later, for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the ActivitySummaryChartBinding layout into a parent ViewGroup.
     *
     * @param inflater   The LayoutInflater to use.
     * @param parent     The parent ViewGroup to attach the inflated layout to.
     * @param attachToRoot Whether to attach the inflated layout to the parent.
     * @return A new instance of ActivitySummaryChartBinding.
     */
    @NonNull
    public static ActivitySummaryChartBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToRoot) {
        // Inflates with attach set to false even when attachToRoot is true. A non-null parent is
        // still used to build the root's layout params. Because LayoutInflater returns the parent
        // rather than the new root when it attaches, attaching separately keeps root as the
        // layout's own RelativeLayout, which bind needs.
        View root = inflater.inflate(R.layout.activity_summary_chart, parent, false);
        if (attachToRoot) {
            // A non-null parent is required whenever attachToRoot is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        // Lookups in bind search only the inflated tree, so attaching it to the parent first does
        // not change which views are found.
        return bind(root);
    }

    /**
     * Binds the view to an ActivitySummaryChartBinding instance.
     *
     * @param view The view to bind.
     * @return A new instance of ActivitySummaryChartBinding bound to the view.
     */
    @NonNull
    public static ActivitySummaryChartBinding bind(@NonNull View view) {
        // Every view is required; the first one missing among the root's children is reported by its id.
        int id;
        // The labeled block lets a failed lookup jump past the constructor call to the error path
        // below. id is reassigned in every lookup, so after a break it still holds the id whose
        // search came back null.
        missingId: {
            // Lookups run in this fixed order, and the order decides which id is reported when
            // several are missing. If both ivAchievement and tvViewAll are absent, ivAchievement
            // is checked first and named in the exception, and tvViewAll is never tried.
            BarChart barChart = ViewBindings.findChildViewById(view, id = R.id.idBarChart);
            if (barChart == null) {
                // break leaves the labeled block, not a loop, so every remaining lookup and the
                // constructor call are skipped.
                break missingId;
            }
            AppCompatImageView achievementIcon = ViewBindings.findChildViewById(view, id = R.id.ivAchievement);
            if (achievementIcon == null) {
                break missingId;
            }
            AppCompatImageView activityBackgroundImage = ViewBindings.findChildViewById(view, id = R.id.ivActivityBackgroundImage);
            if (activityBackgroundImage == null) {
                break missingId;
            }
            AppCompatImageView achievementInfoIcon = ViewBindings.findChildViewById(view, id = R.id.ivInfoForAchievement);
            if (achievementInfoIcon == null) {
                break missingId;
            }
            AppCompatImageView moodInfoIcon = ViewBindings.findChildViewById(view, id = R.id.ivInfoForMoodOfThisMonth);
            if (moodInfoIcon == null) {
                break missingId;
            }
            AppCompatImageView moodOfMonthIcon = ViewBindings.findChildViewById(view, id = R.id.ivMoodOfThisMonth);
            if (moodOfMonthIcon == null) {
                break missingId;
            }
            AppCompatImageView nextButton = ViewBindings.findChildViewById(view, id = R.id.ivNextButton);
            if (nextButton == null) {
                break missingId;
            }
            AppCompatImageView previousButton = ViewBindings.findChildViewById(view, id = R.id.ivPreviousButton);
            if (previousButton == null) {
                break missingId;
            }
            AppCompatImageView todayActivityIcon = ViewBindings.findChildViewById(view, id = R.id.ivTodayActivityIcon);
            if (todayActivityIcon == null) {
                break missingId;
            }
            // findChildViewById returns whatever type the variable asks for, so the view in the
            // layout must match the declared type, or assigning it throws ClassCastException.
            // llAchievement must be a RelativeLayout despite its prefix, while llForActivities
            // must be a LinearLayout.
            RelativeLayout achievementLayout = ViewBindings.findChildViewById(view, id = R.id.llAchievement);
            if (achievementLayout == null) {
                break missingId;
            }
            LinearLayout activitiesLayout = ViewBindings.findChildViewById(view, id = R.id.llForActivities);
            if (activitiesLayout == null) {
                break missingId;
            }
            LinearLayout habitsLayout = ViewBindings.findChildViewById(view, id = R.id.llForHabits);
            if (habitsLayout == null) {
                break missingId;
            }
            RelativeLayout monthHeaderLayout = ViewBindings.findChildViewById(view, id = R.id.llMonthHeader);
            if (monthHeaderLayout == null) {
                break missingId;
            }
            LinearLayout moodEntriesLayout = ViewBindings.findChildViewById(view, id = R.id.llMoodEntries);
            if (moodEntriesLayout == null) {
                break missingId;
            }
            RelativeLayout moodOfMonthLayout = ViewBindings.findChildViewById(view, id = R.id.llMoodOfThisMonth);
            if (moodOfMonthLayout == null) {
                break missingId;
            }
            LinearLayout loadingLayout = ViewBindings.findChildViewById(view, id = R.id.llPbLoading);
            if (loadingLayout == null) {
                break missingId;
            }
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(view, id = R.id.pbForLoadingData);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // Included ads layout
            View rlAdsRootView = ViewBindings.findChildViewById(view, id = R.id.rlAds);
            // For an included layout, only the include root is checked here. Whether the include's
            // own children exist is up to AdsLayoutBinding.bind, which is called only after this
            // check passes.
            if (rlAdsRootView == null) {
                break missingId;
            }
            // Nothing here catches an exception from AdsLayoutBinding.bind, so a failure inside it
            // leaves this bind as well, and no binding for this layout is returned.
            AdsLayoutBinding adsContainer = AdsLayoutBinding.bind(rlAdsRootView);

            RelativeLayout todayActivityLayout = ViewBindings.findChildViewById(view, id = R.id.rlTodayActivity);
            if (todayActivityLayout == null) {
                break missingId;
            }
            CustomRecyclerView activitiesRecyclerView = ViewBindings.findChildViewById(view, id = R.id.rvShowActivities);
            if (activitiesRecyclerView == null) {
                break missingId;
            }
            CustomRecyclerView habitsRecyclerView = ViewBindings.findChildViewById(view, id = R.id.rvShowHabits);
            if (habitsRecyclerView == null) {
                break missingId;
            }
            SeekBar activitySeekBar = ViewBindings.findChildViewById(view, id = R.id.sbActivity);
            if (activitySeekBar == null) {
                break missingId;
            }

            // Included toolbar layout
            View tbCustomMainRootView = ViewBindings.findChildViewById(view, id = R.id.tbCustomMain);
            if (tbCustomMainRootView == null) {
                break missingId;
            }
            // Same pattern for the toolbar include: tbCustomMain names the include root, and its
            // children are bound by ToolbarBinding.bind.
            ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMainRootView);

            AppCompatTextView achievementCountText = ViewBindings.findChildViewById(view, id = R.id.tvAchievementCount);
            if (achievementCountText == null) {
                break missingId;
            }
            AppCompatTextView achievementsText = ViewBindings.findChildViewById(view, id = R.id.tvAchievements);
            if (achievementsText == null) {
                break missingId;
            }
            AppCompatTextView monthNameText = ViewBindings.findChildViewById(view, id = R.id.tvMonthName);
            if (monthNameText == null) {
                break missingId;
            }
            AppCompatTextView moodNameText = ViewBindings.findChildViewById(view, id = R.id.tvMoodName);
            if (moodNameText == null) {
                break missingId;
            }
            AppCompatTextView moodOfMonthText = ViewBindings.findChildViewById(view, id = R.id.tvMoodOfMonth);
            if (moodOfMonthText == null) {
                break missingId;
            }
            AppCompatTextView progressCountText = ViewBindings.findChildViewById(view, id = R.id.tvProgressCount);
            if (progressCountText == null) {
                break missingId;
            }
            AppCompatTextView todayActivityNameText = ViewBindings.findChildViewById(view, id = R.id.tvTodayActivityName);
            if (todayActivityNameText == null) {
                break missingId;
            }
            AppCompatTextView totalActivitiesText = ViewBindings.findChildViewById(view, id = R.id.tvTotalActivities);
            if (totalActivitiesText == null) {
                break missingId;
            }
            AppCompatTextView totalDaysText = ViewBindings.findChildViewById(view, id = R.id.tvTotalDaysFromInstalled);
            if (totalDaysText == null) {
                break missingId;
            }
            AppCompatTextView totalHabitsText = ViewBindings.findChildViewById(view, id = R.id.tvTotalHabits);
            if (totalHabitsText == null) {
                break missingId;
            }
            AppCompatTextView totalMoodEntriesText = ViewBindings.findChildViewById(view, id = R.id.tvTotalMoodEntriesValue);
            if (totalMoodEntriesText == null) {
                break missingId;
            }
            AppCompatTextView viewAllText = ViewBindings.findChildViewById(view, id = R.id.tvViewAll);
            if (viewAllText == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. Arguments follow the constructor's
            // parameter order, not the field declaration order. Adding a view therefore needs a
            // lookup and null check above, a parameter and an assignment in the constructor, and
            // an argument in the matching slot here.
            return new ActivitySummaryChartBinding(
                    (RelativeLayout) view,
                    barChart,
                    achievementIcon,
                    activityBackgroundImage,
                    achievementInfoIcon,
                    moodInfoIcon,
                    moodOfMonthIcon,
                    nextButton,
                    previousButton,
                    todayActivityIcon,
                    achievementLayout,
                    activitiesLayout,
                    habitsLayout,
                    monthHeaderLayout,
                    moodEntriesLayout,
                    moodOfMonthLayout,
                    loadingLayout,
                    loadingProgressBar,
                    adsContainer,
                    todayActivityLayout,
                    activitiesRecyclerView,
                    habitsRecyclerView,
                    activitySeekBar,
                    toolbar,
                    achievementCountText,
                    achievementsText,
                    monthNameText,
                    moodNameText,
                    moodOfMonthText,
                    progressCountText,
                    todayActivityNameText,
                    totalActivitiesText,
                    totalDaysText,
                    totalHabitsText,
                    totalMoodEntriesText,
                    viewAllText
            );
        }
        // Reached only through a break, so id is the failed lookup. getResourceName turns the int
        // into its full package:id/entry name. For example, if the seek bar is missing the name
        // ends in id/sbActivity, which makes the message readable instead of a raw number.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers of bind and of both inflate overloads
        // either get a complete binding or an exception, and nothing they receive needs a null
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
