/*
 * Binds one mood-details item layout. It holds its two cards, the top and bottom dotted lines, the
 * mood icon, and the mood name and time texts as public final fields. inflate builds the view and
 * hands it to bind, which looks each child up in order and throws with the name of the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.utils.view.DottedVerticalLineView;

public final class ItemMoodDetailsBinding implements androidx.viewbinding.ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Holds the view with ID cvMoodDetails.
     */
    public final CardView cvMoodDetails;

    public final CardView cvMoodIcon;

    /**
     * Holds the view with ID dotLineBottom, and topDotLine holds dotLineTop.
     */
    public final DottedVerticalLineView bottomDotLine;

    public final DottedVerticalLineView topDotLine;

    /**
     * Holds ivMoodIcon; moodName and moodTime below hold tvMoodName and tvMoodTime.
     */
    public final AppCompatImageView moodIcon;

    public final AppCompatTextView moodName;

    public final AppCompatTextView moodTime;

    /**
     * Private, so instances come only from bind with every view already found.
     */
    private ItemMoodDetailsBinding(RelativeLayout rootView,
            CardView cvMoodDetails, CardView cvMoodIcon,
            DottedVerticalLineView dotLineBottom,
            DottedVerticalLineView dotLineTop, AppCompatImageView ivMoodIcon,
            AppCompatTextView tvMoodName, AppCompatTextView tvMoodTime) {
        this.rootView = rootView;
        this.cvMoodDetails = cvMoodDetails;
        this.cvMoodIcon = cvMoodIcon;
        this.bottomDotLine = dotLineBottom;
        this.topDotLine = dotLineTop;
        this.moodIcon = ivMoodIcon;
        this.moodName = tvMoodName;
        this.moodTime = tvMoodTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No one-argument overload exists here, so callers always pass a parent argument, which may be
     * null when attachToParent is false.
     */
    public static ItemMoodDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates the item_notifications_mood_details layout with attach false so bind gets the
        // item's own root; attaching, if asked for, happens below.
        View root = inflater.inflate(R.layout.item_notifications_mood_details, parent, false);
        // attachToParent true with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, and ClassCastException if a view or
     * the RelativeLayout root has another type.
     */
    public static ItemMoodDetailsBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view and jumps to
        // the throw after this block.
        missingId: {
            id = R.id.cvMoodDetails;
            CardView cvMoodDetails = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvMoodDetails == null) {
                break missingId;
            }

            id = R.id.cvMoodIcon;
            CardView cvMoodIcon = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvMoodIcon == null) {
                break missingId;
            }

            id = R.id.dotLineBottom;
            DottedVerticalLineView dotLineBottom = (DottedVerticalLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dotLineBottom == null) {
                break missingId;
            }

            id = R.id.dotLineTop;
            DottedVerticalLineView dotLineTop = (DottedVerticalLineView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dotLineTop == null) {
                break missingId;
            }

            id = R.id.ivMoodIcon;
            AppCompatImageView ivMoodIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMoodIcon == null) {
                break missingId;
            }

            id = R.id.tvMoodName;
            AppCompatTextView tvMoodName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMoodName == null) {
                break missingId;
            }

            id = R.id.tvMoodTime;
            AppCompatTextView tvMoodTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMoodTime == null) {
                break missingId;
            }

            return new ItemMoodDetailsBinding((RelativeLayout) rootView, cvMoodDetails, cvMoodIcon,
                    dotLineBottom, dotLineTop, ivMoodIcon, tvMoodName, tvMoodTime);
        }
        // If dotLineTop is absent, id still holds R.id.dotLineTop, and getResourceName turns it
        // into a full name of the form package:id/dotLineTop for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
