/*
 * Copies a content uri picked through ACTION_GET_CONTENT into the app's cache dir so it can be
 * sent as a File. getFileFromUri names the copy with getFileName, which asks the content resolver
 * for the display name and falls back to the uri's last path segment.
 */
package org.dradebex.biderang.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns content picked with ACTION_GET_CONTENT into a file that can be uploaded.
 */
public class FileUtils {
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        return name != null ? name : uri.getLastPathSegment();
    }

    public static File getFileFromUri(Context context, Uri uri) throws IOException {
        // An existing file of the same name in the cache dir is overwritten.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks; both streams close even when a read or write throws, and
            // the IOException reaches the caller.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }
}
