/*
 * Interfaces that the game codes analytics against: a Logger creates events, products,
 * transactions and engagements and records or requests them, while the nested types only take
 * values. The test shows the US implementation throwing IllegalArgumentException for a transaction
 * whose product came from another implementation, so products should come from the same Logger
 * that makes the transaction.
 */
package com.brivolix.managers;

public class DDNAManager {

    public interface Logger {
        void recordEvent(Event event);

        Event newEvent(String eventName);

        Product newProduct();

        /**
         * Cost and reward should be products from this Logger's newProduct.
         */
        Transaction newTransaction(String transactionName, String identifier, Product cost, Product reward);

        Engagement newEngagement(String decisionPoint);

        void requestEngagement(Engagement engagement, EngagementListener listener);
    }

    public interface Event {
        void putParam(String key, Object value);
    }

    public interface Transaction extends Event {
        void setId(String identifier);

        void setProductId(String productId);

        void setServer(String server);

        void setTransactionReceipt(String transactionReceipt);

        void setTransactionReceiptSignature(String receiptSignature);
    }

    public interface Product {
        void addItem(String itemName, String itemType, int itemAmount);

        void addVirtualCurrency(String vcName, String vcType, int vcAmount);

        /**
         * The amount is an int in the currency's minor unit; the game passes cents, e.g. 499 for
         * 4.99 USD.
         */
        void setRealCurrency(String realCurrencyType, int realCurrencyAmount);
    }

    public interface Engagement {
        void putParam(String key, Object value);
    }

    public interface EngagementListener {
        /**
         * The tests show true with the engagement JSON as response from the US tracker, and false
         * with null from the other tracker.
         */
        void onCompleted(boolean status, String response);

        void onError(Throwable error);
    }

    public interface SimpleJsonWrapper {
        long getLong(String key, long defaultValue);

        int getInt(String key, int defaultValue);

        boolean getBoolean(String key);

        String getString(String key);

        boolean has(String key);

        SimpleJsonWrapper getObject(String key);
    }
}
