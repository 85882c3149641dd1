/*
 * Writes error-level entries to the Android log under the caller's tag.
 */
package com.melnonor.util;

import android.util.Log;

/**
 * Error logging for the game's Java side.
 */
public class DebugUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
