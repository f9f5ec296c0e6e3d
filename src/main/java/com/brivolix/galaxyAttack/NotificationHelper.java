package com.brivolix.galaxyAttack;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.galaxy.hunter.warshooter.infinity.attack.R;

public class NotificationHelper {
    private final Application mApplication;
    private final NotificationManager mNotificationManager;

    public static final String CHANNEL_ID = "GALAXY_SHOOTER_CHANNEL";
    private static final int NOTIFICATION_PENDING_INTENT_REQUEST_CODE = 100;

    public static final String INTENT_EXTRA_NOTIFICATION_TYPE = "NotificationType";

    private static NotificationHelper instance;

    public static void createInstance(Application application) {
        instance = new NotificationHelper(application);
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public NotificationHelper(Application application) {
        mApplication = application;
        mNotificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void ensureNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel currentChannel = mNotificationManager.getNotificationChannel(CHANNEL_ID);
            if (currentChannel != null) {
                return;
            }
            CharSequence name = mApplication.getString(R.string.channel_name);
            String description = mApplication.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public void showNotification(String message, int alarmType) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(mApplication, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(mApplication);
        }

        Intent notificationIntent = new Intent(mApplication, yefguyaj.class);
        notificationIntent.putExtra(INTENT_EXTRA_NOTIFICATION_TYPE, alarmType);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(mApplication, NOTIFICATION_PENDING_INTENT_REQUEST_CODE + alarmType, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(mApplication, NOTIFICATION_PENDING_INTENT_REQUEST_CODE + alarmType, notificationIntent,  PendingIntent.FLAG_CANCEL_CURRENT);
        }

        builder.setContentTitle(mApplication.getString(com.doodlemobile.doodle_bi.R.string.app_name));
        builder.setContentText(message);

        builder.setContentIntent(pendingIntent);

        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.icon_notification);

        Bitmap largeIcon = BitmapFactory.decodeResource(mApplication.getResources(), R.drawable.big_notification_icon);
        builder.setLargeIcon(largeIcon);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mNotificationManager.notify(alarmType, builder.build());
        } else {
            mNotificationManager.notify(alarmType, builder.getNotification());
        }
    }

    public void cancelAllNotifications() {
        mNotificationManager.cancelAll();
    }
}
