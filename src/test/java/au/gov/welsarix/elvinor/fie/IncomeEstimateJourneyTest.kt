package au.gov.welsarix.elvinor.fie

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.accounts.AccountUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum
import au.gov.welsarix.elvinor.common.presentationmodel.history.HistoryPresentationModel
import au.gov.welsarix.elvinor.fie.bridge.FieJSContext
import au.gov.welsarix.elvinor.fie.model.State
import au.gov.welsarix.elvinor.pch.activities.PchActivity
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.lib.sellanor.dashboard.CcsDashboardActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import shared.app.core.feature.common.preferences.Preferences
import shared.app.core.feature.fie.FieStrings
import shared.app.core.feature.fie.declaration.DeclarationView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Income estimate on its script (assets jssrc/dist/fie.umd.js) against the stand-in backend, from
 * the signed-in landing page's menu item: financial year, the estimate by income type, the reason for
 * a decrease, review, declaration and receipt; and the answers the script holds back.
 */
@RunWith(RobolectricTestRunner::class)
class IncomeEstimateJourneyTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<FieActivity>? = null
    private var opened: ActivityController<CcsDashboardActivity>? = null

    @Before
    fun setUp() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter()
        org.mozilla.javascript.Context.exit()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        opened?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        FieJSContext.clearInstance()
        AccountUtils.getInstance().clearAccount()
        // the broadening-debt notice, once shown, is not shown again: the preference outlives the test
        Preferences.getInstance().putBoolean(PreferencesEnum.SHOW_BROADENING_DEBT_RECOVERY_MESSAGE_FIE, true)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        // the flow's receipt went into the history
        HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).writableDatabase
            .delete("receipts", "account_id=?", arrayOf("111222333A"))
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(50)
        }
    }

    /** Signs in (on the given day), opens the menu's income estimate item and starts what it starts. */
    private fun openFromTheMenu(day: String = "2026-12-14", menu: String = "[]"): FieActivity {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, day, menu, "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }

        // what the sign-in keeps for the account: the history keeps its receipts under it
        AccountUtils.getInstance().setCrn("111222333A")
        activity.portalMenuHandler.setCurrentService(PortalService(baseUrl, ServicesEnum.FIE))
        var started: Intent? = null
        idleUntil("The income estimate was not started") {
            started = shadowOf(activity).nextStartedActivity
            started?.component?.className == FieActivity::class.java.name
        }
        return Robolectric.buildActivity(FieActivity::class.java, started).also { flow = it }.setup().get()
    }

    private fun reach(fie: FieActivity, state: State) =
        idleUntil("$state was not reached (at ${fie.currentState})") { fie.currentState == state }

    /** The lines a screen draws. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private inline fun <reified T : View> shown(root: View): List<T> = root.touchables.filterIsInstance<T>()

    /** Taps the item of this label on the navigation the screen shows. */
    private fun tap(fie: FieActivity, label: Int) {
        val item = { fie.navigationPager.navigation?.groups?.flatMap { it.items }?.firstOrNull { it.label == fie.getString(label) } }
        idleUntil("${fie.getString(label)} is not on the navigation at ${fie.currentState}") { item() != null }
        fie.onClick(fie.navigationPager, item()!!)
    }

    /** Picks this financial year (2026-27 on 14 December 2026) and waits for its estimate. */
    private fun openThisYear(fie: FieActivity) {
        reach(fie, State.FINANCIAL_YEAR)
        // the screen draws the years its presenter holds: one button each
        val years = { fie.contentFrame.touchables.filterIsInstance<Button>() }
        idleUntil("The years were not drawn") { years().isNotEmpty() }
        assertEquals(listOf("2026-27", "2027-28"), years().map { it.text.toString() })
        years().first().performClick()
        reach(fie, State.SUMMARY)
        idleUntil("The estimate was not shown") { texts(fie.contentFrame).contains("$82,000") }
    }

    /** From the summary: edits the customer's taxable income and comes back to the list. */
    private fun enterTaxableIncome(fie: FieActivity, amount: String) {
        tap(fie, FieStrings.summary_action)
        reach(fie, State.EDIT)
        openTaxableIncome(fie)
        shown<EditText>(fie.contentFrame).first().setText(amount)
        tap(fie, FieStrings.done)
    }

    /** On the list of income types: taps the customer's amount of this type and waits for its field. */
    private fun openTaxableIncome(fie: FieActivity, type: String = "Taxable income") {
        val row = { shown<Button>(fie.contentFrame).firstOrNull { it.text.startsWith("$type:") } }
        idleUntil("The income types were not listed") { row() != null }
        row()!!.performClick()
        reach(fie, State.INPUT)
        idleUntil("The income type was not opened") {
            texts(fie.contentFrame).contains(type) && shown<EditText>(fie.contentFrame).isNotEmpty()
        }
    }

    /** Whether the navigation's Options item is on screen (null: the navigation has none). */
    private fun optionsShown(fie: FieActivity): Boolean? =
        fie.navigationPager.findViewWithTag<View>(fie.getString(FieStrings.options))?.let { it.visibility == View.VISIBLE }

    private fun estimate(): String =
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_FIE_SRV/EstimateSet?gsk=GSK-1001&financialYear=2027").readText()

    @Test
    fun aLowerEstimateIsGivenWithItsReasonAndGetsAReceipt() {
        val fie = openFromTheMenu()
        openThisYear(fie)
        enterTaxableIncome(fie, "$40,000")
        reach(fie, State.EDIT)
        idleUntil("The new total was not shown") { texts(fie.contentFrame).contains("Taxable income: $40,000 and $30,000") }

        tap(fie, FieStrings.done)
        reach(fie, State.REASON_DECREASED)
        idleUntil("The reasons were not listed") { shown<RadioButton>(fie.slidingLayout).size == 5 }
        shown<RadioButton>(fie.slidingLayout)[1].performClick()
        tap(fie, FieStrings.done)

        reach(fie, State.REVIEW)
        idleUntil("The review was not shown") { texts(fie.slidingLayout).contains("$70,000") }
        assertTrue(texts(fie.slidingLayout).contains("I have stopped work"))
        // it slides over the list on its own background; its layout's transition dims what lies under it as it comes in
        assertEquals(255, (fie.slidingLayout.getChildAt(0).background as ColorDrawable).alpha)
        assertTrue(fie.slidingLayout.layoutTransition != null)
        assertTrue(texts(fie.slidingLayout).contains("All other income types: $0"))
        // the review's messages: what the lower estimate means, under its options (shown as there are some)
        idleUntil("The options were not shown") { optionsShown(fie) == true }
        tap(fie, FieStrings.options)
        assertTrue(texts(fie.overlayLayout).contains(
            "Your new estimate of $70,000 is $12,000 less than the one we hold, so your payments may go up."))
        tap(fie, FieStrings.done)
        idleUntil("The declaration was not shown") { fie.overlayLayout.getChildAt(0) is DeclarationView }
        shown<Button>(fie.overlayLayout).first { it.text == "Confirm" }.performClick()

        reach(fie, State.RECEIPT)
        idleUntil("The receipt was not shown") { texts(fie.contentFrame).any { it.startsWith("FIE") } }
        // the service holds the new estimate and the reason
        assertTrue(estimate().contains("\"taxableIncome\":\"40000\""))
        assertTrue(estimate().contains("I have stopped work"))
        // the history keeps the receipt under its number and the flow's title
        idleUntil("The receipt was not in the history") {
            HistoryPresentationModel.getDbHelper(HistoryPresentationModel.getInstance()).readableDatabase
                .rawQuery("select number, title from receipts where account_id=?", arrayOf("111222333A"))
                .use { it.moveToFirst() && it.getString(0).startsWith("FIE") && it.getString(1) == "Income estimate" }
        }
    }

    @Test
    fun anAmountThatIsNoWholeDollarAmountAndAMissingReasonHoldTheFlowAndAHigherEstimateNeedsNoReason() {
        val fie = openFromTheMenu()
        openThisYear(fie)
        enterTaxableIncome(fie, "12.50")
        idleUntil("No error was shown") { texts(fie.contentFrame).contains("Enter a whole dollar amount.") }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.INPUT, fie.currentState)

        shown<EditText>(fie.contentFrame).first().setText("10000")
        tap(fie, FieStrings.done)
        reach(fie, State.EDIT)
        tap(fie, FieStrings.done)
        reach(fie, State.REASON_DECREASED)
        tap(fie, FieStrings.done)
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(State.REASON_DECREASED, fie.currentState)

        // back to the list: an estimate above the one held goes straight to review
        tap(fie, FieStrings.close)
        reach(fie, State.EDIT)
        openTaxableIncome(fie)
        shown<EditText>(fie.contentFrame).first().setText("60000")
        tap(fie, FieStrings.done)
        reach(fie, State.EDIT)
        tap(fie, FieStrings.done)
        reach(fie, State.REVIEW)
        // nothing was submitted
        assertTrue(estimate().contains("\"taxableIncome\":\"52000\""))

        // child support paid comes off the estimate: $60,000 less $20,000 is below the one held
        tap(fie, FieStrings.close)
        reach(fie, State.EDIT)
        openTaxableIncome(fie, "Child support paid")
        shown<EditText>(fie.contentFrame).first().setText("20000")
        tap(fie, FieStrings.done)
        reach(fie, State.EDIT)
        tap(fie, FieStrings.done)
        reach(fie, State.REASON_DECREASED)
    }

    @Test
    fun anUnchangedEstimateHasNoMessagesSoItsReviewHidesTheOptionsAndItsDeclarationOpensAgain() {
        val fie = openFromTheMenu()
        openThisYear(fie)
        enterTaxableIncome(fie, "52000")
        reach(fie, State.EDIT)
        tap(fie, FieStrings.done)
        reach(fie, State.REVIEW)
        idleUntil("The options were not hidden: ${optionsShown(fie)}") { optionsShown(fie) == false }
        // the declaration closed with the bar's Close (no answer to the script) opens again on Done
        tap(fie, FieStrings.done)
        idleUntil("The declaration was not shown") { fie.overlayLayout.getChildAt(0) is DeclarationView }
        tap(fie, FieStrings.close)
        assertEquals(0, fie.overlayLayout.childCount)
        tap(fie, FieStrings.done)
        idleUntil("The declaration was not shown again") { fie.overlayLayout.getChildAt(0) is DeclarationView }
    }

    @Test
    fun inTheFlyUpPeriodTheSummaryShowsTheBroadeningDebtNoticeOnce() {
        // the stand-in's remote config sets the fly-up period from 30 June to 1 November 2026
        val fie = openFromTheMenu("2026-08-03")
        openThisYear(fie)
        val notices = {
            ShadowDialog.getShownDialogs().filter { texts(it.window!!.decorView).contains("Paying back what you owe") }
        }
        idleUntil("The notice was not shown") { notices().any { it.isShowing } }
        assertTrue(texts(notices().single().window!!.decorView).any { it.contains("recover what you owe from your tax refund") })
        notices().single().dismiss()
        // back to the years and this year again: not shown again
        tap(fie, FieStrings.back)
        openThisYear(fie)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notices().size)
    }

    @Test
    fun openedAgainFromTheChildCareDashboardItStartsAnew() {
        // a first launch from the menu, left on the summary
        openThisYear(openFromTheMenu())
        flow!!.pause().stop().destroy()
        flow = null

        // the child care dashboard's income estimate card
        val home = landing!!.get()
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.CCS_DASHBOARD))
        var started: Intent? = null
        idleUntil("The dashboard was not started") {
            started = shadowOf(home).nextStartedActivity ?: started
            started?.component?.className == CcsDashboardActivity::class.java.name
        }
        // covered by the dashboard, the home page no longer hears the bus (it would open the estimate too)
        landing!!.pause().stop()
        val dashboard = Robolectric.buildActivity(CcsDashboardActivity::class.java, started).also { opened = it }
        dashboard.get().setTheme(R.style.AppTheme)
        dashboard.setup()
        val cards = {
            dashboard.get().findViewById<RecyclerView>(R.id.cdb_summary_items)?.let { items ->
                items.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
                items.layout(0, 0, 480, 2000)
                (0 until items.childCount).mapNotNull { items.getChildAt(it) as? Button }
            } ?: emptyList()
        }
        idleUntil("The dashboard's cards were not shown") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            cards().isNotEmpty()
        }
        cards()[0].performClick()
        idleUntil("The income estimate was not started") {
            started = shadowOf(dashboard.get()).nextStartedActivity ?: started
            started?.component?.className == FieActivity::class.java.name
        }
        val fie = Robolectric.buildActivity(FieActivity::class.java, started).also { flow = it }.setup().get()
        // its script starts anew: the years, not the first launch's summary
        openThisYear(fie)
    }

    /** With payment choices on the menu: a higher estimate for this year, submitted, up to its receipt. */
    private fun submitAHigherEstimateWithPaymentChoicesOnTheMenu(): FieActivity {
        val fie = openFromTheMenu(menu = """[{"css":"SAPFPC","id":"4","label":"Payment choices","type":"item"}]""")
        landing!!.pause().stop()
        openThisYear(fie)
        enterTaxableIncome(fie, "60000")
        reach(fie, State.EDIT)
        tap(fie, FieStrings.done)
        reach(fie, State.REVIEW)
        tap(fie, FieStrings.done)
        idleUntil("The declaration was not shown") { fie.overlayLayout.getChildAt(0) is DeclarationView }
        shown<Button>(fie.overlayLayout).first { it.text == "Confirm" }.performClick()
        reach(fie, State.RECEIPT)
        idleUntil("The receipt was not shown") { texts(fie.contentFrame).any { it.startsWith("FIE") } }
        return fie
    }

    private val offer = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && texts(it.window!!.decorView).any { t -> t.endsWith("Review your payment choices now?") } } }

    @Test
    fun aCustomerWithPaymentChoicesIsOfferedThemOnTheReceiptAndConfirmingOpensThem() {
        val fie = submitAHigherEstimateWithPaymentChoicesOnTheMenu()
        // offered once the year's payment choices are read (ZGEN_PCH_SRV)
        idleUntil("Payment choices were not offered") { offer() != null }
        shown<Button>(offer()!!.window!!.decorView).first { it.text == "Confirm" }.performClick()
        idleUntil("The estimate was not closed") { fie.isFinishing }
        // back on the landing page, which opens payment choices
        landing!!.restart().resume()
        idleUntil("Payment choices were not opened") {
            shadowOf(landing!!.get()).nextStartedActivity?.component?.className == PchActivity::class.java.name
        }
    }

    @Test
    fun aCustomerWithNoPaymentTypesIsNotOfferedThem() {
        server.stop()
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("paymentChoices").getAsJsonObject("GSK-1001").add("paymentTypes", JsonArray())
        val file = File.createTempFile("backend", ".json").apply { writeText(data.toString()); deleteOnExit() }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try { server = BackendServer.start(0) } finally { System.clearProperty(BackendServer.DATA_PROPERTY) }

        val fie = submitAHigherEstimateWithPaymentChoicesOnTheMenu()
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(null, offer())
        assertEquals(State.RECEIPT, fie.currentState)
    }

    @Test
    fun anAmountChangedAndLeftUnsentIsNotShownOnceTheYearIsOpenedAgain() {
        val fie = openFromTheMenu()
        openThisYear(fie)
        enterTaxableIncome(fie, "40000")
        reach(fie, State.EDIT)
        // back to the years without sending it, and the year opened again: the estimate held is read anew
        tap(fie, FieStrings.back)
        reach(fie, State.SUMMARY)
        tap(fie, FieStrings.back)
        openThisYear(fie)
        tap(fie, FieStrings.summary_action)
        reach(fie, State.EDIT)
        openTaxableIncome(fie)
        // the field shows the amount the script holds, not the one typed on the earlier screen
        assertEquals("$52,000", shown<EditText>(fie.contentFrame).first().text.toString())
    }
}
