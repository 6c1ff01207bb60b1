package au.gov.welsarix.viewpaymenthistory

import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.base.views.BmToolbar
import au.gov.welsarix.centrelinkexpressplus.base.views.landingpage.PaymentGroup
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.viewpaymenthistory.paymentdetails.PaymentDetailsFragment
import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListFragment
import au.gov.welsarix.viewpaymenthistory.search.SearchFragment
import au.gov.welsarix.viewpaymenthistory.searchresults.SearchResultsFragment
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.io.File

/**
 * Payment history as the signed-in customer reaches it: the landing page's payments link opens the
 * flow on its script (jssrc/dist/vph.umd.js), which lists the payments the stand-in backend has paid
 * by the session's date, newest first, and shows a selected payment's amounts and accounts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class PaymentHistoryFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<ViewPaymentHistoryActivity>? = null

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "$what (${flow?.get()?.let { it.screen()?.javaClass?.simpleName + " " + it.rows().adapter?.itemCount + " " + it.rows().childCount }})" }
            Thread.sleep(50)
        }
    }

    /** Signs in the customer of [data] and taps the landing page's payments link. */
    private fun openedFromTheLandingPage(data: String = File("stubs/server/backend-data.json").readText()): ViewPaymentHistoryActivity {
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try {
            server = BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()
        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val home = controller.get()
        home.setTheme(R.style.AppTheme)
        controller.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        home.lifecycleScope.launch { home.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        idleUntil("The payments were not shown") {
            home.findViewById<PaymentGroup>(R.id.bm_landing_payment_group)?.state == PaymentGroup.STATES.PAYMENT
        }
        home.findViewById<View>(R.id.bm_landing_view_payments).performClick()
        var started: Intent? = null
        idleUntil("Payment history was not opened") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == ViewPaymentHistoryActivity::class.java.name
        }
        return Robolectric.buildActivity(ViewPaymentHistoryActivity::class.java, started).also { flow = it }.setup().get()
    }

    private fun ViewPaymentHistoryActivity.screen() = supportFragmentManager.findFragmentById(R.id.vph_container)

    private fun ViewPaymentHistoryActivity.rows(): RecyclerView = findViewById(R.id.recyclerView)

    private fun ViewPaymentHistoryActivity.bar(): Menu = findViewById<BmToolbar>(R.id.vph_toolbar).menu

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun thePaymentsLinkListsThePaidPaymentsAndShowsASelectedPaymentsDetails() {
        val activity = openedFromTheLandingPage()
        idleUntil("No payment list") { activity.screen() is PaymentListFragment && activity.rows().childCount == 3 }
        // Paid by the session's date (the payment due on 24 December is not), newest first; net is
        // the components less the deductions.
        assertEquals(listOf("10 December 2026", "Family Tax Benefit", "Net: $612.40", ""), activity.rows().getChildAt(0).texts())
        assertEquals("12 November 2026", activity.rows().getChildAt(2).texts()[0])
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vph_no_results).visibility)

        activity.rows().getChildAt(0).performClick()
        idleUntil("No payment details") { activity.screen() is PaymentDetailsFragment && activity.rows().childCount == 4 }

        val details = (0 until 4).map { activity.rows().getChildAt(it).texts() }
        assertEquals(listOf("Family Tax Benefit", "10 December 2026"), details[0])
        assertEquals(listOf("Family Tax Benefit Part A", "$580.10", "Rent Assistance", "$60.00", "Centrepay: Housing", "-$27.70"), details[1])
        assertEquals(listOf("Gross amount", "$640.10", "Deductions", "$27.70", "Net amount", "$612.40"), details[2])
        assertEquals(listOf("J L CITIZEN", "BSB 062-000", "Account 12345678", "$612.40"), details[3])

        // Back returns to the list, and back again closes the flow.
        activity.onBackPressed()
        idleUntil("Back did not return to the list") { activity.screen() is PaymentListFragment && activity.rows().childCount == 3 }
        activity.onBackPressed()
        idleUntil("Back did not close the flow") { activity.isFinishing }
    }

    @Test
    fun aSearchListsThePaymentsOfTheTypeAndKeywordChosen() {
        val activity = openedFromTheLandingPage()
        idleUntil("No payment list") { activity.screen() is PaymentListFragment && activity.rows().childCount == 3 }
        activity.findViewById<View>(R.id.vph_search_button).performClick()
        idleUntil("No search form") { activity.screen() is SearchFragment }
        // the text fields are hinted with the script's placeholders
        val fields = listOf(R.id.keywordSearch to R.id.text_field_id, R.id.amountFrom to R.id.tiet_text_field_id, R.id.amountTo to R.id.tiet_text_field_id)
        assertEquals(listOf("Keyword", "From amount", "To amount"), fields.map { activity.findViewById<View>(it.first).findViewById<EditText>(it.second).hint?.toString() })
        val types = activity.findViewById<View>(R.id.paymentSelection).findViewById<Spinner>(R.id.paymentSpinnerBox)
        assertEquals(3, types.adapter.count)
        types.setSelection(2)
        activity.findViewById<View>(R.id.vph_search_submit).performClick()
        idleUntil("No results") { activity.screen() is SearchResultsFragment && activity.rows().childCount == 1 }
        assertEquals(listOf("12 November 2026", "Energy Supplement", "Net: $14.60", ""), activity.rows().getChildAt(0).texts())

        // Back keeps the criteria; a keyword found only in other payments' components then matches nothing.
        activity.onBackPressed()
        idleUntil("No search form") { activity.screen() is SearchFragment }
        activity.findViewById<View>(R.id.keywordSearch).findViewById<EditText>(R.id.text_field_id).setText("rent")
        activity.findViewById<View>(R.id.vph_search_submit).performClick()
        idleUntil("No empty results") { activity.screen() is SearchResultsFragment && activity.findViewById<View>(R.id.vph_no_results).visibility == View.VISIBLE }
        assertEquals("No payments match your search", activity.findViewById<TextView>(R.id.vph_no_results).text.toString())
        assertEquals(0, activity.rows().childCount)

        // All types with the keyword: the payments with rent assistance.
        activity.onBackPressed()
        idleUntil("No search form") { activity.screen() is SearchFragment }
        activity.findViewById<View>(R.id.paymentSelection).findViewById<Spinner>(R.id.paymentSpinnerBox).setSelection(0)
        activity.findViewById<View>(R.id.vph_search_submit).performClick()
        idleUntil("No rent results") { activity.screen() is SearchResultsFragment && activity.rows().childCount == 2 }
        assertEquals("26 November 2026", activity.rows().getChildAt(1).texts()[0])

        // A result's details go back to the results.
        activity.rows().getChildAt(1).performClick()
        idleUntil("No payment details") { activity.screen() is PaymentDetailsFragment }
        activity.onBackPressed()
        idleUntil("Back did not return to the results") { activity.screen() is SearchResultsFragment && activity.rows().childCount == 2 }

        // The results' Done, on the bar, returns to the whole list.
        idleUntil("No Done on the bar") { activity.bar().findItem(R.id.done)?.isVisible == true }
        activity.bar().performIdentifierAction(R.id.done, 0)
        idleUntil("Done did not return to the list") { activity.screen() is PaymentListFragment && activity.rows().childCount == 3 }
        assertFalse(activity.bar().findItem(R.id.done).isVisible)
    }

    @Test
    fun theBarsHelpShowsTheScriptsHelp() {
        val activity = openedFromTheLandingPage()
        idleUntil("No payment list") { activity.screen() is PaymentListFragment && activity.rows().childCount == 3 }
        idleUntil("No help on the bar") { activity.bar().findItem(R.id.ic_help)?.isVisible == true }
        activity.bar().performIdentifierAction(R.id.ic_help, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val help = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
        assertTrue(shadowOf(help).lastLoadDataWithBaseURL.data.contains("Select a payment to see what it was made up of"))
    }

    private fun historyShows(history: String?): String {
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("paymentHistory").remove("GSK-1001")
        history?.let { data.getAsJsonObject("paymentHistory").add("GSK-1001", JsonParser.parseString(it)) }
        val activity = openedFromTheLandingPage(data.toString())
        idleUntil("No payment list") { activity.screen() is PaymentListFragment }
        val message = activity.findViewById<TextView>(R.id.vph_no_results)
        idleUntil("No message") { message.visibility == View.VISIBLE }
        assertEquals(0, activity.rows().childCount)
        return message.text.toString()
    }

    @Test
    fun aCustomerWithNoPaymentsIsToldSo() {
        assertEquals("You have no payments in your history", historyShows("[]"))
    }

    @Test
    fun aHistoryTheBackendCannotGiveIsReportedAsUnreadable() {
        assertEquals("Your payments could not be read. Please try again later.", historyShows(null))
    }
}
