/*
 * Turns a resource name into its integer id at run time by asking the context's Resources,
 * searching only the context's own package. The four public helpers differ only in the type string
 * they pass.
 */
package com.hn669.sdk.inner.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name in the context's package, so no R class is needed.
 */
public class ResUtils {

    public static int getLayoutIdentifier(Context context, String name) {
        return getIdentifier(context, name, "layout");
    }

    public static int getViewIdentifier(Context context, String name) {
        return getIdentifier(context, name, "id");
    }

    public static int getStyleIdentifier(Context context, String name) {
        return getIdentifier(context, name, "style");
    }

    public static int getDrawableIdentifier(Context context, String name) {
        return getIdentifier(context, name, "drawable");
    }

    /**
     * Resources.getIdentifier returns 0 when no resource has that name and type, so a misspelt
     * name yields 0 rather than an exception.
     */
    private static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
