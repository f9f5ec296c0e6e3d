package com.brivolix.galaxyAttack;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class AnalyticsManager {
    private static AnalyticsTracker instance;

    public static void create(Application application) {
        String country = getCountry(application.getApplicationContext());
        if (country.equals("US"))
            instance = new DeltaDnaAnalytics(application, false);
        else
            instance = new xvbvache();
    }

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public static String getCountry(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (tm != null && !TextUtils.isEmpty(tm.getSimCountryIso())) {
                return tm.getSimCountryIso().toUpperCase();
            }
        } catch (Error | Exception e) {
            e.printStackTrace();
        }
        return Locale.getDefault().getCountry().toUpperCase();
    }
}
