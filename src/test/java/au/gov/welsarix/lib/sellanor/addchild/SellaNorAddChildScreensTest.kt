package au.gov.welsarix.lib.sellanor.addchild

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The add-child flow as the child care dashboard starts it: the script's state opens its screen,
 * and the screen's answers go back to the script.
 */
@RunWith(RobolectricTestRunner::class)
class SellaNorAddChildScreensTest {

    private val session = Session("cust-1", "gsk", "http://localhost", "15/12/2026", RemoteConfig(null))

    private lateinit var controller: ActivityController<SellaNorAddChildActivity>
    private lateinit var activity: SellaNorAddChildActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        val intent = SellaNorAddChildActivity.createIntent(RuntimeEnvironment.getApplication(), session, "claim-1", "guid-1")
        controller = Robolectric.buildActivity(SellaNorAddChildActivity::class.java, intent)
        activity = controller.get()
        activity.setTheme(R.style.AppTheme)
        controller.setup()
        idle()
        // The flow's script is not in the assets: a small one records the actions and gives the
        // screens its values.
        activity.viewModel.jsEngine.loadScript(
            """
            this['dhs-child-care-subsidy-add-child'] = {
                log: '',
                values: {
                    'DISABILITY.yesOrNoQuestion': { onChanged: 'didSelectDisability',
                        value: [ { label: 'Yes', selected: false }, { label: 'No', selected: false } ] },
                    'NO_ENROLMENTS.childName': 'Sam',
                    'TRANSITION_TO_WORK.showMessageBox': true,
                    'PRIMARY_SCHOOL_START_DATE.startDate': { value: '01/02/2027', onChanged: 'didChangeStartDate' },
                    'FINANCIAL_HARDSHIP.isSingle': true,
                    'LEVEL_OF_STUDY.firstName': 'Sam',
                    'LEVEL_OF_STUDY.childAge': 7,
                    'ENROLMENT_DETAILS.centreName': 'Little Steps',
                    'ENROLMENT_DETAILS.regularEducatorName': '',
                    'ENROLMENT_DETAILS.startDate': '01/02/2027',
                    'STUDY_EXEMPTION_REASON.reason': { value: '', onFinishedEditing: 'didChangeReason' }
                },
                dispatchAction: function (name, value) { this.log += name + (value === undefined ? '' : '(' + value + ')') + ';'; },
                observe: function (callback, properties) {
                    for (var name in properties) {
                        if (this.values[name] !== undefined) {
                            var change = {};
                            change[name] = this.values[name];
                            callback(change);
                        }
                    }
                    return 'obs';
                }
            };
            """.trimIndent(),
            "dhs-child-care-subsidy-add-child"
        )
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun scriptLog(): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext("dhs-child-care-subsidy-add-child"), "log").toString()
    }

    @Test
    fun theIntroductionShowsItsParagraphAndNextGoesToTheScript() {
        activity.viewModel.setState(State.INTRODUCTION)
        idle()

        assertEquals(
            activity.getString(R.string.introduction_paragraph_1),
            activity.findViewById<TextView>(R.id.tv_paragraph_1).text.toString()
        )
        activity.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("didSelectNext;", scriptLog())
    }

    /** The yes/no options come from the script; a pick and the buttons go back to it. */
    @Test
    fun theDisabilityQuestionShowsTheScriptsOptionsAndSendsThePick() {
        activity.viewModel.setState(State.DISABILITY)
        idle()

        val options = allViews(activity.window.decorView).filterIsInstance<IndexOptionsListView>().single()
        assertEquals(2, options.childCount)
        options.getChildAt(1).performClick()
        activity.findViewById<Button>(R.id.btn_next).performClick()
        activity.findViewById<Button>(R.id.btn_cancel).performClick()
        assertEquals("didSelectDisability;didSelectNext;didSelectCancel;", scriptLog())
    }

    /** The script's child name fills the screen's texts. */
    @Test
    fun theNoEnrolmentsTextsNameTheChild() {
        activity.viewModel.setState(State.NO_ENROLMENTS)
        idle()

        val texts = allViews(activity.window.decorView).filterIsInstance<TextView>()
            .map { it.text.toString() }.filter { it.contains("Sam") }
        assertEquals(
            listOf(
                activity.getString(R.string.child_no_enrolment_paragraph_1, "Sam"),
                activity.getString(R.string.child_no_enrolment_dot_1, "Sam"),
                activity.getString(R.string.child_no_enrolment_dot_2, "Sam")
            ),
            texts
        )
    }

    /** The message box shows when the script asks for it. */
    @Test
    fun theTransitionToWorkMessageShowsWhenTheScriptAsks() {
        activity.viewModel.setState(State.TRANSITION_TO_WORK)
        idle()

        val message = allViews(activity.window.decorView).filterIsInstance<TextView>()
            .single { it.text.toString() == activity.getString(R.string.ccs_add_child_transition_to_work_message) }
        assertEquals(View.VISIBLE, message.visibility)
    }

    /** The script's date shows; a picked date goes back with the field's action. */
    @Test
    fun aPickedStartDateGoesToTheScript() {
        activity.viewModel.setState(State.PRIMARY_SCHOOL_START_DATE)
        idle()

        val date = allViews(activity.window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "01/02/2027" }
        date.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2027, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("didChangeStartDate(05/03/2027);", scriptLog())
    }

    /** A single customer is asked about their own hardship only. */
    @Test
    fun theFinancialHardshipParagraphFollowsTheCustomersRelationship() {
        activity.viewModel.setState(State.FINANCIAL_HARDSHIP)
        idle()

        val texts = allViews(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(true, texts.contains(activity.getString(R.string.financial_hardship_paragraph_1_single)))
        assertEquals(false, texts.contains(activity.getString(R.string.financial_hardship_paragraph_1_partnered)))
    }

    /** From age 6 the level of study message shows, naming the child. */
    @Test
    fun theLevelOfStudyMessageNamesASchoolAgeChild() {
        activity.viewModel.setState(State.LEVEL_OF_STUDY)
        idle()

        val message = allViews(activity.window.decorView).filterIsInstance<TextView>()
            .single { it.text.toString() == activity.getString(R.string.level_of_study_message_box, "Sam") }
        assertEquals(View.VISIBLE, message.visibility)
    }

    /** The enrolment's details show; the regular educator line only when one is named. */
    @Test
    fun theEnrolmentDetailsHideAnUnnamedRegularEducator() {
        activity.viewModel.setState(State.ENROLMENT_DETAILS)
        idle()

        val texts = allViews(activity.window.decorView).filterIsInstance<TextView>().filter { it !is Button }
        assertEquals(View.VISIBLE, texts.single { it.text.toString() == "Little Steps" }.visibility)
        assertEquals(View.VISIBLE, texts.single { it.text.toString() == "01/02/2027" }.visibility)
        // The educator line follows the centre name in the layout.
        val educator = texts[texts.indexOfFirst { it.text.toString() == "Little Steps" } + 1]
        assertEquals(View.GONE, educator.visibility)
    }

    /** Next first hands the typed reason to the script, then moves on. */
    @Test
    fun nextSendsTheTypedStudyExemptionReasonFirst() {
        activity.viewModel.setState(State.STUDY_EXEMPTION_REASON)
        idle()

        activity.findViewById<EditText>(R.id.tiet_text_field_id).setText("Exam period")
        activity.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("didChangeReason(Exam period);didSelectNext;", scriptLog())
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}
