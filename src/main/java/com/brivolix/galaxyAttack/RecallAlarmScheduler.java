package com.brivolix.galaxyAttack;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.galaxy.hunter.warshooter.infinity.attack.R;

import java.util.Calendar;
import java.util.Random;

public class RecallAlarmScheduler {
    private final Application mApplication;
    private final AlarmManager mAlarmManager;
    private final NotificationHelper mNotificationHelper;
    private final Random mRandom;

    private static RecallAlarmScheduler instance;

    private static final int JACKPOT_TYPE = 0;
    private static final int RECALL_TYPES_COUNT = 6;
    private static final int ENERGY_TYPE = 7;
    private static final int RECALL_TYPES_START = 1;
    private static final int TOTAL_TYPES = 8;

    private static final long[] RECALL_TIME_DELTA = new long[RECALL_TYPES_COUNT];

    // recall offsets in days, converted to milliseconds
    static {
        long[] delta = {0, 1, 2, 3, 6,13};
        for (int i = 0; i < RECALL_TYPES_COUNT; i++) {
            RECALL_TIME_DELTA[i] = delta[i] * 24 * 3600 * 1000;
        }
    }

    private static final int REQUEST_CODE_BASE = 1000;

    private static final String ALARM_TYPE = "type";

    private RecallAlarmScheduler(Application application, NotificationHelper notificationHelper) {
        mApplication = application;
        mAlarmManager = (AlarmManager) mApplication.getSystemService(Context.ALARM_SERVICE);
        mNotificationHelper = notificationHelper;
        mRandom = new Random();
    }

    public static void create(Application application, NotificationHelper notificationHelper) {
        instance = new RecallAlarmScheduler(application, notificationHelper);
    }

    public static RecallAlarmScheduler getInstance() {
        return instance;
    }

    private void registerAlarm(long startTime, int type) {
        Log.d("NotificationAlarm", "start Time " + startTime + " " + type);
        Intent intent = new Intent(mApplication, AlarmReceiver.class);
        intent.putExtra(ALARM_TYPE, type);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(mApplication, REQUEST_CODE_BASE + type, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mApplication, REQUEST_CODE_BASE + type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, startTime, pendingIntent);
    }

    public void startRecallAlarm() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 19) {
            // set the calendar to the next day.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        calendar.set(Calendar.HOUR_OF_DAY, 19);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long randomizedStartTime = calendar.getTimeInMillis() + getRandomTimeDelta();

        for (int i = 0; i < RECALL_TIME_DELTA.length; i++) {
            long triggerTime = randomizedStartTime + RECALL_TIME_DELTA[i];
            registerAlarm(triggerTime, i + RECALL_TYPES_START);
        }

    }

    public void startJackpotAlarm(long triggerTime) {
        registerAlarm(triggerTime, JACKPOT_TYPE);
    }

    public void startEnergyAlarm(long triggerTime) {
        registerAlarm(triggerTime, ENERGY_TYPE);
    }

    protected long getRandomTimeDelta() {
        return mRandom.nextInt(3600 * 1000);
    }

    private void unregisterAlarm(int type) {
        Log.d("NotificationAlarm", "unregister Alarm " + type);
        Intent intent = new Intent(mApplication, AlarmReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(mApplication, REQUEST_CODE_BASE + type, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mApplication, REQUEST_CODE_BASE + type, intent, PendingIntent.FLAG_NO_CREATE);
        }
        if (pendingIntent != null) {
            mAlarmManager.cancel(pendingIntent);
        }
    }

    public void deleteOldAlarms() {
        for (int i = 0; i < TOTAL_TYPES; i++) {
            unregisterAlarm(i);
        }
    }

    public void onAlarmFired(Intent intent) {
        Bundle extras = intent.getExtras();
        int alarmType = extras.getInt(ALARM_TYPE, -1);
        if (alarmType == -1) {
            return;
        }
        String message = getMessage(alarmType);
        mNotificationHelper.showNotification(message, alarmType);
    }

    private String getMessage(int alarmType) {
        switch (alarmType) {
            case ENERGY_TYPE:
                return mApplication.getString(R.string.energy_notification_message);
            case JACKPOT_TYPE:
                return mApplication.getString(R.string.jackpot_notification_message);
        }
        if (alarmType >= RECALL_TYPES_START && alarmType < RECALL_TYPES_START + RECALL_TYPES_COUNT) {
            int random = mRandom.nextInt(4);
            if (random == 0) {
                return mApplication.getString(R.string.recall_message_1);
            } else if (random == 1) {
                return mApplication.getString(R.string.recall_message_2);
            } else if (random == 2) {
                return mApplication.getString(R.string.recall_message_3);
            } else if (random == 3) {
                return mApplication.getString(R.string.recall_message_4);
            }
        }
        return mApplication.getString(R.string.recall_message_1);
    }
}
