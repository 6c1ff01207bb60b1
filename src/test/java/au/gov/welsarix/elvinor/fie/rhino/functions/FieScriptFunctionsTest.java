package au.gov.welsarix.elvinor.fie.rhino.functions;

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
import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.common.context.DHSApplication;
import au.gov.welsarix.elvinor.fie.events.DeclarationEvent;
import au.gov.welsarix.elvinor.fie.events.ObvaLinOptionEvent;
import au.gov.welsarix.elvinor.fie.events.StateChangeEvent;
import au.gov.welsarix.elvinor.fie.model.State;
import de.greenrobot.event.EventBus;

/** The income estimate script reports its state and declaration through these functions. */
@RunWith(RobolectricTestRunner.class)
public class FieScriptFunctionsTest {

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
            scope.put("onStateChanged", scope, new OnStateChanged());
            scope.put("onShowDeclarationChanged", scope, new OnShowDeclarationChanged());
            scope.put("onFinancialYearOptions", scope, new OnFinancialYearOptions());
            cx.evaluateString(scope, source, "fie.js", 1, null);
        } finally {
            Context.exit();
        }
    }

    @Test
    public void aNamedStateIsPostedAndAnEmptyOneIgnored() {
        runScript("onStateChanged('');");
        assertNull(bus.getStickyEvent(StateChangeEvent.class));

        runScript("onStateChanged('REASON_DECREASED');");
        assertEquals(State.REASON_DECREASED, bus.getStickyEvent(StateChangeEvent.class).getState());
    }

    @Test
    public void theDeclarationIsPostedWithTheAppTitleEvenWhenHidden() {
        runScript("onShowDeclarationChanged({showDeclaration: true, declarationHtml: '<p>I declare</p>'});");
        DeclarationEvent shown = bus.getStickyEvent(DeclarationEvent.class);
        assertTrue(shown.isShow());
        assertEquals("<p>I declare</p>", shown.getDeclaration().getMessage());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.fie_declaration_title), shown.getDeclaration().getHeader());

        runScript("onShowDeclarationChanged({});");
        DeclarationEvent hidden = bus.getStickyEvent(DeclarationEvent.class);
        assertFalse(hidden.isShow());
        assertEquals("", hidden.getDeclaration().getMessage());
    }

    @Test
    public void theTwoFinancialYearOptionsArePosted() {
        runScript("onFinancialYearOptions({financialYearOptions: ['2025-26', '2026-27']});");
        ObvaLinOptionEvent options = bus.getStickyEvent(ObvaLinOptionEvent.class);
        assertEquals("2025-26", options.getObvaLinSummary().getCurrentFinancialYear());
        assertEquals("2026-27", options.getObvaLinSummary().getNextFinancialYear());
    }
}
