/*
 * Checks that the manifest's application is GalaxyAttackApplication, and that setting up yefguyaj
 * makes it both Gdx.app and the game's launcher listener, builds the game and an analytics
 * tracker, and leaves the notification channel registered.
 */
package com.brivolix.galaxyAttack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.brivolix.GalaxyAttackGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the application from the manifest, then the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchesTheGameWithAnalyticsAndTheNotificationChannel() {
        Context application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof GalaxyAttackApplication);

        yefguyaj activity = Robolectric.buildActivity(yefguyaj.class).setup().get();

        // initialize in the activity's onCreate makes the activity the libGDX application.
        assertSame(activity, Gdx.app);
        assertNotNull(activity.getGame());
        assertSame(activity, GalaxyAttackGame.launcherListener);
        assertNotNull(AnalyticsManager.getInstance());
        NotificationManager notificationManager = application.getSystemService(NotificationManager.class);
        // No notification is shown first, so the channel must come from start-up alone.
        assertNotNull(notificationManager.getNotificationChannel(NotificationHelper.CHANNEL_ID));
    }
}
