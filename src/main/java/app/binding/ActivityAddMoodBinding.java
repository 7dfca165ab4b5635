/*
 * Wraps the inflated add-mood screen layout. It resolves each required child view once and exposes
 * it through public final fields, so callers skip repeated lookups. Both inflate overloads inflate
 * the layout and then call bind, and callers holding an existing root can call bind directly. bind
 * looks the views up in a fixed sequence and stops at the first missing one, throwing with that
 * view's resource name. It wraps the ad area and the toolbar in their own binding objects, and the
 * instance keeps no state beyond these references to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.privitra.moodcheck.R;
import com.common.module.view.CustomRecyclerView;

public final class ActivityAddMoodBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the tree that bind casts to RelativeLayout, so the layout's top element must be a
     * RelativeLayout or bind fails with ClassCastException.
     */
    private final RelativeLayout rootView;

    /**
     * Field names do not always match layout IDs: this holds the view with ID etNote, and the
     * constructor maps each ID-named parameter to its field, for example ivGallery to
     * galleryButton.
     */
    public final AppCompatEditText noteInput;

    public final AppCompatImageView deleteRecordedButton;

    public final AppCompatImageView galleryButton;

    public final AppCompatImageView pauseButton;

    public final AppCompatImageView playButton;

    public final AppCompatImageView recordButton;

    public final LinearLayout llForNotes;

    /**
     * A binding for the ad area included under ID rlAds, not a View itself; reach the views inside
     * that area through this object.
     */
    public final AdsLayoutBinding adBinding;

    public final RelativeLayout recordedFileLayout;

    public final CustomRecyclerView photosRecycler;

    /**
     * Binding that wraps the view found under ID tbCustomMain.
     */
    public final ToolbarBinding toolbarBinding;

    public final AppCompatTextView tvAddPhoto;

    public final AppCompatTextView tvAddRecording;

    public final AppCompatTextView recordFileNameText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private ActivityAddMoodBinding(RelativeLayout rootView,
            AppCompatEditText etNote, AppCompatImageView ivDeleteRecodedFile,
            AppCompatImageView ivGallery, AppCompatImageView ivPauseRecording,
            AppCompatImageView ivPlayRecording, AppCompatImageView ivRecord,
            LinearLayout llForNotes, AdsLayoutBinding adBinding, RelativeLayout rlRecordedFile,
            CustomRecyclerView rvShowPhotos, ToolbarBinding tbCustomMain,
            AppCompatTextView tvAddPhoto, AppCompatTextView tvAddRecording,
            AppCompatTextView tvRecordFileName) {
        this.rootView = rootView;
        this.noteInput = etNote;
        this.deleteRecordedButton = ivDeleteRecodedFile;
        this.galleryButton = ivGallery;
        this.pauseButton = ivPauseRecording;
        this.playButton = ivPlayRecording;
        this.recordButton = ivRecord;
        this.llForNotes = llForNotes;
        this.adBinding = adBinding;
        this.recordedFileLayout = rlRecordedFile;
        this.photosRecycler = rvShowPhotos;
        this.toolbarBinding = tbCustomMain;
        this.tvAddPhoto = tvAddPhoto;
        this.tvAddRecording = tvAddRecording;
        this.recordFileNameText = tvRecordFileName;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static ActivityAddMoodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAddMoodBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and attaches by hand below, so the parent still
        // supplies layout params while bind gets the layout's own root rather than the parent the
        // inflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_add_mood, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the missing ID when a required child is absent, and
     * ClassCastException if a found view or the root has another type.
     */
    public static ActivityAddMoodBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so on a break id still names the view that was
        // missing; breaking out skips the return and falls through to the throw below.
        missingId: {
            id = R.id.etNote;
            // findChildViewById searches the root's children and their descendants; when several
            // views are missing, the first one in this sequence is the one reported.
            AppCompatEditText etNote = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.ivDeleteRecodedFile;
            AppCompatImageView ivDeleteRecodedFile = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteRecodedFile == null) {
                break missingId;
            }

            id = R.id.ivGallery;
            AppCompatImageView ivGallery = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            id = R.id.ivPauseRecording;
            AppCompatImageView ivPauseRecording = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPauseRecording == null) {
                break missingId;
            }

            id = R.id.ivPlayRecording;
            AppCompatImageView ivPlayRecording = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivPlayRecording == null) {
                break missingId;
            }

            id = R.id.ivRecord;
            AppCompatImageView ivRecord = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivRecord == null) {
                break missingId;
            }

            id = R.id.llForNotes;
            LinearLayout llForNotes = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (llForNotes == null) {
                break missingId;
            }

            id = R.id.rlAds;
            // An included layout is fetched as a plain View and then wrapped by its own binding,
            // which resolves the views inside that subtree.
            View rlAds = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlAds == null) {
                break missingId;
            }
            AdsLayoutBinding binding_rlAds = AdsLayoutBinding.bind(rlAds);

            id = R.id.rlRecordedFile;
            RelativeLayout rlRecordedFile = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rlRecordedFile == null) {
                break missingId;
            }

            id = R.id.rvShowPhotos;
            CustomRecyclerView rvShowPhotos = (CustomRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (rvShowPhotos == null) {
                break missingId;
            }

            id = R.id.tbCustomMain;
            View tbCustomMain = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tbCustomMain == null) {
                break missingId;
            }
            ToolbarBinding binding_tbCustomMain = ToolbarBinding.bind(tbCustomMain);

            id = R.id.tvAddPhoto;
            AppCompatTextView tvAddPhoto = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddPhoto == null) {
                break missingId;
            }

            id = R.id.tvAddRecording;
            AppCompatTextView tvAddRecording = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvAddRecording == null) {
                break missingId;
            }

            id = R.id.tvRecordFileName;
            AppCompatTextView tvRecordFileName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRecordFileName == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view.
            return new ActivityAddMoodBinding((RelativeLayout) rootView, etNote,
                    ivDeleteRecodedFile, ivGallery, ivPauseRecording, ivPlayRecording, ivRecord,
                    llForNotes, binding_rlAds, rlRecordedFile, rvShowPhotos, binding_tbCustomMain,
                    tvAddPhoto, tvAddRecording, tvRecordFileName);
        }
        // getResourceName returns the full name, for example package:id/ivGallery when ivGallery
        // was absent, and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
