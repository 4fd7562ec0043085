package org.talvedor.sdk.base.util;

import android.content.Context;

public class MyUtil {
    /** The application's label from the manifest. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
