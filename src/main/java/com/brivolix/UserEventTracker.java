/*
 * Reports events with string parameters, errors given with either a throwable or stack trace text,
 * and user attributes.
 */
package com.brivolix;

import java.util.Map;

public interface UserEventTracker {
    void logEvent(String eventId, Map<String, String> params);

    void logError(String tag, String text, Throwable throwable);

    void logError(String tag, String text, String stacktrace);

    void logUserAction(String attribute, String value);
}
