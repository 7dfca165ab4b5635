/*
 * Binds the mood details preview screen from R.layout.activity_preview_mood_details to typed
 * fields. These cover the mood's icon, name, time, notes, category and activity rows, the photo
 * list, the audio play and pause icons, an ad host, and a toolbar. inflate creates the tree and
 * hands its root to bind. bind finds each child by id in a fixed order and builds nested bindings
 * for the ad host and the toolbar. It returns a single object only when all of them are present;
 * otherwise it throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;

/**
 * Holds final references into one inflated tree; the private constructor means callers get
 * instances only through inflate or bind.
 */
public final class ActivityPreviewMoodDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityIcon;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final AppCompatImageView moodIcon;

  @NonNull
  public final AppCompatImageView pauseAudioIcon;

  @NonNull
  public final AppCompatImageView playAudioIcon;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final LinearLayout recordedAudioLayout;

  @NonNull
  public final RelativeLayout activityRowLayout;

  /**
   * Nested binding over the rlAds view, whose root is also its adContainer.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final RelativeLayout photosLayout;

  @NonNull
  public final RelativeLayout recordAudioLayout;

  /**
   * Declared as the common module's CustomRecyclerView, so the view under rvShowPhotos must be
   * that class or bind fails with ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView photosList;

  /**
   * Gives the back icon, title, save, count and skip texts of the included toolbar without a
   * second lookup.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView activityHeadingText;

  @NonNull
  public final AppCompatTextView addPhotoText;

  @NonNull
  public final AppCompatTextView categoryHeadingText;

  @NonNull
  public final AppCompatTextView moodActivityText;

  @NonNull
  public final AppCompatTextView moodCategoryText;

  @NonNull
  public final AppCompatTextView moodNameText;

  @NonNull
  public final AppCompatTextView moodNotesText;

  @NonNull
  public final AppCompatTextView moodTimeText;

  @NonNull
  public final AppCompatTextView recordedAudioHeadingText;

  @NonNull
  public final AppCompatTextView recordedAudioNameText;

  /**
   * Called only from bind after all lookups succeed, so every argument is non-null.
   */
  private ActivityPreviewMoodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityIcon, @NonNull AppCompatImageView categoryIcon,
      @NonNull AppCompatImageView moodIcon, @NonNull AppCompatImageView pauseAudioIcon,
      @NonNull AppCompatImageView playAudioIcon, @NonNull LinearLayout activityLayout,
      @NonNull LinearLayout categoryLayout, @NonNull LinearLayout recordedAudioLayout,
      @NonNull RelativeLayout activityRowLayout, @NonNull AdsLayoutBinding adsBinding,
      @NonNull RelativeLayout photosLayout, @NonNull RelativeLayout recordAudioLayout,
      @NonNull CustomRecyclerView photosList, @NonNull ToolbarBinding toolbarBinding,
      @NonNull AppCompatTextView activityHeadingText, @NonNull AppCompatTextView addPhotoText,
      @NonNull AppCompatTextView categoryHeadingText, @NonNull AppCompatTextView moodActivityText,
      @NonNull AppCompatTextView moodCategoryText, @NonNull AppCompatTextView moodNameText,
      @NonNull AppCompatTextView moodNotesText, @NonNull AppCompatTextView moodTimeText,
      @NonNull AppCompatTextView recordedAudioHeadingText,
      @NonNull AppCompatTextView recordedAudioNameText) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.categoryIcon = categoryIcon;
    this.moodIcon = moodIcon;
    this.pauseAudioIcon = pauseAudioIcon;
    this.playAudioIcon = playAudioIcon;
    this.activityLayout = activityLayout;
    this.categoryLayout = categoryLayout;
    this.recordedAudioLayout = recordedAudioLayout;
    this.activityRowLayout = activityRowLayout;
    this.adsBinding = adsBinding;
    this.photosLayout = photosLayout;
    this.recordAudioLayout = recordAudioLayout;
    this.photosList = photosList;
    // The parameter named toolbarBinding is stored under the field name tbCustomMain.
    this.tbCustomMain = toolbarBinding;
    this.activityHeadingText = activityHeadingText;
    this.addPhotoText = addPhotoText;
    this.categoryHeadingText = categoryHeadingText;
    this.moodActivityText = moodActivityText;
    this.moodCategoryText = moodCategoryText;
    this.moodNameText = moodNameText;
    this.moodNotesText = moodNotesText;
    this.moodTimeText = moodTimeText;
    this.recordedAudioHeadingText = recordedAudioHeadingText;
    this.recordedAudioNameText = recordedAudioNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPreviewMoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewMoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would then return the parent; a non-null
    // parent here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_preview_mood_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewMoodDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      id = R.id.ivActivity;
      // Each lookup searches below rootView and casts to the declared type; a view with the right
      // id but another class throws ClassCastException rather than taking the missing-view path.
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivMoodIcon;
      AppCompatImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.ivRecordedPauseAudio;
      AppCompatImageView pauseAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (pauseAudioIcon == null) {
        break missingId;
      }

      id = R.id.ivRecordedPlayAudio;
      AppCompatImageView playAudioIcon = ViewBindings.findChildViewById(rootView, id);
      if (playAudioIcon == null) {
        break missingId;
      }

      id = R.id.llActivity;
      // The main screen binding reads the same llActivity id as a RelativeLayout; here it is cast
      // to LinearLayout, so each layout must declare it with the class its binding expects.
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.llRecordedAudio;
      LinearLayout recordedAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioLayout == null) {
        break missingId;
      }

      id = R.id.rlActivity;
      RelativeLayout activityRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRowLayout == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // AdsLayoutBinding.bind casts rlAds to RelativeLayout, so that view must be one.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.rlPhotos;
      RelativeLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.rlRecordAudio;
      RelativeLayout recordAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioLayout == null) {
        break missingId;
      }

      id = R.id.rvShowPhotos;
      CustomRecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      // ToolbarBinding.bind makes its own lookups and throws for a missing toolbar child, naming
      // that child's id rather than one from this layout.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvActivityHeading;
      AppCompatTextView activityHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (activityHeadingText == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      AppCompatTextView addPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.tvCategoryHeading;
      AppCompatTextView categoryHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeadingText == null) {
        break missingId;
      }

      id = R.id.tvMoodActivity;
      AppCompatTextView moodActivityText = ViewBindings.findChildViewById(rootView, id);
      if (moodActivityText == null) {
        break missingId;
      }

      id = R.id.tvMoodCategory;
      AppCompatTextView moodCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (moodCategoryText == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      AppCompatTextView moodNameText = ViewBindings.findChildViewById(rootView, id);
      if (moodNameText == null) {
        break missingId;
      }

      id = R.id.tvMoodNotes;
      AppCompatTextView moodNotesText = ViewBindings.findChildViewById(rootView, id);
      if (moodNotesText == null) {
        break missingId;
      }

      id = R.id.tvMoodTime;
      AppCompatTextView moodTimeText = ViewBindings.findChildViewById(rootView, id);
      if (moodTimeText == null) {
        break missingId;
      }

      id = R.id.tvRecordedAudioHeading;
      AppCompatTextView recordedAudioHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioHeadingText == null) {
        break missingId;
      }

      id = R.id.tvRecordedAudioName;
      AppCompatTextView recordedAudioNameText = ViewBindings.findChildViewById(rootView, id);
      if (recordedAudioNameText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups; a root of another class
      // passes every check and then throws ClassCastException.
      return new ActivityPreviewMoodDetailsBinding((RelativeLayout) rootView, activityIcon,
          categoryIcon, moodIcon, pauseAudioIcon, playAudioIcon, activityLayout, categoryLayout,
          recordedAudioLayout, activityRowLayout, adsBinding, photosLayout, recordAudioLayout,
          photosList, toolbarBinding, activityHeadingText, addPhotoText, categoryHeadingText,
          moodActivityText, moodCategoryText, moodNameText, moodNotesText, moodTimeText,
          recordedAudioHeadingText, recordedAudioNameText);
    }
    // Turns the numeric id into its resource name for the message; when several views are missing,
    // only the first in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
