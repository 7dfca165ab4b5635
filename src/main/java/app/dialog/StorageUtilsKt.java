/*
 * Creates the app's external media folders, and reads, writes or deletes one text file in the
 * app's private data directory under the name from AppConstants. IO errors are printed and
 * swallowed, so a failed or missing read gives an empty string.
 */
package app.dialog;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public final class StorageUtilsKt {
    public static final String getMainFolderPath(Context context) {
        File mainFolder = new File(AppConstants.getExternalStorageDir());
        if (!mainFolder.exists()) {
            // mkdir creates only the last level, and the path is returned whether or not creation
            // succeeded.
            mainFolder.mkdir();
        }

        return mainFolder.getAbsolutePath();
    }

    public static final String getSubFolderPath(Context context, String path) {
        // Makes the main folder first, since mkdir cannot create a subfolder whose parent is
        // missing; path must be a full path, such as AppConstants.getAttachPhotosDir.
        getMainFolderPath(context);
        File subFolder = new File(path);
        if (!subFolder.exists()) {
            subFolder.mkdir();
        }

        return subFolder.getAbsolutePath();
    }

    public static final void deleteDataFile(Context context) {
        File file = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.getAdDataFileName());
        if (file.exists()) {
            file.delete();
        }

    }

    public static final String readDataFile(Context context) {
        String result;
        try {
            File file = new File(context.getApplicationInfo().dataDir + "/" + AppConstants.getAdDataFileName());
            FileInputStream fis = new FileInputStream(file);
            // available() is used as the file size, and the bytes are taken in a single read call.
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
            result = new String(buffer, kotlin.text.Charsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }


    public static final void writeDataFile(Context context, String mJsonResponse) {
        try {
            // FileWriter replaces any existing contents rather than appending.
            FileWriter file = new FileWriter(context.getApplicationInfo().dataDir + "/" + AppConstants.getAdDataFileName());
            file.write(mJsonResponse);
            file.flush();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
