package com.brivolix.galaxyAttack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "receive intent " + intent.getExtras().getInt("type", -1));
        RecallAlarmScheduler.getInstance().onAlarmFired(intent);
    }

}
