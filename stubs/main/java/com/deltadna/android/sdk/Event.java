/*
 * Stand-in for the DeltaDNA SDK's Event, which is not served by any registry: a name and the parameters
 * put into it.
 */
package com.deltadna.android.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    public final String name;
    public final Map<String, Object> params = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public void putParam(String key, Object value) {
        params.put(key, value);
    }
}
