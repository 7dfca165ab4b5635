/*
 * Gives typed access to the activity_demo layout, exposing a logo image and four text views as
 * final fields over a RelativeLayout root. Both inflate methods end in bind. bind finds each view
 * by id in the order ivLogo, tvDescription, tvName, tvNavigate, tvSkip, and throws naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Java ViewBinding implementation for activity_demo
 */
public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView navigateText;

  @NonNull
  public final AppCompatTextView skipText;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private ActivityDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView logoImage, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView navigateText,
      @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.navigateText = navigateText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. With true, the inflater
    // would return the parent, and bind would cast and search that instead.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id, and ClassCastException when rootView is not a
   * RelativeLayout.
   */
  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.ivLogo;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvNavigate;
      AppCompatTextView navigateText = ViewBindings.findChildViewById(rootView, id);
      if (navigateText == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      return new ActivityDemoBinding((RelativeLayout) rootView, logoImage, descriptionText,
          nameText, navigateText, skipText);
    }
    // Example: if tvName is absent, the three checks before it passed and id still equals
    // R.id.tvName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
