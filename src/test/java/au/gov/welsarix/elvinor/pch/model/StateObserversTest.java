package au.gov.welsarix.elvinor.pch.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.RobolectricTestRunner;

import app.common.core.lib.base.events.EventBusHolder;
import au.gov.welsarix.elvinor.pch.events.ReceiptEvent;
import au.gov.welsarix.elvinor.pch.events.StateChangeEvent;
import au.gov.welsarix.elvinor.pch.rhino.PchJs;

/** The flow's states register their observer functions on the script's root; the script's changes come back as events. */
@RunWith(RobolectricTestRunner.class)
public class StateObserversTest {

    private static final String ROOT =
            "var observers = [];"
            + "var root = {"
            + "  observe: function (fn, spec, options) {"
            + "    observers.push({fn: fn, spec: spec, deep: options ? options.deep : null});"
            + "    return 'obs' + observers.length; },"
            + "  change: function (i, value) { observers[i].fn(value); }"
            + "};";

    public static class Received {
        public final List<Object> events = new ArrayList<>();

        public void onEvent(StateChangeEvent event) {
            events.add(event);
        }

        public void onEvent(ReceiptEvent event) {
            events.add(event);
        }
    }

    private final Received received = new Received();
    private Scriptable scope;
    private PchJs pchJs;

    @Before
    public void setUp() {
        Context context = Context.enter();
        try {
            context.setOptimizationLevel(-1);
            scope = context.initStandardObjects();
            context.evaluateString(scope, ROOT, "root", 1, null);
        } finally {
            Context.exit();
        }
        pchJs = new PchJs(scope, (Scriptable) scope.get("root", scope));
        EventBusHolder.getInstance().getEventBus().register(received);
    }

    @After
    public void tearDown() {
        EventBusHolder.getInstance().getEventBus().unregister(received);
    }

    private void run(String script) {
        Context context = Context.enter();
        try {
            context.setOptimizationLevel(-1);
            context.evaluateString(scope, script, "test", 1, null);
        } finally {
            Context.exit();
        }
    }

    @Test
    public void initialStateObservesItsFourPropertiesAndTheScriptsStateChangeIsPosted() {
        assertEquals(Arrays.asList("obs1", "obs2", "obs3", "obs4"), State.INITIAL.listObservableIds(pchJs));
        run("if (observers[1].spec !== 'state') throw 'second observer watches ' + observers[1].spec;");

        run("root.change(1, 'PAYMENT_TYPES');");
        assertEquals(1, received.events.size());
        assertEquals(State.PAYMENT_TYPES, ((StateChangeEvent) received.events.get(0)).getState());

        // A name that is no state posts nothing.
        run("root.change(1, 'SOMEWHERE_ELSE');");
        assertEquals(1, received.events.size());
    }

    @Test
    public void receiptIsObservedDeepAndConvertedToAReceiptModel() {
        assertEquals(Arrays.asList("obs1"), State.RECEIPT.listObservableIds(pchJs));
        run("if (observers[0].deep !== 'true') throw 'not deep';");

        run("root.change(0, {receipt: {number: 'R-1', timestamp: '2026-12-14', title: 'Done',"
                + " updateMessagesAsString: 'u', nextStepsMessagesAsString: 'n', success: true}});");
        ReceiptModel receipt = ((ReceiptEvent) received.events.get(0)).getReceiptModel();
        assertEquals("R-1", receipt.getNumber());
        assertEquals("Done", receipt.getTitle());
        assertEquals("n", receipt.getNextStepsMessages());
        assertTrue(receipt.isSuccess());

        // No receipt yet: nothing is sent.
        run("root.change(0, {});");
        assertEquals(1, received.events.size());
    }
}
