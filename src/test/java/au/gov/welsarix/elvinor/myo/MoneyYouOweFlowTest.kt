package au.gov.welsarix.elvinor.myo

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.mobile.core.common.ui.navigation.model.NavigationItem
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.ipp.view.ShadowPostingWebView
import au.gov.welsarix.elvinor.myo.activities.MoneyYouOweActivity
import au.gov.welsarix.elvinor.myo.amount.AmountView
import au.gov.welsarix.elvinor.myo.cardreceipt.CardReceiptView
import au.gov.welsarix.elvinor.myo.debtmanagement.DebtManagementView
import au.gov.welsarix.elvinor.myo.directdebit.DirectDebitView
import au.gov.welsarix.elvinor.myo.ipp.MyoIppView
import au.gov.welsarix.elvinor.myo.nextsteps.NextStepsView
import au.gov.welsarix.elvinor.myo.paymentoptions.PaymentOptionsView
import au.gov.welsarix.elvinor.myo.repaymenthistory.RepaymentHistoryView
import au.gov.welsarix.elvinor.myo.setupplan.SetupPlanView
import au.gov.welsarix.elvinor.myo.summary.SummaryView
import au.gov.welsarix.elvinor.myo.viewarrangement.ViewArrangementView
import au.gov.welsarix.elvinor.myo.what.WhatView
import au.gov.welsarix.elvinor.myo.`when`.WhenView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL

/**
 * Money you owe as the signed-in customer opens it from the menu, on its script
 * (jssrc/dist/myo.umd.js) and the stand-in backend's ZGEN_MYO_SRV: the debts, a card payment and
 * its receipt, the repayment history it joins, BPAY details and a repayment arrangement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPostingWebView::class])
class MoneyYouOweFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<MoneyYouOweActivity>? = null

    @Before
    fun setUp() {
        org.mozilla.javascript.Context.enter()
        org.mozilla.javascript.Context.exit()
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        MyoServiceLocator.initialise()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "$what (at ${flow?.get()?.let { page(it)?.javaClass?.simpleName }})" }
            Thread.sleep(50)
        }
    }

    private fun openFromTheMenu(): MoneyYouOweActivity {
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
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.MONEY_YOU_OWE))
        var started: Intent? = null
        idleUntil("Money you owe was not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == MoneyYouOweActivity::class.java.name
        }
        val activity = Robolectric.buildActivity(MoneyYouOweActivity::class.java, started).also { flow = it }.setup().get()
        reach<SummaryView>(activity)
        return activity
    }

    private fun page(activity: MoneyYouOweActivity): View? = activity.findViewById<FrameLayout>(R.id.root).getChildAt(0)

    private inline fun <reified T : View> reach(activity: MoneyYouOweActivity): T {
        idleUntil("${T::class.java.simpleName} was not shown") { page(activity) is T }
        return page(activity) as T
    }

    private fun tap(activity: MoneyYouOweActivity, icon: Int) {
        activity.onClick(activity.findViewById(R.id.navigation_bar), NavigationItem().apply { label = activity.getString(icon) })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps an item of the navigation bar on screen, as a user does. */
    private fun tapBar(activity: MoneyYouOweActivity, icon: Int) {
        val item = activity.findViewById<NavigationPager>(R.id.navigation_bar).findViewByTag(activity.getString(icon))
        assertTrue("No ${activity.getString(icon)} on the bar ${barItems(activity)}", item?.isShown == true)
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The items of the navigation bar on screen, in their order. */
    private fun barItems(activity: MoneyYouOweActivity): List<String> {
        fun all(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else listOf(view)
        return all(activity.findViewById(R.id.navigation_bar)).filter { it.isShown && it.tag is String }.map { it.tag as String }
    }

    private fun icons(activity: MoneyYouOweActivity, vararg icons: Int) = icons.map { activity.getString(it) }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        else -> visibleTexts()
    }

    private fun View.visibleTexts(): List<String> = when (this) {
        is EditText, is WebView -> emptyList()
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.press(label: String) {
        fun find(view: View): Button? = when (view) {
            is Button -> view.takeIf { it.text.toString().endsWith(label) }
            is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(this)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.enter(text: String) {
        fun find(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        find(this)!!.setText(text)
    }

    private fun enterCard(activity: MoneyYouOweActivity, number: String, holder: String) {
        val card = reach<MyoIppView>(activity)
        val form = (0 until card.childCount).map { card.getChildAt(it) }.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else listOf(it) }
            .filterIsInstance<WebView>().single()
        val page = Shadow.extract<ShadowPostingWebView>(form)
        idleUntil("The card page was not opened") { page.postedUrl != null }
        shadowOf(form).webViewClient.onPageStarted(form, page.enterCard(number, "12/49", holder), null)
    }

    private fun summary(): String =
        URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_MYO_SRV/SummarySet(GSK='GSK-1001')").readText()

    @Test
    fun aCardPaymentPaysOffTheDebtsAndJoinsTheRepaymentHistory() {
        val activity = openFromTheMenu()
        // The customer owes and has repaid before: the summary's bar offers the history, a payment and an arrangement.
        assertEquals(icons(activity, R.string.backIcon, R.string.myo_history_icon, R.string.myo_dollar_icon, R.string.myo_add),
            barItems(activity))
        tapBar(activity, R.string.myo_dollar_icon)
        val options = reach<PaymentOptionsView>(activity)
        tap(activity, R.string.myo_tick_icon)
        assertEquals("Select how you want to pay", options.errorText.toString())
        options.press("Debit or credit card")
        tap(activity, R.string.myo_tick_icon)
        val amount = reach<AmountView>(activity)
        assertEquals("You owe: $570.00", amount.texts()[0])
        amount.enter("600")
        tap(activity, R.string.myo_tick_icon)
        assertEquals("Enter an amount of at most $570.00", amount.errorText.toString())
        amount.enter("50")
        tap(activity, R.string.myo_tick_icon)

        // The card payment stand-in takes the payment for the amount and the customer's reference;
        // the receipt gives the card and the name entered with it.
        enterCard(activity, "4111111111111111", "Robin Lee")
        val receipt = reach<CardReceiptView>(activity)
        idleUntil("No receipt") { receipt.texts().isNotEmpty() }
        assertEquals(listOf("Payment successful", "Amount: $50.00"), receipt.texts().take(2))
        assertTrue(receipt.texts()[2].startsWith("Receipt number: "))
        assertEquals(listOf("Card: 4111********1111", "Name on card: Robin Lee"), receipt.texts().subList(3, 5))

        // The payment went to the oldest debt first and is in the history the next visit reads.
        assertTrue(summary(), summary().contains("\\\"DEBT_BALANCE\\\":\\\"400.00\\\""))
        tapBar(activity, R.string.myo_tick_icon)
        reach<SummaryView>(activity)
        tapBar(activity, R.string.myo_history_icon)
        val history = reach<RepaymentHistoryView>(activity)
        idleUntil("No history") { history.texts().isNotEmpty() }
        assertEquals("Debt D-4410", history.texts()[0])
        assertTrue(history.texts()[1], history.texts()[1].contains("Card payment") && history.texts()[1].endsWith("$50.00"))
        assertEquals("Debt D-5120", history.texts()[4])
    }

    @Test
    fun aDeclinedCardPaysNothingAndTheDebtIsStillOwed() {
        val activity = openFromTheMenu()
        tapBar(activity, R.string.myo_dollar_icon)
        reach<PaymentOptionsView>(activity).press("Debit or credit card")
        tap(activity, R.string.myo_tick_icon)
        reach<AmountView>(activity).enter("50")
        tap(activity, R.string.myo_tick_icon)
        enterCard(activity, "4111111111111112", "Robin Lee")
        val receipt = reach<CardReceiptView>(activity)
        idleUntil("No receipt") { receipt.texts().isNotEmpty() }
        assertEquals("Payment unsuccessful", receipt.texts()[0])
        assertTrue(summary(), summary().contains("\\\"DEBT_BALANCE\\\":\\\"450.00\\\""))
    }

    @Test
    fun bpayGivesTheBillerDetailsAndADirectDebitArrangementIsSetUpWithItsDeclaration() {
        val activity = openFromTheMenu()
        tapBar(activity, R.string.myo_dollar_icon)
        reach<PaymentOptionsView>(activity).press("BPAY")
        tap(activity, R.string.myo_tick_icon)
        val bpay = reach<NextStepsView>(activity)
        idleUntil("No BPAY details") { bpay.texts().isNotEmpty() }
        assertEquals(listOf("Payment option: BPAY", "Biller code: 17301", "Reference: 1112223339"), bpay.texts())
        tapBar(activity, R.string.backIcon)
        reach<PaymentOptionsView>(activity)
        tapBar(activity, R.string.backIcon)
        reach<SummaryView>(activity)

        // Post billpay gives the barcode to pay with at a post office; the page is shared as a picture.
        tapBar(activity, R.string.myo_dollar_icon)
        reach<PaymentOptionsView>(activity).press("Post Billpay")
        tap(activity, R.string.myo_tick_icon)
        val billpay = reach<NextStepsView>(activity)
        idleUntil("No billpay details") { billpay.texts().isNotEmpty() }
        assertEquals("Barcode: *438 1112223339 000", billpay.texts().last())
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapBar(activity, R.string.myo_share)
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        assertEquals(Intent.ACTION_SEND, (shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        tapBar(activity, R.string.backIcon)
        reach<PaymentOptionsView>(activity)
        tapBar(activity, R.string.backIcon)
        reach<SummaryView>(activity)

        tapBar(activity, R.string.myo_add)
        reach<PaymentOptionsView>(activity).press("Direct debit from my account")
        tap(activity, R.string.myo_tick_icon)
        // A direct debit is taken from the account on file.
        val account = reach<DirectDebitView>(activity)
        idleUntil("No account") { account.texts().isNotEmpty() }
        assertEquals(listOf("Account name: J L CITIZEN", "BSB: 062-000", "Account number: 12345678"), account.texts().take(3))
        tap(activity, R.string.myo_tick_icon)
        reach<WhatView>(activity).press("Monthly")
        idleUntil("No repayment amount") { (page(activity) as WhatView).texts().contains("Amount: $47.50") }
        tap(activity, R.string.myo_tick_icon)
        val date = reach<WhenView>(activity)
        assertEquals(listOf("Earliest date: 15/12/2026", "Latest date: 11/01/2027"), date.texts())
        date.enter("12/01/2027")
        tap(activity, R.string.myo_tick_icon)
        assertEquals("Enter a date from 15/12/2026 to 11/01/2027", date.errorText.toString())
        date.enter("20/12/2026")
        tap(activity, R.string.myo_tick_icon)
        val review = reach<SetupPlanView>(activity)
        idleUntil("No review") { review.texts().contains("First repayment: 20/12/2026") }
        review.press("Submit")
        idleUntil("No declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.press(activity.getString(R.string.myo_declaration_accept))
        idleUntil("No arrangement receipt") { review.texts().any { it.startsWith("Receipt number: 9") } }

        // Stored: the receipt's bar offers Done, and the add button now shows the arrangement on file.
        assertTrue(summary(), summary().contains("\\\"FREQUENCY\\\":\\\"monthly\\\""))
        idleUntil("No Done on the receipt") { barItems(activity) == icons(activity, R.string.backIcon, R.string.myo_tick_icon) }
        tapBar(activity, R.string.myo_tick_icon)
        reach<SummaryView>(activity)
        tapBar(activity, R.string.myo_add)
        val plan = reach<ViewArrangementView>(activity)
        idleUntil("No arrangement") { plan.texts().contains("Next repayment: 20/12/2026") }
        assertTrue(plan.texts().toString(), plan.texts().contains("Repayment: $47.50"))

        // Edited: paid by the customer, fortnightly from another date, declared and stored in its place.
        tapBar(activity, R.string.myo_edit_icon)
        reach<PaymentOptionsView>(activity).press("I will make the repayments myself")
        tap(activity, R.string.myo_tick_icon)
        reach<WhatView>(activity).press("Fortnightly")
        tap(activity, R.string.myo_tick_icon)
        reach<WhenView>(activity).enter("22/12/2026")
        tap(activity, R.string.myo_tick_icon)
        val edited = reach<SetupPlanView>(activity)
        idleUntil("No edited review") { edited.texts().contains("First repayment: 22/12/2026") }
        edited.press("Submit")
        idleUntil("No declaration") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.press(activity.getString(R.string.myo_declaration_accept))
        idleUntil("The edit was not stored") { summary().contains("\\\"FREQUENCY\\\":\\\"fortnightly\\\"") }
        // The receipt of repayments the customer makes says what to do next.
        idleUntil("No next steps") { edited.texts().contains(activity.getString(R.string.myo_manual_next_steps_p1)) }
    }

    @Test
    fun theSummaryShowsWhatIsOwedAndMoreInformationEachDebt() {
        val activity = openFromTheMenu()
        val summary = reach<SummaryView>(activity)
        idleUntil("The summary shows no total (${summary.texts()})") { summary.texts().contains("Total owed: $570.00") }
        summary.press("More information")
        idleUntil("More information shows no debts (${summary.texts()})") {
            summary.texts() == listOf("Total owed: $570.00", "Family Tax Benefit overpayment: $450.00", "Advance payment: $120.00", "Less information")
        }
    }

    @Test
    fun aCustomerWhoHasRepaidNothingGetsTheSummaryWithoutHistoryAndManagesTheDebt() {
        val session = Session("800200200B", "GSK-8002", server.baseUrl, "2026-12-14", RemoteConfig("[]"))
        val activity = Robolectric.buildActivity(MoneyYouOweActivity::class.java,
            MoneyYouOweActivity.createIntent(RuntimeEnvironment.getApplication(), session)).also { flow = it }.setup().get()
        reach<SummaryView>(activity)
        assertEquals(icons(activity, R.string.backIcon, R.string.myo_manage_debt_icon), barItems(activity))

        tapBar(activity, R.string.myo_manage_debt_icon)
        val debts = reach<DebtManagementView>(activity)
        idleUntil("No debts") { debts.texts().contains("Rent Assistance overpayment") }
        assertTrue(debts.texts().toString(), debts.texts().containsAll(listOf("Balance: $260.00", "Paid: $0.00")))
    }
}
