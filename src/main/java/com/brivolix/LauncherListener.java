/*
 * Callbacks through which the game passes named events with parameter maps to its launcher.
 */
package com.brivolix;

import java.util.Map;

public interface LauncherListener {
    void gaLogFirebase(String eventName, Map<String, Object> params);

    void gaLogAF(String eventName, Map<String, Object> params);
}
