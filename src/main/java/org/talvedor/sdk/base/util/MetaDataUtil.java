package org.talvedor.sdk.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the application's meta-data from the manifest.
 */
public class MetaDataUtil {
    private static Bundle metaData(Context context) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return bundle == null ? Bundle.EMPTY : bundle;
        } catch (PackageManager.NameNotFoundException e) {
            return Bundle.EMPTY;
        }
    }

    /**
     * The value as a String, numbers included (Android stores a numeric value as an Integer);
     * null when the key is missing.
     */
    public static String getMetaDataValue(Context context, String key) {
        Object value = metaData(context).get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value as an int; 0 when the key is missing or not a number. */
    public static int getMetaDataIntValue(Context context, String key) {
        return metaData(context).getInt(key);
    }
}
