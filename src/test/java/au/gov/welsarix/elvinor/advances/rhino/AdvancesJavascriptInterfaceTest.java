package au.gov.welsarix.elvinor.advances.rhino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.advances.events.ReceiptEvent;
import au.gov.welsarix.elvinor.advances.events.UIStateEvent;
import au.gov.welsarix.elvinor.advances.model.UIState;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import de.greenrobot.event.EventBus;

/** The advances script talks to the app through the "on" functions the bridge puts on its scope. */
@RunWith(RobolectricTestRunner.class)
public class AdvancesJavascriptInterfaceTest {

    private EventBus bus;

    @Before
    public void setUp() {
        DHSApplication.instance = (DHSApplication) RuntimeEnvironment.getApplication();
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
            new RhinoUtils().setupExtensions(scope);
            cx.evaluateString(scope, source, "advances.js", 1, null);
        } finally {
            Context.exit();
        }
    }

    @Test
    public void aStateChangeFromTheScriptIsPostedWithBothStates() {
        runScript("onUiStateDidChange('CURRENT_DETAIL', 'SUMMARY');");

        UIStateEvent event = bus.getStickyEvent(UIStateEvent.class);
        assertEquals(UIState.ADVCurrentDetailState, event.getState());
        assertEquals(UIState.ADVSummaryState, event.getPreviousState());
        assertTrue(event.getState().isForwardTransitioning(event.getPreviousState()));
        assertFalse(UIState.ADVSummaryState.isForwardTransitioning(UIState.ADVCurrentDetailState));
    }

    @Test
    public void anUndefinedNewStateIsDroppedAndANullOldStateIsKeptAsNone() {
        runScript("onUiStateDidChange('UNDEFINED', 'SUMMARY');");
        assertNull(bus.getStickyEvent(UIStateEvent.class));

        runScript("onUiStateDidChange('ADJUST_CONFIRM_SUBMIT', 'null');");
        UIStateEvent event = bus.getStickyEvent(UIStateEvent.class);
        assertEquals(UIState.ADVAdjustRepaymentDeclarationState, event.getState());
        assertTrue(event.getState().isAdjustRepaymentState());
        assertNull(event.getPreviousState());
    }

    @Test
    public void aReceiptTakesItsDateFromTheTimestamp() {
        runScript("onDidSuccessfullySubmitAdvance({number: 'ADV123', timestamp: '15/12/2026 10:30', outcome: 'Approved'});");

        ReceiptEvent receipt = bus.getStickyEvent(ReceiptEvent.class);
        assertEquals("ADV123", receipt.getNumber());
        assertEquals("15/12/2026 10:30", receipt.getDate());
        assertEquals("Approved", receipt.getOutcome());
        assertEquals(RuntimeEnvironment.getApplication().getString(au.gov.welsarix.centrelinkexpressplus.R.string.AdvanceSuccessful), receipt.getTitle());
    }
}
