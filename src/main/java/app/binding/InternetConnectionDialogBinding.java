/*
 * Binds the dialog_internet_connection layout to public fields: a close button, a secondary text,
 * and the root layout itself exposed as contentLayout. inflate builds the tree and hands it to
 * bind. bind finds the two children by id and throws a NullPointerException naming the first
 * missing one. It builds the binding only when both are present.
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

public final class InternetConnectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final AppCompatTextView secondaryText;

  private InternetConnectionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull RelativeLayout contentLayout,
      @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so bind receives the dialog's root. Attaching is done by addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static InternetConnectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivClose is checked before tvSecondaryText, so that is the order in which a missing id gets
   * reported.
   */
  @NonNull
  public static InternetConnectionDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // contentLayout is not looked up but taken from the root itself, because findChildViewById
      // searches only below rootView and could never return it. As a result contentLayout and
      // getRoot() return the same object. The cast throws ClassCastException if the top element is
      // not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tvSecondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // rootView and contentLayout are the same object here, passed twice so that both fields
      // refer to the root.
      return new InternetConnectionDialogBinding((RelativeLayout) rootView, closeButton,
          contentLayout, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
