package com.brivolix.galaxyAttack;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.badlogic.gdx.Gdx;
import com.dm.doodlestorelibrary.Goods;
import com.brivolix.GalaxyAttackGame;
import com.brivolix.constants.PurchaseConstant;
import com.brivolix.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class PurchaseGoods extends Goods {
    private Activity mainActivity;
    private boolean adFree;
    private int goodId;

    public PurchaseGoods(Activity mainActivity, String id, int goodId, boolean adFree) {
        super(id);
        this.mainActivity = mainActivity;
        this.goodId = goodId;
        this.adFree = adFree;
    }

    @Override
    public final void onPurchaseSuccess(Purchase purchase) {
        // log revenue event
        try {
            for (int i = 0; i < PurchaseConstant.GOOD_ID.length; i++) {
                if (PurchaseConstant.GOOD_ID[i] == goodId) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("af_revenue", PurchaseConstant.PRICE[i]);
                    map.put("af_content_type", "sku");
                    map.put("af_content_id", PurchaseConstant.SKU[i]);
                    map.put("af_currency", "USD");
                    GalaxyAttackGame.launcherListener.gaLogFirebase("af_purchase", map);
                    GalaxyAttackGame.launcherListener.gaLogAF("revenue_iap", map);
                    break;
                }
            }
        } catch (Exception e) {
            Log.log("logEvent", "exception " + e.getMessage());
        }

        final String orderId = purchase.getOrderId();
        final String transactionReceipt = purchase.getOriginalJson();
        final String transactionReceiptSignature = purchase.getSignature();
        final String productId = purchase.getSkus().get(0);
        final String token = purchase.getPurchaseToken();

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((yefguyaj)mainActivity).getGame().handleRechargePendingAction(goodId, orderId, transactionReceipt, transactionReceiptSignature, productId, token);
            }
        });
    }
}
