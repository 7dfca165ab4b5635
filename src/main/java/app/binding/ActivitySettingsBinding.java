/*
 * Binds the views of the settings screen layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through inflate, which passes the new tree
 * to bind, or hand an already inflated tree straight to bind. bind checks every required child in
 * a fixed order and builds an instance only when all of them exist. The fields are final and are
 * set once in the private constructor. The root must be a RelativeLayout, and the ads and toolbar
 * areas are wrapped in their own binding objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView adFreeIcon;

  /**
   * Holds the nested binding built by AdsLayoutBinding.bind over the included ads view, not the
   * raw view.
   */
  @NonNull
  public final AdsLayoutBinding adsBinding;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final LinearLayout consentLayout;

  @NonNull
  public final RelativeLayout inAppLayout;

  @NonNull
  public final LinearLayout licensesLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout rateAppLayout;

  @NonNull
  public final LinearLayout shareAppLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView buyText;

  private ActivitySettingsBinding(@NonNull final RelativeLayout rootView,
      @NonNull final AppCompatImageView adFreeIcon, @NonNull final AdsLayoutBinding adsBinding,
      @NonNull final LinearLayout checkUpdateLayout, @NonNull final LinearLayout consentLayout,
      @NonNull final RelativeLayout inAppLayout, @NonNull final LinearLayout licensesLayout,
      @NonNull final LinearLayout privacyLayout, @NonNull final LinearLayout rateAppLayout,
      @NonNull final LinearLayout shareAppLayout, @NonNull final ToolbarBinding toolbar,
      @NonNull final AppCompatTextView buyText) {
    this.rootView = rootView;
    this.adFreeIcon = adFreeIcon;
    this.adsBinding = adsBinding;
    this.checkUpdateLayout = checkUpdateLayout;
    this.consentLayout = consentLayout;
    this.inAppLayout = inAppLayout;
    this.licensesLayout = licensesLayout;
    this.privacyLayout = privacyLayout;
    this.rateAppLayout = rateAppLayout;
    this.shareAppLayout = shareAppLayout;
    this.toolbar = toolbar;
    this.buyText = buyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still goes to the inflater so it can generate layout params for the root, but
    // attaching stays false and happens on the next lines; with attachToParent true the caller
    // must pass a non-null parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull final View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID of the first missing
    // view.
    int id;
    // A break leaves the labelled block at the first absent view and skips the constructor;
    // because the lookups run in this order, if both ivAdFree and tvBuy are absent the error names
    // ivAdFree.
    missingId: {
      id = R.id.ivAdFree;
      AppCompatImageView adFreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (adFreeIcon == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout checkUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.llConsent;
      LinearLayout consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }

      id = R.id.llInApp;
      RelativeLayout inAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (inAppLayout == null) {
        break missingId;
      }

      id = R.id.llLicenses;
      LinearLayout licensesLayout = ViewBindings.findChildViewById(rootView, id);
      if (licensesLayout == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.llRateApp;
      LinearLayout rateAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateAppLayout == null) {
        break missingId;
      }

      id = R.id.llShareApp;
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      id = R.id.rlAds;
      View rlAds = ViewBindings.findChildViewById(rootView, id);
      if (rlAds == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to the child binding, whose own
      // bind can throw for views missing inside it.
      AdsLayoutBinding adsBinding = AdsLayoutBinding.bind(rlAds);

      id = R.id.tbCustomMain;
      View tbCustomMain = ViewBindings.findChildViewById(rootView, id);
      if (tbCustomMain == null) {
        break missingId;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(tbCustomMain);

      id = R.id.tvBuy;
      AppCompatTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, adFreeIcon, adsBinding, checkUpdateLayout,
          consentLayout, inAppLayout, licensesLayout, privacyLayout, rateAppLayout, shareAppLayout,
          toolbar, buyText);
    }
    // The resource name reads like "com.privitra.moodcheck:id/tvBuy" and is thrown as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
