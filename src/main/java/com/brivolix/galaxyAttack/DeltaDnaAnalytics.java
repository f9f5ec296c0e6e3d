package com.brivolix.galaxyAttack;

import android.app.Application;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Engagement;
import com.deltadna.android.sdk.Event;
import com.deltadna.android.sdk.Product;
import com.deltadna.android.sdk.Transaction;
import com.deltadna.android.sdk.listeners.EngageListener;
import com.brivolix.managers.DDNAManager;

import org.json.JSONObject;

public class DeltaDnaAnalytics implements AnalyticsTracker {
    public DeltaDnaAnalytics(Application application, boolean debug) {
        String environmentKey = debug ? "YOUR_DEV_ENVIRONMENT_KEY" : "YOUR_LIVE_ENVIRONMENT_KEY";
        String collectionUrl = "https://apiv2.analytics-backend.example/collect/get";
        String engagementUrl = "https://api.analytics-backend.example";
        DDNA.Configuration configuration = new DDNA.Configuration(application, environmentKey, collectionUrl, engagementUrl);
        configuration.clientVersion("1.5.3");
        configuration.withSettings(settings -> settings.setDebugMode(debug));
        DDNA.initialise(configuration);
        DDNA.instance().getUserId();
    }

    @Override
    public void onActivityCreate() {
        DDNA.instance().startSdk();
    }

    @Override
    public void onActivityDestroy() {
        DDNA.instance().stopSdk();
    }

    @Override
    public String getUserId() {
        return DDNA.instance().getUserId();
    }

    @Override
    public void recordEvent(DDNAManager.Event event) {
        if (event instanceof DDNAEvent) {
            DDNA.instance().recordEvent(((DDNAEvent) event).event);
        } else if (event instanceof DDNATransaction) {
            DDNA.instance().recordEvent(((DDNATransaction) event).transaction);
        } else {
            Log.w("RealDDNAManager", "unknown event type " + event.getClass().getName());
        }
    }

    @Override
    public DDNAManager.Event newEvent(String eventName) {
        return new DDNAEvent(eventName);
    }

    @Override
    public DDNAManager.Product newProduct() {
        return new DDNAProduct();
    }

    @Override
    public DDNAManager.Transaction newTransaction(String transactionName, String identifier, DDNAManager.Product cost, DDNAManager.Product reward) {
        if (!(cost instanceof DDNAProduct) || !(reward instanceof DDNAProduct)) {
            throw new IllegalArgumentException();
        }
        return new DDNATransaction(transactionName, identifier, (DDNAProduct) cost, (DDNAProduct) reward);
    }

    @Override
    public DDNAManager.Engagement newEngagement(String decisionPoint) {
        return new DDNAEngagement(decisionPoint);
    }

    @Override
    public void requestEngagement(DDNAManager.Engagement engagement, DDNAManager.EngagementListener listener) {
        DDNA.instance().requestEngagement(((DDNAEngagement) engagement).engagement, new EngagementListener(listener));
    }

    @Deprecated
    static class JsonWrapper implements DDNAManager.SimpleJsonWrapper {
        private final JSONObject object;

        JsonWrapper(JSONObject object) {
            this.object = object;
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return object.optLong(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return object.optInt(key, defaultValue);
        }

        @Override
        public boolean getBoolean(String key) {
            return object.optBoolean(key);
        }

        @Override
        public String getString(String key) {
            return object.optString(key);
        }

        @Override
        public boolean has(String key) {
            return object.has(key);
        }

        @Override
        public DDNAManager.SimpleJsonWrapper getObject(String key) {
            return create(object.optJSONObject(key));
        }

        static JsonWrapper create(JSONObject object) {
            return object == null ? null : new JsonWrapper(object);
        }
    }

    static class EngagementListener implements EngageListener<Engagement> {
        private final DDNAManager.EngagementListener listener;

        EngagementListener(DDNAManager.EngagementListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCompleted(final Engagement engagement) {
            Gdx.app.postRunnable(() -> {
                boolean status = engagement.isSuccessful();
                JSONObject responseJson = engagement.getJson();
                listener.onCompleted(status, responseJson == null ? null : responseJson.toString());
            });
        }

        @Override
        public void onError(final Throwable error) {
            Gdx.app.postRunnable(() -> listener.onError(error));
        }
    }

    static class DDNAEvent implements DDNAManager.Event {
        private final Event event;

        DDNAEvent(String eventName) {
            event = new Event(eventName);
        }

        @Override
        public void putParam(String key, Object value) {
            event.putParam(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public static class DDNATransaction implements DDNAManager.Transaction {
        private final Transaction transaction;

        DDNATransaction(String transactionName, String transactionId, DDNAProduct cost, DDNAProduct reward) {
            transaction = new Transaction(transactionName, transactionId, cost.product, reward.product);
        }

        @Override
        public void setId(String identifier) {
            transaction.setId(identifier);
        }

        @Override
        public void setProductId(String productId) {
            transaction.setProductId(productId);
        }

        @Override
        public void setServer(String server) {
            transaction.setServer(server);
        }

        @Override
        public void setTransactionReceipt(String transactionReceipt) {
            transaction.setReceipt(transactionReceipt);
        }

        @Override
        public void setTransactionReceiptSignature(String receiptSignature) {
            transaction.putParam("transactionReceiptSignature", receiptSignature);
        }

        @Override
        public void putParam(String key, Object value) {
            transaction.putParam(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public static class DDNAProduct implements DDNAManager.Product {
        private final Product product;

        public DDNAProduct() {
            product = new Product();
        }

        @Override
        public void addItem(String itemName, String itemType, int itemAmount) {
            product.addItem(itemName, itemType, itemAmount);
        }

        @Override
        public void addVirtualCurrency(String vcName, String vcType, int vcAmount) {
            product.addVirtualCurrency(vcName, vcType, vcAmount);
        }

        @Override
        public void setRealCurrency(String realCurrencyType, int realCurrencyAmount) {
            product.setRealCurrency(realCurrencyType, realCurrencyAmount);
        }
    }

    public static class DDNAEngagement implements DDNAManager.Engagement {
        Engagement engagement;

        public DDNAEngagement(String decisionPoint) {
            engagement = new Engagement(decisionPoint);
        }

        @Override
        public void putParam(String key, Object value) {
            engagement.putParam(key, value);
        }
    }
}
