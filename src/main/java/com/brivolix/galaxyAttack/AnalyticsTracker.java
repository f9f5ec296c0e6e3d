package com.brivolix.galaxyAttack;

import com.brivolix.managers.DDNAManager;

public interface AnalyticsTracker extends DDNAManager.Logger {
    void onActivityCreate();

    void onActivityDestroy();

    String getUserId();
}
