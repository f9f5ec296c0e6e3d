/*
 * Lazily created single instance that holds the latest unread Helpshift message count, set by the
 * change callback and read by the game. The count is 0 until the first callback.
 */
package com.brivolix.managers;

public class HelpShiftMessageManager {
    private static HelpShiftMessageManager instance;

    private int unreadMessageCount;

    public static HelpShiftMessageManager getInstance() {
        if (instance == null) {
            instance = new HelpShiftMessageManager();
        }
        return instance;
    }

    public void onCurrentUnreadHelpshiftMessageCountChanged(int count) {
        unreadMessageCount = count;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
