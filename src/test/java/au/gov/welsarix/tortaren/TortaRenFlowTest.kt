package au.gov.welsarix.tortaren

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import app.core.base.studydetails.res.ViewIds
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.tortaren.fragments.add.CourseDatesFragment
import au.gov.welsarix.tortaren.fragments.add.CourseNameFragment
import au.gov.welsarix.tortaren.fragments.add.CourseNameTextInputFragment
import au.gov.welsarix.tortaren.fragments.add.InstitutionFragment
import au.gov.welsarix.tortaren.fragments.add.homeaddress.AddressFieldEntryFragment
import au.gov.welsarix.tortaren.fragments.add.homeaddress.AddressPrefillFragment
import au.gov.welsarix.tortaren.fragments.add.homeaddress.GoogleMapFragment
import au.gov.welsarix.tortaren.fragments.add.homeaddress.InAustraliaFragment
import au.gov.welsarix.tortaren.fragments.add.yaljsk.YalJskStudyPlanFragment
import au.gov.welsarix.tortaren.fragments.common.CampusSelectionFragment
import au.gov.welsarix.tortaren.fragments.common.DeclarationFragment
import au.gov.welsarix.tortaren.fragments.common.ReceiptFragment
import au.gov.welsarix.tortaren.fragments.common.ReviewAndSubmitEditFragment
import au.gov.welsarix.tortaren.fragments.common.ReviewAndSubmitRemoveFragment
import au.gov.welsarix.tortaren.fragments.edit.CourseEndDateFragment
import au.gov.welsarix.tortaren.fragments.remove.RemoveCourseFragment
import au.gov.welsarix.tortaren.fragments.common.ReviewAndSubmitAddCourseFragment
import au.gov.welsarix.tortaren.fragments.studentstartuploan.ClosedPeriodsFragment
import au.gov.welsarix.tortaren.fragments.studentstartuploan.OptionFragment
import au.gov.welsarix.tortaren.fragments.studentstartuploan.PeriodsScreenFragment
import au.gov.welsarix.tortaren.fragments.studentstartuploan.SelectPeriodsFragment
import au.gov.welsarix.tortaren.fragments.summary.CurrentCourseFragment
import au.gov.welsarix.tortaren.fragments.summary.FutureCourseFullDetailsFragment
import au.gov.welsarix.tortaren.fragments.summary.PreviousCoursesFragment
import au.gov.welsarix.tortaren.fragments.summary.SummaryFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import de.greenrobot.event.EventBus
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.BackendServer

/**
 * Study details on its script, opened from the signed-in landing page's menu route, against the
 * stand-in backend. The steps with a screen are done on it (its texts, options, fields and
 * buttons); a step whose screen is not built yet does what the screen would do: it reads the
 * step's fields (under the state's name) and dispatches their actions.
 */
@RunWith(RobolectricTestRunner::class)
class TortaRenFlowTest {

    private val server = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var viewModel: TortaRenViewModel
    private lateinit var activity: TortaRenActivity

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun openFlow() {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val landingController = Robolectric.buildActivity(LandingPageActivity::class.java).also { controllers += it }
        val landing = landingController.get()
        landing.setTheme(R.style.AppTheme)
        landingController.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        waitFor("the home page") {
            val list = landing.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }

        // The study details menu item.
        landing.portalMenuHandler.launchTortaRen()
        val intent = generateSequence { shadowOf(landing).nextStartedActivity }
            .first { it.component?.className == TortaRenActivity::class.java.name }
        activity = Robolectric.buildActivity(TortaRenActivity::class.java, intent).also { controllers += it }.setup().get()
        waitFor("the view model") {
            runCatching { ViewModelProvider(activity).get(TortaRenViewModel::class.java).jsEngine }.isSuccess
        }
        viewModel = ViewModelProvider(activity).get(TortaRenViewModel::class.java)
    }

    private fun waitForState(state: State) = waitFor("state $state") { viewModel.currentStateName == state.name }

    private fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment)
        ?.childFragmentManager?.primaryNavigationFragment

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)

    private fun shown(text: String): TextView? = screen()?.view?.let { root ->
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text && it.isShown }
    }

    private inline fun <reified T : Fragment> waitForScreen(state: State) {
        waitForState(state)
        waitFor("the screen ${T::class.simpleName}") { screen() is T && screen()?.view != null }
    }

    /** Taps the option or button that shows this text on the current screen. */
    private fun tapOnScreen(text: String) {
        waitFor("'$text' on the screen") { shown(text) != null }
        shown(text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the screen's n-th text field and presses the keyboard's done (or search) key. */
    private fun typeOnScreen(index: Int, text: String, action: Int = EditorInfo.IME_ACTION_DONE) {
        val field = views(screen()!!.requireView()).filterIsInstance<EditText>()[index]
        field.setText(text)
        field.onEditorAction(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Searches on the search screen; the backend's results are listed on it. */
    private fun searchOnScreen(text: String, result: String) {
        typeOnScreen(0, text, EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search result '$result'") { shown(result) != null }
    }

    /** The current screen's field, as the screen's observer receives it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(name: String): T {
        var value: Any? = null
        val id = viewModel.jsEngine.observe(viewModel.libraryContextName, viewModel.jsProperty(name), null) { v: Any? -> value = v }
        viewModel.unobserve(id)
        return value as T
    }

    private fun tap(button: String) {
        viewModel.dispatchAction(field<Map<String, Any?>>(button)["onTapped"] as String)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun options(select: String) =
        (field<Map<String, Any?>>(select)["value"] as List<Map<String, Any?>>)

    private fun choose(select: String, label: String) {
        viewModel.dispatchAction(options(select).first { it["label"] == label }["onTapped"] as String)
    }

    private fun type(input: String, text: String) {
        viewModel.editFinished(field<Map<String, Any?>>(input)["onChanged"] as String, text)
    }

    private fun nextHidden() = field<Map<String, Any?>>("nextButton")["hidden"] as Boolean

    /** Adds a course at the institution found, the course found, or one not listed typed in. */
    private fun addCourseUpToTheDates(typedCourse: String? = null) {
        waitForScreen<SummaryFragment>(State.SUMMARY)
        tapOnScreen("Add a course")
        waitForScreen<InstitutionFragment>(State.ADD_COURSE_INSTITUTION)
        searchOnScreen("coast", "Southern Coast University")
        assertEquals(listOf("Southern Coast University"), options("optionSelect").map { it["label"] })
        tapOnScreen("Southern Coast University")
        tapOnScreen("Next")
        waitForScreen<CourseNameFragment>(State.ADD_COURSE_COURSE_NAME)
        searchOnScreen("nurs", "Bachelor of Nursing")
        tapOnScreen(if (typedCourse == null) "Bachelor of Nursing" else "My course is not listed")
        tapOnScreen("Next")
        if (typedCourse != null) {
            waitForScreen<CourseNameTextInputFragment>(State.ADD_COURSE_COURSE_NAME_TEXT_INPUT)
            assertTrue(nextHidden())
            typeOnScreen(0, typedCourse)
            tapOnScreen("Next")
        }
        waitForScreen<CourseDatesFragment>(State.ADD_COURSE_COURSE_DATES)
    }

    @Test
    fun theStudentAddsACourseAndItIsListedAfterTheReceipt() {
        openFlow()
        waitForScreen<SummaryFragment>(State.SUMMARY)
        waitFor("the current course on the summary") { shown("Bachelor of Information Technology") != null }

        addCourseUpToTheDates()
        typeOnScreen(0, "01/02/2027")
        typeOnScreen(1, "30/11/2029")
        tapOnScreen("Next")
        waitForScreen<CampusSelectionFragment>(State.ADD_COURSE_CAMPUS_DETAILS)
        assertEquals(listOf("Harbour campus", "My campus is not listed"), options("optionSelect").map { it["label"] })
        tapOnScreen("Harbour campus")
        tapOnScreen("Next")
        // The customer gets Youth Allowance: the study plan is asked.
        waitForScreen<YalJskStudyPlanFragment>(State.YAL_JSK_STUDY_PLAN)
        tapOnScreen("Yes")
        tapOnScreen("Next")
        waitForScreen<OptionFragment>(State.STUDENT_START_UP_LOAN_CLAIM_OPTIONS)
        tapOnScreen("Yes")
        tapOnScreen("Next")
        waitForScreen<PeriodsScreenFragment>(State.STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION)
        tapOnScreen("Only Study period 1 2027")
        tapOnScreen("Next")
        waitForScreen<InAustraliaFragment>(State.HOME_ADDRESS_IN_AUSTRALIA)
        tapOnScreen("Yes")
        tapOnScreen("Next")
        waitForScreen<AddressPrefillFragment>(State.HOME_ADDRESS_PREFILL)
        tapOnScreen("No")
        tapOnScreen("Next")
        waitForScreen<AddressFieldEntryFragment>(State.HOME_ADDRESS_FIELD_ENTRY)
        typeOnScreen(0, "9 Bay Rd")
        typeOnScreen(2, "Launceston")
        tapOnScreen("TAS")
        typeOnScreen(3, "7250")
        tapOnScreen("Next")
        // The map opens at the postcode; the customer moves the pin and confirms it.
        waitForScreen<GoogleMapFragment>(State.HOME_ADDRESS_FIND_ON_MAP)
        waitFor("the pin at the postcode") { shown("-41.4332") != null }
        // Coordinates typed in the open sheet move the pin, and the fields stay on screen.
        val map = screen()!!.requireView()
        val sheet = BottomSheetBehavior.from(map.findViewById<View>(R.id.cl_bottom_sheet))
        fun settle(state: Int) {
            sheet.state = state
            waitFor("the sheet to settle") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); sheet.state == state }
        }
        settle(BottomSheetBehavior.STATE_EXPANDED)
        // The fields' own debounced echo of the postcode pin goes first.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        map.findViewById<EditText>(R.id.tiet_latitude).setText("-41.45")
        waitFor("the typed pin") { map.findViewById<TextView>(R.id.tv_read_only_latitude).text.toString() == "-41.45" }
        assertEquals(View.VISIBLE, map.findViewById<View>(R.id.ll_lat_long_editable).visibility)
        settle(BottomSheetBehavior.STATE_COLLAPSED)
        screen()!!.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
            .getMapAsync { it.click(LatLng(-41.44, 147.15)) }
        waitFor("the pin moved") { shown("-41.44") != null && shown("147.15") != null }
        tapOnScreen("Confirm location")

        // The review shows the answers, and the map the confirmed pin; its Next goes on to the declaration.
        waitForScreen<ReviewAndSubmitAddCourseFragment>(State.REVIEW_AND_SUBMIT_ADD_COURSE)
        waitFor("the answers on the review") {
            listOf("Harbour campus", "Study period 1 2027", "9 Bay Rd, Launceston, TAS, 7250", "-41.44, 147.15").all { shown(it) != null }
        }
        waitFor("the pin on the review's map") {
            screen()!!.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().isNotEmpty()
        }
        tapOnScreen("Next")
        waitForScreen<DeclarationFragment>(State.REVIEW_AND_SUBMIT_DECLARATION)
        waitFor("the declaration") { shown("I declare that the information I have given is true and correct.") != null }
        tapOnScreen("Submit")

        waitForScreen<ReceiptFragment>(State.RECEIPT)
        assertEquals(true, field<Boolean>("receiptSuccess"))
        @Suppress("UNCHECKED_CAST")
        val receipt = field<List<Map<String, Any?>>>("receiptDetailList")
        assertTrue((receipt[0]["value"] as String).startsWith("CU"))
        waitFor("the receipt's message") { shown("Your new course has been added to your study details.") != null }
        waitFor("the receipt number") { shown(receipt[0]["value"] as String) != null }
        tapOnScreen("Finish")
        waitForState(State.SUMMARY)
        waitFor("the new course") {
            field<List<Map<String, Any?>>>("futureCourses").map { it["title"] } == listOf("Diploma of Nursing", "Bachelor of Nursing")
        }
    }

    @Test
    fun eachStepWaitsForValidAnswersAndBackKeepsThem() {
        openFlow()
        addCourseUpToTheDates(typedCourse = "Graduate Certificate in Midwifery")

        // The end date must come after the start date.
        type("startDatePicker", "01/02/2026")
        type("endDatePicker", "01/01/2026")
        assertTrue(nextHidden())
        assertEquals("The end date must be after the start date.", field<Map<String, Any?>>("endDatePicker")["error"])
        type("endDatePicker", "2027-12-01")
        tap("nextButton")

        // A campus that is not listed needs its four-digit code.
        waitForState(State.ADD_COURSE_CAMPUS_DETAILS)
        choose("optionSelect", "My campus is not listed")
        assertTrue(nextHidden())
        type("otherCodeTextInput", "20")
        assertTrue(nextHidden())
        type("otherCodeTextInput", "2042")
        tap("nextButton")

        waitForState(State.YAL_JSK_STUDY_PLAN)
        assertTrue(nextHidden())
        choose("optionSelect", "No")
        tap("nextButton")

        // The course's study periods that have started are closed to a start-up loan claim.
        waitForState(State.STUDENT_START_UP_LOAN_CLAIM_OPTIONS)
        choose("optionSelect", "Yes")
        tap("nextButton")
        waitForState(State.STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION)
        tap("closedPeriodsButton")
        waitForScreen<ClosedPeriodsFragment>(State.STUDENT_START_UP_LOAN_CLOSED_DETAILS)
        waitFor("the closed periods") { shown("2026") != null && shown("Study period 2 2026") != null }
        @Suppress("UNCHECKED_CAST")
        val closed = field<List<Map<String, Any?>>>("yearSections")
        assertEquals(listOf("2026"), closed.map { it["title"] })
        assertEquals(listOf("Study period 1 2026", "Study period 2 2026"),
            (closed[0]["items"] as List<Map<String, Any?>>).map { it["label"] })
        viewModel.didSelectBackCallMethod()
        waitForState(State.STUDENT_START_UP_LOAN_STUDY_PERIODS_QUESTION)
        choose("optionSelect", "Choose the study periods")
        tap("nextButton")
        waitForScreen<SelectPeriodsFragment>(State.STUDENT_START_UP_LOAN_PERIOD_SELECT)
        assertTrue(nextHidden())
        @Suppress("UNCHECKED_CAST")
        val periods = field<List<Map<String, Any?>>>("inputs")
        assertEquals(listOf("Study period 1 2027", "Study period 2 2027"), periods.map { it["label"] })
        viewModel.dispatchAction(periods[1]["onChanged"] as String)
        tap("nextButton")

        // Not living in Australia stops the claim here with a message.
        waitForState(State.HOME_ADDRESS_IN_AUSTRALIA)
        choose("optionSelect", "No")
        assertTrue(nextHidden())
        assertEquals(1, field<List<Any?>>("messageBoxes").size)
        choose("optionSelect", "Yes")
        tap("nextButton")

        // The address on record is placed on the map at its postcode.
        waitForState(State.HOME_ADDRESS_PREFILL)
        choose("optionSelect", "Yes")
        tap("nextButton")
        waitForState(State.HOME_ADDRESS_FIND_ON_MAP)
        val coordinates = field<Map<String, Any?>>("coordinates")
        assertEquals("-42.8821", coordinates["latitude"])
        viewModel.dispatchAction(field<Map<String, Any?>>("addMapButton")["onTapped"] as String,
            coordinates["latitude"] as String, coordinates["longitude"] as String)
        waitForState(State.REVIEW_AND_SUBMIT_ADD_COURSE)
        @Suppress("UNCHECKED_CAST")
        val review = (field<Map<String, Any?>>("editableReviewInformation")["headingSections"] as List<Map<String, Any?>>)
            .flatMap { (it["content"] as List<Map<String, Any?>>)[0]["rows"] as List<Map<String, Any?>> }
            .associate { (it["cells"] as List<Map<String, Any?>>).let { c -> c[0]["value"] to c[1]["value"] } }
        assertEquals("4 Example St, Hobart, TAS, 7000", review["Address"])
        assertEquals("No", review["Approved study plan"])
        assertEquals("Study period 2 2027", review["Student Start-up Loan"])
        assertEquals("Campus code 2042", review["Campus"])
        assertEquals("Graduate Certificate in Midwifery", review["Course"])
        assertEquals("2027-12-01", review["End date"])

        // Back returns screen by screen with the answers kept.
        viewModel.didSelectBackCallMethod()
        waitForState(State.HOME_ADDRESS_FIND_ON_MAP)
        viewModel.didSelectBackCallMethod()
        waitForState(State.HOME_ADDRESS_PREFILL)
        assertEquals(true, options("optionSelect").first { it["label"] == "Yes" }["selected"])
    }

    @Test
    fun theFinishedCoursesAreListedACourseEndDateChangedAndAFutureCourseRemoved() {
        openFlow()
        waitForScreen<SummaryFragment>(State.SUMMARY)
        tapOnScreen("Previous courses")
        waitForScreen<PreviousCoursesFragment>(State.COURSE_DETAILS_PREVIOUS)
        waitFor("the finished course") { shown("Certificate IV in Science") != null }
        viewModel.didSelectBackCallMethod()

        // The current course's end date: one before the start is refused.
        waitForScreen<SummaryFragment>(State.SUMMARY)
        waitFor("the current course") { shown("Bachelor of Information Technology") != null }
        (shown("Bachelor of Information Technology")!!.parent as View).performClick()
        waitForScreen<CurrentCourseFragment>(State.COURSE_DETAILS_CURRENT)
        tapOnScreen("Change the end date")
        waitForScreen<CourseEndDateFragment>(State.EDIT_COURSE_DATES)
        typeOnScreen(0, "01/01/2026")
        assertTrue(nextHidden())
        val endDate = views(screen()!!.requireView()).filterIsInstance<EditText>()[0]
        assertEquals("The end date must be after the start date.", endDate.error?.toString())
        typeOnScreen(0, "30/06/2029")
        tapOnScreen("Next")
        waitForScreen<ReviewAndSubmitEditFragment>(State.REVIEW_AND_SUBMIT_EDIT)
        waitFor("the new end date on the review") { shown("30/06/2029") != null }
        tapOnScreen("Submit")
        waitForScreen<ReceiptFragment>(State.RECEIPT)
        waitFor("the receipt's message") { shown("Your course end date has been changed.") != null }
        tapOnScreen("Finish")

        // A future course opens its details; it is removed with a reason, reviewed and submitted.
        waitForScreen<SummaryFragment>(State.SUMMARY)
        waitFor("the future course") { shown("Diploma of Nursing") != null }
        (shown("Diploma of Nursing")!!.parent as View).performClick()
        waitForScreen<FutureCourseFullDetailsFragment>(State.COURSE_DETAILS_FUTURE)
        tapOnScreen("Remove this course")
        waitForScreen<RemoveCourseFragment>(State.REMOVE_FUTURE_COURSE)
        assertTrue(nextHidden())
        tapOnScreen("I have deferred this course")
        tapOnScreen("Next")
        waitForScreen<ReviewAndSubmitRemoveFragment>(State.REVIEW_AND_SUBMIT_REMOVE_COURSE)
        waitFor("the reason on the review") { shown("I have deferred this course") != null }
        tapOnScreen("Submit")
        waitForScreen<ReceiptFragment>(State.RECEIPT)
        waitFor("the receipt's message") { shown("The course has been removed from your study details.") != null }
        tapOnScreen("Finish")
        waitForState(State.SUMMARY)
        waitFor("the course gone") { field<List<Map<String, Any?>>>("futureCourses").isEmpty() }
    }
}
