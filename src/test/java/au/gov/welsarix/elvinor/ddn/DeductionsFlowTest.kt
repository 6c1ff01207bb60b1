package au.gov.welsarix.elvinor.ddn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import app.core.common.features.deductions.ViewIds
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
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.ddn.events.DialogResultEvent
import au.gov.welsarix.elvinor.ddn.events.SendUserActionToJavaScriptEvent
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.ddn.events.WarningEvent
import au.gov.welsarix.elvinor.ddn.states.StateEnum
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddCentrepayDeductionFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.AddTaxDeductionFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.DeductionsSummaryFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditCentrepayDeductionFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.EditTaxDeductionFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.TaxWhenToPayFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhatToPayFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.WhenToPayFragment
import app.ddn.fragments.CustomerReferenceFragment
import app.ddn.fragments.DdnsHistoryFragment
import app.ddn.fragments.FirstUseDialogFragment
import app.ddn.fragments.PaymentTypeDialog
import androidx.recyclerview.widget.RecyclerView
import app.ddn.fragments.OrgSearchFragment
import app.ddn.fragments.OrganisationSearchDialog
import app.ddn.fragments.StartDateSelectorDialog
import app.ddn.fragments.TargetDateSelectorDialog
import app.ddn.fragments.TaxWhatToPayFragment
import app.ddn.fragments.TopFiveFragment
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import server.BackendServer
import java.net.URL

/**
 * Deductions as the signed-in customer opens it from the menu, on its scripts (jssrc/src/ded*.js)
 * and the stand-in backend's ZGEN_DEDUCTIONS_SRV: a Centrepay deduction is added (who from a
 * search, with a reference the organisation checks; what; when) and its receipt given; the history
 * read next holds it.
 */
@RunWith(RobolectricTestRunner::class)
class DeductionsFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<DeductionsMainActivity>? = null
    private val errors = mutableListOf<String>()

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        EventBusHolder.getInstance().eventBus.register(this)
    }

    @After
    fun tearDown() {
        EventBusHolder.getInstance().eventBus.unregister(this)
        flow?.pause()?.stop()?.destroy()
        landing?.pause()?.stop()?.destroy()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    @Suppress("unused")
    fun onEvent(event: ValidationErrorEvent) {
        synchronized(errors) { errors.add(event.getMessage()) }
    }

    @Suppress("unused")
    fun onEvent(event: WarningEvent) {
        synchronized(errors) { errors.add(event.msg) }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "$what (at ${flow?.get()?.currentState})" }
            Thread.sleep(50)
        }
    }

    /** Deductions opened from the menu; but for the first visit, the customer has been there before (the host's first-use flag). */
    private fun openFromTheMenu(firstVisit: Boolean = false): DeductionsMainActivity {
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
        home.portalMenuHandler.setCurrentService(PortalService(server.baseUrl, ServicesEnum.DEDUCTIONS))
        var started: Intent? = null
        idleUntil("Deductions was not started") {
            started = shadowOf(home).nextStartedActivity
            started?.component?.className == DeductionsMainActivity::class.java.name
        }
        val deductions = Robolectric.buildActivity(DeductionsMainActivity::class.java, started).also { flow = it }
        if (!firstVisit) deductions.get().getPreferences(Context.MODE_PRIVATE).edit().putBoolean("firstUsage", false).commit()
        val activity = deductions.setup().get()
        reach(activity, if (firstVisit) StateEnum.FIRST_USE else StateEnum.READY)
        return activity
    }

    private fun reach(activity: DeductionsMainActivity, state: StateEnum) =
        idleUntil("$state was not reached") { activity.currentState == state }

    /** The state's screen is the one on top, drawn. */
    private fun shows(activity: DeductionsMainActivity, state: StateEnum, screen: Class<*>) {
        val shown = { activity.currentFragment?.let { screen.isInstance(it) && it.view?.isShown == true } == true }
        reach(activity, state)
        idleUntil("$state does not show ${screen.simpleName} (shows ${activity.currentFragment})", shown)
        // The screen reads its deduction as it shows; the dim overlay keeps taps off until it has.
        idleUntil("$state stays dimmed") { activity.findViewById<View>(ViewIds.dim_overlay).visibility != View.VISIBLE }
        // A fragment commit still pending on the stack leaves no current screen until it runs.
        idleUntil("$state no longer shows ${screen.simpleName} (shows ${activity.currentFragment})", shown)
    }

    /** The summary screen reads its list on another thread; the script is asked beside it once it has. */
    private fun summaryLoaded(activity: DeductionsMainActivity) =
        idleUntil("The summary was not loaded") { (activity.currentFragment as DeductionsSummaryFragment).adapter.count > 0 }

    /** A user's action: the dim overlay keeps it off while a screen still reads its deduction on another thread. */
    private fun act(function: String, vararg args: Any) {
        idleUntil("The screen stays dimmed before $function") { flow?.get()?.findViewById<View>(ViewIds.dim_overlay)?.visibility != View.VISIBLE }
        if (args.isEmpty()) SendUserActionToJavaScriptEvent.send(function) else SendUserActionToJavaScriptEvent.send(function, arrayOf(*args))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowsShow(activity: DeductionsMainActivity, rows: List<Int>, texts: List<String>) =
        idleUntil("The rows do not show $texts") {
            activity.currentFragment?.view?.let { screen -> rows.map { screen.findViewById<TextView>(it)?.text?.toString() } } == texts
        }

    private fun errorShown(message: String) = idleUntil("No error \"$message\" (errors: $errors)") { synchronized(errors) { errors.contains(message) } }

    private fun typeReference(activity: DeductionsMainActivity, text: String) {
        (activity.currentFragment as CustomerReferenceFragment).apply { referenceInput.setText(text); didSelectDone() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the when screen's start date once it has its dates, and picks one of those offered as its row does. */
    private fun pickStartDate(activity: DeductionsMainActivity, loaded: () -> Boolean, literal: String) {
        idleUntil("The when screen has no dates") { loaded() }
        activity.currentFragment!!.requireView().findViewById<View>(R.id.startDate).performClick()
        idleUntil("The start dates were not shown") {
            activity.supportFragmentManager.fragments.any { it is StartDateSelectorDialog && it.view?.isShown == true }
        }
        val dates = activity.supportFragmentManager.fragments.first { it is StartDateSelectorDialog } as StartDateSelectorDialog
        assertEquals("14 Dec 2026", dates.startDates.first().literal)
        DialogResultEvent.send(dates.requireArguments().getString("owner")!!,
            Bundle().apply { putParcelable("result", dates.startDates.first { it.literal == literal }) })
        idleUntil("The start dates were not closed") { !dates.isAdded }
        idleUntil("The date picked is not shown") {
            activity.currentFragment!!.requireView().findViewById<TextView>(R.id.startDate).text.toString() == literal
        }
    }

    /** Taps the payment shown in the payments dialog over the summary, as its row takes a tap. */
    private fun pickPayment(activity: DeductionsMainActivity, literal: String) {
        reach(activity, StateEnum.SELECT_PAYMENT)
        val list = { activity.supportFragmentManager.fragments.firstOrNull { it is PaymentTypeDialog }?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        val row = { list()?.let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { r ->
            ArrayList<View>().also { r.findViewsWithText(it, literal, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } } }
        idleUntil("The payments do not show $literal") { row()?.isShown == true }
        val x = row()!!.left + row()!!.width / 2f
        val y = row()!!.top + row()!!.height / 2f
        val time = SystemClock.uptimeMillis()
        list()!!.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list()!!.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen's receipt block shows the receipt's title, number and time (the day it was stored). */
    private fun receiptShown(screen: View, title: String, number: String) = idleUntil("The receipt does not show $title, $number and its time") {
        val receipt = screen.findViewById<ViewGroup>(R.id.receiptBlock).getChildAt(0) as? ViewGroup
        receipt != null && receipt.isShown && (0 until receipt.childCount).map { (receipt.getChildAt(it) as TextView).text.toString() }
            .let { it.take(2) == listOf(title, number) && it.getOrNull(2).orEmpty().matches(Regex("\\d{4}-\\d{2}-\\d{2}")) }
    }

    private fun names(list: Any?, key: String) = (list as NativeArray).map { (it as NativeObject)[key].toString() }

    @Test
    fun aCentrepayDeductionIsAddedWithItsReceiptAndJoinsTheHistory() {
        val activity = openFromTheMenu()
        val context = activity.userContext
        // The first screen lists the types to choose from; the ones the customer holds no deduction of stay hidden.
        val types = activity.currentFragment!!.requireView()
        val shownTypes = { listOf("Centrepay", "Tax", "Rent", "ARDS", "Child support").filter { label ->
            ArrayList<View>().also { types.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } } }
        idleUntil("The types were not shown") { shownTypes() == listOf("Centrepay", "Tax") }
        ArrayList<View>().also { types.findViewsWithText(it, "Centrepay", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        assertEquals(listOf("Bayside Water"), names(((context.getSummaryData() as NativeArray)[0] as NativeObject)["DEDUCTIONS"], "ORG_NAME"))
        assertTrue(context.isAddAllowed())

        act("didSelectDeductionAdd")
        pickPayment(activity, "JobSeeker Payment")
        shows(activity, StateEnum.CENTREPAY_DEDUCTION_ADD, AddCentrepayDeductionFragment::class.java)
        act("didSelectDone")
        errorShown("Complete who, what and when before you submit.")

        // Who: the most paid organisations, then a search by name and the reference it checks.
        act("didSelectWho")
        shows(activity, StateEnum.TOP_5, TopFiveFragment::class.java)
        // The screen reads its list on another thread; the script is asked here once it has.
        idleUntil("The most paid organisations were not loaded") { (activity.currentFragment as TopFiveFragment).topFiveModel != null }
        assertEquals(listOf("Bayside Water", "Harbour Housing"), names(context.getTop5(), "NAME"))
        act("didSelectTop5Organisation", "555000333W")
        shows(activity, StateEnum.CENTREPAY_WHO_ADD, CustomerReferenceFragment::class.java)
        // The organisation picked shows above the reference and its category under it; a tap on it changes the organisation.
        val who = activity.currentFragment!!.requireView()
        val picked = { label: String -> ArrayList<View>().also { who.findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown && (it as TextView).text.toString() == label } }
        idleUntil("The organisation picked is not shown") { picked("Bayside Water").size == 1 && picked("WATER").size == 1 }
        picked("Bayside Water").single().performClick()
        shows(activity, StateEnum.ORG_SEARCH, OrgSearchFragment::class.java)
        // Only the field of the kind searched by shows (by name here).
        idleUntil("The search shows fields it does not send") {
            (activity.currentFragment as OrgSearchFragment).let { listOf(it.orgNameInput, it.orgAbnInput, it.orgCrnInput).map { f -> f.visibility } } == listOf(View.VISIBLE, View.GONE, View.GONE)
        }
        act("didSearchOrganisation", "Name", "  ")
        errorShown("Enter an organisation name or number.")
        // The toggle shows the kind searched by and moves on: by ABN (one no organisation has, so its
        // error shows on the ABN field), CRN, then the name again, each with its own field.
        val search = activity.currentFragment as OrgSearchFragment
        val kind = search.requireView().findViewById<TextView>(R.id.ddn_search_kind)
        fun tapKind(label: String, field: View) {
            kind.performClick()
            idleUntil("The search is not by $label") { kind.text.toString() == label && field.visibility == View.VISIBLE }
        }
        assertEquals("Name", kind.text.toString())
        tapKind("ABN", search.orgAbnInput)
        assertEquals(View.GONE, search.orgNameInput.visibility)
        search.orgAbnInput.setText("51824753556")
        search.didSelectDone()
        idleUntil("No error on the ABN field") { search.orgAbnInput.error?.toString() == "No organisation matches your search." }
        tapKind("CRN", search.orgCrnInput)
        tapKind("Name", search.orgNameInput)
        // What is typed in the search form and the reference field is what their Done sends.
        // Done on the screen's bar sends it.
        (activity.currentFragment as OrgSearchFragment).apply { orgNameInput.setText("harbour") }
        activity.currentFragment!!.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick()
        reach(activity, StateEnum.ORG_SEARCH_RESULT)
        // The results show in their dialog, to pick one from; picking one closes it.
        idleUntil("The search results were not shown") {
            activity.supportFragmentManager.fragments.any { it is OrganisationSearchDialog && it.view?.isShown == true }
        }
        val results = activity.supportFragmentManager.fragments.first { it is OrganisationSearchDialog } as OrganisationSearchDialog
        assertEquals(listOf("Harbour Housing", "Harbour Energy"), results.organisations.map { it.name })
        act("didSelectOrganisationSearchResult", "555000111H")
        shows(activity, StateEnum.CENTREPAY_WHO_ADD, CustomerReferenceFragment::class.java)
        assertFalse(results.isAdded)
        idleUntil("No error for the reference typed (errors: $errors)") {
            typeReference(activity, "12345")
            synchronized(errors) { errors.contains("Your tenant number has 6 digits.") }
        }
        // It shows on the reference field, under the domain its screen reads.
        idleUntil("The reference error is not on its field") {
            (activity.currentFragment as CustomerReferenceFragment).referenceInput.error?.toString() == "Your tenant number has 6 digits."
        }
        typeReference(activity, "123456")
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)

        act("didSelectWhat")
        shows(activity, StateEnum.CENTREPAY_WHAT_ADD, WhatToPayFragment::class.java)
        // Typed (in cents) and tapped on the screen: the amount, then a target: how long it runs is asked, ongoing taken.
        var whatScreen = activity.currentFragment as WhatToPayFragment
        val tap = { id: Int -> whatScreen.requireView().findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        whatScreen.amountEdit.setText("0"); whatScreen.didSelectDone()
        errorShown("Enter an amount more than \$0.00, in dollars and cents.")
        whatScreen.amountEdit.setText("2550"); tap(R.id.ddn_target_option); whatScreen.didSelectDone()
        errorShown("Choose how long the deduction runs.")
        assertNull(whatScreen.amountEdit.error)
        tap(R.id.ddn_ongoing_option); whatScreen.didSelectDone()
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        rowsShow(activity, listOf(R.id.ddn_what), listOf("\$25.50\nEach fortnight"))
        // Opened again: a date target with none picked (the end dates closed) is refused, then one picked
        // (4 weeks on, fortnightly) shows on its row; then a total to pay, refused below the amount on its field.
        act("didSelectWhat")
        shows(activity, StateEnum.CENTREPAY_WHAT_ADD, WhatToPayFragment::class.java)
        whatScreen = activity.currentFragment as WhatToPayFragment
        val endsShown = { idleUntil("The end dates were not shown") { activity.supportFragmentManager.fragments.any { it is TargetDateSelectorDialog && it.view?.isShown == true } }
            activity.supportFragmentManager.fragments.first { it is TargetDateSelectorDialog } as TargetDateSelectorDialog }
        tap(R.id.ddn_target_option); tap(R.id.ddn_date_option)
        val none = endsShown()
        none.dialog!!.onBackPressed()
        idleUntil("The end dates were not closed") { !none.isAdded }
        whatScreen.didSelectDone()
        errorShown("Choose an end date from those offered.")
        tap(R.id.ddn_date_option)
        val ends = endsShown()
        DialogResultEvent.send("WhatToPayFragment", Bundle().apply { putParcelable("result", ends.targetDates[1]) })
        idleUntil("The end date is not shown") { !ends.isAdded && whatScreen.requireView().findViewById<TextView>(R.id.ddn_date_option).text.toString() == "Until 25 Jan 2027" }
        tap(R.id.ddn_dollars_option)
        idleUntil("The total is not asked") { whatScreen.targetDollarsEdit.isShown && whatScreen.amountEdit.text.toString() == "\$25.50" }
        whatScreen.targetDollarsEdit.setText("2000"); whatScreen.didSelectDone()
        idleUntil("The total's error is not on its field") { whatScreen.targetDollarsEdit.error?.toString() == "The total to pay cannot be less than the amount each fortnight." }
        whatScreen.targetDollarsEdit.setText("50000"); whatScreen.didSelectDone()
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)

        act("didSelectWhen")
        shows(activity, StateEnum.CENTREPAY_WHEN_ADD, WhenToPayFragment::class.java)
        act("didEnterWhen", "2026-12-01")
        errorShown("The start date cannot be in the past.")
        val whenScreen = activity.currentFragment as WhenToPayFragment
        pickStartDate(activity, { whenScreen.viewModel.serviceStartDateText == "JobSeeker Payment" }, "21 Dec 2026")
        whenScreen.didSelectDone()
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        // The add screen's rows show who is paid, how much and from when.
        rowsShow(activity, listOf(R.id.ddn_who, R.id.ddn_what, R.id.ddn_when),
            listOf("Harbour Housing\nRef: 123456", "\$25.50 / \$500.00\nPaid Each fortnight", "21 Dec 2026"))
        // Opened again, the what screen shows the amount given, which its Done sends.
        act("didSelectWhat")
        shows(activity, StateEnum.CENTREPAY_WHAT_ADD, WhatToPayFragment::class.java)
        val what = activity.currentFragment as WhatToPayFragment
        idleUntil("The amount given is not shown") { what.amountEdit.text.toString() == "\$25.50" && what.targetDollarsEdit.text.toString() == "\$500.00" }
        what.didSelectDone()
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        assertTrue(context.isReadyToSubmit())

        act("didSelectDone")
        reach(activity, StateEnum.RECEIPT)
        // The screen shows the receipt it loads (read here from what it shows, not asked again beside it).
        receiptShown(activity.currentFragment!!.requireView(), "Centrepay deduction added", "3002")
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='CENTREPAY')").readText()
        assertTrue(stored, stored.contains("\\\"TARGET_TYPE\\\":\\\"DOLLAR\\\",\\\"TARGET_AMOUNT\\\":\\\"500.00\\\""))

        // Back from the receipt shows the summary with the new deduction; the history read next holds it.
        act("didSelectBack")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        assertEquals(listOf("Bayside Water", "Harbour Housing"), names(((context.getSummaryData() as NativeArray)[0] as NativeObject)["DEDUCTIONS"], "ORG_NAME"))
        act("didSelectHistory")
        shows(activity, StateEnum.HISTORY, DdnsHistoryFragment::class.java)
        // A filter typed shows its clear icon, which clears it.
        val history = activity.currentFragment as DdnsHistoryFragment
        val clear = history.requireView().findViewById<View>(R.id.ddn_filter_icon)
        idleUntil("The history was not loaded") { history.adapter.itemCount == 2 && clear.visibility == View.GONE }
        assertEquals(listOf("Harbour Housing", "Bayside Water"), names(context.getHistoricalDeductions(), "NAME"))
        history.filterInput.setText("bayside")
        idleUntil("The filter shows no clear icon") { history.adapter.itemCount == 1 && clear.visibility == View.VISIBLE }
        clear.performClick()
        idleUntil("The filter was not cleared") { history.filterInput.text.isNullOrEmpty() && history.adapter.itemCount == 2 && clear.visibility == View.GONE }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theMostPaidOrganisationsShowAsRowsThoughTheyArriveAfterTheListIsLaidOut() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        act("didSelectDeductionAdd")
        pickPayment(activity, "JobSeeker Payment")
        shows(activity, StateEnum.CENTREPAY_DEDUCTION_ADD, AddCentrepayDeductionFragment::class.java)
        act("didSelectWho")
        shows(activity, StateEnum.TOP_5, TopFiveFragment::class.java)
        val list = activity.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil("The most paid organisations are not shown as rows") {
            listOf("Bayside Water", "Harbour Housing").all { name -> ArrayList<View>().also { list.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        }
    }

    @Test
    fun aTaxDeductionByPercentageIsStoredAndAddingIsRefusedWhereNotAllowed() {
        val activity = openFromTheMenu()
        val context = activity.userContext
        act("didSelectRent")
        reach(activity, StateEnum.RENT_SUMMARY)
        assertFalse(context.isAddAllowed())
        act("didSelectDeductionAdd")
        errorShown("You cannot add another deduction of this type.")
        act("didSelectBack")
        reach(activity, StateEnum.READY)

        act("didSelectTax")
        reach(activity, StateEnum.TAX_SUMMARY)
        act("didSelectDeductionAdd")
        shows(activity, StateEnum.TAX_DEDUCTION_ADD, AddTaxDeductionFragment::class.java)
        act("didSelectWhat")
        shows(activity, StateEnum.TAX_WHAT_ADD, TaxWhatToPayFragment::class.java)
        // The percentage control shows the percentage field, whose Done sends PERCENT.
        val taxEntry = activity.currentFragment as TaxWhatToPayFragment
        idleUntil("The deduction was not loaded") { taxEntry.viewModel.deduction != null }
        val percentMode = taxEntry.requireView().findViewById<View>(R.id.ddn_percent_mode)
        assertTrue(taxEntry.requireView().findViewById<View>(R.id.ddn_dollar_mode).isSelected)
        percentMode.performClick()
        idleUntil("The percentage field is not shown") {
            percentMode.isSelected && taxEntry.percentageField.visibility == View.VISIBLE && taxEntry.amountField.visibility == View.GONE
        }
        taxEntry.percentageField.setText("120")
        taxEntry.didSelectDone()
        errorShown("Enter a percentage more than 0 and up to 100.")
        taxEntry.percentageField.setText("12.5")
        taxEntry.didSelectDone()
        reach(activity, StateEnum.TAX_DEDUCTION_ADD)
        act("didSelectWhen")
        shows(activity, StateEnum.TAX_WHEN_ADD, TaxWhenToPayFragment::class.java)
        val taxWhen = activity.currentFragment as TaxWhenToPayFragment
        pickStartDate(activity, { taxWhen.viewModel.description == "JobSeeker Payment" }, "24 Dec 2026")
        taxWhen.didSelectDone()
        reach(activity, StateEnum.TAX_DEDUCTION_ADD)
        rowsShow(activity, listOf(R.id.ddn_what, R.id.ddn_when), listOf("12.5%\nPaid Each fortnight", "24 Dec 2026"))
        // Opened again, the tax what screen shows the percentage given (and not the dollar field); its Done sends it.
        act("didSelectWhat")
        shows(activity, StateEnum.TAX_WHAT_ADD, TaxWhatToPayFragment::class.java)
        val taxWhat = activity.currentFragment as TaxWhatToPayFragment
        idleUntil("The percentage given is not shown") {
            taxWhat.percentageField.text.toString() == "12.5%" && taxWhat.percentageField.visibility == View.VISIBLE && taxWhat.amountField.visibility == View.GONE
        }
        taxWhat.didSelectDone()
        reach(activity, StateEnum.TAX_DEDUCTION_ADD)
        act("didSelectDone")
        reach(activity, StateEnum.RECEIPT)
        receiptShown(activity.currentFragment!!.requireView(), "Tax deduction added", "3002")

        // The backend stored it: the tax summary it gives next holds the percentage.
        val summary = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='TAX')").readText()
        assertTrue(summary, summary.contains("\\\"AMOUNT\\\":\\\"12.50\\\",\\\"AMOUNT_TYPE\\\":\\\"PERCENT\\\",\\\"START_DATE\\\":\\\"2026-12-24\\\""))
        // Back on the tax summary, its row shows the percentage.
        act("didSelectBack")
        shows(activity, StateEnum.TAX_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val list = (activity.currentFragment as DeductionsSummaryFragment).listView
        idleUntil("The percentage is not shown") {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.ddn_summary_amount)?.text?.toString() == "12.50%  2026-12-24" }
        }
    }

    @Test
    fun aCentrepayDeductionHeldIsChangedFromItsSummaryRowThroughReviewToItsReceipt() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        // The row's edit opens the deduction on the edit screen, showing the amount held.
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET, EditCentrepayDeductionFragment::class.java)
        val edit = activity.currentFragment as EditCentrepayDeductionFragment
        idleUntil("The amount held is not shown") { edit.amountInput.text.toString() == "\$20.00" }
        // A new amount typed (in cents) and sent with the keyboard's Done; then the bar's Done reviews it.
        edit.amountInput.setText("3550")
        edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, EditCentrepayDeductionFragment::class.java)
        idleUntil("Done is not offered") { edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon))?.isShown == true }
        edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick()
        reach(activity, StateEnum.REVIEW)
        idleUntil("The review was not shown") {
            activity.supportFragmentManager.fragments.any { it is ReviewAndSubmitFragment && it.view?.isShown == true }
        }
        val review = activity.supportFragmentManager.fragments.first { it is ReviewAndSubmitFragment }
        review.requireView().findViewById<View>(R.id.submitButton).performClick()
        reach(activity, StateEnum.RECEIPT)
        idleUntil("The receipt was not shown") { edit.presentationModel.selectedItem != null }
        assertEquals("Centrepay deduction changed", edit.presentationModel.selectedItem.title)
        // The backend holds the change in the deduction's place (no new one).
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='CENTREPAY')").readText()
        assertTrue(stored, stored.contains("\\\"ID\\\":\\\"1\\\",") && stored.contains("\\\"REFERENCE\\\":\\\"W-88\\\",\\\"AMOUNT\\\":\\\"35.50\\\"")
            && stored.split("ORG_NAME").size == 2)
        // Back from the receipt, the summary shows the new amount.
        act("didSelectBack")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        idleUntil("The new amount is not shown") {
            row()?.findViewById<TextView>(R.id.ddn_summary_amount)?.text?.toString() == "\$35.50  2026-07-01"
        }
    }

    @Test
    fun aCentrepayChangesReceiptShowsItsTitleNumberAndTime() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET, EditCentrepayDeductionFragment::class.java)
        val edit = activity.currentFragment as EditCentrepayDeductionFragment
        idleUntil("The amount held is not shown") { edit.amountInput.text.toString() == "\$20.00" }
        edit.amountInput.setText("3550"); edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, EditCentrepayDeductionFragment::class.java)
        edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick()
        reach(activity, StateEnum.REVIEW)
        idleUntil("The review was not shown") { activity.supportFragmentManager.fragments.any { it is ReviewAndSubmitFragment && it.view?.isShown == true } }
        activity.supportFragmentManager.fragments.first { it is ReviewAndSubmitFragment }.requireView().findViewById<View>(R.id.submitButton).performClick()
        reach(activity, StateEnum.RECEIPT)
        receiptShown(edit.requireView(), "Centrepay deduction changed", "3002")
    }

    @Test
    fun aRefusedCentrepayAmountLosesItsErrorOnceAValidOneIsSent() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET, EditCentrepayDeductionFragment::class.java)
        val edit = activity.currentFragment as EditCentrepayDeductionFragment
        idleUntil("The amount held is not shown") { edit.amountInput.text.toString() == "\$20.00" }
        val refuse = {
            edit.amountInput.setText("0"); edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
            idleUntil("The nil amount has no error") { edit.amountInput.error?.toString() == "Enter an amount more than \$0.00, in dollars and cents." }
        }
        // The keyboard's Done with a valid amount.
        refuse()
        edit.amountInput.setText("3550"); edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, EditCentrepayDeductionFragment::class.java)
        assertNull(edit.amountInput.error)
        // The bar's Done with a valid amount typed.
        refuse()
        edit.amountInput.requestFocus(); edit.amountInput.setText("3550")
        edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick()
        reach(activity, StateEnum.REVIEW)
        assertNull(edit.amountInput.error)
    }

    @Test
    fun theBarsDoneSendsTheAmountTypedBeforeItSubmits() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET, EditCentrepayDeductionFragment::class.java)
        val edit = activity.currentFragment as EditCentrepayDeductionFragment
        idleUntil("The amount held is not shown") { edit.amountInput.text.toString() == "\$20.00" }
        edit.amountInput.setText("2210"); edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, EditCentrepayDeductionFragment::class.java)
        val tick = { edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick() }
        // A nil amount typed (not sent by the keyboard) and the bar's Done: refused, no review.
        edit.amountInput.requestFocus(); edit.amountInput.setText("0"); tick()
        errorShown("Enter an amount more than \$0.00, in dollars and cents.")
        assertEquals(StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, activity.currentState)
        // A valid amount sent by leaving the field clears the error; the bar's Done reviews it.
        edit.amountInput.requestFocus(); edit.amountInput.setText("1935"); edit.customerReferenceInput.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(edit.amountInput.error)
        tick()
        reach(activity, StateEnum.REVIEW)
        idleUntil("The review was not shown") { activity.supportFragmentManager.fragments.any { it is ReviewAndSubmitFragment && it.view?.isShown == true } }
        activity.supportFragmentManager.fragments.first { it is ReviewAndSubmitFragment }.requireView().findViewById<View>(R.id.submitButton).performClick()
        reach(activity, StateEnum.RECEIPT)
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='CENTREPAY')").readText()
        assertTrue(stored, stored.contains("\\\"AMOUNT\\\":\\\"19.35\\\""))
    }

    /** The confirm dialog shown with its message; its button labelled [answer] tapped. */
    private fun answerConfirm(message: String, answer: String) {
        idleUntil("The confirm was not shown") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<TextView>(R.id.dialog_message).text.toString().contains(message) } == true
        }
        val buttons = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.dialog_buttons)
        (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.first { it.text.toString() == answer }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cancellingAChangeAsksFirstAndYesDropsItWhileNoKeepsIt() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET, EditCentrepayDeductionFragment::class.java)
        val edit = activity.currentFragment as EditCentrepayDeductionFragment
        idleUntil("The amount held is not shown") { edit.amountInput.text.toString() == "\$20.00" }
        edit.amountInput.setText("3550")
        edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        reach(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE)
        val cancel = { idleUntil("Cancel is not offered") { edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_cross_icon))?.isShown == true }
            edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_cross_icon)).performClick() }
        // Cancel with a change asks first; No stays on the edit screen with the change.
        cancel()
        reach(activity, StateEnum.CONFIRM_CANCEL_EDIT)
        answerConfirm("Your changes to this deduction will not be saved.", "No")
        shows(activity, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE, EditCentrepayDeductionFragment::class.java)
        idleUntil("The change is not kept") { edit.amountInput.text.toString() == "\$35.50" }
        // Yes drops it: the summary shows the amount held, which the backend still holds.
        cancel()
        reach(activity, StateEnum.CONFIRM_CANCEL_EDIT)
        answerConfirm("Your changes to this deduction will not be saved.", "Yes")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        idleUntil("The amount held is not shown") {
            row()?.findViewById<TextView>(R.id.ddn_summary_amount)?.text?.toString() == "\$20.00  2026-07-01"
        }
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='CENTREPAY')").readText()
        assertTrue(stored, stored.contains("\\\"ID\\\":\\\"1\\\",") && stored.contains("\\\"AMOUNT\\\":\\\"20.00\\\""))
    }

    @Test
    fun theFirstVisitOpensOnTheFirstUseOverlayWhoseDoneShowsTheTypes() {
        val activity = openFromTheMenu(firstVisit = true)
        val overlay = { activity.supportFragmentManager.fragments.firstOrNull { it is FirstUseDialogFragment } }
        idleUntil("The first-use overlay was not shown") { overlay()?.view?.isShown == true }
        val shown = overlay()!!
        // Its one button says what it does.
        ArrayList<View>().also { shown.requireView().findViewsWithText(it, "Done", View.FIND_VIEWS_WITH_TEXT) }.single { it.isShown }.performClick()
        reach(activity, StateEnum.READY)
        idleUntil("The first-use overlay was not closed") { !shown.isAdded }
        // The next visit opens on the types.
        flow!!.pause().stop().destroy()
        val again = Robolectric.buildActivity(DeductionsMainActivity::class.java, activity.intent).also { flow = it }.setup().get()
        reach(again, StateEnum.READY)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StateEnum.READY, again.currentState)
        assertFalse(again.supportFragmentManager.fragments.any { it is FirstUseDialogFragment })
    }

    @Test
    fun theTaxSummaryAndWhatScreensKeepTheirBarsShownAtTheFootOfTheScreen() {
        val activity = openFromTheMenu()
        act("didSelectTax")
        shows(activity, StateEnum.TAX_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        // Drawn under the list, a bar higher up than the keyboard leaves room for was hidden as if for the keyboard.
        val item = { icon: Int -> activity.currentFragment!!.requireView().findViewWithTag<View>(activity.getString(icon)) }
        idleUntil("The summary's row was not drawn") { (activity.currentFragment as DeductionsSummaryFragment).listView.childCount > 0 }
        assertTrue(item(R.string.addIcon).isShown)
        item(R.string.addIcon).performClick()
        shows(activity, StateEnum.TAX_DEDUCTION_ADD, AddTaxDeductionFragment::class.java)
        act("didSelectWhat")
        shows(activity, StateEnum.TAX_WHAT_ADD, TaxWhatToPayFragment::class.java)
        val what = activity.currentFragment as TaxWhatToPayFragment
        idleUntil("The amount was not asked") { what.viewModel.deduction != null && what.amountField.isShown }
        assertTrue(item(R.string.ddn_tick_icon).isShown)
    }

    @Test
    fun theTaxWhenScreenNamesThePaymentAndShowsStartDateToTapBeforeADateIsPicked() {
        val activity = openFromTheMenu()
        act("didSelectTax")
        reach(activity, StateEnum.TAX_SUMMARY)
        act("didSelectDeductionAdd")
        shows(activity, StateEnum.TAX_DEDUCTION_ADD, AddTaxDeductionFragment::class.java)
        activity.currentFragment!!.requireView().findViewById<View>(R.id.ddn_when).performClick()
        shows(activity, StateEnum.TAX_WHEN_ADD, TaxWhenToPayFragment::class.java)
        // The bound screen was blank: only an empty start date row, nothing to see to tap.
        val screen = activity.currentFragment!!.requireView()
        idleUntil("The payment and the start date row are not shown") {
            ArrayList<View>().also { screen.findViewsWithText(it, "JobSeeker Payment", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
                && screen.findViewById<TextView>(R.id.startDate).let { it.isShown && it.text.toString() == "Start date" }
        }
    }

    @Test
    fun aNewCentrepayDeductionComesFromThePaymentPickedOverTheSummary() {
        val activity = openFromTheMenu()
        act("didSelectCentrepay")
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val add = { activity.currentFragment!!.requireView().findViewWithTag<View>(activity.getString(R.string.addIcon)).performClick() }
        // The customer is paid two payments a Centrepay deduction may come from: add asks which; dismissed, the summary shows again.
        add()
        reach(activity, StateEnum.SELECT_PAYMENT)
        idleUntil("The payments were not shown") { activity.supportFragmentManager.fragments.any { it is PaymentTypeDialog && it.view?.isShown == true } }
        val payments = activity.supportFragmentManager.fragments.first { it is PaymentTypeDialog } as PaymentTypeDialog
        assertEquals(listOf("JobSeeker Payment", "Family Tax Benefit"), payments.paymentTypes.map { it.literal })
        payments.dialog!!.onBackPressed()
        shows(activity, StateEnum.CENTREPAY_SUMMARY, DeductionsSummaryFragment::class.java)
        idleUntil("The payments were not closed") { !payments.isAdded }
        add()
        pickPayment(activity, "Family Tax Benefit")
        shows(activity, StateEnum.CENTREPAY_DEDUCTION_ADD, AddCentrepayDeductionFragment::class.java)
        // The when screen names the payment picked; the deduction is stored with it.
        act("didSelectWhen")
        shows(activity, StateEnum.CENTREPAY_WHEN_ADD, WhenToPayFragment::class.java)
        idleUntil("The payment picked is not shown") { (activity.currentFragment as WhenToPayFragment).viewModel.serviceStartDateText == "Family Tax Benefit" }
        act("didEnterWhen", "2026-12-20")
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        act("didSelectWho")
        reach(activity, StateEnum.TOP_5)
        act("didSelectTop5Organisation", "555000333W")
        shows(activity, StateEnum.CENTREPAY_WHO_ADD, CustomerReferenceFragment::class.java)
        typeReference(activity, "W-42")
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        act("didSelectWhat")
        reach(activity, StateEnum.CENTREPAY_WHAT_ADD)
        act("didEnterWhat", "15.00", "Each fortnight", "", "")
        reach(activity, StateEnum.CENTREPAY_DEDUCTION_ADD)
        act("didSelectDone")
        reach(activity, StateEnum.RECEIPT)
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='CENTREPAY')").readText()
        assertTrue(stored, stored.contains("\\\"REFERENCE\\\":\\\"W-42\\\"") && stored.contains("\\\"PAYMENT_TYPE\\\":\\\"FTB\\\""))
    }

    @Test
    fun aTaxDeductionHeldIsChangedFromItsSummaryRowThroughReviewToItsReceipt() {
        val activity = openFromTheMenu()
        act("didSelectTax")
        shows(activity, StateEnum.TAX_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        val row = { (activity.currentFragment as DeductionsSummaryFragment).listView.getChildAt(0) }
        idleUntil("The summary row is not drawn") { row()?.findViewById<View>(R.id.ddn_summary_edit)?.isShown == true }
        (row().findViewById<View>(R.id.ddn_summary_edit).parent as View).performClick()
        shows(activity, StateEnum.TAX_DEDUCTION_EDIT, EditTaxDeductionFragment::class.java)
        val edit = activity.currentFragment as EditTaxDeductionFragment
        idleUntil("The dollars held are not shown") { edit.amountInput.text.toString() == "\$25" && edit.amountInput.isShown && !edit.percentageInput.isShown }
        fun tap(label: String) = ArrayList<View>().also { edit.requireView().findViewsWithText(it, label, View.FIND_VIEWS_WITH_TEXT) }.first().performClick()
        // The Percentage control shows the percentage field; a percentage over 100 is refused there.
        tap("Percentage")
        idleUntil("The percentage field is not shown") { edit.percentageInput.isShown && !edit.amountInput.isShown }
        edit.percentageInput.setText("120")
        edit.percentageInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        errorShown("Enter a percentage more than 0 and up to 100.")
        idleUntil("The error is not on the percentage") { edit.percentageInput.error?.toString() == "Enter a percentage more than 0 and up to 100." }
        // Dollars again: a new amount, sent with the keyboard's Done, makes the change submittable; the bar's Done reviews it.
        tap("Dollars")
        idleUntil("The amount field is not shown") { edit.amountInput.isShown }
        edit.amountInput.setText("40")
        edit.amountInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shows(activity, StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE, EditTaxDeductionFragment::class.java)
        idleUntil("Done is not offered") { edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon))?.isShown == true }
        edit.requireView().findViewWithTag<View>(activity.getString(R.string.ddn_tick_icon)).performClick()
        reach(activity, StateEnum.REVIEW)
        idleUntil("The review was not shown") {
            activity.supportFragmentManager.fragments.any { it is ReviewAndSubmitFragment && it.view?.isShown == true }
        }
        activity.supportFragmentManager.fragments.first { it is ReviewAndSubmitFragment }.requireView().findViewById<View>(R.id.submitButton).performClick()
        reach(activity, StateEnum.RECEIPT)
        idleUntil("The receipt was not shown") {
            edit.receiptBlock.isShown && ArrayList<View>().also { edit.receiptBlock.findViewsWithText(it, "Tax deduction changed", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        // The backend holds the change in the deduction's place.
        val stored = URL("${server.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/SummarySet(GSK='GSK-1001',Type='TAX')").readText()
        assertTrue(stored, stored.contains("\\\"ID\\\":\\\"2\\\",\\\"TYPE\\\":\\\"TAX\\\",\\\"AMOUNT\\\":\\\"40.00\\\"") && stored.split("\\\"ID\\\"").size == 2)
        // Back from the receipt, the tax summary shows the new amount.
        act("didSelectBack")
        shows(activity, StateEnum.TAX_SUMMARY, DeductionsSummaryFragment::class.java)
        summaryLoaded(activity)
        idleUntil("The new amount is not shown") {
            row()?.findViewById<TextView>(R.id.ddn_summary_amount)?.text?.toString() == "\$40.00  2026-07-01"
        }
    }
}
