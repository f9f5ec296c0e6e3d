/*
 * Robolectric tests of NotificationHelper, RecallAlarmScheduler and AlarmReceiver through the
 * shadow alarm and notification managers. Alarms are told apart by the int extra "type" in their
 * PendingIntent: 0 jackpot, 7 energy and 1 to 6 recall. A fired alarm's type also becomes its
 * notification id, so textOf(type) reads its message. Pausing the activity schedules the recall
 * alarms, and resuming cancels every alarm and notification.
 */
package com.brivolix.galaxyAttack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.galaxy.hunter.warshooter.infinity.attack.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms; the L keeps the product a long.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final Application application = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(application.getSystemService(AlarmManager.class));
    private final NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
    private final ShadowNotificationManager notifications = shadowOf(notificationManager);

    /**
     * Returns null when no alarm carries the type. The default of -1 keeps an alarm without the
     * extra from matching any type.
     */
    private ShadowAlarmManager.ScheduledAlarm alarmOf(int type) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getIntExtra("type", -1) == type) {
                return alarm;
            }
        }
        return null;
    }

    private String textOf(int id) {
        return notifications.getNotification(id).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void startCreatesTheChannelOnce() {
        // No activity is started in this test, so the channel already exists from application
        // start-up.
        NotificationChannel channel = notificationManager.getNotificationChannel(NotificationHelper.CHANNEL_ID);
        assertEquals(application.getString(R.string.channel_name), channel.getName());
        assertEquals(application.getString(R.string.channel_description), channel.getDescription());
        NotificationHelper.getInstance().ensureNotificationChannel();
        assertEquals(1, notifications.getNotificationChannels().size());
    }

    @Test
    public void leavingSchedulesRecallAlarmsAndComingBackCancelsEverything() {
        ActivityController<yefguyaj> controller = Robolectric.buildActivity(yefguyaj.class).setup();
        // The first recall is expected at the next 19:00: at 20:30 that is tomorrow, at 18:59
        // today.
        Calendar evening = Calendar.getInstance();
        if (evening.get(Calendar.HOUR_OF_DAY) >= 19) {
            evening.add(Calendar.DAY_OF_YEAR, 1);
        }
        evening.set(Calendar.HOUR_OF_DAY, 19);
        evening.set(Calendar.MINUTE, 0);
        evening.set(Calendar.SECOND, 0);
        evening.set(Calendar.MILLISECOND, 0);

        controller.pause();
        // Six recall alarms, types 1 to 6.
        assertEquals(6, alarms.getScheduledAlarms().size());
        long first = alarmOf(1).triggerAtTime;
        // The first alarm may fall anywhere in the hour starting at 19:00.
        assertTrue(first >= evening.getTimeInMillis() && first < evening.getTimeInMillis() + 3600 * 1000L);
        // Day offsets from the first recall: type 1 at 0 days and type 6 at 13, i.e. first + 13 *
        // 86,400,000 ms.
        int[] days = {0, 1, 2, 3, 6, 13};
        for (int i = 0; i < days.length; i++) {
            assertEquals(first + days[i] * DAY, alarmOf(i + 1).triggerAtTime);
        }
        // These times only need to differ from the recall alarms so each alarm's own time can be
        // checked.
        RecallAlarmScheduler.getInstance().startJackpotAlarm(first - 1);
        RecallAlarmScheduler.getInstance().startEnergyAlarm(first - 2);
        assertEquals(first - 1, alarmOf(0).triggerAtTime);
        assertEquals(first - 2, alarmOf(7).triggerAtTime);
        // A shown notification gives resume something to cancel.
        NotificationHelper.getInstance().showNotification("message", 1);

        controller.resume();
        // Resume removes all eight alarms, jackpot and energy included, not only the recall ones.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, notifications.size());
    }

    @Test
    public void firedAlarmShowsItsTypesMessageOpeningTheGame() {
        RecallAlarmScheduler scheduler = RecallAlarmScheduler.getInstance();
        // Arguments are trigger times in milliseconds.
        scheduler.startJackpotAlarm(1000);
        scheduler.startEnergyAlarm(2000);
        scheduler.startRecallAlarm();
        // Type 3 is a recall alarm whose text is one of four recall messages, so it is checked
        // against all four.
        for (int type : new int[] {0, 7, 3}) {
            alarms.fireAlarm(alarmOf(type));
        }
        // Idling the main looper lets the fired broadcasts reach AlarmReceiver.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(application.getString(R.string.jackpot_notification_message), textOf(0));
        assertEquals(application.getString(R.string.energy_notification_message), textOf(7));
        assertTrue(List.of(R.string.recall_message_1, R.string.recall_message_2, R.string.recall_message_3,
                R.string.recall_message_4).stream().anyMatch(id -> application.getString(id).equals(textOf(3))));
        Notification notification = notifications.getNotification(3);
        assertEquals(NotificationHelper.CHANNEL_ID, notification.getChannelId());
        assertEquals(application.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.icon_notification, notification.getSmallIcon().getResId());
        // Tapping opens yefguyaj with the alarm type as an extra.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(yefguyaj.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra(NotificationHelper.INTENT_EXTRA_NOTIFICATION_TYPE, -1));

        // A broadcast without the type extra shows nothing, so the count stays at 3.
        application.sendBroadcast(new Intent(application, AlarmReceiver.class).putExtra("other", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, notifications.size());
    }
}
