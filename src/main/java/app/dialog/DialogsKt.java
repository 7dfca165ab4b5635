/*
 * Builds and shows the app's modal dialogs, each a new android.app.Dialog whose window gets a
 * transparent background, content-sized height and a width of the screen width minus a tenth. Each
 * public show method inflates a layout or view binding, fills its views from the arguments, routes
 * button clicks to a private handler and then shows the dialog; no state is kept between calls.
 * Handlers that receive a caller's listener run it with the clicked view first and close the
 * dialog after it. The recording dialog adds a one-second timer whose text comes from
 * formatElapsedTime and which stops when the dialog is dismissed. Whether back press or an outside
 * touch can close a dialog is set separately for each one.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.privitra.moodcheck.R;
import com.common.module.utils.CommonUtilsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.binding.AppUpdateDialogBinding;
import app.binding.BuyAdFreeDialogBinding;
import app.binding.InternetConnectionDialogBinding;

/**
 * Only static methods and no fields, so every call builds its own Dialog and its own listeners and
 * nothing is shared between dialogs.
 */
public final class DialogsKt {
    /**
     * Confirmation dialog whose title, message and both button labels come from the caller. Only
     * the OK button reaches onClickOkBtn. Because it is not cancelable, back press and outside
     * touches are ignored, and the user must press one of the two buttons to close it.
     */
    public static final void showDeleteFileDialog(Context context, String title, String msg, String cancelBtnTxt, String okBtnTxt, View.OnClickListener onClickOkBtn) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(cancelBtnTxt, "cancelBtnTxt");
        Intrinsics.checkNotNullParameter(okBtnTxt, "okBtnTxt");
        Intrinsics.checkNotNullParameter(onClickOkBtn, "onClickOkBtn");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_delete_file_dialogue);
        // The params start as a copy of the window's current attributes, so flags, gravity and
        // animations stay as they are and only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            // The transparent drawable replaces the default window background, so only the
            // inflated layout is drawn inside the dialog's bounds.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // This MATCH_PARENT width is overwritten two lines below; the computed width is the
            // one that takes effect.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Leaves a tenth of the screen width as margin, using integer division: a reported
            // width of 1080 gives 1080 - 108 = 972, and 1085 gives 1085 - 108 = 977 pixels.
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            // lp is a separate copy, so none of the changes above reach the window until it is
            // passed back here.
            window.setAttributes(lp);
        }
        dialog.setCancelable(false);
        // findViewById returns null when the layout has no view with this id, and the setText
        // calls below would then throw a NullPointerException.
        final TextView tvTitle = dialog.findViewById(R.id.tvDelete);
        final TextView tvMsgDescription = dialog.findViewById(R.id.tvMessage);
        final AppCompatTextView tvOk = dialog.findViewById(R.id.tvOk);
        final AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvTitle.setText(title);
        tvMsgDescription.setText(msg);
        tvOk.setText(okBtnTxt);
        tvCancel.setText(cancelBtnTxt);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onDeleteFileOkClick(onClickOkBtn, dialog, view);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onDeleteFileCancelClick(dialog, view);
            }
        });
        dialog.show();
    }

    /**
     * If the caller's listener throws, dismiss is never reached and the dialog stays open.
     */
    private static final void onDeleteFileOkClick(View.OnClickListener onClickOkBtn, Dialog dialog, View view) {
        onClickOkBtn.onClick(view);
        dialog.dismiss();
    }

    private static final void onDeleteFileCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Non-cancelable recording dialog: a looping zoom animation plus an elapsed-time label that
     * ticks every second. Either the delete icon or the done icon runs the matching callback and
     * closes the dialog.
     */
    public static final void showRecordingDialog(Context context, View.OnClickListener onDeleteRecordingBtn, final View.OnClickListener onDoneRecordingBtn) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onDeleteRecordingBtn, "onDeleteRecordingBtn");
        Intrinsics.checkNotNullParameter(onDoneRecordingBtn, "onDoneRecordingBtn");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_recording_dialogue);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(false);
        final AppCompatTextView tvRecordingText = dialog.findViewById(R.id.tvRecordingText);
        final AppCompatImageView ivRecording = dialog.findViewById(R.id.ivRecordingAnimation);
        final AppCompatImageView ivDeleteRecording = dialog.findViewById(R.id.ivDeleteRecording);
        final AppCompatImageView ivDoneRecording = dialog.findViewById(R.id.ivDoneRecording);
        // The animation is started on the image view before show, so it is already running when
        // the dialog first appears.
        ivRecording.startAnimation(AnimationUtils.loadAnimation(context, R.anim.continuous_zoom_out_zoom_in));
        // A mutable holder starting at 0, needed because the anonymous Runnable cannot reassign a
        // captured local; only the runnable changes it.
        final Ref.LongRef elapsedTime = new Ref.LongRef();
        // The no-argument Handler binds to the calling thread's Looper, so this method has to run
        // on a thread that has one, normally the main thread, and the ticks run on that same
        // thread.
        final Handler handler = new Handler();
        // Advances the shown recording time by one second, every second
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The count is advanced before it is shown, so the first tick, one second after
                // the dialog opens, shows 00:00:01. The runnable then posts itself again, so it
                // keeps ticking once a second until the dialog is dismissed.
                long time = elapsedTime.element += 1000L;
                // After 75 ticks the count is 75,000 ms and the label reads 00:01:15.
                tvRecordingText.setText(DialogsKt.formatElapsedTime(time));
                handler.postDelayed(this, 1000L);
            }
        };
        // For the first second the label keeps whatever text the layout gives it, because no tick
        // has run yet.
        handler.postDelayed(runnable, 1000L);
        // However the dialog closes, the ticking stops with it.
        dialog.setOnDismissListener(d -> handler.removeCallbacks(runnable));
        ivDeleteRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onRecordingDeleteClick(onDeleteRecordingBtn, dialog, view);
            }
        });
        ivDoneRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onRecordingDoneClick(onDoneRecordingBtn, dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onRecordingDeleteClick(View.OnClickListener onDeleteRecordingBtn, Dialog dialog, View view) {
        // Runs the caller's delete callback, then closes the dialog, which stops the elapsed-time
        // runnable.
        onDeleteRecordingBtn.onClick(view);
        dialog.dismiss();
    }

    /**
     * Same order as the delete path: the caller's done callback runs, then dismiss fires the
     * dismiss listener, which stops the timer.
     */
    private static final void onRecordingDoneClick(View.OnClickListener onDoneRecordingBtn, Dialog dialog, View view) {
        onDoneRecordingBtn.onClick(view);
        dialog.dismiss();
    }

    /**
     * Reads the milliseconds as an instant after the epoch and prints its UTC clock fields, which
     * equal the duration while it is under a day: 3,661,000 ms gives 01:01:01. HH is the hour of
     * the day, so 86,400,000 ms (24 hours) wraps to 00:00:00. A new formatter is made on every
     * call, so no instance is shared between threads.
     */
    public static final String formatElapsedTime(long timeInMillis) {
        // Locale.US keeps the output digits in ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date(timeInMillis));
    }

    /**
     * Dialog built from a view binding instead of a layout id. Its only wired button is
     * closeButton, which just dismisses it, and since cancelable is left at the Dialog default,
     * back press and outside touches also close it.
     */
    public static final void showSingleButtonDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Dialog dialog = new Dialog(context);
        // The root view is inflated with no parent and then handed to setContentView, which
        // attaches it to the dialog window.
        InternetConnectionDialogBinding binding = InternetConnectionDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Unlike the layout-id dialogs, lp is only created when a window exists.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onSingleButtonCloseClick(dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onSingleButtonCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Two-button dialog in which OK runs onClickOkBtn and Cancel runs onClickClose, each before
     * dismissing. Being cancelable, it can also be closed by back press or an outside touch, and
     * on that path neither callback runs.
     */
    public static final void showDiscardDialog(Context context, View.OnClickListener onClickOkBtn, View.OnClickListener onClickClose) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickOkBtn, "onClickOkBtn");
        Intrinsics.checkNotNullParameter(onClickClose, "onClickClose");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_discard);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(true);
        // This layout is used as it stands; no text is set from the arguments.
        final AppCompatTextView tvOk = dialog.findViewById(R.id.tvOk);
        final AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onDiscardOkClick(onClickOkBtn, dialog, view);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onDiscardCancelClick(onClickClose, dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onDiscardOkClick(View.OnClickListener onClickOkBtn, Dialog dialog, View view) {
        onClickOkBtn.onClick(view);
        dialog.dismiss();
    }

    /**
     * The cancel button's caller callback runs before the dialog closes, the same order as for OK.
     */
    private static final void onDiscardCancelClick(View.OnClickListener onClickClose, Dialog dialog, View view) {
        onClickClose.onClick(view);
        dialog.dismiss();
    }

    /**
     * Read-only dialog showing an icon, name and description. Only the close icon is wired, and it
     * has no caller callback, so the caller is never told when the dialog closes.
     */
    public static final void showInfoDialog(Context context, Drawable icon, String name, String description) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_show_info_dialogue);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(true);
        final TextView tvName = dialog.findViewById(R.id.tvName);
        final TextView tvMsgDescription = dialog.findViewById(R.id.tvMsgDescription);
        final AppCompatImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        final AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        tvName.setText(name);
        tvMsgDescription.setText(description);
        ivIcon.setImageDrawable(icon);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onInfoCloseClick(dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onInfoCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Has the same structure and click order as showDiscardDialog, but inflates its own layout. A
     * back press or an outside touch closes it without calling either callback.
     */
    public static final void showNotificationPermissionDialog(Context context, View.OnClickListener onClickOkBtn, View.OnClickListener onClickClose) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClickOkBtn, "onClickOkBtn");
        Intrinsics.checkNotNullParameter(onClickClose, "onClickClose");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_notification_permission);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(true);
        final AppCompatTextView tvOk = dialog.findViewById(R.id.tvOk);
        final AppCompatTextView tvCancel = dialog.findViewById(R.id.tvCancel);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onNotificationPermissionOkClick(onClickOkBtn, dialog, view);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onNotificationPermissionCancelClick(onClickClose, dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onNotificationPermissionOkClick(View.OnClickListener onClickOkBtn, Dialog dialog, View view) {
        onClickOkBtn.onClick(view);
        dialog.dismiss();
    }

    /**
     * Runs onClickClose before dismissing, so the caller still sees the dialog open while it
     * handles the cancel.
     */
    private static final void onNotificationPermissionCancelClick(View.OnClickListener onClickClose, Dialog dialog, View view) {
        onClickClose.onClick(view);
        dialog.dismiss();
    }

    /**
     * Shows the image at imagePath in an image view with a close icon; back press and outside
     * touches close it as well.
     */
    public static final void showImagePreviewDialog(Context context, String imagePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_preview_photo_dialogue);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        final AppCompatImageView ivPreviewImage = dialog.findViewById(R.id.ivPreviewImage);
        final AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        // Glide decodes the file away from the main thread and sets the image once it is ready, so
        // the dialog can appear before the picture does.
        Glide.with(context).load(new File(imagePath)).into(ivPreviewImage);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onImagePreviewCloseClick(dialog, view);
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    private static final void onImagePreviewCloseClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows an icon, name and description, with an add button that is shown only when isAdd is
     * true. Close runs onClickClose and add runs onClickOkBtn, each before dismissing. icon is not
     * null-checked; a null drawable leaves the image view empty.
     */
    public static final void showHabitDialog(Context context, Drawable icon, String name, String description, boolean isAdd, final View.OnClickListener onClickOkBtn, final View.OnClickListener onClickClose) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(onClickOkBtn, "onClickOkBtn");
        Intrinsics.checkNotNullParameter(onClickClose, "onClickClose");
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.layout_show_activities_habit_dialogue);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(true);
        final TextView tvName = dialog.findViewById(R.id.tvName);
        final TextView tvMsgDescription = dialog.findViewById(R.id.tvMsgDescription);
        final AppCompatTextView tvAdd = dialog.findViewById(R.id.tvAdd);
        final AppCompatImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        final AppCompatImageView ivClose = dialog.findViewById(R.id.ivClose);
        tvName.setText(name);
        tvMsgDescription.setText(description);
        ivIcon.setImageDrawable(icon);
        // GONE also removes the button's space from the
        // layout, and the click listener below cannot fire while it is hidden.
        if (isAdd) {
            tvAdd.setVisibility(View.VISIBLE);
        } else {
            tvAdd.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onHabitCloseClick(onClickClose, dialog, view);
            }
        });
        // The listener is attached whatever isAdd is; when the button is hidden it is simply never
        // clicked.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onHabitAddClick(onClickOkBtn, dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onHabitCloseClick(View.OnClickListener onClickClose, Dialog dialog, View view) {
        onClickClose.onClick(view);
        dialog.dismiss();
    }

    /**
     * The add button's caller callback runs first, and the dialog closes after it returns.
     */
    private static final void onHabitAddClick(View.OnClickListener onClickOkBtn, Dialog dialog, View view) {
        onClickOkBtn.onClick(view);
        dialog.dismiss();
    }

    /**
     * Dialog that back press and outside touches cannot close. Its only way out is the buyText
     * view, whose handler dismisses it and calls nothing else, so the caller gets no signal.
     */
    public static final void showNonCancelableDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Dialog dialog = new Dialog(context);
        BuyAdFreeDialogBinding binding = BuyAdFreeDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        dialog.setCancelable(false);
        binding.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onNonCancelableButtonClick(dialog, view);
            }
        });
        dialog.show();
    }

    private static final void onNonCancelableButtonClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Update prompt with an update-now action and a close button. Outside touches are turned off,
     * but cancelable keeps its default, so back press can still close it.
     */
    public static final void showCheckUpdateDialog(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Dialog dialog = new Dialog(context);
        AppUpdateDialogBinding binding = AppUpdateDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(window.getAttributes());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = CommonUtilsKt.getSCREEN_WIDTH() - (CommonUtilsKt.getSCREEN_WIDTH() / 10);
            window.setAttributes(lp);
        }
        binding.updateNowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onUpdateNowClick(context, dialog, view);
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DialogsKt.onCheckUpdateCloseClick(dialog, view);
            }
        });
        // Only outside touches are blocked; back press is left to close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Hands the stored context to ToolbarHelper.openRateApp, then cancels the dialog.
     */
    private static final void onUpdateNowClick(Context context, Dialog dialog, View view) {
        ToolbarHelper.openRateApp(context);
        // cancel rather than dismiss: it would notify a cancel listener first, but none is set on
        // this dialog, so the effect is a dismiss.
        dialog.cancel();
    }

    private static final void onCheckUpdateCloseClick(Dialog dialog, View view) {
        dialog.cancel();
    }
}
