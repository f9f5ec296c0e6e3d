/*
 * Robolectric tests of the activity's Helpshift unread-count requests and of PurchaseGoods's
 * success handling. The test sets Helpshift's static unreadMessageCount; the count reaches
 * HelpShiftMessageManager only after the main looper idles and the posted render-thread runnables
 * run. The purchase test checks revenue logs by Logcat tag, the per-good preference counter and
 * the transaction collected by DDNA.
 */
package com.brivolix.galaxyAttack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.brivolix.managers.HelpShiftMessageManager;
import com.deltadna.android.sdk.DDNA;
import com.helpshift.Helpshift;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HelpshiftAndPurchaseTest {
    @Test
    public void unreadCountReachesTheGameAndIsAskedAgainTenSecondsLater() {
        Helpshift.unreadMessageCount = 3;
        Robolectric.buildActivity(yefguyaj.class).setup();
        // Idling delivers the Helpshift callback on the main thread, and runPosted then delivers
        // the count that was handed to the game thread.
        shadowOf(Looper.getMainLooper()).idle();
        GameThread.runPosted();
        assertEquals(3, HelpShiftMessageManager.getInstance().getUnreadMessageCount());

        Helpshift.unreadMessageCount = 5;
        // Advancing the main looper ten seconds makes the activity ask again, so the new count of
        // 5 arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        GameThread.runPosted();
        assertEquals(5, HelpShiftMessageManager.getInstance().getUnreadMessageCount());
    }

    @Test
    public void purchaseOfAKnownGoodLogsRevenueCreditsItAndRecordsTheTransaction() throws Exception {
        yefguyaj activity = Robolectric.buildActivity(yefguyaj.class).setup().get();
        String json = "{\"orderId\":\"GPA.1\",\"productId\":\"gems_pack_medium\",\"purchaseToken\":\"token\"}";
        Purchase purchase = new Purchase(json, "signature");

        // Good id 2 matches index 1 of PurchaseConstant, so the price is 4.99, giving 499 cents in
        // the transaction.
        new PurchaseGoods(activity, "gems_pack_medium", 2, false).onPurchaseSuccess(purchase);
        // Revenue is logged right away, before runPosted; crediting and recording happen only
        // after runPosted.
        String revenue = "{af_currency=USD, af_revenue=4.99, af_content_id=gems_pack_medium, af_content_type=sku}";
        assertEquals("af_purchase " + revenue, ShadowLog.getLogsForTag("Firebase").get(0).msg);
        assertEquals("revenue_iap " + revenue, ShadowLog.getLogsForTag("AppsFlyer").get(0).msg);
        GameThread.runPosted();
        assertEquals(1, activity.getPreferences("GalaxyAttack").getInteger("goods_2"));
        Map<String, Object> params = DDNA.instance().collectedEvents.get(0).params;
        assertEquals(Map.of("realCurrency", Map.of("type", "USD", "amount", 499)), params.get("cost"));
        assertEquals("GPA.1", params.get("transactionId"));
        assertEquals("gems_pack_medium", params.get("productId"));
        // The receipt recorded is the purchase's original JSON text.
        assertEquals(json, params.get("transactionReceipt"));
        assertEquals("signature", params.get("transactionReceiptSignature"));

        // Good id 99 matches nothing: no new Firebase log, the counter reads its default 0, and
        // DDNA still holds one event.
        new PurchaseGoods(activity, "unknown", 99, false).onPurchaseSuccess(purchase);
        GameThread.runPosted();
        assertEquals(1, ShadowLog.getLogsForTag("Firebase").size());
        assertEquals(0, activity.getPreferences("GalaxyAttack").getInteger("goods_99"));
        assertEquals(1, DDNA.instance().collectedEvents.size());
    }
}
