package au.gov.welsarix.elvinor.expressplus.libs.common.utils

import au.gov.welsarix.elvinor.common.exceptions.RhinoJSException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.ScriptableObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RhinoUtilsTest {

    /** Defines the script's functions while the scope is set up, as a feature's extensions would. */
    private class Calculator : RhinoUtils() {
        override fun setupExtensions(scope: ScriptableObject) {
            Context.getCurrentContext().evaluateString(
                scope,
                "function add(a, b) { return a + b; } var state = { payment: { amount: 12.5, label: 'Rent' } };",
                "calc.js", 1, null
            )
        }
    }

    private val rhino = Calculator().apply { init(RuntimeEnvironment.getApplication(), arrayOf()) }

    @Test
    fun scriptFunctionsAreCalledAndValuesReadByPath() {
        assertEquals(5.0, (rhino.callFunction("add", arrayOf<Any>(2, 3)) as Number).toDouble(), 0.0)

        val state = rhino.getProperty("state") as NativeObject
        assertEquals(12.5, rhino.getDoubleValueFromJavaScript(state, "payment.amount"), 0.0)
        assertEquals("Rent", rhino.getStringValueFromJavaScript(state, "payment.label"))
        assertTrue(rhino.javaScriptContainsKey(state, "payment.amount"))
        assertFalse(rhino.javaScriptContainsKey(state, "payment.missing"))
    }

    @Test(expected = RhinoJSException::class)
    fun aMissingKeyAlongThePathFails() {
        rhino.getValueFromJavaScript(rhino.getProperty("state") as NativeObject, "payment.missing.deeper")
    }

    @Test
    fun aStringReadFromNoObjectIsNull() {
        assertNull(rhino.getStringValueFromJavaScript(null, "payment.label"))
    }

    @Test
    fun callingAPropertyThatIsNoFunctionFailsAsAScriptErrorAndLeavesTheContext() {
        val state = rhino.getProperty("state") as NativeObject
        try {
            rhino.callFunction(state, "payment", RhinoUtils.ArgArrayConstructor { _, _ -> arrayOf() })
            fail("expected a RhinoJSException")
        } catch (expected: RhinoJSException) {
        }
        assertNull(Context.getCurrentContext())
    }
}
