/*
 * Wraps the inflated calendar screen layout and holds a reference to each required child view, so
 * the screen code reaches them through fields. The layout is inflated through either inflate
 * overload, and both hand the new root to bind. Callers that already hold a root call bind
 * directly. bind resolves every view in a fixed sequence and throws with the resource name of the
 * first one absent. The ad area and the toolbar come back as nested binding objects rather than
 * raw views, and the instance holds nothing but references into that one tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;

public final class ActivityCalendarBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root that bind casts to RelativeLayout, so the layout's top element must be one.
     */
    private final RelativeLayout rootView;

    /**
     * Holds the view with ID cvMoodDetails; several fields here are renamed from their IDs, so
     * check the constructor to find the ID behind a field before editing the layout.
     */
    public final CardView detailsCard;

    /**
     * Holds the view with ID ivMoodIcon.
     */
    public final AppCompatImageView averageMoodImage;

    public final AppCompatImageView ivNext;

    public final AppCompatImageView ivNextButtonn;

    public final AppCompatImageView ivPreviousButton;

    public final AppCompatImageView ivSwipeDownButton;

    public final LottieAnimationView lavLoadData;

    public final LinearLayout llAllMoodDetails;

    public final LinearLayout llCalenderHeader;

    /**
     * Typed RelativeLayout despite its prefix; bind casts the found view to this type, so a
     * different element in the layout would fail with ClassCastException.
     */
    public final RelativeLayout llMonthHeaderForMonthView;

    public final LinearLayout llProgress;

    public final LinearLayout llSwipe;

    public final NestedScrollView nsScroll;

    /**
     * Binding for the ad area included under ID rlAds, not the view itself.
     */
    public final AdsLayoutBinding adBinding;

    public final RelativeLayout rlAllMoodDetails;

    public final RelativeLayout rlAverageMoodDetails;

    public final RelativeLayout rlDateAndViewAll;

    /**
     * Holds the view with ID rlForAverageMoodBg.
     */
    public final RelativeLayout averageMoodBackground;

    /**
     * Holds the view with ID rlMoodDetailsBg.
     */
    public final RelativeLayout moodDetailsBackground;

    /**
     * Holds the list with ID rvShowMoodDetails.
     */
    public final CustomRecyclerView moodDetailsRecycler;

    /**
     * Keeps the name of its layout ID but holds a ToolbarBinding, whose root is the view found
     * under tbCustomMain.
     */
    public final ToolbarBinding tbCustomMain;

    public final AppCompatTextView tvAverageMoodText;

    public final AppCompatTextView tvMonthName;

    /**
     * Holds the view with ID tvMoodName.
     */
    public final AppCompatTextView moodNameText;

    /**
     * Holds the view with ID tvSelectedDate.
     */
    public final AppCompatTextView selectedDateText;

    /**
     * Holds the view with ID tvTodayAverageMood.
     */
    public final AppCompatTextView todayAverageMoodText;

    public final AppCompatTextView tvViewAll;

    /**
     * Holds the pager with ID vpCalenderSwipping.
     */
    public final ViewPager calendarPager;

    /**
     * Parameters are positional and must line up with the call in bind; many neighbours share a
     * type, so swapping two still compiles but puts the wrong view in a field.
     */
    private ActivityCalendarBinding(RelativeLayout rootView,
            CardView cvMoodDetails, AppCompatImageView ivMoodIcon,
            AppCompatImageView ivNext, AppCompatImageView ivNextButtonn,
            AppCompatImageView ivPreviousButton,
            AppCompatImageView ivSwipeDownButton,
            LottieAnimationView lavLoadData, LinearLayout llAllMoodDetails,
            LinearLayout llCalenderHeader,
            RelativeLayout llMonthHeaderForMonthView,
            LinearLayout llProgress, LinearLayout llSwipe,
            NestedScrollView nsScroll, AdsLayoutBinding rlAds,
            RelativeLayout rlAllMoodDetails,
            RelativeLayout rlAverageMoodDetails,
            RelativeLayout rlDateAndViewAll,
            RelativeLayout rlForAverageMoodBg,
            RelativeLayout rlMoodDetailsBg,
            CustomRecyclerView rvShowMoodDetails,
            ToolbarBinding tbCustomMain,
            AppCompatTextView tvAverageMoodText,
            AppCompatTextView tvMonthName,
            AppCompatTextView tvMoodName,
            AppCompatTextView tvSelectedDate,
            AppCompatTextView tvTodayAverageMood,
            AppCompatTextView tvViewAll,
            ViewPager vpCalenderSwipping) {
        this.rootView = rootView;
        this.detailsCard = cvMoodDetails;
        this.averageMoodImage = ivMoodIcon;
        this.ivNext = ivNext;
        this.ivNextButtonn = ivNextButtonn;
        this.ivPreviousButton = ivPreviousButton;
        this.ivSwipeDownButton = ivSwipeDownButton;
        this.lavLoadData = lavLoadData;
        this.llAllMoodDetails = llAllMoodDetails;
        this.llCalenderHeader = llCalenderHeader;
        this.llMonthHeaderForMonthView = llMonthHeaderForMonthView;
        this.llProgress = llProgress;
        this.llSwipe = llSwipe;
        this.nsScroll = nsScroll;
        this.adBinding = rlAds;
        this.rlAllMoodDetails = rlAllMoodDetails;
        this.rlAverageMoodDetails = rlAverageMoodDetails;
        this.rlDateAndViewAll = rlDateAndViewAll;
        this.averageMoodBackground = rlForAverageMoodBg;
        this.moodDetailsBackground = rlMoodDetailsBg;
        this.moodDetailsRecycler = rvShowMoodDetails;
        this.tbCustomMain = tbCustomMain;
        this.tvAverageMoodText = tvAverageMoodText;
        this.tvMonthName = tvMonthName;
        this.moodNameText = tvMoodName;
        this.selectedDateText = tvSelectedDate;
        this.todayAverageMoodText = tvTodayAverageMood;
        this.tvViewAll = tvViewAll;
        this.calendarPager = vpCalenderSwipping;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is neither attached nor given a container's layout
     * params.
     */
    public static ActivityCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCalendarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that bind receives the layout's own root; when
        // attachToParent is set, the attach happens by hand below.
        View root = inflater.inflate(R.layout.activity_calendar, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing ID if any required child is absent, and
     * ClassCastException if a view or the root has an unexpected type.
     */
    public static ActivityCalendarBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup, so breaking out of this block leaves it naming the
        // view that was not found, and control skips the return and reaches the throw below.
        missingId: {
            id = R.id.cvMoodDetails;
            // Lookups search the root's descendants; their order decides which ID is reported when
            // more than one view is missing.
            CardView cvMoodDetails = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvMoodDetails == null) {
                break missingId;
            }

            id = R.id.ivMoodIcon;
            AppCompatImageView ivMoodIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMoodIcon == null) {
                break missingId;
            }

            id = R.id.ivNext;
            AppCompatImageView ivNext = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.ivNextButtonn;
            AppCompatImageView ivNextButtonn = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivNextButtonn == null) {
                break missingId;
            }

            id = R.id.ivPreviousButton;
            AppCompatImageView ivPreviousButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPreviousButton == null) {
                break missingId;
            }

            id = R.id.ivSwipeDownButton;
            AppCompatImageView ivSwipeDownButton = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSwipeDownButton == null) {
                break missingId;
            }

            id = R.id.lavLoadData;
            LottieAnimationView lavLoadData = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lavLoadData == null) {
                break missingId;
            }

            id = R.id.llAllMoodDetails;
            LinearLayout llAllMoodDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llAllMoodDetails == null) {
                break missingId;
            }

            id = R.id.llCalenderHeader;
            LinearLayout llCalenderHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llCalenderHeader == null) {
                break missingId;
            }

            id = R.id.llMonthHeaderForMonthView;
            // The cast must match the element type in the layout; here it is RelativeLayout, like
            // the field.
            RelativeLayout llMonthHeaderForMonthView = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llMonthHeaderForMonthView == null) {
                break missingId;
            }

            id = R.id.llProgress;
            LinearLayout llProgress = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llProgress == null) {
                break missingId;
            }

            id = R.id.llSwipe;
            LinearLayout llSwipe = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llSwipe == null) {
                break missingId;
            }

            id = R.id.nsScroll;
            NestedScrollView nsScroll = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nsScroll == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // Included layout: fetched as a plain View, then wrapped by its own binding, which
            // resolves the views inside it.
            View rlAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rlAllMoodDetails;
            RelativeLayout rlAllMoodDetails = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAllMoodDetails == null) {
                break missingId;
            }

            id = R.id.rlAverageMoodDetails;
            RelativeLayout rlAverageMoodDetails = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAverageMoodDetails == null) {
                break missingId;
            }

            id = R.id.rlDateAndViewAll;
            RelativeLayout rlDateAndViewAll = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlDateAndViewAll == null) {
                break missingId;
            }

            id = R.id.rlForAverageMoodBg;
            RelativeLayout rlForAverageMoodBg = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlForAverageMoodBg == null) {
                break missingId;
            }

            id = R.id.rlMoodDetailsBg;
            RelativeLayout rlMoodDetailsBg = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlMoodDetailsBg == null) {
                break missingId;
            }

            id = R.id.rvShowMoodDetails;
            CustomRecyclerView rvShowMoodDetails = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvShowMoodDetails == null) {
                break missingId;
            }

            id = R.id.tbCustomMain;
            // The toolbar is also an included layout, so it gets the same treatment as the ad
            // area: found as a View, then bound.
            View tbCustomMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tbCustomMain == null) {
                break missingId;
            }
            ToolbarBinding binding_tbCustomMain = ToolbarBinding.bind(tbCustomMain);

            id = R.id.tvAverageMoodText;
            AppCompatTextView tvAverageMoodText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAverageMoodText == null) {
                break missingId;
            }

            id = R.id.tvMonthName;
            AppCompatTextView tvMonthName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMonthName == null) {
                break missingId;
            }

            id = R.id.tvMoodName;
            AppCompatTextView tvMoodName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMoodName == null) {
                break missingId;
            }

            id = R.id.tvSelectedDate;
            AppCompatTextView tvSelectedDate = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDate == null) {
                break missingId;
            }

            id = R.id.tvTodayAverageMood;
            AppCompatTextView tvTodayAverageMood = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTodayAverageMood == null) {
                break missingId;
            }

            id = R.id.tvViewAll;
            AppCompatTextView tvViewAll = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            id = R.id.vpCalenderSwipping;
            ViewPager vpCalenderSwipping = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vpCalenderSwipping == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the root cast here is what requires a
            // RelativeLayout at the top of the tree.
            return new ActivityCalendarBinding((RelativeLayout) rootView, cvMoodDetails,
                    ivMoodIcon, ivNext, ivNextButtonn, ivPreviousButton, ivSwipeDownButton,
                    lavLoadData, llAllMoodDetails, llCalenderHeader, llMonthHeaderForMonthView,
                    llProgress, llSwipe, nsScroll, binding_rlAds, rlAllMoodDetails,
                    rlAverageMoodDetails, rlDateAndViewAll, rlForAverageMoodBg, rlMoodDetailsBg,
                    rvShowMoodDetails, binding_tbCustomMain, tvAverageMoodText, tvMonthName,
                    tvMoodName, tvSelectedDate, tvTodayAverageMood, tvViewAll, vpCalenderSwipping);
        }
        // For example, if cvMoodDetails and tvViewAll are both missing, the first lookup breaks
        // with id still set to cvMoodDetails, so only that name, of the form
        // package:id/cvMoodDetails, reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
