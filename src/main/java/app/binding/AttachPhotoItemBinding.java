/*
 * Binds the item_attach_photos layout, a RelativeLayout root holding a delete button and a
 * RoundedImageView, to two public fields. Only the three-argument inflate exists; it hands the new
 * root to bind. bind throws a NullPointerException naming the first id it cannot find, so a
 * returned binding always has both fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.utils.view.RoundedImageView;

public final class AttachPhotoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView deletePhotoButton;

  @NonNull
  public final RoundedImageView photoImage;

  private AttachPhotoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView deletePhotoButton, @NonNull RoundedImageView photoImage) {
    this.rootView = rootView;
    this.deletePhotoButton = deletePhotoButton;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the returned root is the item itself, not parent. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static AttachPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_attach_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachPhotoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivDeletePhoto;
      AppCompatImageView deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.ivForImages;
      // The view under ivForImages must be a RoundedImageView or a subclass; any other class there
      // throws ClassCastException on this assignment.
      RoundedImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      // Only reached once both lookups succeed. The root must be a RelativeLayout for the cast to
      // hold.
      return new AttachPhotoItemBinding((RelativeLayout) rootView, deletePhotoButton, photoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
