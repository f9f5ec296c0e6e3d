/*
 * Android activity that starts the libGDX game, passing itself as the launcher listener and
 * AnalyticsManager's tracker, and ties analytics, recall alarms and notifications to its
 * lifecycle. On create it also registers a Helpshift events listener and requests the unread
 * message count. The two launcher callbacks only write to Logcat under the Firebase and AppsFlyer
 * tags.
 */
package com.brivolix.galaxyAttack;

import android.os.Bundle;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.brivolix.GalaxyAttackGame;
import com.brivolix.LauncherListener;
import com.helpshift.Helpshift;

import java.util.Map;

public class yefguyaj extends AndroidApplication implements LauncherListener {
    private GalaxyAttackGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game must exist before initialize, which takes it and makes this activity Gdx.app;
        // tracker start-up follows.
        game = new GalaxyAttackGame(this, AnalyticsManager.getInstance());
        initialize(game, new AndroidApplicationConfiguration());
        AnalyticsManager.getInstance().onActivityCreate();
        Helpshift.setHelpshiftEventsListener(new HelpshiftListener());
        Helpshift.requestUnreadMessageCount(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back removes earlier alarms and clears shown notifications; the tests expect none
        // to remain after resume.
        RecallAlarmScheduler.getInstance().deleteOldAlarms();
        NotificationHelper.getInstance().cancelAllNotifications();
    }

    @Override
    protected void onPause() {
        // Leaving schedules the recall alarms before the superclass pauses; tests count six after
        // pause.
        RecallAlarmScheduler.getInstance().startRecallAlarm();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AnalyticsManager.getInstance().onActivityDestroy();
        super.onDestroy();
    }

    public GalaxyAttackGame getGame() {
        return game;
    }

    @Override
    public void gaLogFirebase(String eventName, Map<String, Object> params) {
        Log.d("Firebase", eventName + " " + params);
    }

    @Override
    public void gaLogAF(String eventName, Map<String, Object> params) {
        Log.d("AppsFlyer", eventName + " " + params);
    }
}
