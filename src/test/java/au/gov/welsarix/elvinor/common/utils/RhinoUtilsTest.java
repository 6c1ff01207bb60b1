package au.gov.welsarix.elvinor.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException;

import bolts.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RhinoUtilsTest {

    /** A feature's script helper: its extensions put the flow into the shared scope. */
    static class FlowScript extends RhinoUtils {
        @Override
        public void setupExtensions(ScriptableObject scope) {
            Context.getCurrentContext().evaluateString(scope,
                    "var vm = { state: { title: 'Claim', count: 3 }, greet: function (name) { return 'Hi ' + name + ' ' + this.state.count; } };"
                            + "function fail() { throw new Error('boom'); }"
                            + "function year(date) { return date.getUTCFullYear(); }",
                    "flow", 1, null);
        }
    }

    private final FlowScript script = new FlowScript();

    @Before
    public void setUp() {
        script.init(new String[0]);
    }

    @Test
    public void flowObjectIsCalledAndReadThroughTheSharedScope() throws Exception {
        NativeObject vm = (NativeObject) script.getProperty("vm");

        Task<Object> call = script.executeCommand(() -> script.callFunction(vm, "greet", new Object[]{"Ann"}));
        call.waitForCompletion();

        assertEquals("Hi Ann 3", call.getResult());

        assertEquals("Claim", script.getStringValueFromJavaScript(vm, "state.title"));
        assertTrue(script.javaScriptContainsKey(vm, "state.count"));
        assertFalse(script.javaScriptContainsKey(vm, "state.other"));
    }

    @Test
    public void missingKeyAndScriptErrorsComeBackAsRhinoJSException() {
        NativeObject vm = (NativeObject) script.getProperty("vm");
        try {
            script.getValueFromJavaScript(vm, "state.other");
            fail();
        } catch (RhinoJSException e) {
            assertTrue(e.getCause().getMessage().startsWith("Failed to find 'other' key in"));
        }
        try {
            script.callFunction("fail");
            fail();
        } catch (RhinoJSException e) {
            assertTrue(e.getCause() instanceof RhinoException);
        }
    }

    @Test
    public void javaDateBecomesAScriptDateOfTheSameInstant() {
        Scriptable date = (Scriptable) script.convertDateToJS(new Date(0L));

        assertEquals(1970, ((Number) script.callFunction("year", new Object[]{date})).intValue());
    }

    @Test
    public void aNullValueReadsAsNullText() {
        NativeObject vm = (NativeObject) script.getProperty("vm");
        vm.put("note", vm, null);

        assertNull(script.getStringValueFromJavaScript(vm, "note"));
    }

    @Test
    public void callingAMissingFunctionOfAnObjectFailsAndLeavesNoContextEntered() {
        NativeObject vm = (NativeObject) script.getProperty("vm");
        try {
            script.callFunction(vm, "missing", (cx, scope) -> new Object[0]);
            fail();
        } catch (RhinoJSException e) {
            assertNull(Context.getCurrentContext());
        }
    }
}
