/*
 * Stand-in for the DeltaDNA SDK (com.deltadna.android.sdk), which is not served by any registry. Its
 * collect and engage servers can't be reached from here: while the SDK is started, recorded events are
 * kept in a list in their place, and an engagement is answered with its decision point and parameters.
 */
package com.deltadna.android.sdk;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.deltadna.android.sdk.listeners.EngageListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DDNA {
    private static final String TAG = "deltaDNA";

    private static DDNA instance;

    private final Configuration configuration;
    public final List<Event> collectedEvents = new ArrayList<>();
    private boolean started;

    private DDNA(Configuration configuration) {
        this.configuration = configuration;
    }

    public static void initialise(Configuration configuration) {
        instance = new DDNA(configuration);
    }

    public static DDNA instance() {
        return instance;
    }

    public String getUserId() {
        SharedPreferences preferences = configuration.application.getSharedPreferences(TAG, Application.MODE_PRIVATE);
        String userId = preferences.getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            preferences.edit().putString("userId", userId).apply();
        }
        return userId;
    }

    public void startSdk() {
        started = true;
        Log.d(TAG, "started, client version " + configuration.clientVersion + ", debug " + configuration.settings.debugMode);
    }

    public void stopSdk() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void recordEvent(Event event) {
        if (started) {
            collectedEvents.add(event);
        } else {
            Log.w(TAG, "SDK not started, dropped event " + event.name);
        }
    }

    /**
     * Answers at once on the calling thread, whereas the SDK answers after a round trip to its
     * engage server.
     */
    public <E extends Engagement> void requestEngagement(E engagement, EngageListener<E> listener) {
        if (!started) {
            listener.onError(new IllegalStateException("SDK not started"));
            return;
        }
        try {
            engagement.json = new JSONObject().put("decisionPoint", engagement.name)
                    .put("parameters", new JSONObject(engagement.params));
        } catch (JSONException e) {
            listener.onError(e);
            return;
        }
        listener.onCompleted(engagement);
    }

    public static class Configuration {
        private final Application application;
        private final Settings settings = new Settings();
        private String clientVersion;

        /**
         * The SDK uses environmentKey, collectUrl and engageUrl to reach its servers; this stub
         * ignores all three and keeps only the application.
         */
        public Configuration(Application application, String environmentKey, String collectUrl, String engageUrl) {
            this.application = application;
        }

        public void clientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }

        public void withSettings(SettingsModifier modifier) {
            modifier.modify(settings);
        }

        public interface SettingsModifier {
            void modify(Settings settings);
        }
    }

    public static class Settings {
        private boolean debugMode;

        public void setDebugMode(boolean debugMode) {
            this.debugMode = debugMode;
        }
    }
}
