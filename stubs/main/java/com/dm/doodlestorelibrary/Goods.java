/*
 * Stand-in for the store library's Goods, which is not served by any registry. There is no billing
 * service here: the store never reports a purchase by itself, so nothing is paid for unless a test
 * calls onPurchaseSuccess in the store's place.
 */
package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

public abstract class Goods {
    protected final String id;

    public Goods(String id) {
        this.id = id;
    }

    public abstract void onPurchaseSuccess(Purchase purchase);
}
