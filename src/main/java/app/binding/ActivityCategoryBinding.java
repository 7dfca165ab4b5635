/*
 * Gives typed access to the views of the activity_category layout so callers can reach them
 * without repeated lookups. A caller either uses one of the two inflate methods, which create the
 * view tree and pass its root to bind, or calls bind on a root it already has. bind looks up every
 * required view by resource id, in alphabetical order of id name. It builds an instance only when
 * all of them are found; otherwise it throws, naming the first id that was absent. The instance
 * then holds the views as final fields and returns the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

/**
 * Java ViewBinding implementation for activity_category
 */
public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout by bind. It is private and reached only through
   * getRoot, so the binding exposes a single root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included ads layout, created by AdsLayoutBinding.bind from the view with id
   * rlAds.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  /**
   * Binding for the included toolbar, created by ToolbarBinding.bind from the view with id
   * tbCustomMain.
   */
  @NonNull
  public final ToolbarBinding customToolbar;

  /**
   * Container found under id clFamily. The other ConstraintLayout fields follow the same pattern
   * with their own cl ids, for example strangerLayout from clStranger.
   */
  @NonNull
  public final ConstraintLayout familyLayout;

  @NonNull
  public final ConstraintLayout friendsLayout;

  @NonNull
  public final ConstraintLayout healthLayout;

  @NonNull
  public final ConstraintLayout lovedLayout;

  @NonNull
  public final ConstraintLayout othersLayout;

  @NonNull
  public final ConstraintLayout socialLayout;

  @NonNull
  public final ConstraintLayout sportsLayout;

  @NonNull
  public final ConstraintLayout strangerLayout;

  /**
   * Text view found under id tvTextAccordingMood.
   */
  @NonNull
  public final AppCompatTextView textAccordingMood;

  /**
   * Found under tvTravels, while its container travelLayout comes from clTravel. Field names and
   * ids do not always match word for word, so check bind before renaming either.
   */
  @NonNull
  public final AppCompatTextView travelsText;

  @NonNull
  public final ConstraintLayout travelLayout;

  @NonNull
  public final ConstraintLayout weatherLayout;

  @NonNull
  public final AppCompatTextView weatherText;

  @NonNull
  public final AppCompatTextView workText;

  @NonNull
  public final ConstraintLayout workLayout;

  /**
   * The remaining text fields pair with the containers above by name, for example familyText from
   * tvFamily and strangersText from tvStrangers.
   */
  @NonNull
  public final AppCompatTextView familyText;

  @NonNull
  public final AppCompatTextView friendsText;

  @NonNull
  public final AppCompatTextView healthText;

  @NonNull
  public final AppCompatTextView lovedText;

  @NonNull
  public final AppCompatTextView othersText;

  @NonNull
  public final AppCompatTextView socialText;

  @NonNull
  public final AppCompatTextView sportsText;

  @NonNull
  public final AppCompatTextView strangersText;

  /**
   * Private, and bind is its only caller, so each instance is built only after every argument was
   * found in the view tree. The parameter order differs from the field order, so arguments must be
   * matched by name and not by position.
   */
  private ActivityCategoryBinding(@NonNull RelativeLayout rootView, @NonNull AdsLayoutBinding adsBinding,
      @NonNull ToolbarBinding customToolbar, @NonNull ConstraintLayout familyLayout,
      @NonNull ConstraintLayout friendsLayout, @NonNull ConstraintLayout healthLayout,
      @NonNull ConstraintLayout lovedLayout, @NonNull ConstraintLayout othersLayout,
      @NonNull ConstraintLayout socialLayout, @NonNull ConstraintLayout sportsLayout,
      @NonNull ConstraintLayout strangerLayout, @NonNull AppCompatTextView textAccordingMood,
      @NonNull AppCompatTextView travelsText, @NonNull ConstraintLayout travelLayout,
      @NonNull ConstraintLayout weatherLayout, @NonNull AppCompatTextView weatherText,
      @NonNull AppCompatTextView workText, @NonNull ConstraintLayout workLayout,
      @NonNull AppCompatTextView familyText, @NonNull AppCompatTextView friendsText,
      @NonNull AppCompatTextView healthText, @NonNull AppCompatTextView lovedText,
      @NonNull AppCompatTextView othersText, @NonNull AppCompatTextView socialText,
      @NonNull AppCompatTextView sportsText, @NonNull AppCompatTextView strangersText) {
    this.rootView = rootView;
    this.adsBinding = adsBinding;
    this.customToolbar = customToolbar;
    this.familyLayout = familyLayout;
    this.friendsLayout = friendsLayout;
    this.healthLayout = healthLayout;
    this.lovedLayout = lovedLayout;
    this.othersLayout = othersLayout;
    this.socialLayout = socialLayout;
    this.sportsLayout = sportsLayout;
    this.strangerLayout = strangerLayout;
    this.textAccordingMood = textAccordingMood;
    this.travelsText = travelsText;
    this.travelLayout = travelLayout;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
    this.workText = workText;
    this.workLayout = workLayout;
    this.familyText = familyText;
    this.friendsText = friendsText;
    this.healthText = healthText;
    this.lovedText = lovedText;
    this.othersText = othersText;
    this.socialText = socialText;
    this.sportsText = sportsText;
    this.strangersText = strangersText;
  }

  /**
   * Returns the same view that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. Passing attachToParent as true requires a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent rather
    // than the layout's own top view, and bind would then cast and search the parent instead. Here
    // the parent only supplies layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. Throws ClassCastException if rootView
   * is not a RelativeLayout, but only after every lookup has passed.
   */
  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it identifies the view that was
    // missing.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the throw
    // below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.clFamily;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing has the id. Example: with clFamily present and
      // clFriends absent, the next check breaks with id equal to R.id.clFriends.
      ConstraintLayout familyLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.clFriends;
      ConstraintLayout friendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (friendsLayout == null) {
        break missingId;
      }

      id = R.id.clHealth;
      ConstraintLayout healthLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLayout == null) {
        break missingId;
      }

      id = R.id.clLoved;
      ConstraintLayout lovedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lovedLayout == null) {
        break missingId;
      }

      id = R.id.clOthers;
      ConstraintLayout othersLayout = ViewBindings.findChildViewById(rootView, id);
      if (othersLayout == null) {
        break missingId;
      }

      id = R.id.clSocial;
      ConstraintLayout socialLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

      id = R.id.clSports;
      ConstraintLayout sportsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportsLayout == null) {
        break missingId;
      }

      id = R.id.clStranger;
      ConstraintLayout strangerLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerLayout == null) {
        break missingId;
      }

      id = R.id.clTravel;
      ConstraintLayout travelLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelLayout == null) {
        break missingId;
      }

      id = R.id.clWeather;
      ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.clWork;
      ConstraintLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      id = R.id.rlAds;
      // The ads include is fetched as a plain View and wrapped only after the null check. As a
      // result, a missing rlAds is reported here under its own id.
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.tbCustomMain;
      // Same pattern as the ads include: the null check runs before ToolbarBinding.bind receives
      // the view.
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding customToolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvFamily;
      AppCompatTextView familyText = ViewBindings.findChildViewById(rootView, id);
      if (familyText == null) {
        break missingId;
      }

      id = R.id.tvFriends;
      AppCompatTextView friendsText = ViewBindings.findChildViewById(rootView, id);
      if (friendsText == null) {
        break missingId;
      }

      id = R.id.tvHealth;
      AppCompatTextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.tvLoved;
      AppCompatTextView lovedText = ViewBindings.findChildViewById(rootView, id);
      if (lovedText == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      AppCompatTextView othersText = ViewBindings.findChildViewById(rootView, id);
      if (othersText == null) {
        break missingId;
      }

      id = R.id.tvSocial;
      AppCompatTextView socialText = ViewBindings.findChildViewById(rootView, id);
      if (socialText == null) {
        break missingId;
      }

      id = R.id.tvSports;
      AppCompatTextView sportsText = ViewBindings.findChildViewById(rootView, id);
      if (sportsText == null) {
        break missingId;
      }

      id = R.id.tvStrangers;
      AppCompatTextView strangersText = ViewBindings.findChildViewById(rootView, id);
      if (strangersText == null) {
        break missingId;
      }

      id = R.id.tvTextAccordingMood;
      AppCompatTextView textAccordingMood = ViewBindings.findChildViewById(rootView, id);
      if (textAccordingMood == null) {
        break missingId;
      }

      id = R.id.tvTravels;
      AppCompatTextView travelsText = ViewBindings.findChildViewById(rootView, id);
      if (travelsText == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      AppCompatTextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      id = R.id.tvWork;
      AppCompatTextView workText = ViewBindings.findChildViewById(rootView, id);
      if (workText == null) {
        break missingId;
      }

      // The cast is not checked by the compiler. A root of another type fails here after all
      // lookups have passed.
      return new ActivityCategoryBinding((RelativeLayout) rootView, adsBinding, customToolbar,
          familyLayout, friendsLayout, healthLayout, lovedLayout, othersLayout, socialLayout,
          sportsLayout, strangerLayout, textAccordingMood, travelsText, travelLayout, weatherLayout,
          weatherText, workText, workLayout, familyText, friendsText, healthText, lovedText,
          othersText, socialText, sportsText, strangersText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps every @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
