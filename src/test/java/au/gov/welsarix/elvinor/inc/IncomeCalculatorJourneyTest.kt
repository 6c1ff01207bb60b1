package au.gov.welsarix.elvinor.inc

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.mobile.core.common.ui.navigation.model.NavigationItem
import app.common.core.lib.base.events.EventBusHolder
import app.shared.core.common.income.IncFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.common.model.ServicesEnum
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.PortalService
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.fie.FieActivity
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession
import au.gov.welsarix.elvinor.inc.input.InputView
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum
import au.gov.welsarix.elvinor.inc.model.WhoEnum
import au.gov.welsarix.elvinor.inc.model.State
import au.gov.welsarix.elvinor.inc.events.StateChangedEvent
import au.gov.welsarix.elvinor.inc.summarybytype.SummaryByTypeView
import au.gov.welsarix.elvinor.tasks.views.TasksView
import income.api.DefaultIncomeService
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
import quanolia.QuanoLiaContext
import repository.IncomeRepository
import server.BackendServer
import shared.app.core.feature.fie.FieStrings

/**
 * Income calculator on its script (assets jssrc_inc/dist/calculator.umd.js) against the stand-in
 * backend, from the signed-in landing page's menu item: the summary of the current and the next
 * financial year with the estimate on record, the income types to add and the input of one.
 */
@RunWith(RobolectricTestRunner::class)
class IncomeCalculatorJourneyTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var fie: ActivityController<FieActivity>? = null

    @Before
    fun setUp() {
        // Rhino's first set-up runs here, not on the script thread with its small stack.
        org.mozilla.javascript.Context.enter()
        org.mozilla.javascript.Context.exit()
        server = BackendServer.start(0)
        // what the myGov sign-in keeps for the account: its reference number (no PIN logon's token)
        AccountSession.getInstance().setCrn("111222333A")
    }

    @After
    fun tearDown() {
        fie?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        QuanoLiaContext.resetInstance()
        DefaultIncomeService.reset()
        // the incomes stored by one test are not another's
        DHSApplication.getInstance().deleteDatabase("calculator.bd")
        AccountSession.getInstance().clearSession()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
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

    /** Signs in and opens the menu's calculator item. */
    private fun openFromTheMenu(): IncFragment {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val controller = Robolectric.buildActivity(LandingPageActivity::class.java).also { landing = it }
        val activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        val baseUrl = server.baseUrl
        val menuData = PortalMenuData("111222333A", "GSK-1001", baseUrl, "2026-12-14", "[]", "$baseUrl/logout", "")
        activity.lifecycleScope.launch {
            activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3))
        }
        idleUntil("The home page was not set up") {
            val list = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }

        return openCalculator(activity)
    }

    /** The menu's calculator item, on the landing page signed in. */
    private fun openCalculator(activity: LandingPageActivity): IncFragment {
        // each of the script's two estimate reads ends in a SUMMARY state, which closes what is open
        // over the summary: the screens are used once both have been shown (after the calculator's own)
        val summaries = Summaries()
        EventBusHolder.getInstance().eventBus.register(summaries, -1)
        activity.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.M_CALCULATOR))
        var calculator: IncFragment? = null
        idleUntil("The calculator was not shown") {
            calculator = activity.supportFragmentManager.findFragmentByTag("IncFragment") as? IncFragment
            calculator?.view != null
        }
        idleUntil("The estimates were not read") { summaries.count >= 2 }
        EventBusHolder.getInstance().eventBus.unregister(summaries)
        shadowOf(Looper.getMainLooper()).idle()
        return calculator!!
    }

    class Summaries {
        @Volatile var count = 0

        fun onEvent(event: StateChangedEvent) {
            if (event.state == State.SUMMARY) count++
        }
    }

    /** The lines a screen draws. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun button(root: View, text: String): Button = button(root) { it == text }

    /** The button whose text matches, once it is drawn and can be tapped (a list may still be loading or sliding in). */
    private fun button(root: View, match: (String) -> Boolean): Button {
        var found: Button? = null
        idleUntil("No such button to tap: ${texts(root)}") {
            found = root.touchables.filterIsInstance<Button>().firstOrNull { match(it.text.toString()) }
            found != null
        }
        return found!!
    }

    /** A finger's tap at the middle of this view, given to its window: what lies on top there takes it. */
    private fun touch(target: View) {
        check(target.width > 0 && target.height > 0) { "Not drawn: $target" }
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val x = at[0] + target.width / 2f
        val y = at[1] + target.height / 2f
        val time = SystemClock.uptimeMillis()
        target.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        target.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun theIncomesSavedAreTotalledAndEachYearShowsItsEstimate() {
        val calculator = openFromTheMenu()
        val root = calculator.requireView()
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)

        // this year (1 July 2026 to 30 June 2027): the estimate on record, customer and partner
        idleUntil("The summary was not shown: ${texts(root)}") {
            texts(sliding).containsAll(listOf("2027 - 2028", "Income estimate: $82,000"))
        }
        assertTrue(texts(sliding).contains("Income entered: No Record"))
        // (and no "service not available" over it)
        assertTrue(ShadowDialog.getShownDialogs().none { texts(it.window!!.decorView).contains("Something went wrong") })

        // each income saved from the input is totalled into the year, less the child support paid
        addIncome(root, "Foreign income", "1000")
        idleUntil("The income was not totalled: ${texts(sliding)}") { texts(sliding).contains("Income entered: $1,000") }
        addIncome(root, "Child support paid", "200")
        idleUntil("The child support was not taken off: ${texts(sliding)}") { texts(sliding).contains("Income entered: $800") }

        // an income type's incomes, from its row: one opened, changed and totalled again
        button(sliding) { it.startsWith("Foreign income") }.performClick()
        val byType = { sliding.getChildAt(sliding.childCount - 1) as? SummaryByTypeView }
        idleUntil("The foreign incomes were not shown: ${texts(sliding)}") { byType()?.let { v -> texts(v).any { it.endsWith("$1000") } } == true }
        // a finger on them where the summary's child support row lies beneath: they stay the foreign incomes
        touch(sliding.getChildAt(0).touchables.filterIsInstance<Button>().first { it.text.startsWith("Child support paid") })
        assertTrue(texts(byType()!!).toString(), texts(byType()!!).let { it.contains("Foreign income") && it.any { t -> t.endsWith("$1000") } })
        button(byType()!!) { it.endsWith("$1000") }.performClick()
        idleUntil("The income was not opened") { sliding.getChildAt(sliding.childCount - 1) is InputView }
        sliding.getChildAt(sliding.childCount - 1).findViewById<EditText>(R.id.inc_input_amount).setText("1500")
        button(sliding.getChildAt(sliding.childCount - 1), "OK").performClick()
        idleUntil("The changed income was not totalled: ${texts(sliding)}") { texts(sliding).contains("Income entered: $1,300") }

        // the next year has no estimate on record
        button(sliding, "2027 - 2028").performClick()
        // (its incomes and its estimate are read apart: both are waited for, as a reader would)
        idleUntil("The next year was not shown: ${texts(sliding)}") {
            texts(sliding).contains("Income estimate: $0") && texts(sliding.findViewById(R.id.inc_summary_incomes)).isEmpty()
        }

        // this year's incomes update the estimate: the income estimate opens on the year and imports them
        button(sliding, "2026 - 2027").performClick()
        idleUntil("This year was not shown again: ${texts(sliding)}") {
            texts(sliding).contains("Income entered: $1,300") &&
                texts(sliding.findViewById(R.id.inc_summary_incomes)).any { it.startsWith("Child support paid") }
        }

        // an income deleted from its type's incomes (a long press, confirmed) comes off the year's total
        val back = { idleUntil("The summary was not shown again") { sliding.childCount == 1 || !calculator.onBackPress() } }
        back()
        button(sliding) { it.startsWith("Child support paid") }.performClick()
        // (another type's incomes, in the view the foreign ones were shown in: only its own)
        idleUntil("The child support was not shown: ${texts(sliding)}") {
            byType()?.let { v -> texts(v).any { it.endsWith("$200") } && texts(v).none { it.endsWith("$1500") } } == true
        }
        button(byType()!!) { it.endsWith("$200") }.performLongClick()
        idleUntil("The deletion was not asked") { ShadowDialog.getLatestDialog()?.isShowing == true }
        button(ShadowDialog.getLatestDialog().window!!.decorView, "Yes").performClick()
        idleUntil("The income was not deleted: ${texts(sliding)}") {
            texts(sliding).contains("Income entered: $1,500") && byType()?.let { v -> texts(v).none { it.endsWith("$200") } } == true
        }
        back()
        sliding.findViewById<Button>(R.id.inc_summary_update_estimate).performClick()
        var started: Intent? = null
        idleUntil("The income estimate was not started") {
            started = shadowOf(landing!!.get()).nextStartedActivity
            started?.component?.className == FieActivity::class.java.name
        }
        val estimate = Robolectric.buildActivity(FieActivity::class.java, started).also { fie = it }.setup().get()
        val tap = { label: Int -> estimate.onClick(estimate.navigationPager, NavigationItem().apply { this.label = estimate.getString(label) }) }
        idleUntil("The year's estimate was not shown") { estimate.currentState == au.gov.welsarix.elvinor.fie.model.State.SUMMARY }
        tap(FieStrings.summary_action)
        idleUntil("The estimate was not opened") { estimate.currentState == au.gov.welsarix.elvinor.fie.model.State.EDIT }
        tap(FieStrings.import_calculator)
        idleUntil("The calculator's incomes were not imported: ${texts(estimate.contentFrame)}") {
            texts(estimate.contentFrame).any { it.startsWith("Foreign income: $1,500") }
        }
    }

    @Test
    fun theCalculatorOpensAgainFromTheMenu() {
        val first = openFromTheMenu()
        idleUntil("The summary was not shown: ${texts(first.requireView())}") {
            texts(first.requireView()).contains("Income estimate: $82,000")
        }
        addIncome(first.requireView(), "Foreign income", "1000")
        idleUntil("The income was not totalled") { texts(first.requireView()).contains("Income entered: $1,000") }
        val activity = landing!!.get()
        activity.onBackPressed()
        idleUntil("The calculator was not closed") { activity.supportFragmentManager.findFragmentByTag("IncFragment") == null }

        // opened again from the menu: the summary is shown again, not the loading, with the income stored
        val again = openCalculator(activity)
        idleUntil("The summary was not shown again with the income") {
            texts(again.requireView()).containsAll(listOf("Income estimate: $82,000", "Income entered: $1,000"))
        }
    }

    @Test
    fun helpShowsTheCalculatorsHelpText() {
        val root = openFromTheMenu().requireView()
        val help = button(root.findViewById(R.id.slidingLayout), "Help")
        help.performClick()
        val types = root.findViewById<ViewGroup>(R.id.slidingUpLayout)
        idleUntil("The help was not shown") { types.childCount > 0 }
        val text = types.findViewById<au.gov.welsarix.elvinor.common.views.webview.StaticHtmlWebView>(R.id.inc_help_web_view).bodyContent
        assertTrue(text, text.contains("Income entered"))
        button(types, "OK").performClick()
        idleUntil("The help was not closed") { types.childCount == 0 }
    }

    @Test
    fun okWithNoAmountShowsTheErrorsUnderTheirFields() {
        val root = openFromTheMenu().requireView()
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)
        val types = root.findViewById<ViewGroup>(R.id.slidingUpLayout)
        button(sliding, "Add income").performClick()
        button(types, "Foreign income").performClick()
        idleUntil("The input was not shown") { sliding.getChildAt(sliding.childCount - 1) is InputView }
        val input = sliding.getChildAt(sliding.childCount - 1)
        button(input, "OK").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(input is InputView)
        org.junit.Assert.assertEquals("Enter an amount", input.findViewById<EditText>(R.id.inc_input_amount).error?.toString())
        org.junit.Assert.assertEquals("Choose how often", input.findViewById<TextView>(R.id.inc_input_frequency).error?.toString())
    }

    @Test
    fun anIncomeOfThePartnerIsTotalledWithItsStartDate() {
        val root = openFromTheMenu().requireView()
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)
        idleUntil("The summary was not shown: ${texts(root)}") { texts(sliding).contains("Income estimate: $82,000") }
        addIncome(root, "Foreign income", "1000") { input ->
            // the customer has a partner: the income is made the partner's, from 1 October 2026
            val self = input.findViewById<Switch>(R.id.inc_input_self)
            assertTrue(self.isShown && self.isChecked)
            self.performClick()
            input.findViewById<View>(R.id.inc_input_start_date).performClick()
            idleUntil("No date was offered") { ShadowDialog.getLatestDialog() is DatePickerDialog }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(2026, 9, 1)
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("2026-10-01"), texts(input.findViewById(R.id.inc_input_start_date)))
        }
        // the script adds the partner's incomes to the year's total
        idleUntil("The partner's income was not totalled: ${texts(sliding)}") { texts(sliding).contains("Income entered: $1,000") }
        val stored = IncomeRepository.getService().getIncomesByWho("2027", IncomeTypeEnum.FOREIGN_INCOME).apply { waitForCompletion() }.result
        assertEquals(listOf("2026-10-01"), stored[WhoEnum.Partner]!!.map { it.startDate })
        assertTrue(stored[WhoEnum.Self]!!.isEmpty())
    }

    @Test
    fun anIncomeCancelledAfterItsDatesWereRefusedLeavesTheNextInputClean() {
        val root = openFromTheMenu().requireView()
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)
        val types = root.findViewById<ViewGroup>(R.id.slidingUpLayout)
        idleUntil("The summary was not shown: ${texts(root)}") { texts(sliding).contains("Income estimate: $82,000") }
        // a weekly income ending before it starts is refused; made a single amount, it is cancelled
        button(sliding, "Add income").performClick()
        button(types, "Foreign income").performClick()
        idleUntil("The input was not shown") { sliding.getChildAt(sliding.childCount - 1) is InputView }
        val input = sliding.getChildAt(sliding.childCount - 1)
        input.findViewById<EditText>(R.id.inc_input_amount).setText("100")
        pickFrequency(input, "Weekly")
        pickDate(input, R.id.inc_input_end_date, 2026, 7, 1)
        pickDate(input, R.id.inc_input_start_date, 2026, 10, 1)
        button(input, "OK").performClick()
        idleUntil("The dates were not refused") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains("Start date cannot be after end date") } == true
        }
        button(ShadowDialog.getLatestDialog().window!!.decorView, "OK").performClick()
        pickFrequency(input, "Single Amount")
        button(input, "Cancel").performClick()
        idleUntil("The summary was not shown again") { sliding.childCount == 1 }
        // the next input shows its end date, and its single amount is saved (the refused dates were not its own)
        addIncome(root, "Foreign income", "700", opened = { next ->
            assertEquals(View.VISIBLE, next.findViewById<View>(R.id.inc_input_end_date).visibility)
        })
        idleUntil("The single amount was not totalled: ${texts(sliding)}") { texts(sliding).contains("Income entered: $700") }
    }

    @Test
    fun anIncomeChangedAndLeftByBackOpensAgainAsStored() {
        val root = openFromTheMenu().requireView()
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)
        val top = { sliding.getChildAt(sliding.childCount - 1) }
        idleUntil("The summary was not shown: ${texts(root)}") { texts(sliding).contains("Income estimate: $82,000") }
        addIncome(root, "Foreign income", "1000")
        button(sliding) { it.startsWith("Foreign income") }.performClick()
        idleUntil("The foreign incomes were not shown") { top() is SummaryByTypeView && texts(top()).any { it.endsWith("$1000") } }
        val row = button(top()) { it.endsWith("$1000") }
        row.performClick()
        idleUntil("The income was not opened") { top() is InputView }
        top().findViewById<EditText>(R.id.inc_input_amount).setText("1500")
        // left by the system back without its OK: the income opens again with its stored amount
        landing!!.get().onBackPressed()
        idleUntil("The incomes were not read again") { top() is SummaryByTypeView && button(top()) { it.endsWith("$1000") } !== row }
        button(top()) { it.endsWith("$1000") }.performClick()
        idleUntil("The income was not opened again") { top() is InputView }
        assertEquals("1000", top().findViewById<EditText>(R.id.inc_input_amount).text.toString())
    }

    /** Picks this frequency from the input's frequency row. */
    private fun pickFrequency(input: View, name: String) {
        input.findViewById<TextView>(R.id.inc_input_frequency).performClick()
        idleUntil("The frequencies were not offered") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val frequencies = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val at = (0 until frequencies.adapter.count).first { frequencies.adapter.getItem(it).toString() == name }
        frequencies.performItemClick(frequencies, at, at.toLong())
        idleUntil("The frequency was not shown") { input.findViewById<TextView>(R.id.inc_input_frequency).text.toString() == name }
    }

    /** Picks this date (month from 0) on the input's start or end date. */
    private fun pickDate(input: View, field: Int, year: Int, month: Int, day: Int) {
        val before = ShadowDialog.getLatestDialog()
        input.findViewById<View>(field).performClick()
        idleUntil("No date was offered") { ShadowDialog.getLatestDialog().let { it is DatePickerDialog && it !== before } }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Adds an income of this type to the year shown: the amount typed into the input's amount field
     * and Single Amount picked from its frequencies before its OK (and what [opened] does on the input
     * as it opens, and [more] before the OK).
     */
    private fun addIncome(root: View, type: String, amount: String, opened: (View) -> Unit = {}, more: (View) -> Unit = {}) {
        val sliding = root.findViewById<ViewGroup>(R.id.slidingLayout)
        val types = root.findViewById<ViewGroup>(R.id.slidingUpLayout)
        val add = sliding.findViewById<Button>(R.id.inc_summary_add)
        idleUntil("Adding was not offered") { add.isEnabled }
        add.performClick()
        idleUntil("The income types were not shown") { texts(types).contains(type) }
        button(types, type).performClick()
        idleUntil("The input was not shown") { sliding.getChildAt(sliding.childCount - 1) is InputView }
        val input = sliding.getChildAt(sliding.childCount - 1)
        opened(input)
        input.findViewById<EditText>(R.id.inc_input_amount).setText(amount)
        pickFrequency(input, "Single Amount")
        more(input)
        button(sliding.getChildAt(sliding.childCount - 1), "OK").performClick()
        idleUntil("The summary was not shown again") { sliding.childCount == 1 }
    }
}
