/*
 * Thin static wrappers over the private LoginInfo preferences file, which each call opens by name.
 * getShPref returns an empty string for a missing key, so checkShPref is how a caller tells absent
 * from empty; setShPref writes with apply, which saves in the background.
 */
package org.dradebex.biderang.utility;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept between runs: the upload login key, its expiry and first_time_done.
 */
public class LoginSharedPreferences {
    private static final String PREFER_NAME = "LoginInfo";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public static boolean checkShPref(String key, Context context) {
        return preferences(context).contains(key);
    }

    public static String getShPref(String key, Context context) {
        return preferences(context).getString(key, "");
    }

    public static void setShPref(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).apply();
    }
}
