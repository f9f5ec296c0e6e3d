/*
 * Stand-in for the DeltaDNA SDK's engagement callback, which is not served by any registry.
 */
package com.deltadna.android.sdk.listeners;

import com.deltadna.android.sdk.Engagement;

public interface EngageListener<E extends Engagement> {
    void onCompleted(E engagement);

    void onError(Throwable error);
}
