/*
 * Stand-in for the DeltaDNA SDK's Engagement, which is not served by any registry: a decision point with
 * its parameters, and the answer that DDNA.requestEngagement gives to it.
 */
package com.deltadna.android.sdk;

import org.json.JSONObject;

public class Engagement extends Event {
    JSONObject json;

    public Engagement(String decisionPoint) {
        super(decisionPoint);
    }

    public boolean isSuccessful() {
        return json != null;
    }

    public JSONObject getJson() {
        return json;
    }
}
