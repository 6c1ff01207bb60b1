package au.gov.welsarix.elvinor.fie.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;
import income.api.DefaultIncomeService;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.common.events.AlertEvent;
import au.gov.welsarix.elvinor.common.events.SNAEvent;
import au.gov.welsarix.elvinor.expressplus.services.fie.rhino.FieJs;
import au.gov.welsarix.elvinor.fie.FieActivity;
import au.gov.welsarix.elvinor.fie.events.GetSessionDataEvent;
import au.gov.welsarix.elvinor.fie.events.StateChangeEvent;
import au.gov.welsarix.elvinor.fie.model.State;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnIncomeSummaryChanged;
import au.gov.welsarix.elvinor.fie.rhino.functions.OnShowImportButtonChanged;
import au.gov.welsarix.elvinor.rcfg.RemoteConfig;
import au.gov.welsarix.jscore.model.Session;
import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import shared.app.core.feature.fie.FieManager;
import shared.app.core.feature.fie.summary.SummaryPresenter;

/**
 * The income estimate's script context, run with a small script in place of the flow's script
 * file (absent here): what the controller and presenters hand it and what it hands the script.
 */
@RunWith(RobolectricTestRunner.class)
public class FieJSContextTest {

    private static final String SCRIPT = "var calls = []; var observed = []; var unobserved = null; var session = null;"
            + "var fie = { vm: {},"
            + " didSelectBack: function() { calls.push('back'); },"
            + " didSelectDone: function() { calls.push('done'); },"
            + " didSelectReturnHome: function() { calls.push('home'); },"
            + " didSelectLogout: function() { calls.push('logout'); },"
            + " didSelectImportCalculator: function() { calls.push('import'); },"
            + " didCompleteCountdown: function(id) { calls.push('countdown:' + id); },"
            + " didDismissAlert: function(id) { calls.push('dismissed:' + id); },"
            + " didGetRetrieveFie: function(body) { calls.push('fie:' + body); },"
            + " didGetSessionData: function(s) { session = s; },"
            + " observe: function(handler, spec) { observed.push({handler: handler, spec: spec}); return 'id' + observed.length; },"
            + " unobserve: function(ids) { unobserved = ids.join(','); } };";

    private EventBus bus;
    private FieJs fieJs;
    private FieJSContext bridge;

    @Before
    public void setUp() throws Exception {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
        bus = EventBusHolder.getInstance().getEventBus();
        bus.removeAllStickyEvents();
        FieJSContext.clearInstance();
        bridge = FieJSContext.getInstance();
        fieJs = new FieJs();
        fieJs.init();
        evaluate(SCRIPT);
        // The engine as init leaves it once its script is loaded, then the native callbacks attached.
        Field field = FieJSContext.class.getDeclaredField("fieJs");
        field.setAccessible(true);
        field.set(bridge, fieJs);
        Method setupFie = FieJSContext.class.getDeclaredMethod("setupFie");
        setupFie.setAccessible(true);
        setupFie.invoke(bridge);
    }

    @After
    public void tearDown() {
        bus.removeAllStickyEvents();
        FieJSContext.clearInstance();
    }

    private Object evaluate(String source) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            return cx.evaluateString(fieJs.getSharedJsScope(), source, "fie.js", 1, null);
        } finally {
            Context.exit();
        }
    }

    private String text(String expression) {
        return Context.toString(evaluate(expression));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    @Test
    public void theControllersFlowCallsReachTheScript() {
        FieManager.getController().goBack();
        FieManager.getController().onDoneClicked();
        FieManager.getController().didSelectHome();
        FieManager.getController().didSelectLogout();
        FieManager.getController().didSelectImportCalculator();
        FieManager.getController().didCompleteCountDown("c7");

        assertEquals("back|done|home|logout|import|countdown:c7", text("calls.join('|')"));
    }

    @Test
    public void theScriptsCallbacksPostEventsAndAnAlertsDismissalGoesBackWithItsId() {
        evaluate("fie.onGetSessionData();");
        assertTrue(bus.getStickyEvent(GetSessionDataEvent.class) != null);

        evaluate("fie.onAlert('a1', '', 'Check your income');");
        AlertEvent alert = bus.getStickyEvent(AlertEvent.class);
        assertEquals("Alert", alert.getTitle());
        assertEquals("Check your income", alert.getMessage());

        alert.getOnClickListener().onClick();
        assertEquals("dismissed:a1", text("calls.join('|')"));
    }

    @Test
    public void aSessionGoesToTheScriptUnderItsKeysEvenWhenTheCalculatorImportFails() throws Exception {
        // no account is signed in, so the calculator has nothing to import
        AccountSession.getInstance().clearSession();
        DefaultIncomeService.reset();
        bridge.init("2026");
        long systemDate = 1797336000000L;

        FieManager.getController().setupSession("crn-1", "gsk-1", "http://localhost/", systemDate, true,
                "2026-07-01", "2026-10-31", true);
        await(() -> !"null".equals(text("String(session)")));

        assertEquals("crn-1", text("session.customerId"));
        assertEquals("gsk-1", text("session.gsk"));
        assertEquals("http://localhost/", text("session.baseUrl"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(systemDate)),
                text("session.systemDate"));
        assertEquals("", text("session.calculatorData"));
        assertEquals("2026", text("session.didEnterViaCalculatorForYear"));
        assertEquals("true", text("session.isEligibleForPaymentChoice"));
        assertEquals("true", text("session.didEnterViaDashboard"));
        assertEquals("true", text("session.broadeningDebtMessage"));
        assertEquals("2026-07-01|2026-10-31", text("session.flyUpStartDate + '|' + session.flyUpEndDate"));
    }

    @Test
    public void fetchedDataReachesTheScriptAndAFailedFetchPostsAnUnrecoverableError() throws Exception {
        MockWebServer web = new MockWebServer();
        web.enqueue(new MockResponse().setBody("{\"estimate\":1}"));
        web.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        web.start();
        try {
            SummaryPresenter presenter = new SummaryPresenter();
            presenter.fetchFieData(web.url("/fie").toString());
            await(() -> text("calls.join('|')").contains("fie:"));
            assertEquals("fie:{\"estimate\":1}", text("calls.join('|')"));

            presenter.fetchFieData(web.url("/fie").toString());
            await(() -> bus.getStickyEvent(SNAEvent.class) != null);
            assertTrue(bus.getStickyEvent(SNAEvent.class).isFinish());
            assertEquals("fie:{\"estimate\":1}", text("calls.join('|')"));
        } finally {
            web.shutdown();
        }
    }

    @Test
    public void theSummaryStateObservesItsIncomeAndImportButtonAndUnobservesBothIds() throws Exception {
        FieManager.getController().setState(State.SUMMARY);

        bolts.Task<List<String>> observing = bridge.createObservables();
        observing.waitForCompletion();
        List<String> ids = observing.getResult();

        assertEquals(Arrays.asList("id1", "id2"), ids);
        assertEquals("totalIncome", text("observed[0].spec.combinedIncome"));
        assertEquals("customerAndPartnerIncomeSummary{label, hasPartner, customer, partner, total}",
                text("observed[0].spec.customerAndPartnerIncome"));
        assertEquals("broadeningDebtHtml", text("observed[0].spec.broadeningDebtHtml"));
        assertTrue(evaluate("observed[0].handler") instanceof OnIncomeSummaryChanged);
        assertEquals("showImportFromCalculatorButton", text("observed[1].spec"));
        assertTrue(evaluate("observed[1].handler") instanceof OnShowImportButtonChanged);

        bridge.removeObservables(ids);
        await(() -> !"null".equals(text("String(unobserved)")));
        assertEquals("id1,id2", text("unobserved"));
    }

    @Test
    public void eachShownScreenWatchesItsStatesPropertiesUntilItIsReplaced() throws Exception {
        Session session = new Session("c1", "g1", "http://localhost/", "2026-12-15", new RemoteConfig("[]"));
        ActivityController<FieActivity> controller = Robolectric.buildActivity(FieActivity.class,
                FieActivity.build(RuntimeEnvironment.getApplication(), session, "2026", false)).setup();
        try {
            FieActivity activity = controller.get();
            activity.onEvent(new StateChangeEvent(State.SUMMARY));
            ShadowLooper.idleMainLooper();
            await(() -> "2".equals(text("String(observed.length)")));
            assertEquals("totalIncome", text("observed[0].spec.combinedIncome"));

            activity.onEvent(new StateChangeEvent(State.EDIT));
            ShadowLooper.idleMainLooper();
            await(() -> "3".equals(text("String(observed.length)")) && !"null".equals(text("String(unobserved)")));
            assertEquals("id1,id2", text("unobserved"));
            assertEquals("customerAndPartnerIncome{label, hasPartner, customer, partner, total}",
                    text("observed[2].spec.customerAndPartnerIncome"));
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
