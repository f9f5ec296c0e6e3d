/*
 * Stand-in for the DoodleBI business-intelligence service, which is not served by any registry: it
 * sends nothing and only notes that it was started.
 */
package com.doodlemobile.doodle_bi;

import android.app.Application;
import android.util.Log;

public class DoodleBI {
    public static void onCreate(Application application, String appId, String appKey) {
        Log.d("DoodleBI", "started for " + application.getPackageName());
    }
}
