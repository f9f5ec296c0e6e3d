/*
 * Implements the tracker by building every event, product, transaction and engagement as a
 * LocalEvent, which only collects key-value pairs in insertion order. newTransaction stores the
 * cost and reward products as parameters, so their own contents print nested when the transaction
 * is logged. Engagement requests never reach the caller's listener directly: a negative answer is
 * posted to the libGDX render thread, so it arrives only after the posted runnables run.
 */
package com.brivolix.galaxyAttack;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.brivolix.managers.DDNAManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The analytics tracker outside the US: it sends nothing off the device and writes recorded events to Logcat.
 */
public class xvbvache implements AnalyticsTracker {
    private static final String TAG = "LocalAnalytics";

    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityDestroy() {
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public void recordEvent(DDNAManager.Event event) {
        // The message is the event's toString with a prefix, e.g. event missionStarted {level=3}.
        Log.d(TAG, "event " + event);
    }

    @Override
    public DDNAManager.Event newEvent(String eventName) {
        return new LocalEvent(eventName);
    }

    @Override
    public DDNAManager.Product newProduct() {
        // Each product is named "product", so a cost prints as product {USD=99} inside a
        // transaction.
        return new LocalEvent("product");
    }

    @Override
    public DDNAManager.Transaction newTransaction(String transactionName, String identifier, DDNAManager.Product cost, DDNAManager.Product reward) {
        // setId comes before cost and reward, so transactionId is listed first, and later setters
        // append after them, e.g. IAP {transactionId=order-1, cost=..., reward=...,
        // productId=...}.
        LocalEvent transaction = new LocalEvent(transactionName);
        transaction.setId(identifier);
        transaction.putParam("cost", cost);
        transaction.putParam("reward", reward);
        return transaction;
    }

    @Override
    public DDNAManager.Engagement newEngagement(String decisionPoint) {
        return new LocalEvent(decisionPoint);
    }

    @Override
    public void requestEngagement(DDNAManager.Engagement engagement, DDNAManager.EngagementListener listener) {
        // The answer is always false with a null response, and onError is never called. Posting it
        // keeps the listener on the render thread, like the other tracker's answers.
        Gdx.app.postRunnable(() -> listener.onCompleted(false, null));
    }

    /** An event, transaction, engagement or product that keeps what is put into it. */
    static class LocalEvent implements DDNAManager.Transaction, DDNAManager.Engagement, DDNAManager.Product {
        private final String name;
        /**
         * LinkedHashMap keeps keys in the order first put. Putting the same key again replaces the
         * value but keeps its original place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();

        LocalEvent(String name) {
            this.name = name;
        }

        @Override
        public void putParam(String key, Object value) {
            params.put(key, value);
        }

        @Override
        public void setId(String identifier) {
            putParam("transactionId", identifier);
        }

        @Override
        public void setProductId(String productId) {
            putParam("productId", productId);
        }

        @Override
        public void setServer(String server) {
            putParam("transactionServer", server);
        }

        @Override
        public void setTransactionReceipt(String transactionReceipt) {
            putParam("transactionReceipt", transactionReceipt);
        }

        @Override
        public void setTransactionReceiptSignature(String receiptSignature) {
            putParam("transactionReceiptSignature", receiptSignature);
        }

        @Override
        public void addItem(String itemName, String itemType, int itemAmount) {
            // The item name becomes the key and "type amount" the value, e.g. gems_pack_small=sku
            // 1. A second item with the same name replaces the first.
            putParam(itemName, itemType + " " + itemAmount);
        }

        @Override
        public void addVirtualCurrency(String vcName, String vcType, int vcAmount) {
            putParam(vcName, vcType + " " + vcAmount);
        }

        @Override
        public void setRealCurrency(String realCurrencyType, int realCurrencyAmount) {
            // The currency code is the key and the amount is stored as given, e.g. USD=99 for 99
            // cents.
            putParam(realCurrencyType, realCurrencyAmount);
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }
}
