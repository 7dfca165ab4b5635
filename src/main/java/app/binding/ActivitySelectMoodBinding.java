/*
 * Binds the mood selection screen from R.layout.activity_select_mood. The screen has a
 * DiscreteScrollView of moods, a prompt text, a Lottie animation and a toolbar wrapped in its own
 * ToolbarBinding. inflate builds the tree and passes its root to bind, which returns the binding
 * or throws naming the first missing id.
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
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class ActivitySelectMoodBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object in as contentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by id: it is the root view itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DiscreteScrollView moodList;

  /**
   * Nested binding over the included toolbar, giving access to its back icon, title and skip
   * texts.
   */
  @NonNull
  public final ToolbarBinding tbCustomMain;

  @NonNull
  public final AppCompatTextView askAboutMoodText;

  /**
   * A LottieAnimationView, found by the id tvSelectMood.
   */
  @NonNull
  public final LottieAnimationView tvSelectMood;

  private ActivitySelectMoodBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull DiscreteScrollView moodList,
      @NonNull ToolbarBinding toolbarBinding, @NonNull AppCompatTextView askAboutMoodText,
      @NonNull LottieAnimationView selectMoodAnimation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.moodList = moodList;
    this.tbCustomMain = toolbarBinding;
    this.askAboutMoodText = askAboutMoodText;
    this.tvSelectMood = selectMoodAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root; any attaching is done by hand
    // so bind receives that root.
    View root = inflater.inflate(R.layout.activity_select_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMoodBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-view check.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.rvSelectMood;
      DiscreteScrollView moodList = ViewBindings.findChildViewById(rootView, id);
      if (moodList == null) {
        break missingId;
      }

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvAskAboutMood;
      AppCompatTextView askAboutMoodText = ViewBindings.findChildViewById(rootView, id);
      if (askAboutMoodText == null) {
        break missingId;
      }

      id = R.id.tvSelectMood;
      LottieAnimationView selectMoodAnimation = ViewBindings.findChildViewById(rootView, id);
      if (selectMoodAnimation == null) {
        break missingId;
      }

      // The same object is passed as both the root and the content layout.
      return new ActivitySelectMoodBinding(contentLayout, contentLayout, moodList,
          toolbarBinding, askAboutMoodText, selectMoodAnimation);
    }
    // Reports the id of the first failed lookup in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
