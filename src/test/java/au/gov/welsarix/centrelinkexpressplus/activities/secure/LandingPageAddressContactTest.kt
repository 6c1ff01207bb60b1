package au.gov.welsarix.centrelinkexpressplus.activities.secure

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.addressaccommodationcontact.AacFromProfile
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactActivity
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.widget.ReviewInformationView
import au.gov.welsarix.widget.ui.DhsSpinner
import au.gov.welsarix.widget.ui.LabelTextListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.net.URL

/**
 * The signed-in customer opens the address, accommodation and contact details flow from the profile tab's contact
 * tile (they are on its pilot); the flow runs on its script against the stand-in backend
 * from its dashboard to the receipt of each kind of change (on a screen tall enough to show the whole dashboard).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class LandingPageAddressContactTest {

    private lateinit var server: BackendServer
    private lateinit var start: AacFromProfile
    private var partner = ""

    @After
    fun tearDown() {
        start.stop()
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = start.waitFor(what, condition)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The dashboard row (card or cart) that shows [text]. */
    private fun dashboardRow(activity: AddressAccommodationContactActivity, text: String): ViewGroup? {
        val list = activity.findViewById<ViewGroup>(R.id.aac_dashboard_recycler_view) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.firstOrNull { texts(it).contains(text) }
    }

    private fun <T : View> shown(activity: AddressAccommodationContactActivity, id: Int): T {
        var view: T? = null
        waitFor("view ${activity.resources.getResourceEntryName(id)}") {
            view = activity.findViewById(id)
            view != null && view!!.isShown
        }
        return view!!
    }

    /** Signs in and opens the flow from the profile's contact tile. */
    private fun openedFlow(): AddressAccommodationContactActivity {
        server = BackendServer.start(0)
        start = AacFromProfile(server)
        val activity = start.openedFlow()
        partner = activity.intent.getStringExtra("partnerNameKey")!!
        assertTrue(partner.contains("Sam"))
        return activity
    }

    /** Submits the changes in the dashboard's cart (after the reminder of a new residential address) and gives the receipt's details. */
    private fun submitted(activity: AddressAccommodationContactActivity, reminded: Boolean = false): List<String> {
        waitFor("the cart") { dashboardRow(activity, "Review and submit") != null }
        (dashboardRow(activity, "Review and submit")!!.let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it is Button && it.text == "Review and submit" }).performClick()
        if (reminded) {
            assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("new residential address"))
            activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        }
        shown<Button>(activity, R.id.aac_review_submit).performClick()
        shown<Button>(activity, R.id.aac_declaration_accept).performClick()
        val details = shown<LabelTextListView>(activity, R.id.receipt_fragment_details_items)
        assertEquals("Your details have been updated", activity.findViewById<TextView>(R.id.receipt_fragment_title).text.toString())
        return texts(details)
    }

    private fun stored() = URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_AAC_SRV/DetailsSet(GSK='GSK-1001')").readText()

    @Test
    fun theProfilesContactTileOpensTheFlowWhoseEmailChangeIsSubmittedAndStored() {
        val activity = openedFlow()

        // The dashboard shows the details the backend holds.
        waitFor("the dashboard") { dashboardRow(activity, "jordan.citizen@example.com") != null }
        assertTrue(dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000") != null)
        dashboardRow(activity, "Email address")!!.performClick()

        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(1).performClick()

        val input = shown<EditText>(activity, R.id.textInputField)
        assertEquals("jordan.citizen@example.com", input.text.toString())
        input.setText("jordan.lee@example.com")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<Button>(R.id.aac_email_next).performClick()
        // Reminders go to the new address once its terms are read.
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(1).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        waitFor("the cart") { dashboardRow(activity, "Review and submit") != null }
        dashboardRow(activity, "Email address")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(1).performClick()
        shown<Button>(activity, R.id.aac_email_next).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(0).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("jordan.lee@example.com"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()

        // Back on the dashboard the change waits in the cart until it is reviewed and submitted.
        waitFor("the cart") { dashboardRow(activity, "Review and submit") != null }
        texts(dashboardRow(activity, "Review and submit")!!).let {
            assertTrue(it.toString(), it.containsAll(listOf("Email address: jordan.lee@example.com", "Email reminders: Yes")))
        }
        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("AAC-1001", "jordan.lee@example.com")))
        // What was submitted is what the backend now holds.
        assertTrue(stored(), stored().contains("\"ADDRESS\":\"jordan.lee@example.com\",\"RECEIVINGEMR\":\"X\""))

        // The receipt shows the information provided, and back returns to the receipt.
        activity.findViewById<Button>(R.id.receipt_fragment_info_provided).performClick()
        val provided = shown<ReviewInformationView>(activity, R.id.aac_fragment_review_information_view)
        assertTrue(texts(provided).toString(), texts(provided).containsAll(listOf("Your changes", "jordan.lee@example.com")))
        activity.onBackPressed()
        shown<Button>(activity, R.id.receipt_fragment_finish)
    }

    private fun addressField(activity: AddressAccommodationContactActivity, id: Int, text: String) {
        shown<View>(activity, id).findViewById<EditText>(R.id.tiet_text_field_id).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
    }

    @Test
    fun aNewAustralianAddressIsCheckedThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000") != null }
        dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_edit).performClick()
        // Where the new address is must be answered first.
        val location = shown<IndexOptionsListView>(activity, R.id.aac_option_list)
        (location.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select where your new address is", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        location.getChildAt(0).performClick()
        (location.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        // Nothing searched: the address is entered in full.
        shown<Button>(activity, R.id.aac_rapid_address_next).performClick()

        addressField(activity, R.id.aac_text_input_street_address, "5 Sample Road")
        addressField(activity, R.id.aac_text_input_town_suburb, "Parramatta")
        addressField(activity, R.id.aac_text_input_postcode, "215")
        shown<DhsSpinner>(activity, R.id.aac_state_drop_down_spinner).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // A three digit postcode is refused on the address screen.
        assertEquals("Enter a 4 digit postcode", shown<TextView>(activity, R.id.aac_text_input_postcode_error).text.toString())
        addressField(activity, R.id.aac_text_input_postcode, "2150")
        activity.findViewById<Button>(R.id.aac_next).performClick()

        shown<TextView>(activity, R.id.aac_date_picker_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shown<Button>(activity, R.id.aac_next).performClick()
        // The partner lives at the residential address: they are not moving too.
        answer(activity, "Is $partner moving with you?", 1)
        // The person the customer cares for stays (ticked).
        caring(activity, false)
        answer(activity, "Where should we send your letters?", 1)

        val receipt = submitted(activity, reminded = true)
        assertTrue(receipt.toString(), receipt.contains("5 Sample Road PARRAMATTA NSW 2150 from 01/12/2026") && receipt.contains("Alex Citizen"))
        assertTrue(stored(), stored().contains("\"CARE_NOT_MOVING\":\"Alex Citizen\""))
        assertTrue(stored(), stored().contains("\"LINE1\":\"5 Sample Road\",\"LINE2\":\"\",\"SUBURB\":\"PARRAMATTA\""))
        assertTrue(stored(), stored().contains("\"PARTNERSAMEADDRESS\":\"\"") && stored().contains("PO Box 99"))
        // Someone cared for stays behind: the receipt's next steps list the task left to do; Close leaves the flow.
        shown<Button>(activity, R.id.receipt_fragment_next_steps).performClick()
        waitFor("the next steps") { destination(activity) == R.id.second_back_disabled_fragment }
        waitFor("the task") { activity.findViewById<View>(R.id.contentList)?.let { it.isShown && texts(it).contains("Tell us about the care of Alex Citizen") } == true }
        activity.findViewById<Button>(R.id.aac_next_step_close).performClick()
        waitFor("the flow left") { activity.isFinishing }
    }

    @Test
    fun aTypedAddressIsLookedUpAndTheFoundOnePickedFillsTheAddressScreen() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000") != null }
        dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_edit).performClick()
        val location = shown<IndexOptionsListView>(activity, R.id.aac_option_list)
        location.getChildAt(0).performClick()
        (location.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        shown<EditText>(activity, R.id.et_search_input).apply {
            setText("argent street")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        val found = shown<ViewGroup>(activity, R.id.recycler_view)
        waitFor("the found addresses") { found.childCount == 2 }
        assertEquals(listOf("30 Argent Street", "BROKEN HILL NSW 2880"), texts(found.getChildAt(1)).filter { it.isNotEmpty() })
        found.getChildAt(1).performClick()
        // The tap reaches the adapter's selection on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.aac_rapid_address_next).performClick()

        val street = shown<View>(activity, R.id.aac_text_input_street_address).findViewById<EditText>(R.id.tiet_text_field_id)
        assertEquals("30 Argent Street", street.text.toString())
    }

    /** Moves the residential address to postcode 2880 (fewer jobs) and reads the moving to a new location introduction. */
    private fun movedToFewerJobs(activity: AddressAccommodationContactActivity) {
        waitFor("the dashboard") { dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000") != null }
        dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_edit).performClick()
        answer(activity, "Where is your new address?", 0)
        shown<Button>(activity, R.id.aac_rapid_address_next).performClick()
        addressField(activity, R.id.aac_text_input_street_address, "3 Argent Street")
        addressField(activity, R.id.aac_text_input_town_suburb, "Broken Hill")
        addressField(activity, R.id.aac_text_input_postcode, "2880")
        shown<DhsSpinner>(activity, R.id.aac_state_drop_down_spinner).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        answer(activity, "Is $partner moving with you?", 0)
        caring(activity, true)
        answer(activity, "Where should we send your letters?", 0)

        // Postcode 2880 has fewer jobs: the customer says why they move there.
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("fewer jobs"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        answer(activity, "Are you moving to live with or care for a family member?", 1)
    }

    /** Types [text] in the field of [container] (its own text field) and ends the editing. */
    private fun typed(container: View, text: String) {
        container.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }
    }

    /** The date fields of [page] (a tap opens the picker), in order. */
    private fun dateFields(page: View): List<TextView> = if (page is ViewGroup) (0 until page.childCount).flatMap { dateFields(page.getChildAt(it)) }
        else listOfNotNull((page as? TextView)?.takeIf { it !is Button && it !is EditText && it.hasOnClickListeners() })

    private fun picked(field: TextView, year: Int, month: Int, day: Int) {
        field.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun movingToAnAreaWithFewerJobsAsksWhyThenTheReasonIsSubmittedAndStored() {
        val activity = openedFlow()
        movedToFewerJobs(activity)
        answer(activity, "Are you moving to start a job?", 0)
        // The job's employer and start: a phone number that is none is refused.
        val page = shown<View>(activity, R.id.aac_employer_name).parent as View
        waitFor("the employer's fields") { texts(page).contains("Employer address") }
        typed(page.findViewById(R.id.aac_employer_name), "Outback Mining")
        typed(page.findViewById(R.id.aac_employer_phone), "12345")
        typed(page.findViewById(R.id.aac_employer_address), "1 Mine Road Broken Hill")
        picked(dateFields(page).single(), 2027, 0, 4)
        page.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(page).toString(), texts(page).contains("Enter a 10 digit mobile number, or a phone number starting with its area code"))
        typed(page.findViewById(R.id.aac_employer_phone), "08 8080 1234")
        page.findViewById<Button>(R.id.aac_next).performClick()
        answer(activity, "Can you give us a letter from your employer about the job?", 0)

        val reason = "A job with Outback Mining (1 Mine Road Broken Hill, 0880801234) from 04/01/2027, with evidence"
        val receipt = submitted(activity, reminded = true)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Reason for moving", reason)))
        assertTrue(stored(), stored().contains("\"MOVING_REASON\":\"$reason\"") && !stored().contains("PO Box 99"))
        // The letter from the employer is left to do: the receipt's next steps list it; Close leaves.
        shown<Button>(activity, R.id.receipt_fragment_next_steps).performClick()
        val tasks = shown<ViewGroup>(activity, R.id.contentList)
        waitFor("the task") { texts(tasks).contains("Give us a letter from your employer") }
        activity.findViewById<Button>(R.id.aac_next_step_close).performClick()
        waitFor("the flow closed") { activity.isFinishing }
    }

    @Test
    fun anotherReasonForMovingToFewerJobsIsAskedOnItsOwnScreensThenSubmittedAndStored() {
        val activity = openedFlow()
        movedToFewerJobs(activity)
        answer(activity, "Are you moving to start a job?", 1)
        answer(activity, "Are you moving into public housing?", 1)
        // A reason is required; another reason of the customer's own must be told.
        val reasons = "Why are you moving to this area?"
        waitFor(reasons) { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == reasons }
        answer(activity, reasons, 3)
        assertEquals("Tell us your reason", shown<TextView>(activity, R.id.aac_text_field_error).text.toString())
        // Skills, then back: a rehabilitation or labour market programme instead.
        answer(activity, reasons, 0)
        answer(activity, "Which skills will you use in work there?", 1)
        waitFor("the evidence") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Can you give us evidence of your skills or qualifications?" }
        activity.onBackPressed()
        activity.onBackPressed()
        answer(activity, reasons, 1)
        answer(activity, "Did your employment services provider refer you to the programme?", 0)
        // The programme must end after it starts.
        val page = shown<View>(activity, R.id.aac_text_field_one).parent as View
        waitFor("the programme's fields") { texts(page).contains("Programme address") }
        typed(page.findViewById(R.id.aac_text_field_one), "Work Ready")
        typed(page.findViewById(R.id.aac_text_field_two), "5 Oxide Street Broken Hill")
        dateFields(page).let { (start, end) -> picked(start, 2027, 1, 1); picked(end, 2027, 0, 1) }
        page.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isShown)
        picked(dateFields(page)[1], 2027, 6, 31)
        page.findViewById<Button>(R.id.aac_next).performClick()

        val reason = "A rehabilitation or labour market programme: Work Ready, 5 Oxide Street Broken Hill, 01/02/2027 to 31/07/2027, referred by the provider"
        assertTrue(submitted(activity, reminded = true).contains(reason))
        assertTrue(stored(), stored().contains("\"MOVING_REASON\":\"$reason\""))
    }

    @Test
    fun extremeCircumstancesForMovingToFewerJobsAreToldWithTheirDateAndStatementThenSubmittedAndStored() {
        val activity = openedFlow()
        movedToFewerJobs(activity)
        answer(activity, "Are you moving to start a job?", 1)
        answer(activity, "Are you moving into public housing?", 1)
        answer(activity, "Why are you moving to this area?", 2)
        answer(activity, "What happened?", 1)
        // When it happened: not after today.
        val date = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        pickDate(date, 2026, 11, 20)
        assertTrue(date.isShown)
        pickDate(date, 2026, 10, 2)
        val statement = shown<View>(activity, R.id.aac_text_input_container)
        waitFor("the statement") { texts(statement).contains("Tell us what happened and why you had to move") }
        (statement.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Tell us what happened", shown<TextView>(activity, R.id.aac_text_input_error).text.toString())
        typed(statement, "The flood took our house")
        (statement.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val reason = "Extreme circumstances: A natural disaster on 02/11/2026: The flood took our house"
        assertTrue(submitted(activity, reminded = true).contains(reason))
        assertTrue(stored(), stored().contains("\"MOVING_REASON\":\"$reason\""))
    }

    @Test
    fun aNewOverseasAddressNeedsItsCountryThenIsSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000") != null }
        dashboardRow(activity, "12 Example Street SPRINGFIELD NSW 2000")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_edit).performClick()
        val location = shown<IndexOptionsListView>(activity, R.id.aac_option_list)
        location.getChildAt(1).performClick()
        (location.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val country = shown<DhsSpinner>(activity, R.id.aac_text_input_country)
        addressField(activity, R.id.aac_text_input_street_address, "1 Queen Street")
        addressField(activity, R.id.aac_text_input_town_suburb, "Auckland")
        val screen = country.parent as View
        screen.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(screen).toString(), texts(screen).contains("Select a country"))
        country.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.aac_next).performClick()

        shown<TextView>(activity, R.id.aac_date_picker_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shown<Button>(activity, R.id.aac_next).performClick()
        answer(activity, "Is $partner moving with you?", 0)
        caring(activity, true)
        answer(activity, "Where should we send your letters?", 1)

        val receipt = submitted(activity, reminded = true)
        assertTrue(receipt.toString(), receipt.contains("1 Queen Street AUCKLAND New Zealand from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"COUNTRY\":{\"CODE\":\"NZ\",\"LITERAL\":\"New Zealand\"}"))
    }

    /** Answers the single-choice question on screen with its option [index] and goes on. */
    private fun answer(activity: AddressAccommodationContactActivity, label: String, index: Int) {
        waitFor(label) { activity.findViewById<TextView>(R.id.aac_option_list_label)?.let { it.isShown && it.text == label } == true }
        val options = activity.findViewById<IndexOptionsListView>(R.id.aac_option_list)
        options.getChildAt(index).performClick()
        (options.parent as View).findViewById<Button>(R.id.aac_next).performClick()
    }

    @Test
    fun becomingHomelessIsAnsweredThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        // None of these: the living circumstances, here rent free with friends, kept in the cart.
        answer(activity, "Which best describes where you live now?", 5)
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("12 Example Street SPRINGFIELD NSW 2000"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        answer(activity, "Which best describes your living situation?", 1)
        answer(activity, "Where do you live rent free?", 1)
        waitFor("from when") { destination(activity) == R.id.aac_living_circumstances_date_started_living_here }
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        waitFor("the rent free change") { dashboardRow(activity, "Accommodation: Rent free, with friends from 01/12/2026") != null }
        dashboardRow(activity, "Discard changes")!!.let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it is Button && it.text == "Discard changes" }.performClick()
        waitFor("the dashboard again") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 1)
        // Homeless now or at risk (an answer required; the help under it), then where the customer stays.
        waitFor("the help") { activity.findViewById<TextView>(R.id.aac_option_list_message_box)?.text.toString().startsWith("If you have nowhere safe to stay") }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select an answer", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        answer(activity, "Which describes you?", 0)
        answer(activity, "Where are you staying?", 0)

        shown<TextView>(activity, R.id.aac_date_picker_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shown<Button>(activity, R.id.aac_next).performClick()

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Homeless, crisis accommodation from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"HOMEOWNERTYPE\":{\"CODE\":\"HML\",\"LITERAL\":\"Homeless\"}") && stored().contains("\"HOMELESSNESS\":\"NOW\""))
    }

    @Test
    fun livingWithThePersonWhoRentsTheHomeIsAnsweredThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 5)
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        waitFor("the living situation") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Which best describes your living situation?" }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select your living situation", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        answer(activity, "Which best describes your living situation?", 0)
        answer(activity, "Does the person who rents the home live there with you?", 0)
        answer(activity, "Is your name on the rental contract?", 1)
        // Not at market rent: whether the customer's income worked out the rent.
        answer(activity, "Does the person who rents the home pay market rent?", 1)
        answer(activity, "Was your income used to work out the rent for the home?", 0)
        answer(activity, "Do you pay to live at this address?", 0)
        // What the payment covers: one or more ticked (no meals, so it is rent).
        ticked(activity, "What do you pay for?")
        assertEquals("Select what you pay for", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        ticked(activity, "What do you pay for?", 2, 1, 0, 1)
        amountAndHowOften(activity, "How much rent do you pay?", "150", 0)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Renting (the tenant lives here: Yes, name on the contract: No, market rent: No, your income used: Yes) (paying for rent, household bills), \$150.00 weekly from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"PRIMARYTENANT\":\"X\",\"NAMEONCONTRACT\":\"\",\"PAYINGFOR\":\"RENT,BILLS\",\"MARKETRENT\":\"\",\"INCOMEUSED\":\"X\""))
    }

    @Test
    fun payingThePersonWhoRentsTheHomeForMealsIsBoardAndLodgingThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 5)
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        answer(activity, "Which best describes your living situation?", 0)
        answer(activity, "Does the person who rents the home live there with you?", 0)
        answer(activity, "Is your name on the rental contract?", 0)
        answer(activity, "Does the person who rents the home pay market rent?", 0)
        answer(activity, "Do you pay to live at this address?", 0)
        // Meals ticked: board and lodging's amount screens, not rent's.
        ticked(activity, "What do you pay for?", 1)
        amountAndHowOften(activity, "How much do you pay for board and lodging?", "250", 0)
        answer(activity, "Can you tell us how much you pay for lodging only?", 1)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Board and lodging (paying for meals), \$250.00 weekly from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"HOMEOWNERTYPE\":{\"CODE\":\"BRD\",\"LITERAL\":\"Boarder\"}")
            && stored().contains("\"PRIMARYTENANT\":\"X\",\"NAMEONCONTRACT\":\"X\",\"PAYINGFOR\":\"MEALS\""))
    }

    /** After the caring for someone introduction, says whether everyone the customer cares for moves too (if not, who stays). */
    private fun caring(activity: AddressAccommodationContactActivity, moving: Boolean) {
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        answer(activity, "Is everyone you care for (Alex Citizen) moving with you?", if (moving) 0 else 1)
        if (!moving) ticked(activity, "Who is not moving with you?", 0)
    }

    private fun destination(activity: AddressAccommodationContactActivity) =
        androidx.navigation.Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentDestination?.id

    /** Ticks (or unticks) the options at [indexes] of the many-answer question on screen, one tap each, and goes on. */
    private fun ticked(activity: AddressAccommodationContactActivity, label: String, vararg indexes: Int) {
        waitFor(label) { activity.findViewById<TextView>(R.id.aac_option_list_label)?.let { it.isShown && it.text == label } == true }
        indexes.forEach { index ->
            activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(index).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notPayingToLiveWithThePersonWhoRentsTheHomeIsLivingThereRentFreeThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 5)
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        answer(activity, "Which best describes your living situation?", 0)
        answer(activity, "Does the person who rents the home live there with you?", 0)
        answer(activity, "Is your name on the rental contract?", 1)
        answer(activity, "Does the person who rents the home pay market rent?", 0)
        // No: no amount is asked; from when they live with that person only.
        answer(activity, "Do you pay to live at this address?", 1)
        waitFor("from when") { destination(activity) == R.id.aac_living_circumstances_date_started_living_with_primary_tenant }
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Rent free, with the person who rents the home from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"HOMEOWNERTYPE\":{\"CODE\":\"FRE\",\"LITERAL\":\"Rent free\"}")
            && stored().contains("\"RENTSITUATION\":\"With the person who rents the home\""))
    }

    @Test
    fun owningTheHomeIsAnsweredThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 0)
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("12 Example Street SPRINGFIELD NSW 2000"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()

        // Each question about the home needs an answer; each screen explains its question.
        waitFor("the land size") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Is your home on more than 2 hectares of land?" }
        assertEquals("2 hectares is 20,000 square metres. It is just under 5 acres.", shown<TextView>(activity, R.id.aac_option_list_subtext).text.toString())
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select yes or no", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        answer(activity, "Is your home on more than 2 hectares of land?", 1)
        answer(activity, "Is your home on more than one title?", 1)
        answer(activity, "Do you pay site or mooring fees?", 0)
        answer(activity, "Is your home owned by a private company or trust?", 1)
        answer(activity, "Is any part of your home used to produce income?", 0)
        // Its explanation under the question (shown with the single choice).
        waitFor("owned with others") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text == "This includes paying off a mortgage." }
        answer(activity, "Do you own or are you buying your home with anyone other than your partner?", 1)
        // When the home was bought, then when the customer started living there.
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2020, 5, 1)
        waitFor("the start") { activity.findViewById<TextView>(R.id.aac_date_picker_value)?.text.isNullOrEmpty() }
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Home owner (more than 2 hectares: No, more than one title: No, site or mooring fees: Yes, company or trust: No, produces income: Yes, owned with others: No, bought 01/06/2020) from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"HOMEOWNERSHIP\":{\"LAND_OVER_2HA\":\"\",\"MORE_TITLES\":\"\",\"SITE_FEES\":\"X\",\"COMPANY\":\"\",\"INCOME\":\"X\",\"CO_OWNED\":\"\",\"PURCHASE_DATE\":\"2020-06-01\"}"))

        // Opened again, the home owner becomes homeless: whether the home is sold, else when they left it.
        val again = reopened(activity)
        waitFor("the dashboard") { dashboardRow(again, "Home owner") != null }
        dashboardRow(again, "Home owner")!!.performClick()
        shown<Button>(again, R.id.aac_accommodation_details_edit_details).performClick()
        answer(again, "Which best describes where you live now?", 1)
        answer(again, "Have you sold your home, or do you no longer own it?", 1)
        waitFor("when they left") { destination(again) == R.id.aac_update_accommodation_date_leaving_own_home }
        pickDate(shown<TextView>(again, R.id.aac_date_picker_value).parent as View, 2026, 10, 1)
        answer(again, "Which describes you?", 0)
        answer(again, "Where are you staying?", 1)
        pickDate(shown<TextView>(again, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        assertTrue(submitted(again).contains("Still owned, left 01/11/2026"))
        assertTrue(stored(), stored().contains("\"FORMERHOME\":{\"SOLD\":\"\",\"LEFT_DATE\":\"2026-11-01\"}"))
    }

    /** Finishes the flow on its receipt and opens it again as it was opened. */
    private fun reopened(activity: AddressAccommodationContactActivity): AddressAccommodationContactActivity {
        activity.findViewById<Button>(R.id.receipt_fragment_finish).performClick()
        return start.reopened()
    }

    @Test
    fun aRentedCaravanOwnedOnAPaidSiteGivesItsPurchaseDateThenIsSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 3)
        answer(activity, "What type of accommodation do you rent?", 0)
        ticked(activity, "What type of private accommodation do you rent?", 1)
        answer(activity, "Do you own your caravan or mobile home and pay fees for its site or mooring?", 0)
        // When it was bought: not after today.
        val bought = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        pickDate(bought, 2027, 0, 5)
        assertTrue(bought.isShown)
        pickDate(bought, 2019, 2, 1)
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        answer(activity, "Is your name on the rental contract?", 1)
        answer(activity, "Do other people live in your home?", 1)
        amountAndHowOften(activity, "How much rent do you pay?", "150", 0)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        assertTrue(submitted(activity).contains("Owned, bought 01/03/2019, site fees paid"))
        assertTrue(stored(), stored().contains("\"RENTKIND\":\"Caravan or mobile home\"") && stored().contains("\"SITEFEES\":\"X\",\"PURCHASEDATE\":\"2019-03-01\""))
    }

    @Test
    fun aHomePhoneIsAddedThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "Mobile phone") != null }
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(2).performClick()

        val input = shown<EditText>(activity, R.id.tiet_text_field_id)
        assertEquals("Home phone number", activity.findViewById<TextView>(R.id.aac_text_field_label).text.toString())
        input.setText("02 9876 5432")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // A customer with a partner says whether it is the partner's number too (with its explanation).
        waitFor("same for partner") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text == "We will update your partner's details too." }
        answer(activity, "Is 0298765432 also $partner's home phone number?", 0)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Home phone", "0298765432", "Partner's home phone too", "Yes")))
        assertTrue(stored(), stored().contains("{\"TYPE\":{\"CODE\":\"HOME\",\"LITERAL\":\"Home\"},\"NUMBER\":\"0298765432\",\"PARTNER_SAME\":\"X\"}"))
    }

    @Test
    fun aFaxNumberAndAnInternetServiceProviderAreCheckedThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "Mobile phone") != null }
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(5).performClick()
        assertEquals("Fax number", shown<TextView>(activity, R.id.aac_text_field_label).text.toString())
        shown<EditText>(activity, R.id.textInputField).apply {
            setText("0412 000 111")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // A mobile number is no fax number.
        assertEquals("Enter a 10 digit fax number starting with its area code", shown<TextView>(activity, R.id.aac_text_field_error).text.toString())
        activity.findViewById<EditText>(R.id.textInputField).apply {
            setText("02 9555 1234")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        activity.findViewById<Button>(R.id.aac_next).performClick()

        waitFor("the cart") { dashboardRow(activity, "Review and submit") != null }
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(6).performClick()
        waitFor("the provider") { activity.findViewById<TextView>(R.id.aac_text_field_label)?.text == "Internet service provider" }
        activity.findViewById<EditText>(R.id.tiet_text_field_id).apply {
            setText("Example Net")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        activity.findViewById<Button>(R.id.aac_next).performClick()

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("0295551234", "Example Net")))
        assertTrue(stored(), stored().contains("{\"TYPE\":{\"CODE\":\"FAX\",\"LITERAL\":\"Fax\"},\"NUMBER\":\"0295551234\"}")
            && stored().contains("\"ISP\":\"Example Net\""))
    }

    @Test
    fun aNewMobileNumberMadeSilentIsSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "Mobile phone") != null }
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(0).performClick()
        shown<EditText>(activity, R.id.tiet_text_field_id).apply {
            setText("0412 345 678")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // In the customer's name, with its explanation; then the silent number.
        waitFor("the explanation") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text == "This means the account or service is under your name." }
        answer(activity, "Is 0412345678 in your name?", 1)
        answer(activity, "Is 0412345678 a silent number?", 0)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("0412345678", "Mobile in your name", "No", "Yes")))
        assertTrue(stored(), stored().contains("\"NUMBER\":\"0412345678\"") && stored().contains("\"SILENT\":\"X\"") && stored().contains("\"IN_YOUR_NAME\":\"\""))
    }

    @Test
    fun aPhoneIsRemovedFromADateWithWhetherThePartnerStoppedUsingItThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "Mobile phone") != null }
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_remove).performClick()
        // Which phone (its explanation under the question), from when, and whether the partner stopped using it too.
        waitFor("the explanation") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text == "We will no longer contact you on the number you remove." }
        answer(activity, "Which contact details do you want to remove?", 0)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        answer(activity, "Has $partner also stopped using this number?", 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Mobile phone removed", "From 01/12/2026, $partner too: No")))
        assertTrue(stored(), !stored().contains("0400000123"))
    }

    @Test
    fun thePostalAddressIsRemovedFromADateAndLettersGoToTheResidentialAddress() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001") != null }
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_remove).performClick()

        val banner = shown<TextView>(activity, R.id.aac_date_picker_banner)
        assertEquals("Your postal address PO Box 99 SPRINGFIELD NSW 2001 will be removed.", banner.text.toString())
        (banner.parent as View).findViewById<TextView>(R.id.aac_date_picker_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2026, 11, 1)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        (banner.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val mailing = shown<TextView>(activity, R.id.aac_mailing_sent)
        assertEquals("We will send your letters to your residential address, 12 Example Street SPRINGFIELD NSW 2000.", mailing.text.toString())
        (mailing.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Postal address", "Removed from 01/12/2026")))
        assertTrue(stored(), !stored().contains("PO Box 99") && stored().contains("12 Example Street"))
    }
    @Test
    fun aNewTemporaryAddressAsksHowTheCustomerIsAwayFromHomeThenIsSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001") != null }
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_edit).performClick()
        answer(activity, "Where is your new address?", 0)
        shown<Button>(activity, R.id.aac_rapid_address_next).performClick()
        addressField(activity, R.id.aac_text_input_street_address, "7 College Street")
        addressField(activity, R.id.aac_text_input_town_suburb, "Armidale")
        addressField(activity, R.id.aac_text_input_postcode, "2350")
        shown<DhsSpinner>(activity, R.id.aac_state_drop_down_spinner).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        // The postal address has an end date: the customer lives there away from home.
        waitFor("away from home") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Will you be living away from home at this address?" }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select yes or no", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        // Not away from home: only until when the address is used; back, and away from home: the extend address screen asks it.
        answer(activity, "Will you be living away from home at this address?", 1)
        waitFor("until when") { destination(activity) == R.id.aac_address_add_edit_address_end_date }
        activity.onBackPressed()
        answer(activity, "Will you be living away from home at this address?", 0)
        answer(activity, "Will you be studying with a different education provider?", 0)
        answer(activity, "Is your family home still 12 Example Street SPRINGFIELD NSW 2000?", 0)
        waitFor("the extend address screen") { destination(activity) == R.id.aac_address_add_edit_extend_address }
        assertEquals("Your postal address is held until 2027-01-31.", shown<TextView>(activity, R.id.aac_date_picker_message_box).text.toString().trim())
        // The end must be after the start (01/12/2026).
        val until = activity.findViewById<TextView>(R.id.aac_date_picker_value).parent as View
        pickDate(until, 2026, 10, 30)
        assertTrue(until.isShown)
        pickDate(until, 2027, 10, 30)

        // The accommodation is for the address away from home: not on the parents' block, why not at home and who with.
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        ticked(activity, "Which address do you want to update the accommodation for?", 1)
        answer(activity, "Is this address on the same block of land as your parents' home?", 1)
        ticked(activity, "Why do you not live at home?", 0)
        answer(activity, "Who do you live with at this address?", 1)
        answer(activity, "Which best describes where you live now?", 4)
        amountAndHowOften(activity, "How much do you pay for board and lodging?", "250", 0)
        answer(activity, "Can you tell us how much you pay for lodging only?", 1)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("7 College Street ARMIDALE NSW 2350 from 01/12/2026 until 30/11/2027", "Living away from home",
            "7 College Street ARMIDALE NSW 2350", "To study, with other people aged 16 or over")))
        assertTrue(stored(), stored().contains("\"LINE1\":\"7 College Street\"") && stored().contains("\"AWAY_FROM_HOME\":\"X\"")
            && stored().contains("\"END_DATE\":\"2027-11-30\""))
        assertTrue(stored(), stored().contains("\"SAME_BLOCK\":\"\",\"AWAY_REASON\":\"To study\",\"LIVE_WITH\":\"With other people aged 16 or over\"")
            && stored().contains("\"ADDRESS_TYPE\":\"POS\""))
    }

    @Test
    fun theMyGovAddressIsConfirmedAsTheNewResidentialAddressThenSubmittedAndStored() {
        val activity = openedFlow()
        // The myGov account holds another address: the dashboard asks whether the customer lives there now.
        waitFor("the dashboard") { dashboardRow(activity, "8 Harbour Lane SPRINGFIELD NSW 2000") != null }
        dashboardRow(activity, "8 Harbour Lane SPRINGFIELD NSW 2000")!!.performClick()
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("8 Harbour Lane SPRINGFIELD NSW 2000"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        assertEquals("8 Harbour Lane SPRINGFIELD NSW 2000", shown<TextView>(activity, R.id.aac_option_list_banner).text.toString())
        answer(activity, "Is this where you live now?", 0)
        answer(activity, "Is $partner moving with you?", 0)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        caring(activity, true)
        answer(activity, "Where should we send your letters?", 1)

        val receipt = submitted(activity, reminded = true)
        assertTrue(receipt.toString(), receipt.contains("8 Harbour Lane SPRINGFIELD NSW 2000 from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"LINE1\":\"8 Harbour Lane\",\"LINE2\":\"\",\"SUBURB\":\"SPRINGFIELD\""))
    }

    private fun pickDate(screen: View, year: Int, month: Int, day: Int) {
        screen.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(year, month, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theTemporaryPostalAddressIsExtendedToALaterEndDateThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001") != null }
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_extend).performClick()
        answer(activity, "Will you still be away from home after 2027-01-31?", 0)
        // Each question of being away from home needs an answer.
        waitFor("the education provider") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Will you be studying with a different education provider?" }
        (activity.findViewById<View>(R.id.aac_option_list).parent as View).findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select yes or no", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        answer(activity, "Will you be studying with a different education provider?", 1)
        answer(activity, "Is your family home still 12 Example Street SPRINGFIELD NSW 2000?", 0)

        // The new end date must be after the current one (31/01/2027, on the extend address screen's banner).
        val screen = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        assertEquals("Your postal address is held until 2027-01-31.", activity.findViewById<TextView>(R.id.aac_date_picker_message_box).text.toString().trim())
        pickDate(screen, 2027, 0, 31)
        assertTrue(screen.isShown)
        pickDate(screen, 2027, 5, 30)
        val mailing = shown<TextView>(activity, R.id.aac_mailing_sent)
        assertEquals("We will keep sending your letters to PO Box 99 SPRINGFIELD NSW 2001 until 30/06/2027.", mailing.text.toString())
        (mailing.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Postal address", "Extended to 30/06/2027", "Different education provider", "No")))
        assertTrue(stored(), stored().contains("\"POSTCODE\":\"2001\"") && stored().contains("\"END_DATE\":\"2027-06-30\""))
        assertTrue(stored(), stored().contains("\"DIFFERENT_PROVIDER\":\"\",\"FAMILY_HOME\":\"X\""))
    }

    @Test
    fun someoneSharingTheHomeIsAnsweredThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 2)
        named(activity, "Alex", "Smith")
        answer(activity, "What is the gender of the person you share with?", 0)
        // Their age in years: required.
        val age = shown<View>(activity, R.id.aac_sharers_age_input)
        (age.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(age).contains("Enter the age in years"))
        age.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("34"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        (age.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        // Someone considered a couple with the customer: whether they share parenting and lived together before.
        answer(activity, "Do others consider you and this person a couple?", 0)
        waitFor("the relationship") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text == "This includes: Married, De facto, Registered relationship" }
        answer(activity, "Are you in a relationship with this person?", 1)
        answer(activity, "Is this person in a relationship with someone else?", 0)
        answer(activity, "Do you share the care of a child with this person?", 1)
        answer(activity, "Have you lived with this person at another address?", 0)
        answer(activity, "Do you and this person share any financial commitments?", 0)
        answer(activity, "Are you concerned about your safety if we contact this person?", 1)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)
        // The sharers summary lists them; another person, not a couple, says how they are related.
        shown<Button>(activity, R.id.aac_sharer_add).performClick()
        named(activity, "Jo", "Brown")
        answer(activity, "What is the gender of the person you share with?", 1)
        shown<View>(activity, R.id.aac_sharers_age_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("29"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        (activity.findViewById<View>(R.id.aac_sharers_age_input).parent as View).findViewById<Button>(R.id.aac_next).performClick()
        answer(activity, "Do others consider you and this person a couple?", 1)
        answer(activity, "How are you related to this person?", 2)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 10, 20)
        waitFor("two sharers") { activity.findViewById<ViewGroup>(R.id.aac_ll_sharers)?.let { it.isShown && it.childCount == 2 } == true }
        assertTrue(texts(activity.findViewById(R.id.aac_ll_sharers)).containsAll(listOf("Alex Smith", "Jo Brown", "New")))
        // Jo's details, edited: the questions are asked again with the answers given; the card then says Edited.
        (activity.findViewById<ViewGroup>(R.id.aac_ll_sharers).getChildAt(1) as ViewGroup).findViewById<Button>(R.id.aac_sharer_action).performClick()
        shown<Button>(activity, R.id.aac_sharer_edit).performClick()
        assertEquals("Jo", shown<View>(activity, R.id.aac_first_name_input).findViewById<EditText>(R.id.tiet_text_field_id).text.toString())
        named(activity, "Jo", "Brown")
        answer(activity, "What is the gender of the person you share with?", 1)
        shown<View>(activity, R.id.aac_sharers_age_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("30"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        (activity.findViewById<View>(R.id.aac_sharers_age_input).parent as View).findViewById<Button>(R.id.aac_next).performClick()
        answer(activity, "Do others consider you and this person a couple?", 1)
        answer(activity, "How are you related to this person?", 2)
        (shown<TextView>(activity, R.id.aac_date_picker_value).parent as View).findViewById<Button>(R.id.aac_next).performClick()
        waitFor("Jo edited") { activity.findViewById<ViewGroup>(R.id.aac_ll_sharers)?.let { it.isShown && texts(it).contains("Edited") } == true }
        (activity.findViewById<View>(R.id.aac_ll_sharers).parent as View).findViewById<Button>(R.id.aac_next).performClick()

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.containsAll(listOf("Alex Smith, Female, 34, considered a couple, in a relationship with someone else, lived together before, joint financial commitments, moved in 01/12/2026",
            "Jo Brown, Male, 30, flatmate, moved in 20/11/2026")))
        assertTrue(stored(), stored().contains("\"SHARERS\":[{\"FIRST_NAME\":\"Alex\",\"SURNAME\":\"Smith\",\"GENDER\":\"Female\",\"COUPLE\":\"X\",\"MOVED_IN\":\"2026-12-01\",\"SHARED_PARENTING\":\"\",\"LIVED_ELSEWHERE\":\"X\",\"IN_RELATIONSHIP\":\"\",\"OTHER_RELATIONSHIP\":\"X\",\"SAFETY\":\"\",\"AGE\":\"34\",\"JOINT_FINANCES\":\"X\"},"
            + "{\"FIRST_NAME\":\"Jo\",\"SURNAME\":\"Brown\",\"GENDER\":\"Male\",\"COUPLE\":\"\",\"MOVED_IN\":\"2026-11-20\",\"RELATIONSHIP\":\"Flatmate\",\"AGE\":\"30\"}]"))
    }

    /** Types the first name and surname of the person the customer lives with and goes on. */
    private fun named(activity: AddressAccommodationContactActivity, first: String, surname: String) {
        val screen = shown<View>(activity, R.id.aac_first_name_input).parent as View
        listOf(R.id.aac_first_name_input to first, R.id.aac_surname_input to surname).forEach { (id, name) ->
            screen.findViewById<View>(id).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText(name); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        screen.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /** Types [amount] in the amount field on screen and picks the frequency at [often] in its drop-down. */
    private fun amountAndHowOften(activity: AddressAccommodationContactActivity, label: String, amount: String, often: Int,
                                  field: Int = R.id.text_field_container) {
        waitFor(label) { activity.findViewById<View>(field)?.let { it.isShown && texts(it).contains(label) } == true }
        activity.findViewById<View>(field).findViewById<EditText>(R.id.tiet_text_field_id).apply {
            setText(amount)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        if (often >= 0) {
            activity.findViewById<DhsSpinner>(R.id.aac_drop_down_spinner).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, often, often.toLong())
        }
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewRentAmountIsCheckedThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_rent).performClick()
        // The new rent amount screens: the introduction names the home, then the rent charged now.
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("12 Example Street SPRINGFIELD NSW 2000"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()

        // An amount and how often are both needed.
        amountAndHowOften(activity, "How much rent are you charged now?", "", -1, R.id.aac_net_amount)
        assertTrue(texts(activity.findViewById(R.id.aac_net_amount)).contains("Enter an amount in dollars and cents"))
        assertTrue(texts(activity.findViewById(R.id.aac_drop_down_spinner)).contains("Select how often you pay"))
        amountAndHowOften(activity, "How much rent are you charged now?", "450.5", 1, R.id.aac_net_amount)
        // Then the customer's part of it: not more than the rent charged (\$250 a week is more than \$450.50 a fortnight).
        amountAndHowOften(activity, "How much of this rent do you pay?", "250", 0, R.id.aac_net_amount)
        assertTrue(texts(activity.findViewById(R.id.aac_net_amount)).contains("Your rent cannot be more than the total rent for your home"))
        amountAndHowOften(activity, "How much of this rent do you pay?", "200", 0, R.id.aac_net_amount)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Renting, \$200.00 weekly (of \$450.50 fortnightly for the home) from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"RENTAMOUNT\":\"200.00\",\"RENTFREQUENCY\":{\"CODE\":\"W\",\"LITERAL\":\"Weekly\"}")
            && stored().contains("\"RENTTOTALAMOUNT\":\"450.50\""))
    }

    @Test
    fun aRenterInGovernmentHousingLivingWithOthersGivesTheHomesTotalRentThenTheirPartNotMoreThanIt() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 3)
        // A private rental asks its kind, each with its lines; back goes to what is rented.
        answer(activity, "What type of accommodation do you rent?", 0)
        waitFor("the private kinds") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "What type of private accommodation do you rent?" }
        assertTrue(texts(activity.findViewById(R.id.aac_option_list)).containsAll(listOf("Caravan or mobile home", "Including the site in a caravan park")))
        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, true, false), activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).values.map { it.isChecked() })
        activity.onBackPressed()
        answer(activity, "What type of accommodation do you rent?", 1)
        answer(activity, "What type of government housing do you live in?", 1)
        // A renter reads the paying for accommodation introduction (the home's address), then whether their name is on the rental contract.
        assertTrue(shown<TextView>(activity, R.id.aac_text_next_text).text.contains("12 Example Street SPRINGFIELD NSW 2000"))
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        answer(activity, "Is your name on the rental contract?", 0)
        waitFor("the others") { activity.findViewById<TextView>(R.id.aac_option_list_subtext)?.text.toString().startsWith("This does not include your partner") }
        answer(activity, "Do other people live in your home?", 0)
        amountAndHowOften(activity, "What is the total rent charged for your home?", "900", 1)

        // The customer's part (\$500 a week) cannot be more than the home's total (\$900 a fortnight).
        amountAndHowOften(activity, "How much rent do you pay?", "500", 0)
        assertEquals("Your rent cannot be more than the total rent for your home", activity.findViewById<TextView>(R.id.aac_amount_error).text.toString())
        amountAndHowOften(activity, "How much rent do you pay?", "300", 1)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Renting (name on the rental contract: Yes) (community housing), \$300.00 fortnightly (of \$900.00 fortnightly for the home) from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"RENTTYPE\":{\"CODE\":\"GOV\",\"LITERAL\":\"Government housing\"}")
            && stored().contains("\"RENTKIND\":\"Community housing\"") && stored().contains("\"PRIMARYTENANT\":\"\",\"NAMEONCONTRACT\":\"X\""))
        assertTrue(stored(), stored().contains("\"RENTTOTALAMOUNT\":\"900.00\""))
    }

    @Test
    fun boardAndLodgingWithLodgingOnlyIsCheckedThenSubmittedAndStored() {
        val activity = openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        answer(activity, "Which best describes where you live now?", 4)
        amountAndHowOften(activity, "How much do you pay for board and lodging?", "300", 0)
        answer(activity, "Can you tell us how much you pay for lodging only?", 0)

        // Lodging only cannot cost more than board and lodging (\$300 a week is less than \$700 a fortnight).
        amountAndHowOften(activity, "How much of this is for lodging only?", "700", 1)
        assertEquals("Lodging only cannot cost more than board and lodging", activity.findViewById<TextView>(R.id.aac_amount_error).text.toString())
        amountAndHowOften(activity, "How much of this is for lodging only?", "200", 0)
        pickDate(shown<TextView>(activity, R.id.aac_date_picker_value).parent as View, 2026, 11, 1)

        val receipt = submitted(activity)
        assertTrue(receipt.toString(), receipt.contains("Board and lodging, \$300.00 weekly (lodging \$200.00 weekly) from 01/12/2026"))
        assertTrue(stored(), stored().contains("\"RENTAMOUNT\":\"300.00\"") && stored().contains("\"LODGINGAMOUNT\":\"200.00\""))
    }
}
