/*
 * Robolectric tests of how AnalyticsManager chooses its tracker and of both trackers' behavior.
 * createWithSimCountry sets the shadow TelephonyManager's SIM country and then builds the manager
 * again, so each call replaces the previous tracker. Engagement answers are posted to the render
 * thread, which Robolectric does not run, so the tests check the answers list before and after
 * GameThread.runPosted. The US tests read recorded events back from DDNA's collectedEvents.
 */
package com.brivolix.galaxyAttack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.telephony.TelephonyManager;

import com.brivolix.managers.DDNAManager;
import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Answers in arrival order, either "status response" or "error", so index 0 is the first
     * answer.
     */
    private final List<String> answers = new ArrayList<>();
    private final DDNAManager.EngagementListener listener = new DDNAManager.EngagementListener() {
        @Override
        public void onCompleted(boolean status, String response) {
            // String concatenation gives e.g. "true {json}" or "false null".
            answers.add(status + " " + response);
        }

        @Override
        public void onError(Throwable error) {
            answers.add("error");
        }
    };

    /**
     * The SIM country must be set before create, because create decides the tracker.
     */
    private AnalyticsTracker createWithSimCountry(String country) {
        shadowOf(application.getSystemService(TelephonyManager.class)).setSimCountryIso(country);
        AnalyticsManager.create(application);
        return AnalyticsManager.getInstance();
    }

    @Test
    public void simCountryElseLocaleChoosesTheTracker() {
        assertTrue(createWithSimCountry("us") instanceof DeltaDnaAnalytics);
        assertTrue(createWithSimCountry("fr") instanceof xvbvache);
        // With an empty SIM country the default locale decides, US giving DeltaDnaAnalytics and
        // France the local tracker. setDefault lasts for the rest of this JVM.
        Locale.setDefault(Locale.US);
        assertTrue(createWithSimCountry("") instanceof DeltaDnaAnalytics);
        Locale.setDefault(Locale.FRANCE);
        assertTrue(createWithSimCountry("") instanceof xvbvache);
    }

    @Test
    public void deltaDnaRunsWithTheActivityAndCollectsEventsAndTransactions() throws Exception {
        createWithSimCountry("us");
        // After setup runs the activity's start-up, the DDNA SDK is reported as started.
        ActivityController<yefguyaj> controller = Robolectric.buildActivity(yefguyaj.class).setup();
        AnalyticsTracker tracker = AnalyticsManager.getInstance();
        assertTrue(DDNA.instance().isStarted());

        DDNAManager.Event event = tracker.newEvent("missionStarted");
        event.putParam("level", 3);
        tracker.recordEvent(event);
        DDNAManager.Product cost = tracker.newProduct();
        cost.setRealCurrency("USD", 99);
        DDNAManager.Product reward = tracker.newProduct();
        reward.addItem("gems", "currency", 100);
        DDNAManager.Transaction transaction = tracker.newTransaction("IAP", "order-1", cost, reward);
        transaction.setProductId("gems_pack_small");
        transaction.setServer("GOOGLE");
        transaction.setTransactionReceipt("receipt");
        transaction.setTransactionReceiptSignature("signature");
        tracker.recordEvent(transaction);

        // Events are kept in record order: the plain event at 0 and the transaction at 1.
        List<Event> events = DDNA.instance().collectedEvents;
        assertEquals("missionStarted", events.get(0).name);
        assertEquals(3, events.get(0).params.get("level"));
        Map<String, Object> params = events.get(1).params;
        assertEquals("IAP", events.get(1).name);
        // The US tracker turns products into nested maps: setRealCurrency("USD", 99) becomes
        // {realCurrency={type=USD, amount=99}}, and addItem becomes an entry in an items list.
        assertEquals(Map.of("realCurrency", Map.of("type", "USD", "amount", 99)), params.get("cost"));
        assertEquals(Map.of("items", List.of(Map.of("name", "gems", "type", "currency", "amount", 100))), params.get("reward"));
        assertEquals("order-1", params.get("transactionId"));
        assertEquals("gems_pack_small", params.get("productId"));
        assertEquals("GOOGLE", params.get("transactionServer"));
        assertEquals("receipt", params.get("transactionReceipt"));
        assertEquals("signature", params.get("transactionReceiptSignature"));
        DDNAManager.Product foreign = new xvbvache().newProduct();
        // A product built by the other tracker is refused when building a transaction.
        assertThrows(IllegalArgumentException.class, () -> tracker.newTransaction("IAP", "order-2", foreign, reward));

        DDNAManager.Engagement engagement = tracker.newEngagement("offer");
        engagement.putParam("level", 3);
        tracker.requestEngagement(engagement, listener);
        // The answer is posted, not delivered during the request, so the list is still empty here.
        assertTrue(answers.isEmpty());
        GameThread.runPosted();
        assertTrue(answers.get(0).startsWith("true "));
        // Skipping five characters removes the "true " prefix, leaving the engagement's JSON.
        JSONObject json = new JSONObject(answers.get(0).substring(5));
        assertEquals("offer", json.getString("decisionPoint"));
        assertEquals(3, json.getJSONObject("parameters").getInt("level"));

        // Destroying the activity stops the SDK, so the next request is answered through onError,
        // giving "error" as the second answer.
        controller.pause().stop().destroy();
        assertFalse(DDNA.instance().isStarted());
        tracker.requestEngagement(engagement, listener);
        GameThread.runPosted();
        assertEquals("error", answers.get(1));
    }

    @Test
    public void outsideTheUsEventsGoToLogcatAndEngagementsAnswerNothing() {
        createWithSimCountry("fr");
        Robolectric.buildActivity(yefguyaj.class).setup();
        AnalyticsTracker tracker = AnalyticsManager.getInstance();
        // The local tracker reports an empty user id.
        assertEquals("", tracker.getUserId());

        DDNAManager.Event event = tracker.newEvent("missionStarted");
        event.putParam("level", 3);
        tracker.recordEvent(event);
        DDNAManager.Product cost = tracker.newProduct();
        cost.setRealCurrency("USD", 99);
        DDNAManager.Transaction transaction = tracker.newTransaction("IAP", "order-1", cost, tracker.newProduct());
        transaction.setProductId("gems_pack_small");
        tracker.recordEvent(transaction);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("LocalAnalytics");
        assertEquals("event missionStarted {level=3}", logs.get(0).msg);
        // Key order follows insertion; the reward product had nothing added, so it prints as
        // product {}.
        assertEquals("event IAP {transactionId=order-1, cost=product {USD=99}, reward=product {}, productId=gems_pack_small}",
                logs.get(1).msg);

        tracker.requestEngagement(tracker.newEngagement("offer"), listener);
        assertTrue(answers.isEmpty());
        GameThread.runPosted();
        // false and a null response concatenate to exactly this string.
        assertEquals("false null", answers.get(0));
    }
}
