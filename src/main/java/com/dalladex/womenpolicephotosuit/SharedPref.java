package com.dalladex.womenpolicephotosuit;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Static helper; every read goes to the app's default preferences file.
 */
public class SharedPref {

    /**
     * Reads a string from the default preferences; an unset key reads as "".
     */
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
