/*
 * Writes every debug message under the single fixed tag TalvedorSdk.
 */
package org.talvedor.sdk.base.util;

import android.util.Log;

public class Logger {
    public static final String TAG = "TalvedorSdk";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
