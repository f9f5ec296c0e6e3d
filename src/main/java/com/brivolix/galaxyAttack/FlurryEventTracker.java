package com.brivolix.galaxyAttack;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivolix.UserEventTracker;

import java.util.Map;

public class FlurryEventTracker implements UserEventTracker {
	private static final String FLURRY_KEY = "YOUR_FLURRY_API_KEY";
	private static final String PREFERENCE_KEY = "flurry";

	private static FlurryEventTracker instance;
	private static final String USER_EVENT_NAME = "Galaxy_User";

	private static final String CLICK_EVENT_NAME = "Galaxy_Click";

	public static void create(Context context) {
		instance = new FlurryEventTracker(context);
	}

	public static FlurryEventTracker getInstance() {
		return instance;
	}

	private final SharedPreferences mPreference;

	FlurryEventTracker(Context context) {
		mPreference = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
	}

	@Override
	public void logEvent(String eventId, Map<String, String> params) {
	}

	@Override
	public void logError(String tag, String text, Throwable throwable) {
	}

	@Override
	public void logError(String tag, String text, String stacktrace) {
	}

	@Override
	public void logUserAction(String attribute, String value) {
	}

}
