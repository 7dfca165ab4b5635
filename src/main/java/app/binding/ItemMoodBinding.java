/*
 * Gives typed access to the seventeen views of one item_mood row: the mood card with its colour
 * strip and background, the mood name and icon, the date text, an auto-added marker, category and
 * activity rows with icons, a recording icon, the note text and a photo list. inflate builds the
 * layout and passes its root to bind. bind finds every view by id and throws for the first one
 * that is absent. Most field names differ from their layout ids, so bind is the one place where
 * each field is tied to its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Binding of item_mood, one mood entry row: mood, time, category, activity, recording, note and
 * photos.
 */
public final class ItemMoodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView moodNameText;

  @NonNull
  public final AppCompatImageView moodIcon;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * Bound from the id viewAutoAdded; its partner autoIcon comes from ivAutoAdded.
   */
  @NonNull
  public final LinearLayout autoLayout;

  @NonNull
  public final AppCompatImageView autoIcon;

  /**
   * Bound from viewCardColor and typed only as View, so a widget of any class with that id is
   * accepted.
   */
  @NonNull
  public final View cardColorView;

  /**
   * Bound from rlCardBackground; moodCard below comes from cvMood.
   */
  @NonNull
  public final RelativeLayout cardBackground;

  @NonNull
  public final CardView moodCard;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final AppCompatTextView categoryText;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final AppCompatTextView activityText;

  @NonNull
  public final AppCompatImageView activityIcon;

  /**
   * Bound from viewRecording, yet the view with that id must be an AppCompatImageView, or the
   * typed assignment in bind fails.
   */
  @NonNull
  public final AppCompatImageView recordingIcon;

  @NonNull
  public final AppCompatTextView notesText;

  /**
   * Bound from rvPhotos; the binding only finds this nested list and sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView photosRecycler;

  /**
   * Parameters follow the field order, which differs from the lookup order in bind, so a new view
   * must be matched by name in both places, not by position.
   */
  private ItemMoodBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView moodNameText,
      @NonNull AppCompatImageView moodIcon,
      @NonNull AppCompatTextView dateText,
      @NonNull LinearLayout autoLayout,
      @NonNull AppCompatImageView autoIcon,
      @NonNull View cardColorView,
      @NonNull RelativeLayout cardBackground,
      @NonNull CardView moodCard,
      @NonNull LinearLayout categoryLayout,
      @NonNull AppCompatTextView categoryText,
      @NonNull AppCompatImageView categoryIcon,
      @NonNull LinearLayout activityLayout,
      @NonNull AppCompatTextView activityText,
      @NonNull AppCompatImageView activityIcon,
      @NonNull AppCompatImageView recordingIcon,
      @NonNull AppCompatTextView notesText,
      @NonNull RecyclerView photosRecycler) {
    this.rootView = rootView;
    this.moodNameText = moodNameText;
    this.moodIcon = moodIcon;
    this.dateText = dateText;
    this.autoLayout = autoLayout;
    this.autoIcon = autoIcon;
    this.cardColorView = cardColorView;
    this.cardBackground = cardBackground;
    this.moodCard = moodCard;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.categoryIcon = categoryIcon;
    this.activityLayout = activityLayout;
    this.activityText = activityText;
    this.activityIcon = activityIcon;
    this.recordingIcon = recordingIcon;
    this.notesText = notesText;
    this.photosRecycler = photosRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the RelativeLayout root itself, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.item_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoodBinding bind(@NonNull View rootView) {
    // id names the first view that is missing.
    int id;
    // Lookups run in alphabetical order of the layout ids, not in field order; each step sets id
    // first, so a break leaves id naming the first missing view in that order.
    missingId: {
      // cvMood backs the field moodCard.
      id = R.id.cvMood;
      CardView moodCard = ViewBindings.findChildViewById(rootView, id);
      if (moodCard == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.ivAutoAdded;
      AppCompatImageView autoIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoIcon == null) {
        break missingId;
      }

      id = R.id.ivCategory;
      AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.ivMoodIcon;
      AppCompatImageView moodIcon = ViewBindings.findChildViewById(rootView, id);
      if (moodIcon == null) {
        break missingId;
      }

      id = R.id.layoutActivity;
      LinearLayout activityLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.rlCardBackground;
      RelativeLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView photosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photosRecycler == null) {
        break missingId;
      }

      id = R.id.tvActivity;
      AppCompatTextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMoodName;
      AppCompatTextView moodNameText = ViewBindings.findChildViewById(rootView, id);
      if (moodNameText == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      AppCompatTextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.viewAutoAdded;
      LinearLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.viewCardColor;
      View cardColorView = ViewBindings.findChildViewById(rootView, id);
      if (cardColorView == null) {
        break missingId;
      }

      id = R.id.viewRecording;
      AppCompatImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      // Arguments go in constructor order; swapping two of the same type, such as two
      // AppCompatTextView values, still compiles but puts text in the wrong view.
      return new ItemMoodBinding((RelativeLayout) rootView, moodNameText, moodIcon, dateText,
          autoLayout, autoIcon, cardColorView, cardBackground, moodCard, categoryLayout,
          categoryText, categoryIcon, activityLayout, activityText, activityIcon, recordingIcon,
          notesText, photosRecycler);
    }
    // The message carries the full resource name; for a missing tvNotes it ends in "id/tvNotes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
