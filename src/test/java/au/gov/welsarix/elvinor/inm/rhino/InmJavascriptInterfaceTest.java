package au.gov.welsarix.elvinor.inm.rhino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.inm.events.TransferFundsEvent;
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent;
import de.greenrobot.event.EventBus;

/** The income management script asks the app for transfers and reports errors through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class InmJavascriptInterfaceTest {

    private EventBus bus;

    @Before
    public void setUp() {
        bus = EventBusHolder.getInstance().getEventBus();
        bus.removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        bus.removeAllStickyEvents();
    }

    private void runScript(String source) {
        Context cx = Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            ScriptableObject scope = cx.initStandardObjects();
            InmJavascriptInterface.init(scope);
            cx.evaluateString(scope, source, "inm.js", 1, null);
        } finally {
            Context.exit();
        }
    }

    @Test
    public void aTransferCarriesOnlyTheJsonProperty() {
        runScript("onTransferFundsRequired('TransferFunds', {json: '{\"amount\":\"20.00\"}', other: 'dropped'});");

        TransferFundsEvent event = bus.getStickyEvent(TransferFundsEvent.class);
        assertEquals("TransferFunds", event.getUrl());
        assertEquals("{\"amount\":\"20.00\"}", event.getJson());
    }

    @Test
    public void anErrorKeepsItsDomainCodeAndMessage() {
        runScript("onErrorDidOccur('OrgSearch', 3000, {message: 'No organisations found'});");
        ValidationErrorEvent withMessage = bus.getStickyEvent(ValidationErrorEvent.class);
        assertEquals("OrgSearch", withMessage.getDomain());
        assertEquals(3000, withMessage.getErrorField());
        assertEquals("No organisations found", withMessage.getErrorMessage());

        runScript("onErrorDidOccur('OrgSearch', 1001, {});");
        assertEquals("", bus.getStickyEvent(ValidationErrorEvent.class).getErrorMessage());

        runScript("onErrorDidOccur('OrgSearch', 1001, null);");
        assertNull(bus.getStickyEvent(ValidationErrorEvent.class).getErrorMessage());
    }
}
