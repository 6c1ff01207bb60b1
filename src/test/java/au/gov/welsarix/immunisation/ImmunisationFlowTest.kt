package au.gov.welsarix.immunisation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.services.immunisation.activities.ImmunisationActivity
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.immunisation.viewmodels.ImmunisationViewModel
import au.gov.welsarix.widget.enums.ReceiptStatus
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The immunisation flow from the program's start, on its script and the stand-in backend: the
 * customer's "child not linked" task opens the flow, the child's Medicare card (or the reason there
 * is none) is submitted, and the backend then has the child linked and the task done.
 */
@RunWith(RobolectricTestRunner::class)
class ImmunisationFlowTest {

    private lateinit var server: BackendServer
    private var landing: ActivityController<LandingPageActivity>? = null
    private var flow: ActivityController<ImmunisationActivity>? = null

    @Before
    fun setUp() {
        // The seeded customer also has a child whose immunisation record has no Medicare card yet.
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonArray("Tasks").add(JsonParser.parseString(
            """{"ID": "5101", "TYPE": "IMU_NOT_LINKED", "STATUS": "N", "DATA": {"CRN": "987654321B",
                "NAME": {"FIRSTNAME": "Sam", "LASTNAME": "Citizen"}, "DATEOFBIRTH": "2022-05-02", "FTB_LINK_TYPE": "FTB"}}"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        server = BackendServer.start(0)
    }

    @After
    fun tearDown() {
        ShadowDialog.getLatestDialog()?.dismiss()
        flow?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        landing?.pause()?.stop()?.destroy()
        server.stop()
        System.clearProperty(BackendServer.DATA_PROPERTY)
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        // the session's task list remembers the tasks started in it
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(30)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs in, taps the child's task on the home page and starts it: the intent the landing page sends. */
    private fun startFromTheTask(): Intent {
        val entry = Robolectric.buildActivity(EntryPageActivity::class.java).setup()
        entry.get().initWebViewAndSetupStore()
        shadowOf(Looper.getMainLooper()).idle()
        entry.pause().stop().destroy()

        landing = Robolectric.buildActivity(LandingPageActivity::class.java)
        val activity = landing!!.get()
        activity.setTheme(R.style.AppTheme)
        landing!!.setup()
        val menuData = PortalMenuData("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", "[]", server.baseUrl + "/logout", "")
        activity.lifecycleScope.launch { activity.completeUiSetup(menuData, IsamContext("111222333A", "can", "GSK-1001", 3)) }

        var rows: LinearLayout? = null
        // the backend's seven tasks (rows and dividers); a list kept from an earlier sign-in may show first
        await("the task list") {
            rows = activity.findViewById<TasksView>(R.id.bm_landing_tasks)?.findViewById(R.id.task_list)
            rows?.childCount == 13
        }
        // the child's task is the last row
        rows!!.getChildAt(rows!!.childCount - 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.bm_task_modal_start)!!.performClick()
        var started: Intent? = null
        await("the immunisation flow") {
            started = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.className == ImmunisationActivity::class.java.name } ?: started
            started != null
        }
        return started!!
    }

    private fun openFlow(): ImmunisationActivity {
        flow = Robolectric.buildActivity(ImmunisationActivity::class.java, startFromTheTask())
        val activity = flow!!.setup().get()
        await("the card screen") { activity.findViewById<View>(R.id.imm_card_submit) != null }
        return activity
    }

    private fun ImmunisationActivity.enter(field: Int, value: String) {
        val text = findViewById<View>(field).findViewById<EditText>(R.id.edit_text)
        text.setText(value)
        text.onEditorAction(EditorInfo.IME_ACTION_DONE)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ImmunisationActivity.tap(button: Int) {
        findViewById<Button>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ImmunisationActivity.flowValue(path: String): Any? {
        val viewModel = ViewModelProvider(this)[ImmunisationViewModel::class.java]
        return viewModel.jsEngine.peek(viewModel.jsEngine.getLibraryContext(viewModel.libraryContextName), path)
    }

    private fun openTasks(): String = URL(server.baseUrl +
        "/sap/opu/odata/sap/ZTASK_ENGINE_GET_SRV;v=2/RequestSet(Customer='111222333A',Generate='X')").readText()

    @Test
    fun aChildsMedicareCardIsLinkedFromItsTaskToTheReceipt() {
        val activity = openFlow()
        assertEquals("Sam Citizen", activity.findViewById<TextView>(R.id.imm_card_child_name).text.toString())

        activity.enter(R.id.medicare_number, "2123456701")
        activity.enter(R.id.child_number, "3")
        activity.tap(R.id.imm_card_submit)
        await("the review") { activity.findViewById<View>(R.id.imm_review_submit) != null }
        // the child (name, birth date), then the card (number, reference number)
        assertEquals(6, activity.findViewById<ViewGroup>(R.id.reviewInformation).childCount)
        activity.tap(R.id.imm_review_submit)
        await("the declaration") { activity.findViewById<View>(R.id.imm_declaration_submit) != null }
        activity.tap(R.id.imm_declaration_submit)

        await("the receipt") { activity.findViewById<View>(R.id.imm_receipt_status) != null &&
            activity.findViewById<ViewGroup>(R.id.ltv_receipt_details).childCount == 2 }
        assertEquals(ReceiptStatus.SUCCESS.statusText, activity.findViewById<TextView>(R.id.imm_receipt_status).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imm_receipt_retry).visibility)
        // the backend has the child's card and the task is done
        assertFalse(openTasks().contains("5101"))

        activity.tap(R.id.imm_receipt_finish)
        await("the flow to close") { activity.isFinishing }
    }

    @Test
    fun aCardNumberThatIsNotTenDigitsKeepsTheCustomerOnTheCardScreen() {
        val activity = openFlow()
        activity.enter(R.id.medicare_number, "21234")
        activity.enter(R.id.child_number, "3")
        activity.tap(R.id.imm_card_submit)

        assertEquals("CHILD_MEDICARE_CARD_DETAILS", activity.flowValue("state"))
        assertEquals("Enter the 10 digit number on the Medicare card",
            activity.flowValue("childMedicareCardDetailsViewModel.medicareNumberEntry.error"))
        assertTrue(openTasks().contains("5101"))
    }

    @Test
    fun withoutACardTheReasonIsRequiredAndIsWhatTheBackendKeeps() {
        val activity = openFlow()
        activity.tap(R.id.imm_card_no_medicare_number)
        await("the reasons") { activity.findViewById<IndexOptionsListView>(R.id.imm_no_card_reasons)?.childCount == 2 }

        // no reason chosen: the flow stays
        activity.tap(R.id.imm_no_card_submit)
        assertEquals("NO_MEDICARE_CARD", activity.flowValue("state"))

        activity.findViewById<IndexOptionsListView>(R.id.imm_no_card_reasons).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.imm_not_eligible), activity.findViewById<TextView>(R.id.imm_no_card_status).text.toString())
        activity.tap(R.id.imm_no_card_submit)
        await("the review") { activity.findViewById<View>(R.id.imm_review_submit) != null }
        activity.tap(R.id.imm_review_submit)
        await("the declaration") { activity.findViewById<View>(R.id.imm_declaration_submit) != null }
        assertEquals(activity.getString(R.string.imm_have_read),
            activity.findViewById<TextView>(R.id.imm_declaration_have_read).text.toString())
        activity.tap(R.id.imm_declaration_submit)
        await("the receipt") { activity.findViewById<ViewGroup>(R.id.ltv_receipt_details)?.childCount == 2 }
        assertFalse(openTasks().contains("5101"))
    }

    @Test
    fun aRefusedSubmissionGivesAFailedReceiptThatOffersToTryAgain() {
        val activity = openFlow()
        activity.enter(R.id.medicare_number, "2123456701")
        activity.enter(R.id.child_number, "3")
        activity.tap(R.id.imm_card_submit)
        await("the review") { activity.findViewById<View>(R.id.imm_review_submit) != null }
        activity.tap(R.id.imm_review_submit)
        await("the declaration") { activity.findViewById<View>(R.id.imm_declaration_submit) != null }
        // meanwhile the child's card was linked elsewhere: the backend refuses this submission
        (URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_IMMUNISATION_SRV;v=1/MedicareDetailsSet(GSK='GSK-1001')")
            .openConnection() as java.net.HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.use { it.write("""{"CHILD_CRN": "987654321B", "MEDICARE_NUMBER": "2123456701", "IRN": "3", "REASON": ""}""".toByteArray()) }
            assertEquals(200, responseCode)
        }
        activity.tap(R.id.imm_declaration_submit)

        await("the receipt") { activity.findViewById<View>(R.id.imm_receipt_status) != null && activity.flowValue("isLoading") == false }
        assertEquals(ReceiptStatus.FAILED.statusText, activity.findViewById<TextView>(R.id.imm_receipt_status).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imm_receipt_retry).visibility)
    }
}
