package au.gov.welsarix.elvinor.inm

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.views.keyboard.DollarInputKeyboard
import au.gov.welsarix.elvinor.inm.activities.IncomeManageActivity
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.elvinor.tasks.views.TasksView
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Income management as the signed-in customer opens it from the menu, on the flow's scripts
 * (jssrc/src/inm*.js) and the stand-in backend's ZGEN_INM_SRV: the BasicsCard and account
 * balances, a transfer of funds to the card (checked, confirmed, receipted), the card's EFTPOS
 * receipt setting, the expenses history, the account's and the card's transaction histories and
 * adding a payment (organisation search, the organisation's reference rule), tapped on the cards and
 * the navigation bar the activity draws.
 */
@RunWith(RobolectricTestRunner::class)
class IncomeManagementFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<IncomeManageActivity>? = null
    private lateinit var activity: IncomeManageActivity

    @Before
    fun setUp() {
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        INMPresentationModel.init()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            // the card layouts take their change sets after a short delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    private fun openFromTheMenu(): INMPresentationModel {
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
        idleUntil("The home page was not set up") {
            home.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)?.let { it.childCount > 0 } == true
        }
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.INCOME_MANAGEMENT))
        var started: Intent? = null
        idleUntil("Income management was not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == IncomeManageActivity::class.java.name
        }
        activity = Robolectric.buildActivity(IncomeManageActivity::class.java, started).also { flow = it }.setup().get()
        idleUntil("The balances were not shown") { textOf(R.id.inm_card_balance) == "$85.20" }
        assertEquals("$440.00", textOf(R.id.inm_account_available))
        return activity.presentationModel
    }

    /** The view with the id that is on show, if any. */
    private fun <T : View> shown(id: Int): T? = activity.findViewById<T>(id)?.takeIf { it.isShown }

    private fun textOf(id: Int) = shown<TextView>(id)?.text?.toString()

    private fun tap(view: () -> View?) {
        idleUntil("Nothing to tap") { view() != null }
        view()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(id: Int) = tap { shown<View>(id) }

    private fun tapBar(title: Int) = tap {
        shown<View>(R.id.inm_navigation_pager)?.findViewWithTag<View>(activity.getString(title))
    }

    /** Types the text into the field on show and presses the keyboard's done. */
    private fun enter(id: Int, text: String) {
        idleUntil("No field") { shown<EditText>(id) != null }
        shown<EditText>(id)!!.apply { setText(text) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clears the amount keyboard on show, types the digits (the last two are cents) and presses done. */
    private fun typeAmount(digits: String) {
        idleUntil("No keyboard") { shown<DollarInputKeyboard>(R.id.inm_transfer_keyboard) != null }
        val keyboard = shown<DollarInputKeyboard>(R.id.inm_transfer_keyboard)!!
        while (keyboard.value.isNotEmpty()) keyboard.onKey(KeyEvent.KEYCODE_DEL, intArrayOf(KeyEvent.KEYCODE_DEL))
        digits.forEach { keyboard.onKey(it.code, intArrayOf(it.code)) }
        keyboard.onKey(KeyEvent.KEYCODE_ENTER, intArrayOf(KeyEvent.KEYCODE_ENTER))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of each row of the list on show. */
    private fun rows(id: Int) = shown<ViewGroup>(id)?.children?.map { row ->
        row.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
    }?.toList()

    /** Presses the button of the dialog on show that has the text. */
    private fun pressInDialog(text: String) {
        idleUntil("No dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        fun find(view: android.view.View): android.view.View? = when {
            view is android.widget.TextView && view.text.toString() == text -> view
            view is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun summary() = JsonParser.parseString(JsonParser.parseString(
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_INM_SRV/SummarySet(GSK='GSK-1001')").readText()
    ).asJsonObject.getAsJsonObject("d").get("result").asString).asJsonObject.getAsJsonObject("DATA")

    @Test
    fun aBasicsCardExpiringWithinAMonthIsWarnedOfOnOpening() {
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("incomeManagement").getAsJsonObject("GSK-1001").getAsJsonObject("BASICS_CARD").addProperty("EXPIRY_DATE", "2026-12-31")
        val file = File.createTempFile("backend-data", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try {
            server = BackendServer.start(0)
        } finally {
            System.clearProperty(BackendServer.DATA_PROPERTY)
        }
        val model = openFromTheMenu()
        idleUntil("No warning") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), "Your BasicsCard ending 5678 expires on 31 December 2026. Ask us for a new card before then." in texts)
        pressInDialog("OK")
        idleUntil("The summary was not shown") { model.inmJs.getVm()?.get("state") == "SUMMARY" }
    }

    @Test
    fun theBarsHelpShowsTheIncomeManagementHelpAndBackClosesIt() {
        val model = openFromTheMenu()
        tapBar(R.string.helpOutlinedIcon)
        val help = { activity.window.decorView.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.startsWith("Income management help") } }
        idleUntil("The help was not shown") { help() != null }
        activity.onBackPressed()
        idleUntil("The help stays") { help() == null }
        assertEquals("SUMMARY", model.inmJs.getVm()?.get("state"))
    }

    @Test
    fun fundsMovedToTheBasicsCardAreConfirmedReceiptedAndShownInTheBalances() {
        openFromTheMenu()
        tap(R.id.inm_transfer_to_card)

        // Only what is available (the balance less what is set aside for payments) can be moved.
        typeAmount("50000")
        idleUntil("No error") { textOf(R.id.inm_transfer_error) != null }
        assertEquals("Your income management account has $440.00 available", textOf(R.id.inm_transfer_error))

        typeAmount("5000")
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_confirm))
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_ok))
        idleUntil("The balances were not updated") { textOf(R.id.inm_card_balance) == "$135.20" }
        assertEquals("$390.00", textOf(R.id.inm_account_available))
        assertEquals("135.20", summary().getAsJsonObject("BASICS_CARD").get("CURRENT_BALANCE_AMOUNT").asString)

        // The card's balance is no longer to be printed on EFTPOS receipts: stored and receipted.
        tap(R.id.inm_print_balance)
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_button_ok))
        assertEquals("N", summary().getAsJsonObject("BASICS_CARD").get("PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND").asString)

        // The transfer is the newest transaction of the account's history.
        tap(R.id.inm_view_account_history)
        idleUntil("The transfer is not in the history") { rows(R.id.inm_history_list)?.getOrNull(1)?.firstOrNull() == "Transfer to BasicsCard" }
        assertEquals("-$50.00", rows(R.id.inm_history_list)!![1].last())
    }

    @Test
    fun theAccountAndCardHistoriesListTheTransactionsByMonthNewestFirstAndFilterThem() {
        openFromTheMenu()
        tap(R.id.inm_view_account_history)
        idleUntil("No account history") { rows(R.id.inm_history_list)?.size == 5 }
        assertEquals(
            listOf("Dec 2026", "Payment to Coastal Power", "Income managed payment", "Nov 2026", "Payment to Bayside Housing"),
            rows(R.id.inm_history_list)!!.map { it.first() }
        )
        assertEquals(listOf("-$95.50", "$410.00", "-$320.00"), rows(R.id.inm_history_list)!!.filter { it.size > 1 }.map { it.last() })

        tapBar(R.string.inm_nav_search)
        enter(R.id.inm_history_filter, "coastal")
        idleUntil("Not filtered") { rows(R.id.inm_history_list)?.size == 2 }
        assertEquals(listOf("Dec 2026"), rows(R.id.inm_history_list)!![0])
        assertEquals("5 Dec 2026", rows(R.id.inm_history_list)!![1][1])

        tap(R.id.inm_history_card_tab)
        idleUntil("No card history") { rows(R.id.inm_history_list)?.map { it.first() } == listOf("Dec 2026", "Corner Grocer") }
    }

    @Test
    fun theExpensesHistoryListsThePaymentsNewestFirstAndFiltersThem() {
        openFromTheMenu()
        tap(R.id.inm_view_expenses)
        idleUntil("No expenses") { rows(R.id.inm_expenses)?.size == 2 }
        val expenses = rows(R.id.inm_expenses)!!
        assertEquals(listOf("Coastal Power", "Bayside Housing"), expenses.map { it[3] })
        assertEquals(listOf("28", "Nov", "2026", "Bayside Housing", "$320.00", "Category: Rent\nReference: BH-2231"), expenses[1])

        // The bar's search shows the expenses' filter; done narrows the rows.
        tapBar(R.string.inm_nav_search)
        enter(R.id.inm_expenses_filter, "rent")
        idleUntil("Not filtered") { rows(R.id.inm_expenses)?.size == 1 }
        assertEquals("Bayside Housing", rows(R.id.inm_expenses)!![0][3])
    }

    /** Waits until the script has run what was sent to it before. */
    private fun flush(model: INMPresentationModel) {
        val done = model.inmJs.executeCommand(object : au.gov.welsarix.elvinor.common.utils.RhinoUtils.RhinoCommand<Any?> {
            override fun call2(): Any? = null
        })
        idleUntil("The script did not run") { done.isCompleted }
    }

    @Test
    fun aPaymentToAnOrganisationFoundByNameIsReviewedStoredAndSetAside() {
        val model = openFromTheMenu()
        tapBar(R.string.inm_nav_make_payment)
        tap { shown<View>(R.id.inm_payee_name)?.parent as View? }

        // A name is searched with at least 3 characters; the found organisations are listed.
        enter(R.id.inm_search_term, "co")
        idleUntil("No search error") { textOf(R.id.inm_search_term_error) != null }
        assertEquals("Enter at least 3 characters of the name", textOf(R.id.inm_search_term_error))
        enter(R.id.inm_search_term, "coastal")
        idleUntil("No organisations") { rows(R.id.inm_org_search_results)?.size == 2 }
        assertEquals(listOf("Coastal Power", "Coastal Water"), rows(R.id.inm_org_search_results)!!.map { it[0] })
        // The results' filter narrows them when done is pressed.
        enter(R.id.inm_org_search_filter, "power")
        idleUntil("Not filtered") { rows(R.id.inm_org_search_results)?.size == 1 }
        assertEquals("Coastal Power", rows(R.id.inm_org_search_results)!![0][0])
        tap { shown<ViewGroup>(R.id.inm_org_search_results)?.getChildAt(0) }

        // The organisation's own rule for its references, read from the service.
        enter(R.id.inm_customer_reference, "88120")
        flush(model)
        idleUntil("No reference error") { textOf(R.id.inm_customer_reference_error) != null }
        assertEquals("Coastal Power customer references are CP- and 5 digits", textOf(R.id.inm_customer_reference_error))
        enter(R.id.inm_customer_reference, "CP-88120")
        flush(model)
        idleUntil("The reference error stayed") { textOf(R.id.inm_customer_reference_error) == null }
        tap(R.id.inm_who_next)
        idleUntil("The payee was not shown") { textOf(R.id.inm_payee_name) == "Coastal Power" }

        tap { shown<View>(R.id.inm_payment_amount)?.parent as View? }
        // More than is available is refused in an alert.
        enter(R.id.inm_payment_amount_input, "900")
        flush(model)
        idleUntil("No amount error") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = ShadowDialog.getLatestDialog().window!!.decorView.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
        assertTrue(texts.toString(), "Your income management account has $440.00 available" in texts)
        pressInDialog(DHSApplication.getInstance().getString(R.string.inm_alert_button))
        enter(R.id.inm_payment_amount_input, "120")
        flush(model)
        activity.onBackPressed()
        tapBar(R.string.inm_nav_done)
        // the review shows the payee and the amount above its declaration
        idleUntil("No declaration") { shown<View>(R.id.inm_confirm_submit) != null }
        val declaration = Rect().also { activity.findViewById<View>(R.id.overlay).getGlobalVisibleRect(it) }
        for (id in listOf(R.id.inm_payee_name, R.id.inm_payment_amount)) {
            val seen = Rect()
            assertTrue(shown<View>(id)!!.getGlobalVisibleRect(seen) && seen.bottom <= declaration.top)
        }
        tap(R.id.inm_confirm_submit)
        idleUntil("No receipt") { textOf(R.id.inm_receipt_number)?.isNotEmpty() == true }

        val payment = summary().getAsJsonArray("PAYMENTS")[0].asJsonObject
        assertEquals("Coastal Power CP-88120 120.00", "${payment["NAME"].asString} ${payment["CUSTOMER_REFERENCE"].asString} ${payment["AMOUNT"].asString}")
        tapBar(R.string.backIcon)
        idleUntil("The amount was not set aside") { textOf(R.id.inm_account_available) == "$320.00" }
    }
}
