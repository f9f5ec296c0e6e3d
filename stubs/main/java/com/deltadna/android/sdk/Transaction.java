/*
 * Stand-in for the DeltaDNA SDK's Transaction, which is not served by any registry: an event whose
 * parameters hold the transaction's id, cost, reward, product, server and receipt.
 */
package com.deltadna.android.sdk;

public class Transaction extends Event {
    public Transaction(String name, String id, Product cost, Product reward) {
        super(name);
        setId(id);
        putParam("cost", cost.contents);
        putParam("reward", reward.contents);
    }

    public void setId(String id) {
        putParam("transactionId", id);
    }

    public void setProductId(String productId) {
        putParam("productId", productId);
    }

    public void setServer(String server) {
        putParam("transactionServer", server);
    }

    public void setReceipt(String receipt) {
        putParam("transactionReceipt", receipt);
    }
}
