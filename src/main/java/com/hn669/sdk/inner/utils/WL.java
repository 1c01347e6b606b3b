/*
 * Forwards each error message unchanged to Android's Log.e under the caller's tag.
 */
package com.hn669.sdk.inner.utils;

import android.util.Log;

/**
 * The SDK's log.
 */
public class WL {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
