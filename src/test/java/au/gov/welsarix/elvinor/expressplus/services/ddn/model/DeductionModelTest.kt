package au.gov.welsarix.elvinor.expressplus.services.ddn.model

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.Context
import org.robolectric.RobolectricTestRunner

/** The deduction models read script objects by dotted paths through JsBackedModel. */
@RunWith(RobolectricTestRunner::class)
class DeductionModelTest {

    private fun js(source: String): Any {
        val cx = Context.enter()
        try {
            cx.optimizationLevel = -1
            return cx.evaluateString(cx.initStandardObjects(), "($source)", "test", 1, null)
        } finally {
            Context.exit()
        }
    }

    @Test
    fun deductionReadsPathsAndKeepsItsRules() {
        val deduction = Deduction.fromJavaScript(js("""{ suspended: "true",
            what: { frequency: { code: "FORTNIGHTLY" }, target: { remaining: "12.5" } },
            paymentType: { startDates: [ { day: "01", month: "02", year: "2027" } ] },
            futureChanges: [ { date: "03/04/2027", messages: [ "Amount changes", null ] } ] }"""))

        assertEquals(0, deduction.targetRemainingCount)
        assertTrue(deduction.hasTargetRemaining())
        assertFalse(deduction.isSuspended())
        assertEquals("", deduction.amount)
        assertEquals("2027", deduction.startDates[0].getYear())
        assertTrue(deduction.endDates.isEmpty())
        assertEquals("03/04/2027", deduction.futureChanges[0].getDate())
        assertArrayEquals(arrayOf("Amount changes", ""), deduction.futureChanges[0].getMessages())

        val oneOff = Deduction.fromJavaScript(js("""{ what: { frequency: { code: "ONE-OFF" }, target: { remaining: "12" } } }"""))
        assertEquals(12, oneOff.targetRemainingCount)
        assertFalse(oneOff.hasTargetRemaining())
    }

    @Test
    fun historicalContentJoinsEntriesAndRejectsNonObjects() {
        val history = HistoricalDeductionModel.fromJavaScript(js("""{ highlight: true,
            content: [ { name: "A", value: "1" }, "x", { name: "B", value: "2" } ] }"""))
        assertEquals("A: 1\n\nB: 2", history.getContent())
        assertTrue(history.isHighlight())

        try {
            DeductionPaymentType.fromJavaScriptArray(js("""[ { LITERAL: "Rent" }, "bad" ]"""))
            throw AssertionError("a non-object payment type must be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }
}
