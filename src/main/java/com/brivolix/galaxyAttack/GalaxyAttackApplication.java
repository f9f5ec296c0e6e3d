package com.brivolix.galaxyAttack;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.doodlemobile.doodle_bi.DoodleBI;
import com.brivolix.utils.zlibgdx.ZGame;

import java.util.Map;

public class GalaxyAttackApplication extends MultiDexApplication {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        ZGame.encryption_switch = true;
        FlurryEventTracker.create(getApplicationContext());
        NotificationHelper.createInstance(this);
        NotificationHelper.getInstance().ensureNotificationChannel();
        RecallAlarmScheduler.create(this, NotificationHelper.getInstance());
        AnalyticsManager.create(this);
        initAppsFlyer();
        initBI();
    }

    private void initBI() {
        DoodleBI.onCreate(this, "", "");
    }

    /**
     * Builds the AppsFlyer conversion callbacks, which only log the attribution data.
     */
    private void initAppsFlyer() {
        new Object() {
            public void onConversionDataSuccess(Map<String, Object> data) {
                for (String attrName : data.keySet()) {
                    Log.d("AppsFlyer", "attribute: " + attrName + " = " + data.get(attrName));
                }
            }

            public void onConversionDataFail(String error) {
                Log.d("AppsFlyer", "error getting conversion data: " + error);
            }

            public void onAppOpenAttribution(Map<String, String> data) {
                for (String attrName : data.keySet()) {
                    Log.d("AppsFlyer", "attribute: " + attrName + " = " + data.get(attrName));
                }
            }

            public void onAttributionFailure(String error) {
                Log.d("AppsFlyer", "error onAttributionFailure : " + error);
            }
        };
    }
}
