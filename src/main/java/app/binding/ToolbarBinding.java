/*
 * Binds a toolbar that sits inside another layout. There is no inflate: callers find the toolbar
 * view and pass it to bind. bind requires six children by id and requires the root itself to be a
 * Toolbar. The same Toolbar object is returned by getRoot and held in tbMain.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privitra.moodcheck.R;

public final class ToolbarBinding implements ViewBinding {
  /**
   * The root Toolbar; bind also puts this same object into tbMain.
   */
  @NonNull
  private final Toolbar rootToolbar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final Toolbar tbMain;

  /**
   * Holds the view with id tvPageCountInfo.
   */
  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Holds the view with id tvSkipForAddMood; the skip text for mood selection is a separate field.
   */
  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final AppCompatTextView tvSkipForSelectMood;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Receives the same Toolbar for rootToolbar and toolbar; only bind calls it, after every lookup
   * has succeeded.
   */
  private ToolbarBinding(@NonNull Toolbar rootToolbar, @NonNull AppCompatImageView backIcon,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView pageCountText,
      @NonNull AppCompatTextView saveText, @NonNull AppCompatTextView skipAddMoodText,
      @NonNull AppCompatTextView skipSelectMoodText, @NonNull AppCompatTextView titleText) {
    this.rootToolbar = rootToolbar;
    this.ivBack = backIcon;
    this.tbMain = toolbar;
    this.tvCount = pageCountText;
    this.tvSave = saveText;
    this.skipButton = skipAddMoodText;
    this.tvSkipForSelectMood = skipSelectMoodText;
    this.tvToolbarTitle = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootToolbar;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming that view.
    int id;
    missingId: {
      id = R.id.ivBack;
      // Lookups search below rootView and cast to the declared type, so the toolbar's own root
      // never matches these ids.
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The cast comes after the ivBack check. If ivBack is missing, the missing-view exception is
      // thrown first; otherwise a root that is not a Toolbar throws ClassCastException here.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvPageCountInfo;
      AppCompatTextView pageCountText = ViewBindings.findChildViewById(rootView, id);
      if (pageCountText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvSkipForAddMood;
      AppCompatTextView skipAddMoodText = ViewBindings.findChildViewById(rootView, id);
      if (skipAddMoodText == null) {
        break missingId;
      }

      id = R.id.tvSkipForSelectMood;
      AppCompatTextView skipSelectMoodText = ViewBindings.findChildViewById(rootView, id);
      if (skipSelectMoodText == null) {
        break missingId;
      }

      // The title's id comes from the com.module R class, so the included toolbar must use the id
      // defined there.
      id = com.module.R.id.tvToolbarTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBinding(toolbar, backIcon, toolbar, pageCountText, saveText,
          skipAddMoodText, skipSelectMoodText, titleText);
    }
    // Reports the first missing child in lookup order, as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
