/*
 * Binds a single-image item layout: inflate builds the item and bind finds its one rounded image,
 * throwing with the ID's name if that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.utils.view.RoundedImageView;

public final class ItemPreviewAttachPhotosBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Holds the view with ID ivForImages.
     */
    public final RoundedImageView imageView;

    private ItemPreviewAttachPhotosBinding(RelativeLayout rootView,
            RoundedImageView ivForImages) {
        this.rootView = rootView;
        this.imageView = ivForImages;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemPreviewAttachPhotosBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so bind gets the item root; attaching happens by hand below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_preview_attach_photos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPreviewAttachPhotosBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ivForImages;
            RoundedImageView ivForImages = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivForImages == null) {
                break missingId;
            }

            return new ItemPreviewAttachPhotosBinding((RelativeLayout) rootView, ivForImages);
        }
        // Reached only when ivForImages was not found, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
