package au.gov.welsarix.addressaccommodationcontact

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import com.google.gson.JsonParser
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import server.BackendServer
import java.io.File

/** The rules of the flow's script on its screens, opened from the profile's contact tile, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AddressAccommodationContactFlowTest {

    private lateinit var server: BackendServer
    private lateinit var start: AacFromProfile

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        start = AacFromProfile(server)
    }

    @After
    fun tearDown() {
        start.stop()
        server.stop()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun waitFor(what: String, condition: () -> Boolean) = start.waitFor(what, condition)

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dashboardRow(activity: AddressAccommodationContactActivity, text: String): ViewGroup? {
        val list = activity.findViewById<ViewGroup>(R.id.aac_dashboard_recycler_view)?.takeIf { it.isShown } ?: return null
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

    private fun typeMobile(activity: AddressAccommodationContactActivity, number: String) {
        val input = shown<EditText>(activity, R.id.tiet_text_field_id)
        input.setText(number)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openedAtDashboard(): AddressAccommodationContactActivity {
        val activity = start.openedFlow()
        waitFor("the dashboard") { dashboardRow(activity, "0400000123") != null }
        return activity
    }

    @Test
    fun anAddressChangeNotYetBegunMakesTheCustomerNotEligibleAndCloseLeaves() {
        // The backend holds a residential address that begins after today.
        val data = JsonParser.parseString(File("stubs/server/backend-data.json").readText()).asJsonObject
        data.getAsJsonObject("customers").getAsJsonObject("GSK-1001").getAsJsonObject("ContactDetails").getAsJsonObject("ADDRESSES")
            .getAsJsonArray("ADDRESSLIST").add(JsonParser.parseString("""{"LINE1": "21 Ocean Parade", "LINE2": "", "SUBURB": "CAIRNS",
                "STATE": {"CODE": "QLD", "LITERAL": "Queensland"}, "POSTCODE": "4870", "COUNTRY": {"CODE": "AU", "LITERAL": "Australia"},
                "TYPE": {"CODE": "HOM", "LITERAL": "Residential"}, "START_DATE": "2027-01-10", "END_DATE": "", "TRN_ACTION": ""}"""))
        val file = File.createTempFile("backend-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        server.stop()
        System.setProperty(BackendServer.DATA_PROPERTY, file.path)
        try { server = BackendServer.start(0) } finally { System.clearProperty(BackendServer.DATA_PROPERTY) }
        start = AacFromProfile(server)
        val activity = start.openedFlow()
        val cards = shown<ViewGroup>(activity, R.id.aac_future_cards)
        waitFor("the future address") { texts(cards).contains("21 Ocean Parade CAIRNS QLD 4870") }
        assertTrue(texts(cards).toString(), texts(cards).containsAll(listOf("Residential address", "From 2027-01-10")))
        assertNull(dashboardRow(activity, "0400000123"))
        activity.findViewById<Button>(R.id.aac_close).performClick()
        waitFor("the flow closed") { activity.isFinishing }
    }

    @Test
    fun theAccommodationIsShownAsTheBackendHoldsItAndBackReturnsToTheDashboard() {
        val activity = openedAtDashboard()
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()

        assertEquals("House, Renting", shown<TextView>(activity, R.id.aac_accommodation_details_subtext).text.toString())
        assertEquals("You pay \$420.00 weekly in rent.",
            activity.findViewById<TextView>(R.id.aac_accommodation_details_information).text.toString().trim())

        activity.onBackPressed()
        waitFor("the dashboard again") { dashboardRow(activity, "0400000123") != null }
    }

    @Test
    fun aMobileNumberIsCheckedAndItsSilentNumberAnsweredBeforeItIsKeptAndAKeptChangeCanBeDiscarded() {
        val activity = openedAtDashboard()
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(0).performClick()

        // Too short, then not a mobile number: the screen stays with the rule's message.
        listOf("04123", "0212345678").forEach { number ->
            typeMobile(activity, number)
            assertEquals("Enter a 10 digit mobile number starting with 04", shown<TextView>(activity, R.id.aac_text_field_error).text.toString())
        }

        // Spaces are dropped from a valid number, which waits in the cart once whether it is in the customer's name and
        // the silent number question are answered (each answer required).
        typeMobile(activity, "0412 345 678")
        listOf("Is 0412345678 in your name?", "Is 0412345678 a silent number?").forEach { label ->
            waitFor(label) { activity.findViewById<TextView>(R.id.aac_option_list_label)?.let { it.isShown && it.text == label } == true }
            activity.findViewById<Button>(R.id.aac_next).performClick()
            assertEquals("Select yes or no", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
            activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(0).performClick()
            activity.findViewById<Button>(R.id.aac_next).performClick()
        }
        waitFor("the cart") { dashboardRow(activity, "Discard changes") != null }
        assertTrue(texts(dashboardRow(activity, "Discard changes")!!).containsAll(listOf("Mobile phone: 0412345678", "Mobile in your name: Yes", "Silent number: Yes")))
        assertTrue(dashboardRow(activity, "Mobile phone")!!.let { texts(it).contains("Changed, not yet submitted") })

        // Discarding drops the change: the backend's number is shown again and the cart is gone.
        (dashboardRow(activity, "Discard changes")!!.let { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .first { it is Button && it.text == "Discard changes" }).performClick()
        waitFor("the dashboard without changes") { dashboardRow(activity, "0400000123") != null }
        assertNull(dashboardRow(activity, "Discard changes"))
    }

    @Test
    fun aWorkPhoneNeedsItsAreaCodeAnOtherPhoneMayBeAMobileAndAnAddressIsRemovedOnlyFromADateAfterItBeganAndNotAfterToday() {
        val activity = openedAtDashboard()
        dashboardRow(activity, "Mobile phone")!!.performClick()
        shown<Button>(activity, R.id.aac_contact_details_edit).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(3).performClick()
        typeMobile(activity, "0412 345 678")
        assertEquals("Enter a 10 digit phone number starting with its area code", shown<TextView>(activity, R.id.aac_text_field_error).text.toString())
        activity.onBackPressed()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(4).performClick()
        assertEquals("Other phone number", shown<TextView>(activity, R.id.aac_text_field_label).text.toString())
        typeMobile(activity, "0412 345 678")
        waitFor("the cart") { dashboardRow(activity, "Discard changes") != null }
        assertTrue(texts(dashboardRow(activity, "Discard changes")!!).contains("Other phone: 0412345678"))

        waitFor("the dashboard again") { dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001") != null }
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_remove).performClick()
        val screen = shown<TextView>(activity, R.id.aac_date_picker_banner).parent as View
        // Before the postal address began (15/01/2022), then after today (14/12/2026): the screen stays.
        listOf(Triple(2022, 0, 15), Triple(2026, 11, 15), Triple(2026, 11, 14)).forEach { (year, month, day) ->
            screen.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(year, month, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            screen.findViewById<Button>(R.id.aac_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (day != 14) assertNull(activity.findViewById<TextView>(R.id.aac_mailing_sent))
        }
        shown<TextView>(activity, R.id.aac_mailing_sent)
    }

    /** Taps the shown text (in the shown dialog first), or the row or button that holds it. */
    private fun tap(activity: AddressAccommodationContactActivity, label: String) {
        fun find(root: View): View? = when {
            !root.isShown -> null
            root is TextView && root.text.toString() == label -> root
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it)) }
            else -> null
        }
        var view: View? = null
        waitFor("'$label' shown") {
            view = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
                .firstNotNullOfOrNull { find(it) }
            view != null
        }
        generateSequence(view) { it.parent as? View }.first { it.isClickable }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aRemovedAddressIsNoLongerOnTheProfileOnceTheChangeIsSubmitted() {
        val activity = openedAtDashboard()
        start.landingCovered()
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_remove).performClick()
        // The date's question, and why a date before the address began is refused.
        assertEquals("When did you stop using this address?", shown<TextView>(activity, R.id.aac_date_picker_label).text.toString())
        listOf(Triple(2021, 0, 1), Triple(2026, 11, 14)).forEach { (year, month, day) ->
            shown<TextView>(activity, R.id.aac_date_picker_value).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(year, month, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            if (year == 2021) {
                activity.findViewById<Button>(R.id.aac_next).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("The date must be after 2022-01-15", shown<TextView>(activity, R.id.aac_date_picker_error).text.toString())
            }
        }
        // the valid date picked next takes the refused one's error away
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.aac_date_picker_error).visibility)
        activity.findViewById<Button>(R.id.aac_next).performClick()
        shown<TextView>(activity, R.id.aac_mailing_sent)
        tap(activity, "Next")
        tap(activity, "Review and submit")
        tap(activity, "Submit")
        tap(activity, "I accept")
        tap(activity, "Finish")
        waitFor("the flow done") { activity.isFinishing }

        // Back on the profile, the address page reads the profile as changed.
        val landing = start.backToLanding()
        landing.findViewById<View>(R.id.profile_address_tile).performClick()
        waitFor("the addresses") { landing.findViewById<ViewGroup>(R.id.rv_addresses)?.let { texts(it).contains("Residential") } == true }
        waitFor("the postal address gone") { !texts(landing.findViewById(R.id.rv_addresses)).any { it.contains("PO Box 99") } }
    }

    @Test
    fun anAccommodationChangeNeedsItsAnswersAndADateFromTheResidentialAddressToToday() {
        val activity = openedAtDashboard()
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        val options = shown<IndexOptionsListView>(activity, R.id.aac_option_list)
        (options.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select where you live now", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        options.getChildAt(0).performClick()
        (options.parent as View).findViewById<Button>(R.id.aac_next).performClick()

        // A home owner answers about the home, then gives the date, which must not be before the residential address began
        // (01/07/2021) nor after today.
        shown<Button>(activity, R.id.aac_text_next_next).performClick()
        listOf("Is your home on more than 2 hectares of land?", "Is your home on more than one title?", "Do you pay site or mooring fees?",
            "Is your home owned by a private company or trust?", "Is any part of your home used to produce income?", "Do you own or are you buying your home with anyone other than your partner?").forEach { label ->
            waitFor(label) { activity.findViewById<TextView>(R.id.aac_option_list_label)?.let { it.isShown && it.text == label } == true }
            val list = activity.findViewById<IndexOptionsListView>(R.id.aac_option_list)
            list.getChildAt(1).performClick()
            (list.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        }
        // The date the home was bought: not after today (14/12/2026), but it may be before the address began.
        val bought = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        listOf(15, 1).forEach { day ->
            bought.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(if (day == 1) 2020 else 2026, if (day == 1) 5 else 11, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            bought.findViewById<Button>(R.id.aac_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (day == 15) assertTrue(bought.isShown)
        }
        waitFor("the start date") { activity.findViewById<TextView>(R.id.aac_date_picker_value)?.let { it.isShown && it.text.isNullOrEmpty() } == true }
        val screen = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        listOf(Triple(2021, 5, 30), Triple(2026, 11, 15), Triple(2021, 6, 1)).forEach { (year, month, day) ->
            screen.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(year, month, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            screen.findViewById<Button>(R.id.aac_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (day != 1) assertTrue(screen.isShown)
        }
        waitFor("the cart") { dashboardRow(activity, "Discard changes") != null }
        assertTrue(texts(dashboardRow(activity, "Discard changes")!!).contains("Accommodation: Home owner (more than 2 hectares: No, more than one title: No, site or mooring fees: No, company or trust: No, produces income: No, owned with others: No, bought 01/06/2020) from 01/07/2021"))
        // The changed accommodation's card opens its review (Review and submit goes on to the whole cart's).
        dashboardRow(activity, "Changed, not yet submitted")!!.performClick()
        waitFor("the accommodation review") { activity.findViewById<View>(R.id.aac_fragment_review_information_view)?.let { it.isShown
            && texts(it).any { text -> text.startsWith("Home owner (more than 2 hectares: No") } } == true }
        assertEquals("Review and submit", activity.findViewById<Button>(R.id.aac_review_submit).text.toString())
    }
    @Test
    fun aTemporaryAddressNoLongerUsedIsRemovedInsteadAndASharerNeedsAnswersAndAMovedInDateNotAfterToday() {
        val activity = openedAtDashboard()
        dashboardRow(activity, "PO Box 99 SPRINGFIELD NSW 2001")!!.performClick()
        shown<Button>(activity, R.id.aac_address_summary_extend).performClick()
        val away = shown<IndexOptionsListView>(activity, R.id.aac_option_list)
        away.getChildAt(1).performClick()
        (away.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        // Back home: the return home screen says the address goes and where letters go; Continue removes it.
        assertTrue(shown<TextView>(activity, R.id.aac_return_home_text).text.contains("Your letters will go to 12 Example Street"))
        activity.findViewById<Button>(R.id.aac_return_home_button).performClick()
        shown<TextView>(activity, R.id.aac_date_picker_banner)
        activity.findViewById<Button>(R.id.aac_cancel).performClick()

        waitFor("the dashboard again") { dashboardRow(activity, "\$420.00 weekly") != null }
        dashboardRow(activity, "\$420.00 weekly")!!.performClick()
        shown<Button>(activity, R.id.aac_accommodation_details_edit_details).performClick()
        shown<IndexOptionsListView>(activity, R.id.aac_option_list).getChildAt(2).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // Their first name and surname are both needed.
        val names = shown<View>(activity, R.id.aac_first_name_input).parent as View
        names.findViewById<View>(R.id.aac_surname_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("Smith"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        names.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enter their first name", names.findViewById<TextView>(R.id.aac_first_name_error).text.toString())
        names.findViewById<View>(R.id.aac_first_name_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("Alex"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        names.findViewById<Button>(R.id.aac_next).performClick()
        waitFor("the gender question") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "What is the gender of the person you share with?" }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select an answer", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(1).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // The age: a whole number of years, not more than 120.
        val age = shown<View>(activity, R.id.aac_sharers_age_input)
        age.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("200"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        (age.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(age).contains("Enter the age in years"))
        age.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("41"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        (age.parent as View).findViewById<Button>(R.id.aac_next).performClick()
        waitFor("the couple question") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "Do others consider you and this person a couple?" }
        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("Select yes or no", shown<TextView>(activity, R.id.aac_option_list_error).text.toString())
        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(1).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        // Not a couple: how they are related; other is described.
        waitFor("the relationship") { activity.findViewById<TextView>(R.id.aac_option_list_label)?.text == "How are you related to this person?" }
        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(3).performClick()
        activity.findViewById<Button>(R.id.aac_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Describe your relationship", shown<TextView>(activity, R.id.aac_text_field_error).text.toString())
        activity.findViewById<View>(R.id.aac_text_field_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("Cousin"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        activity.findViewById<Button>(R.id.aac_next).performClick()

        // After today (14/12/2026) the screen stays; today is taken.
        val screen = shown<TextView>(activity, R.id.aac_date_picker_value).parent as View
        listOf(15, 14).forEach { day ->
            screen.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                updateDate(2026, 11, day)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
            screen.findViewById<Button>(R.id.aac_next).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            if (day == 15) assertTrue(screen.isShown)
        }
        // The sharers summary: their details, then removed; nobody left, nothing waits in the cart.
        shown<Button>(activity, R.id.aac_sharer_action).performClick()
        waitFor("the sharer's details") { activity.findViewById<View>(R.id.aac_fragment_review_information_view)?.let { it.isShown
            && texts(it).contains("Alex Smith, Male, 41, cousin, moved in 14/12/2026") } == true }
        activity.findViewById<Button>(R.id.aac_sharer_remove).performClick()
        waitFor("nobody listed") { activity.findViewById<ViewGroup>(R.id.aac_ll_sharers)?.let { it.isShown && it.childCount == 0 } == true }
        (activity.findViewById<View>(R.id.aac_ll_sharers).parent as View).findViewById<Button>(R.id.aac_next).performClick()
        waitFor("the dashboard again") { dashboardRow(activity, "\$420.00 weekly") != null }
        assertEquals(null, dashboardRow(activity, "Discard changes"))
    }
}
