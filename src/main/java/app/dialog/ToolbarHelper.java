package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.privitra.moodcheck.R;
import com.privitra.moodcheck.application.BaseApplication;

/** Toolbar set-up, connectivity, store links and other small screen helpers shared by the activities. */
public final class ToolbarHelper {
    private static final String[] MOOD_NAMES = {"GOOD", "HAPPY", "EXCELLENT", "ANGRY", "SAD", "UPSET"};
    // The wheel's segment colours, in the order of MOOD_NAMES (the summary chart's bar order).
    private static final int[] MOOD_COLORS = {R.color.mood_green, R.color.mood_yellow, R.color.mood_sky_blue,
            R.color.mood_red, R.color.mood_purple, R.color.mood_pink};

    private ToolbarHelper() {
    }

    /** Makes the screen's own Toolbar its action bar; the layout shows its own title text. */
    public static final void setUpToolbar(Activity activity, Toolbar toolbar) {
        if (activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            compatActivity.setSupportActionBar(toolbar);
            if (compatActivity.getSupportActionBar() != null) {
                compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    public static final boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** True when the app was installed by the Play Store. */
    public static final boolean checkInstallSource(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return "com.android.vending".equals(installer);
    }

    /** Opens the app's store page, where it can be rated or updated. */
    public static final void openRateApp(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static final void openAppSettings(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Takes down the ads on screen once the ad-free purchase is confirmed. */
    public static final void removeAds() {
        AdHelper.releaseAds(null);
    }

    /** Names the mood whose wheel colour is the given "#rrggbb", or "UNKNOWN". */
    public static final String getMoodNameFromColor(String color) {
        Context context = BaseApplication.Companion.getInstance();
        for (int i = 0; i < MOOD_COLORS.length; i++) {
            int moodColor = ContextCompat.getColor(context, MOOD_COLORS[i]) & 0xFFFFFF;
            if (String.format("#%06x", moodColor).equalsIgnoreCase(color)) {
                return MOOD_NAMES[i];
            }
        }
        return "UNKNOWN";
    }
}
