/*
 * Credits an in-app purchase of a known good and reports it to analytics.
 * handleRechargePendingAction looks up the good in PurchaseConstant's parallel arrays, adds one to
 * a per-good counter in the GalaxyAttack preferences, then builds the cost and reward products and
 * the transaction through the tracker given to the constructor and records it. The listener is
 * stored in a static field, so the most recently built game's listener is the one other code sees.
 */
package com.brivolix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.brivolix.constants.PurchaseConstant;
import com.brivolix.managers.DDNAManager;
import com.brivolix.utils.Log;
import com.brivolix.utils.zlibgdx.ZGame;

public class GalaxyAttackGame extends ZGame {
    private static final String PREFERENCES_NAME = "GalaxyAttack";

    public static LauncherListener launcherListener;

    private final DDNAManager.Logger tracker;

    public GalaxyAttackGame(LauncherListener listener, DDNAManager.Logger tracker) {
        launcherListener = listener;
        this.tracker = tracker;
    }

    @Override
    public void create() {
    }

    public void handleRechargePendingAction(int goodId, String orderId, String receipt, String signature, String productId, String token) {
        for (int i = 0; i < PurchaseConstant.GOOD_ID.length; i++) {
            if (PurchaseConstant.GOOD_ID[i] != goodId) {
                continue;
            }
            Preferences preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
            String key = "goods_" + goodId;
            // The counter key is per good id, e.g. goods_2. A missing key reads as 0, so the first
            // purchase stores 1; flush writes it out at once.
            preferences.putInteger(key, preferences.getInteger(key, 0) + 1);
            preferences.flush();

            DDNAManager.Product cost = tracker.newProduct();
            // The price is converted to whole cents, e.g. 4.99 becomes 499. Rounding stops a
            // double product that lands just below a whole cent from being cut down by the cast.
            cost.setRealCurrency("USD", (int) Math.round(PurchaseConstant.PRICE[i] * 100));
            DDNAManager.Product reward = tracker.newProduct();
            reward.addItem(PurchaseConstant.SKU[i], "sku", 1);
            DDNAManager.Transaction transaction = tracker.newTransaction("IAP", orderId, cost, reward);
            transaction.setProductId(productId);
            transaction.setServer("GOOGLE");
            transaction.setTransactionReceipt(receipt);
            transaction.setTransactionReceiptSignature(signature);
            tracker.recordEvent(transaction);
            return;
        }
        // Reached only when no id matches: nothing is counted or recorded, and only this log line
        // is written.
        Log.log("GalaxyAttackGame", "unknown good " + goodId + " in order " + orderId);
    }
}
