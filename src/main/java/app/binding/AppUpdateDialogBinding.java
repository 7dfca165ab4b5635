/*
 * Binds the four required children of the dialog_app_update_check layout, whose root is a
 * CardView, to public fields. inflate creates the tree and passes it to bind. bind checks each id
 * in turn and calls the private constructor only when all four are found. A missing id makes bind
 * throw a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

public final class AppUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView appNameText;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView updateDescText;

  @NonNull
  public final AppCompatTextView updateNowText;

  /**
   * The parameter order differs from the lookup order: appNameText comes before closeButton here,
   * while bind finds ivClose first.
   */
  private AppUpdateDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView appNameText, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView updateDescText, @NonNull AppCompatTextView updateNowText) {
    this.rootView = rootView;
    this.appNameText = appNameText;
    this.closeButton = closeButton;
    this.updateDescText = updateDescText;
    this.updateNowText = updateNowText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind receives the new root rather than parent. With
   * attachToParent true, parent must be non-null for the addView call.
   */
  @NonNull
  public static AppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_app_update_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivClose is checked first, then the text views in id-name order. If both ivClose and
   * tvUpdateNow are missing, the error names ivClose. The root is cast to CardView, so any other
   * top element throws ClassCastException.
   */
  @NonNull
  public static AppUpdateDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tvUpdateDesc;
      AppCompatTextView updateDescText = ViewBindings.findChildViewById(rootView, id);
      if (updateDescText == null) {
        break missingId;
      }

      id = R.id.tvUpdateNow;
      AppCompatTextView updateNowText = ViewBindings.findChildViewById(rootView, id);
      if (updateNowText == null) {
        break missingId;
      }

      return new AppUpdateDialogBinding((CardView) rootView, appNameText, closeButton,
          updateDescText, updateNowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
