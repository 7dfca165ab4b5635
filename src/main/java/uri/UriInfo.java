package uri;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * What the content provider tells about a picked Uri.
 */
public final class UriInfo {
    private final String displayName;

    private UriInfo(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    // Null when the provider has no row for the Uri.
    public static UriInfo of(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new UriInfo(cursor.getString(0));
        }
    }
}
