/*
 * Gives typed access to the item_show_attach_photos layout, whose RelativeLayout root holds one
 * RoundedImageView. inflate passes the root to bind, which requires the ivForImages view and
 * throws naming it if absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.utils.view.RoundedImageView;

/**
 * Java ViewBinding implementation for item_show_attach_photos
 */
public final class ItemShowAttachPhotosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one required child, found under id ivForImages.
   */
  @NonNull
  public final RoundedImageView imagesView;

  private ItemShowAttachPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imagesView) {
    this.rootView = rootView;
    this.imagesView = imagesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent as true requires a non-null parent. Passing false to the inflater keeps
   * the returned view the item root.
   */
  @NonNull
  public static ItemShowAttachPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_attach_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if ivForImages is missing, or ClassCastException if rootView is
   * not a RelativeLayout.
   */
  @NonNull
  public static ItemShowAttachPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, id can only be R.id.ivForImages when the throw below runs.
      id = R.id.ivForImages;
      RoundedImageView imagesView = ViewBindings.findChildViewById(rootView, id);
      if (imagesView == null) {
        break missingId;
      }

      return new ItemShowAttachPhotosBinding((RelativeLayout) rootView, imagesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
