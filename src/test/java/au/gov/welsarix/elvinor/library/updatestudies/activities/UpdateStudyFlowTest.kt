package au.gov.welsarix.elvinor.library.updatestudies.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.HeaderViewListAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.core.lib.feature.studies.update.data.UpdateStudiesSession
import app.quanolin.network.QuanoLinService
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.views.DateQuestion
import au.gov.welsarix.elvinor.common.views.FloatingHintEditText
import au.gov.welsarix.elvinor.common.views.OptionsQuestion
import au.gov.welsarix.elvinor.common.views.SwitchQuestion
import au.gov.welsarix.elvinor.library.updatestudies.views.YesNoQuestion
import au.gov.welsarix.elvinor.common.views.navigation.NavigationPager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.PortalUtils
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.jscore.model.Session
import de.greenrobot.event.EventBus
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.BackendServer
import java.net.URL
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Update study (student declaration) from the signed-in landing page's menu, against the stand-in
 * study review service: intro, declaration, courses, review, submit, receipt.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateStudyFlowTest {

    private val server = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var landing: LandingPageActivity

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
        UpdateStudiesSession::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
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

    private fun signIn() {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        val landingController = Robolectric.buildActivity(LandingPageActivity::class.java).also { controllers += it }
        landing = landingController.get()
        landing.setTheme(R.style.AppTheme)
        landingController.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", "[]", server.baseUrl + "/logout", "")
        landing.lifecycleScope.launch { landing.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }
        waitFor("the home page") {
            val list = landing.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById<LinearLayout>(R.id.task_list)
            list != null && list.childCount > 0
        }
    }

    /** Builds the next screen the given one started. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Started screens queue up app-wide: skip the others.
        var intent: Intent? = null
        waitFor(type.simpleName) {
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        val controller = Robolectric.buildActivity(type, intent).also { controllers += it }
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun openIntro(): UpdateStudyIntroActivity {
        // The menu's student declaration item.
        landing.portalMenuHandler.launchStudentDeclaration()
        return next(landing, UpdateStudyIntroActivity::class.java)
    }

    /** From the menu to the receipt, answering whether the courses on record are correct. */
    private fun submitReview(detailsCorrect: Boolean): UpdateStudyReceiptActivity {
        val intro = openIntro()
        waitFor("the review due") { intro.findViewById<View>(R.id.us_intro_button).visibility == View.VISIBLE }
        assertTrue(text(intro, R.id.us_intro_text).contains("15 January 2027"))
        intro.findViewById<View>(R.id.us_intro_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val courses = next(intro, UpdateStudyCoursesActivity::class.java)
        val list = courses.findViewById<LinearLayout>(R.id.us_courses_list)
        waitFor("the courses") { list.childCount > 0 }
        assertTrue((list.getChildAt(0) as TextView).text.contains("Bachelor of Science, Riverside University"))
        assertTrue(!courses.findViewById<View>(R.id.us_courses_next).isEnabled)
        courses.findViewById<View>(if (detailsCorrect) R.id.us_details_correct_yes else R.id.us_details_correct_no).performClick()
        courses.findViewById<View>(R.id.us_courses_next).performClick()

        val review = next(courses, UpdateQuanoLinActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        review.findViewById<View>(R.id.us_review_submit).performClick()
        val receipt = next(review, UpdateStudyReceiptActivity::class.java)
        waitFor("the receipt") { receipt.findViewById<View>(R.id.us_receipt_id).visibility == View.VISIBLE }
        return receipt
    }

    @Test
    fun theStudentConfirmsTheirCoursesAndGetsAReceipt() {
        signIn()
        val receipt = submitReview(detailsCorrect = true)
        assertTrue(text(receipt, R.id.us_receipt_id).matches(Regex("\\d+")))
        assertEquals("Jordan Lee Citizen", text(receipt, R.id.us_receipt_name))
        assertEquals("111222333A", text(receipt, R.id.us_receipt_crn))
        assertEquals(receipt.getString(R.string.us_outcome_cur), text(receipt, R.id.us_receipt_outcome))
        assertEquals(View.GONE, receipt.findViewById<View>(R.id.us_receipt_next_steps).visibility)

        // The submitted review is no longer due: the assessments made are listed, each with its receipt.
        val receiptId = text(receipt, R.id.us_receipt_id)
        val intro = openIntro()
        waitFor("the summary") { text(intro, R.id.us_intro_text) == intro.getString(R.string.us_intro_none_due) }
        assertEquals(View.GONE, intro.findViewById<View>(R.id.us_intro_button).visibility)
        val history = next(intro, HistoricalAssessmentListActivity::class.java)
        val rows = history.findViewById<ListView>(R.id.update_studies_historical_list_listview)
        waitFor("the assessments") { rows.childCount > 0 }
        assertEquals("Review SR-4410", text(history, R.id.update_study_historical_assessments_review_id))
        assertEquals("Status: SUBMITTED", text(history, R.id.update_study_historical_assessments_status))
        history.findViewById<View>(R.id.update_study_historical_assessments_button).performClick()
        val again = next(history, UpdateStudyReceiptActivity::class.java)
        waitFor("the receipt again") { again.findViewById<View>(R.id.us_receipt_id).visibility == View.VISIBLE }
        assertEquals(receiptId, text(again, R.id.us_receipt_id))
    }

    @Test
    fun incorrectDetailsAskForProofOfEnrolment() {
        signIn()
        val receipt = submitReview(detailsCorrect = false)
        assertEquals(receipt.getString(R.string.us_outcome_mfu), text(receipt, R.id.us_receipt_outcome))
        assertTrue(text(receipt, R.id.us_receipt_next_steps).contains("Proof of enrolment"))
    }

    @Test
    fun aFutureStudyIntentionIsSubmittedWithTheReview() {
        signIn()
        val intro = openIntro()
        waitFor("the review due") { intro.findViewById<View>(R.id.us_intro_button).visibility == View.VISIBLE }
        intro.findViewById<View>(R.id.us_intro_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val courses = next(intro, UpdateStudyCoursesActivity::class.java)
        val coursesController = controllers.last()
        val list = courses.findViewById<LinearLayout>(R.id.us_courses_list)
        waitFor("the courses") { list.childCount > 0 }
        // Courses are added only to details on record that are not correct.
        assertEquals(View.GONE, courses.findViewById<View>(R.id.us_courses_add_intent).visibility)
        courses.findViewById<View>(R.id.us_details_correct_no).performClick()
        courses.findViewById<View>(R.id.us_courses_add_intent).performClick()
        coursesController.pause()

        val intent = next(courses, IntentToStudyActivity::class.java)
        val done = { intent.findViewById<NavigationPager>(R.id.us_navigation_pager).findViewByTag(intent.getString(R.string.checkIcon)).performClick() }
        done()
        assertFalse("no date picked yet", intent.isFinishing)
        intent.findViewById<DateQuestion>(R.id.study_intent_start_date).setDate(GregorianCalendar(2028, Calendar.FEBRUARY, 28).time)
        done()
        assertTrue(intent.isFinishing)

        coursesController.resume()
        assertTrue((list.getChildAt(list.childCount - 1) as TextView).text.startsWith(courses.getString(R.string.intent_to_study_title)))
        courses.findViewById<View>(R.id.us_courses_next).performClick()
        val review = next(courses, UpdateQuanoLinActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        review.findViewById<View>(R.id.us_review_submit).performClick()
        val receipt = next(review, UpdateStudyReceiptActivity::class.java)
        waitFor("the receipt") { receipt.findViewById<View>(R.id.us_receipt_id).visibility == View.VISIBLE }
        val stored = URL(server.baseUrl + "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV/DetailsSet(ReviewId='SR-4410',ReviewGUID='7f3c2a90-5b1e-4c0d-9e21-0a6f1d2b7c44')").readText()
        assertTrue(stored, stored.contains("2028-02-28"))
    }

    private fun done(screen: Activity) =
        screen.findViewById<NavigationPager>(R.id.us_navigation_pager).findViewByTag(screen.getString(R.string.checkIcon)).performClick()

    /** Picks a row of the list dialog an options question opened. */
    private fun pick(question: View, row: Int) {
        question.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, row, row.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCourseAtAnInstitutionNotListedIsAddedAndSubmitted() {
        signIn()
        val intro = openIntro()
        waitFor("the review due") { intro.findViewById<View>(R.id.us_intro_button).visibility == View.VISIBLE }
        intro.findViewById<View>(R.id.us_intro_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val courses = next(intro, UpdateStudyCoursesActivity::class.java)
        val coursesController = controllers.last()
        val list = courses.findViewById<LinearLayout>(R.id.us_courses_list)
        waitFor("the courses") { list.childCount > 0 }
        courses.findViewById<View>(R.id.us_details_correct_no).performClick()
        courses.findViewById<View>(R.id.us_courses_add_course).performClick()
        coursesController.pause()

        // The state, then the institution is not found: it is entered by hand.
        val addCourse = next(courses, AddCourseActivity::class.java)
        done(addCourse)
        assertEquals(addCourse.getString(R.string.update_studies_required),
            addCourse.findViewById<View>(R.id.add_course_state_question).findViewById<TextView>(R.id.error_text).text.toString())
        pick(addCourse.findViewById(R.id.add_course_state_question), 6)
        addCourse.findViewById<SwitchQuestion>(R.id.add_course_checkbox).setChecked(true)
        done(addCourse)
        controllers.last().pause()
        val institution = next(addCourse, AddInstitutionActivity::class.java)
        institution.findViewById<FloatingHintEditText>(R.id.add_institution_institution).setText("Harbour Design College")
        institution.findViewById<FloatingHintEditText>(R.id.add_institution_campus).setText("Docklands")
        done(institution)
        controllers.last().pause()

        // The course: its level from the stand-in's levels for the customer's allowance.
        val information = next(institution, AddCourseInformationActivity::class.java)
        val level = information.findViewById<View>(R.id.add_course_information_study_level)
        // Until the levels are read the question has no list to show.
        waitFor("the study levels") { runCatching { level.performClick() }.isSuccess }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        information.findViewById<FloatingHintEditText>(R.id.add_course_information_course_code).setText("BDES")
        information.findViewById<FloatingHintEditText>(R.id.add_course_information_course_title).setText("Bachelor of Design")
        information.findViewById<DateQuestion>(R.id.add_course_information_start_date).setDate(GregorianCalendar(2028, Calendar.FEBRUARY, 7).time)
        val end = information.findViewById<DateQuestion>(R.id.add_course_information_end_date)
        end.setDate(GregorianCalendar(2035, Calendar.MARCH, 1).time)
        pick(information.findViewById(R.id.add_course_information_study_load), 0)
        done(information)
        assertEquals(information.getString(R.string.update_studies_add_course_error_end_too_late_7_years),
            end.findViewById<TextView>(R.id.error_text).text.toString())
        end.setDate(GregorianCalendar(2030, Calendar.NOVEMBER, 29).time)
        done(information)
        controllers.last().pause()

        // Full-time and away from home: the home address on record, checked by the stand-in.
        val home = next(information, HomeAddressActivity::class.java)
        val postcode = home.findViewById<FloatingHintEditText>(R.id.update_studies_home_address_postcode)
        assertEquals("3350", postcode.text.toString())
        home.findViewById<FloatingHintEditText>(R.id.update_studies_home_address_street_address_line1).setText("12 Lydiard Street")
        postcode.setText("7000")
        done(home)
        val notFound = home.getString(R.string.update_studies_home_address_could_not_validate_address)
        // The progress dialogs may be shown (and hidden) after it: look for the dialog itself.
        var notFoundDialog: AlertDialog? = null
        waitFor("the address not found") {
            notFoundDialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
                .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == notFound }
            notFoundDialog != null
        }
        notFoundDialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        postcode.setText("3350")
        done(home)
        controllers.last().pause()

        // Austudy asks about previous study at the same level: one is added on its own screen.
        val previous = next(home, PreviousStudyActivity::class.java)
        val previousController = controllers.last()
        val previousList = previous.findViewById<ListView>(R.id.previous_courses_list)
        waitFor("the previous study question") { previousList.childCount > 0 }
        val footer = previousList.getChildAt(previousList.childCount - 1) as YesNoQuestion
        footer.findViewById<View>(R.id.view_yes).performClick()
        previous.findViewById<NavigationPager>(R.id.us_navigation_pager).findViewByTag(previous.getString(R.string.addIcon)).performClick()
        previousController.pause()
        val add = next(previous, AddPreviousStudyActivity::class.java)
        add.findViewById<FloatingHintEditText>(R.id.add_previous_study_institution).setText("Riverside TAFE")
        add.findViewById<FloatingHintEditText>(R.id.add_previous_study_course).setText("Diploma of Science")
        add.findViewById<DateQuestion>(R.id.add_previous_study_start_date).setDate(GregorianCalendar(2021, Calendar.FEBRUARY, 1).time)
        val addEnd = add.findViewById<DateQuestion>(R.id.add_previous_study_end_date)
        addEnd.setDate(GregorianCalendar(2020, Calendar.NOVEMBER, 30).time)
        pick(add.findViewById(R.id.add_previous_study_study_load), 0)
        add.findViewById<View>(R.id.add_previous_study_completed).findViewById<View>(R.id.view_yes).performClick()
        done(add)
        assertEquals(add.getString(R.string.add_previous_study_error_end_after_start), addEnd.findViewById<TextView>(R.id.error_text).text.toString())
        addEnd.setDate(GregorianCalendar(2022, Calendar.NOVEMBER, 30).time)
        done(add)
        assertTrue(add.isFinishing)
        previousController.resume()
        assertEquals("the added study is listed", 2, (previousList.adapter as HeaderViewListAdapter).wrappedAdapter.count)
        done(previous)
        assertTrue(previous.isFinishing)
        coursesController.resume()
        assertTrue((list.getChildAt(list.childCount - 1) as TextView).text.contains("Bachelor of Design, Harbour Design College"))

        courses.findViewById<View>(R.id.us_courses_next).performClick()
        val review = next(courses, UpdateQuanoLinActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val lines = review.findViewById<LinearLayout>(R.id.us_review_list)
        assertTrue("the campus is listed as such", (0 until lines.childCount).any { (lines.getChildAt(it) as TextView).text.toString() == "Campus: Docklands" })
        review.findViewById<View>(R.id.us_review_submit).performClick()
        val receipt = next(review, UpdateStudyReceiptActivity::class.java)
        waitFor("the receipt") { receipt.findViewById<View>(R.id.us_receipt_id).visibility == View.VISIBLE }
        val stored = URL(server.baseUrl + "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV/DetailsSet(ReviewId='SR-4410',ReviewGUID='7f3c2a90-5b1e-4c0d-9e21-0a6f1d2b7c44')").readText()
        assertTrue(stored, stored.contains("Harbour Design College") && stored.contains("Bachelor of Design") && stored.contains("2028-02-07"))
        assertTrue(stored, stored.contains("12 Lydiard Street") && stored.contains("Diploma of Science"))
    }

    @Test
    fun aListedInstitutionAndCampusAreSearchedAndChosen() {
        signIn()
        val intro = openIntro()
        waitFor("the review due") { intro.findViewById<View>(R.id.us_intro_button).visibility == View.VISIBLE }
        intro.findViewById<View>(R.id.us_intro_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val courses = next(intro, UpdateStudyCoursesActivity::class.java)
        waitFor("the courses") { courses.findViewById<LinearLayout>(R.id.us_courses_list).childCount > 0 }
        courses.findViewById<View>(R.id.us_details_correct_no).performClick()
        courses.findViewById<View>(R.id.us_courses_add_course).performClick()
        controllers.last().pause()
        val addCourse = next(courses, AddCourseActivity::class.java)
        val addCourseController = controllers.last()
        pick(addCourse.findViewById(R.id.add_course_state_question), 5)

        // The state's institutions from the stand-in, narrowed by a word of the name.
        addCourse.findViewById<View>(R.id.add_course_institution_question).performClick()
        addCourseController.pause()
        val search = next(addCourse, SearchInstitutionActivity::class.java)
        val institutions = search.findViewById<ListView>(R.id.institution_search_listview)
        waitFor("the institutions") { institutions.adapter.count == 2 }
        search.findViewById<FloatingHintEditText>(R.id.institution_search_text).setText("univ")
        waitFor("the filtered institutions") { institutions.adapter.count == 1 }
        institutions.performItemClick(null, 0, 0)
        assertTrue(search.isFinishing)
        addCourseController.resume()
        val institution = addCourse.findViewById<OptionsQuestion>(R.id.add_course_institution_question)
        val campus = addCourse.findViewById<OptionsQuestion>(R.id.add_course_campuses_question)
        waitFor("the campuses") { campus.visibility == View.VISIBLE }
        assertEquals("University of Tasmania", institution.text.toString())

        campus.performClick()
        addCourseController.pause()
        val campuses = next(addCourse, AddCourseSelectCampusesActivity::class.java)
        val campusList = campuses.findViewById<ListView>(R.id.update_studies_select_campuses)
        assertEquals("Sandy Bay campus", campusList.adapter.getItem(1))
        campusList.performItemClick(null, 1, 1)
        done(campuses)
        assertTrue(campuses.isFinishing)
        addCourseController.resume()
        waitFor("the campus") { campus.text.toString() == "Sandy Bay campus" }

        // A campus not listed: the campus screen answers that it cannot be found.
        campus.performClick()
        addCourseController.pause()
        val notListed = next(addCourse, AddCourseSelectCampusesActivity::class.java)
        notListed.findViewById<View>(R.id.update_studies_select_campuses_cannot_find_campus).performClick()
        assertTrue(notListed.isFinishing)
        addCourseController.resume()
        waitFor("no campus") { campus.text.toString() == addCourse.getString(R.string.update_studies_institution_search_cannot_find_campus) }
    }

    private lateinit var coursesController: ActivityController<out Activity>

    /** From sign-in to the courses on record (not correct), then the first course's update (0) or cease (1) action. */
    private fun changeCourse(action: Int): UpdateStudyUpdateCourseActivity {
        signIn()
        val intro = openIntro()
        waitFor("the review due") { intro.findViewById<View>(R.id.us_intro_button).visibility == View.VISIBLE }
        intro.findViewById<View>(R.id.us_intro_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val courses = next(intro, UpdateStudyCoursesActivity::class.java)
        coursesController = controllers.last()
        val list = courses.findViewById<LinearLayout>(R.id.us_courses_list)
        waitFor("the courses") { list.childCount > 0 }
        courses.findViewById<View>(R.id.us_details_correct_no).performClick()
        (list.getChildAt(1) as ViewGroup).getChildAt(action).performClick()
        coursesController.pause()
        return next(courses, UpdateStudyUpdateCourseActivity::class.java)
    }

    /** The changed course's row and its actions (undo, edit) on the courses screen. */
    private fun changedRow(row: String, resume: Boolean = true): ViewGroup {
        if (resume) coursesController.resume()
        val list = coursesController.get().findViewById<LinearLayout>(R.id.us_courses_list)
        assertTrue((list.getChildAt(0) as TextView).text.toString(), (list.getChildAt(0) as TextView).text.endsWith(row))
        return list.getChildAt(1) as ViewGroup
    }

    /** The review lists the answer; submitted, the stored review. */
    private fun reviewAndSubmit(answer: String): String {
        val courses = coursesController.get()
        courses.findViewById<View>(R.id.us_courses_next).performClick()
        val review = next(courses, UpdateQuanoLinActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val lines = review.findViewById<LinearLayout>(R.id.us_review_list)
        assertTrue((0 until lines.childCount).any { (lines.getChildAt(it) as TextView).text.endsWith(answer) })
        review.findViewById<View>(R.id.us_review_submit).performClick()
        val receipt = next(review, UpdateStudyReceiptActivity::class.java)
        waitFor("the receipt") { receipt.findViewById<View>(R.id.us_receipt_id).visibility == View.VISIBLE }
        return URL(server.baseUrl + "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV/DetailsSet(ReviewId='SR-4410',ReviewGUID='7f3c2a90-5b1e-4c0d-9e21-0a6f1d2b7c44')").readText()
    }

    @Test
    fun aCourseOnRecordIsUpdatedAndSubmitted() {
        // A change dated before the course started is refused; a lower load asks whether 75% is kept.
        val update = changeCourse(0)
        val date = update.findViewById<DateQuestion>(R.id.date)
        date.setDate(GregorianCalendar(2025, Calendar.JANUARY, 6).time)
        pick(update.findViewById(R.id.new_load), 0)
        val kept = update.findViewById<View>(R.id.undertaking_75_percent)
        assertEquals(View.VISIBLE, kept.visibility)
        kept.findViewById<View>(R.id.view_yes).performClick()
        done(update)
        assertEquals(update.getString(R.string.update_studies_cease_course_error_end_before_student_start),
            date.findViewById<TextView>(R.id.error_text).text.toString())
        date.setDate(GregorianCalendar(2026, Calendar.MARCH, 2).time)
        val dateShown = date.getText()
        done(update)
        assertTrue(update.isFinishing)

        // The course row shows the new load at once; edit opens the change with its answers.
        changedRow(", Part-time (50-74%)").getChildAt(1).performClick()
        coursesController.pause()
        val edit = next(coursesController.get(), UpdateStudyUpdateCourseActivity::class.java)
        assertEquals(dateShown, edit.findViewById<DateQuestion>(R.id.date).getText())
        done(edit)
        assertTrue(edit.isFinishing)
        changedRow(", Part-time (50-74%)")
        val stored = reviewAndSubmit(": Part-time (50-74%)")
        assertTrue(stored, stored.contains("2026-03-02") && stored.contains("O50"))
    }

    @Test
    fun backOnACourseChangeClosesIt() {
        val update = changeCourse(0)
        update.onBackPressed()
        assertTrue(update.isFinishing)
    }

    @Test
    fun aCourseOnRecordIsCeasedAndSubmitted() {
        // A cease more than a year after the course's end is refused; a medical cease asks about enrolment.
        val cease = changeCourse(1)
        val date = cease.findViewById<DateQuestion>(R.id.date)
        date.setDate(GregorianCalendar(2029, Calendar.JANUARY, 10).time)
        done(cease)
        assertEquals(cease.getString(R.string.update_studies_cease_course_error_end_too_late_52_weeks),
            date.findViewById<TextView>(R.id.error_text).text.toString())
        date.setDate(GregorianCalendar(2026, Calendar.DECEMBER, 1).time)
        pick(cease.findViewById(R.id.reason), 2)
        val enrolled = cease.findViewById<View>(R.id.enrolment)
        assertEquals(View.VISIBLE, enrolled.visibility)
        enrolled.findViewById<View>(R.id.view_yes).performClick()
        cease.findViewById<View>(R.id.undertaking_75_percent).findViewById<View>(R.id.view_yes).performClick()
        done(cease)
        assertTrue(cease.isFinishing)

        // Undone, the course offers update and cease again; ceased for the customer's own choice.
        changedRow(", Full-time").getChildAt(0).performClick()
        val actions = changedRow(", Full-time", resume = false)
        assertEquals(cease.getString(R.string.update_studies_courses_button_update), (actions.getChildAt(0) as TextView).text.toString())
        actions.getChildAt(1).performClick()
        coursesController.pause()
        val again = next(coursesController.get(), UpdateStudyUpdateCourseActivity::class.java)
        again.findViewById<DateQuestion>(R.id.date).setDate(GregorianCalendar(2026, Calendar.DECEMBER, 1).time)
        pick(again.findViewById(R.id.reason), 1)
        done(again)
        assertTrue(again.isFinishing)
        changedRow(", Full-time")
        val stored = reviewAndSubmit(": I chose to stop studying")
        assertTrue(stored, stored.contains("2026-12-01") && stored.contains("CNWS") && !stored.contains("CMED"))
    }

    @Test
    fun aReviewTheBackendRefusesToSaveIsNotTakenAsSaved() {
        // The stand-in holds no review under another GUID: it answers the save with 404.
        val review = StudiesResponse().apply { setReviewGUID("00000000-0000-0000-0000-000000000000") }
        val save = QuanoLinService(HttpConnectionManager())
            .saveReview(Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", RemoteConfig("[]")), review)
        save.waitForCompletion()
        assertTrue(save.isFaulted)
    }

    /** A review on record: a home in Australia, and a past study added in the app (flagged new) when it was saved. */
    private fun reviewOnRecord(): StudiesResponse = PortalUtils.getGson().fromJson("""{"CRN": "111222333A", "REVIEW_ID": "SR-4410", "U22_YRS": false, "PRIM_SEC_2012": true,
        "SERVICE_REASON_SUMMARY": {"SERVICE_REASON": {"CODE": "AUS", "LITERAL": "Austudy"}, "SERVICE_REASON_STATUS": {"CODE": "CUR"}},
        "HOME_ADDRESS": {"INAUS": "true", "AWAYFROMHOME": "true", "HOMELESS": "false", "INDEPENDENT": "false"},
        "CURRENTSTUDIES": [{"KEY": "C1", "INSTITUTION": {"INST_ID": "U0042", "INST_NM": "Riverside University", "INST_TYPE_CD": "U"},
          "COURSE": {"COURSE_LEVEL_CODE": {"CODE": "BAC", "LITERAL": "Bachelor degree"}, "COURSEDET": {"CODE": "BSC", "LITERAL": "Bachelor of Science"},
            "COURSE_START_DATE": "2025-02-24", "COURSE_END_DATE": "2027-11-19", "STUDYLOAD": {"CODE": "FTS", "LITERAL": "Full-time"},
            "STUDENT_START_DATE": "2025-02-24", "STUDENT_END_DATE": "2027-11-19"}}],
        "PASTSTUDIES": [{"UPDATE_FLAGS": {"NEW": true, "CHANGED": false}, "INSTITUTION": {"INST_NM": "Riverside TAFE"},
          "COURSE": {"COURSE_LEVEL_CODE": {"CODE": "DIP", "LITERAL": "Diploma"}, "COURSEDET": {"CODE": "", "LITERAL": "Diploma of Science"},
            "COURSE_START_DATE": "2021-02-01", "COURSE_END_DATE": "2022-11-30", "STUDYLOAD": {"CODE": "FTS", "LITERAL": "Full-time student"},
            "STUDENT_START_DATE": "2021-02-01", "STUDENT_END_DATE": "2022-11-30", "COURSE_COMPLETE": {"CODE": "COM", "LITERAL": "Completed"}}}]}""",
        StudiesResponse::class.java)

    @Test
    fun theHomeInAustraliaAnswerOnRecordIsSentBackWithTheReview() {
        val review = reviewOnRecord()
        val request = review.createObjectForRequest(review.createCoursesInformation(), false)
        assertEquals(true, request.getHomeAddressInformation().getInAustralia())
    }

    @Test
    fun aPastStudyAddedInTheAppIsSentBackOnceWithTheReview() {
        val review = reviewOnRecord()
        val request = PortalUtils.getGson().toJson(review.createObjectForRequest(review.createCoursesInformation(), false))
        assertEquals(request, 1, Regex("Diploma of Science").findAll(request).count())
    }

    @Test
    fun anOverseasHomeOnRecordWithAnAddressWithoutStateIsLoaded() {
        val review = PortalUtils.getGson().fromJson("""{"CRN": "111222333A", "REVIEW_ID": "SR-4410",
            "HOME_ADDRESS": {"INAUS": "false", "LS_ADDR": {}}}""", StudiesResponse::class.java)
        assertEquals(false, review.loadAddressForm().isHomeInAustralia())
    }
}
