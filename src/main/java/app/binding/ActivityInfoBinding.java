/*
 * Gives typed access to the activity_info layout: a VideoView, title and description texts, next
 * and finish texts, a previous icon, their containers and the included toolbar. bind looks up each
 * id below the root, in alphabetical order of id name, and builds the binding once all are found.
 * The root itself also serves as containerLayout, so no lookup is made for it. A missing id ends
 * bind with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Java ViewBinding implementation for activity_info
 */
public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the view getRoot returns; bind fills it from the cast root view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  /**
   * Named after the toolbar id but filled from the constructor parameter customToolbar, which
   * holds the binding built by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView finishText;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * VideoView found under id vvInfo. This binding does not set a video source or start playback.
   */
  @NonNull
  public final VideoView infoVideo;

  @NonNull
  public final LinearLayout nextPreviousLayout;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatImageView previousIcon;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, and bind is its only caller. The third parameter fills the tbCustomMain field.
   */
  private ActivityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerLayout, @NonNull ToolbarBinding customToolbar,
      @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView finishText,
      @NonNull ConstraintLayout infoLayout, @NonNull VideoView infoVideo,
      @NonNull LinearLayout nextPreviousLayout, @NonNull AppCompatTextView nextText,
      @NonNull AppCompatImageView previousIcon, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tbCustomMain = customToolbar;
    this.descriptionText = descriptionText;
    this.finishText = finishText;
    this.infoLayout = infoLayout;
    this.infoVideo = infoVideo;
    this.nextPreviousLayout = nextPreviousLayout;
    this.nextText = nextText;
    this.previousIcon = previousIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent. The inflater is told not to attach,
   * so it returns the layout's root and not the parent.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      AppCompatImageView previousIcon = ViewBindings.findChildViewById(rootView, id);
      if (previousIcon == null) {
        break missingId;
      }

      id = R.id.llNextPrevious;
      LinearLayout nextPreviousLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextPreviousLayout == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, because findChildViewById searches only
      // below rootView. A root of another type fails at this cast, after the first three lookups
      // and before the toolbar and text lookups.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tbCustomMain;
      // Checked for null before ToolbarBinding.bind receives the view, so a missing toolbar is
      // reported under tbCustomMain.
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding customToolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvDesc;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvFinish;
      AppCompatTextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vvInfo;
      VideoView infoVideo = ViewBindings.findChildViewById(rootView, id);
      if (infoVideo == null) {
        break missingId;
      }

      return new ActivityInfoBinding((RelativeLayout) rootView, containerLayout, customToolbar,
          descriptionText, finishText, infoLayout, infoVideo, nextPreviousLayout, nextText,
          previousIcon, titleText);
    }
    // Example: if tvNext is absent and every id before it was found, id equals R.id.tvNext here,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
