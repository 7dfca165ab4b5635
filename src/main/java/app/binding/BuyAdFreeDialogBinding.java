/*
 * Binds the dialog_buy_adfree_pending layout, a LinearLayout root with one inner LinearLayout and
 * two text views, to public fields. inflate creates the tree and hands the root to bind. bind
 * checks the three ids in turn and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

public final class BuyAdFreeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appLayout;

  @NonNull
  public final AppCompatTextView buyText;

  @NonNull
  public final AppCompatTextView descText;

  private BuyAdFreeDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appLayout,
      @NonNull AppCompatTextView buyText, @NonNull AppCompatTextView descText) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.buyText = buyText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyAdFreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind sees the new root. A true attachToParent with a null
   * parent fails at addView.
   */
  @NonNull
  public static BuyAdFreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_adfree_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: llapp, tvBuy, tvDesc. If tvBuy and tvDesc are both absent, only tvBuy is
   * named in the error.
   */
  @NonNull
  public static BuyAdFreeDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.llapp;
      LinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      AppCompatTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; appLayout is a separate
      // child found under llapp, not the root.
      return new BuyAdFreeDialogBinding((LinearLayout) rootView, appLayout, buyText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
