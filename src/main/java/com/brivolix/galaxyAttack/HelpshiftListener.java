package com.brivolix.galaxyAttack;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.helpshift.Helpshift;
import com.helpshift.HelpshiftAuthenticationFailureReason;
import com.helpshift.HelpshiftEventsListener;
import com.brivolix.managers.HelpShiftMessageManager;

import java.util.Map;

public class HelpshiftListener implements HelpshiftEventsListener {
    private final Handler handler;

    public HelpshiftListener() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onEventOccurred(String eventName, Map<String, Object> data) {
        switch (eventName) {
            case "receivedUnreadMessageCount":
                final int count = (Integer) data.get("count");
                final boolean fromCache = (Boolean) data.get("fromCache");
                handler.post(() -> {
                    if (Gdx.app != null) {
                        Gdx.app.postRunnable(() -> HelpShiftMessageManager.getInstance().onCurrentUnreadHelpshiftMessageCountChanged(count));
                    }
                });
                postDelayedRequest();
                break;
        }
    }

    @Override
    public void onUserAuthenticationFailure(HelpshiftAuthenticationFailureReason reason) {

    }

    public void postDelayedRequest() {
        handler.postDelayed(() -> Helpshift.requestUnreadMessageCount(false), 10000L);
    }
}
