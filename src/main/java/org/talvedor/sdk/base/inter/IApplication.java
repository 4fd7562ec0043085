package org.talvedor.sdk.base.inter;

import android.app.Application;
import android.content.Context;

/**
 * The game's Application passes on its creation.
 */
public interface IApplication {
    void onCreateApplication(Application application);

    void attachBaseContext(Application application, Context base);
}
