/*
 * Stand-in for the Helpshift SDK (com.helpshift), which is not served by any registry. There is no
 * support server here: the unread message count is 0 unless a test sets it, and each request reports
 * it to the events listener as the SDK's "receivedUnreadMessageCount" event.
 */
package com.helpshift;

import java.util.HashMap;
import java.util.Map;

public class Helpshift {
    public static int unreadMessageCount;

    private static HelpshiftEventsListener eventsListener;

    public static void setHelpshiftEventsListener(HelpshiftEventsListener listener) {
        eventsListener = listener;
    }

    public static void requestUnreadMessageCount(boolean fromCache) {
        if (eventsListener == null) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("count", unreadMessageCount);
        data.put("fromCache", fromCache);
        eventsListener.onEventOccurred("receivedUnreadMessageCount", data);
    }
}
