/*
 * Stand-in for the phone's contacts store (authority com.android.contacts), a host part that
 * Robolectric lacks. It keeps raw contacts and their data rows in memory (no SQLite) and answers
 * the inserts, queries and deletes that the app makes: applyBatch inserts with back references
 * (ContentProvider's own applyBatch resolves them), and raw-contact selections of the form
 * "column like ?" or "column = ?", whose values come only from the selection arguments.
 * The tests and the start register it with Robolectric.buildContentProvider(...).create(AUTHORITY).
 */
package org.dradebex.biderang.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds rows in lists and answers through MatrixCursors; unlike the Android contacts provider,
 * update changes nothing, getType gives null, the sort order is ignored, and any selection other
 * than one "column like ?" or "column = ?" throws.
 */
public class ContactsProvider extends ContentProvider {
    private static final Pattern SELECTION = Pattern.compile("\\s*(\\w+)\\s+(like|=)\\s+\\?\\s*", Pattern.CASE_INSENSITIVE);

    private final List<Map<String, Object>> rawContacts = new ArrayList<>();
    private final List<Map<String, Object>> data = new ArrayList<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isRawContacts(Uri uri) {
        return uri.getPath().startsWith("/raw_contacts");
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new HashMap<>();
        if (values != null) {
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
        }
        long id = nextId++;
        row.put(ContactsContract.RawContacts._ID, id);
        if (isRawContacts(uri)) {
            // Each raw contact becomes its own contact here, whereas the real provider's
            // aggregation can join several raw contacts under one CONTACT_ID.
            row.put(ContactsContract.RawContacts.CONTACT_ID, id);
            rawContacts.add(row);
        } else {
            data.add(row);
            if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(row.get(ContactsContract.Data.MIMETYPE))) {
                Map<String, Object> raw = find(rawContacts, ContactsContract.RawContacts._ID, row.get(ContactsContract.Data.RAW_CONTACT_ID));
                if (raw != null) {
                    raw.put(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY, row.get(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                }
            }
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<Map<String, Object>> table = isRawContacts(uri) ? rawContacts : data;
        // A null projection yields only the _ID column here, where the real provider returns all
        // of its columns.
        String[] columns = projection != null ? projection : new String[]{ContactsContract.RawContacts._ID};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : table) {
            if (matches(row, selection, selectionArgs)) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        // The uri is ignored, so matching rows always come out of raw_contacts, together with
        // their data rows.
        for (Iterator<Map<String, Object>> it = rawContacts.iterator(); it.hasNext(); ) {
            Map<String, Object> raw = it.next();
            if (matches(raw, selection, selectionArgs)) {
                it.remove();
                data.removeIf(row -> String.valueOf(raw.get(ContactsContract.RawContacts._ID))
                        .equals(String.valueOf(row.get(ContactsContract.Data.RAW_CONTACT_ID))));
                count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A null selection takes every row; otherwise "column like ?" (SQL LIKE, case-insensitive) or "column = ?". */
    private static boolean matches(Map<String, Object> row, String selection, String[] selectionArgs) {
        if (selection == null) {
            return true;
        }
        Matcher matcher = SELECTION.matcher(selection);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("unsupported selection: " + selection);
        }
        Object value = row.get(matcher.group(1));
        if (value == null) {
            return false;
        }
        if (matcher.group(2).equals("=")) {
            return String.valueOf(value).equals(selectionArgs[0]);
        }
        StringBuilder regex = new StringBuilder();
        for (char c : selectionArgs[0].toCharArray()) {
            regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c)));
        }
        return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(String.valueOf(value)).matches();
    }

    private static Map<String, Object> find(List<Map<String, Object>> table, String column, Object value) {
        for (Map<String, Object> row : table) {
            if (String.valueOf(row.get(column)).equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }
}
