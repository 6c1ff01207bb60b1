package au.gov.welsarix.lib.sellanor.enrolment

import android.os.Looper
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.lib.sellanor.enrolment.events.ShowDeclarationEvent
import au.gov.welsarix.lib.sellanor.enrolment.viewmodels.EnrolmentSummaryViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The enrolment summary's rules: how the details read, and when the declaration is asked for. */
@RunWith(RobolectricTestRunner::class)
class EnrolmentSummaryRulesTest {

    private val declarations = mutableListOf<ShowDeclarationEvent>()

    fun onEvent(event: ShowDeclarationEvent) {
        declarations += event
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.unregister(this)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun detailsLeaveOutWhatIsMissingButAlwaysGiveTheStartDate() {
        val model = EnrolmentSummaryViewModel()
        model.jsProviderName = "Little Learners"
        model.jsProviderType = "Long day care"
        model.jsEnrolmentStartDate = "01/02/2026"
        idle()
        assertEquals("Little Learners\nLong day care\n\nEnrolment start date: 01/02/2026", model.enrolmentDetails.toString())

        model.jsEducatorName = "Sam Lee"
        model.jsEnrolmentEndDate = "30/11/2026"
        idle()
        assertEquals("Little Learners\nLong day care\nSam Lee\n\nEnrolment start date: 01/02/2026\nEnrolment end date: 30/11/2026",
            model.enrolmentDetails.toString())
    }

    @Test
    fun theDeclarationIsAskedForOncePerShowAndOnlyWhenHeld() {
        EventBusHolder.getInstance().eventBus.register(this)
        val model = EnrolmentSummaryViewModel()

        // Nothing to show yet.
        model.jsShowDeclaration = true
        assertEquals(0, declarations.size)
        model.jsShowDeclaration = false

        model.jsDeclaration = mapOf("html" to "<p>I declare</p>", "acceptAction" to "didAccept", "cancelAction" to "didCancel")
        idle()
        model.jsShowDeclaration = true
        model.jsShowDeclaration = true
        assertEquals(1, declarations.size)
        assertEquals("didAccept", declarations[0].acceptAction)

        model.jsShowDeclaration = false
        model.jsShowDeclaration = true
        assertEquals(2, declarations.size)
    }

    /** The script sends the declaration and asks for it in one update. */
    @Test
    fun aDeclarationSentWithItsShowIsAskedFor() {
        EventBusHolder.getInstance().eventBus.register(this)
        val model = EnrolmentSummaryViewModel()

        model.jsDeclaration = mapOf("html" to "<p>I declare</p>", "acceptAction" to "didAccept", "cancelAction" to "didCancel")
        model.jsShowDeclaration = true
        idle()
        assertEquals(1, declarations.size)
    }
}
