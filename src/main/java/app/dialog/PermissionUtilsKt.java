/*
 * Checks runtime permissions and shows a custom explanation dialog before a request. Only one
 * dialog is tracked, in a static field that showPermissionDialog sets and the dismiss paths clear,
 * so dismissPermissionDialog can close it from anywhere. Allow closes the dialog at once and then
 * runs its listener. Skip plays a fade-out, runs its listener at once and closes the dialog 206 ms
 * later. Requests go through ActivityCompat, and results come back to the activity's
 * onRequestPermissionsResult with the given request code.
 */
package app.dialog;

import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.logging.Logger;

import com.privitra.moodcheck.R;
import com.common.module.utils.CommonUtilsKt;

public final class PermissionUtilsKt {
    /**
     * Holds the most recent dialog, which keeps its activity reachable until one of the dismiss
     * paths sets this back to null.
     */
    private static Dialog permissionDialog;

    /**
     * Walks the array in order and returns the first permission not granted, or an empty string
     * when all are granted or the array is empty.
     */
    private static final String getFirstDeniedPermission(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return permission;
            }
        }

        return "";
    }

    public static final boolean shouldShowRationale(Activity activity, String[] permissions) {
        String permission = getFirstDeniedPermission(activity, permissions);
        // False when every permission is granted; otherwise only the first denied permission is
        // asked about.
        return !TextUtils.isEmpty(permission) && activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * An empty array counts as granted and returns true.
     */
    public static final boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static final void dismissPermissionDialog() {
        try {
            Dialog dialog = permissionDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            Logger.log("hideDialogWhenDeniedPermission", "dismiss");
            // Cleared even when the dialog was not showing, so a later call starts with no tracked
            // dialog.
            permissionDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static final void showPermissionDialog(Activity activity, String requestMessage, String purposeMessage, View.OnClickListener allowListener, View.OnClickListener skipListener) {
        // Overwrites the tracked reference, so the activity must still be alive for the dialog to
        // show.
        permissionDialog = new Dialog(activity);
        permissionDialog.setContentView(R.layout.dialog_external_permisions);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = permissionDialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width set here is overwritten just below.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Integer maths gives about 90% of the screen width: for 1080 px, 1080 − 108 = 972.
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - CommonUtilsKt.getSCREEN_WIDTH() / 10;
            window.setAttributes(lp);
        }

        // Each view lookup can return null if the layout lacks that id, which is why every use
        // below is null-checked.
        final ConstraintLayout cvMain = permissionDialog.findViewById(com.module.R.id.cvMain);
        AppCompatTextView tvAllow = permissionDialog.findViewById(R.id.tvAllow);
        AppCompatImageView ivSkip = permissionDialog.findViewById(R.id.tvSkip);
        AppCompatTextView tvPermissionTitle = permissionDialog.findViewById(R.id.tvPermissionTitle);
        AppCompatTextView tvPermissionMessage = permissionDialog.findViewById(R.id.tvPermissionMessage);

        if (tvPermissionTitle != null) {
            tvPermissionTitle.setText(requestMessage);
        }

        // A blank purpose hides the message line
        if (StringsKt.isBlank(purposeMessage)) {
            if (tvPermissionMessage != null) {
                tvPermissionMessage.setVisibility(View.GONE);
            }
        } else if (tvPermissionMessage != null) {
            tvPermissionMessage.setText(purposeMessage);
        }

        final Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom_coustom);
        if (cvMain != null) {
            cvMain.startAnimation(anim);
        }

        // Back and outside taps do not close the dialog, so it ends only through allow, skip or
        // dismissPermissionDialog.
        permissionDialog.setCancelable(false);

        if (tvAllow != null) {
            tvAllow.setOnClickListener(view -> onAllowClicked(allowListener, view));
        }

        if (ivSkip != null) {
            ivSkip.setOnClickListener(view ->
                    onSkipClicked(activity, cvMain, skipListener, view)
            );
        }

        permissionDialog.show();

    }

    /**
     * The dialog is closed and the static field cleared before the listener runs, so a dialog the
     * listener opens becomes the tracked one and is not cleared.
     */
    private static final void onAllowClicked(View.OnClickListener allowListener, View view) {
        dismissDialog(permissionDialog);

        // The listener must not be null; a null one throws on click, after the dialog has closed.
        allowListener.onClick(view);
    }

    private static final void onSkipClicked(Activity activity, ConstraintLayout cvMain, View.OnClickListener skipListener, View view) {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_transit);
        if (cvMain != null) {
            cvMain.startAnimation(anim);
        }

        // Dismiss once the fade-out animation has run. The dialog is taken now, so a dialog that
        // the listener opens meanwhile stays up.
        final Dialog shownDialog = permissionDialog;
        (new Handler(Looper.getMainLooper())).postDelayed(
                () -> dismissDialog(shownDialog), 206L
        );

        // Runs straight away, before the delayed dismiss, so the listener acts while the fade-out
        // still plays.
        skipListener.onClick(view);
    }

    /**
     * Accepts null, and clears the static field only when it still points at the dialog being
     * closed.
     */
    private static final void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A closed dialog is let go, so it does not hold its activity.
        if (permissionDialog == dialog) {
            permissionDialog = null;
        }

    }

}
