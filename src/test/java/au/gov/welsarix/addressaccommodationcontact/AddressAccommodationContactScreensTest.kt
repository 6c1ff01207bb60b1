package au.gov.welsarix.addressaccommodationcontact

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.addressaccommodationcontact.states.State
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.IndexOptionsListView
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.ui.DhsSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Screen checks on a small script of the test's own, for screens that the flow's script does not reach
 * (fax, internet service provider, return home, confirm myGov address, the sharer, rent and moving fields,
 * the address search, the questions and dates it does not ask) and the native side's handling of screens
 * it does: no job rests on these; each job runs on the flow's script from the program's start in
 * LandingPageAddressContactTest (its rules in AddressAccommodationContactFlowTest). Each test loads a
 * script into the flow's engine that answers the screen's properties and records the actions the screen
 * dispatches; the screen is reached by the flow's state change.
 */
@RunWith(RobolectricTestRunner::class)
class AddressAccommodationContactScreensTest {

    private var controller: ActivityController<AddressAccommodationContactActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        JsEngineHolder.eventBus().removeAllStickyEvents()
    }

    /** Opens the flow with a script whose properties are [data], then moves it to [state]. */
    private fun openAt(state: State, data: String): AddressAccommodationContactActivity {
        val session = Session("111222333A", "GSK-1001", "http://localhost", "2026-12-15", RemoteConfig("{}"))
        val intent = AddressAccommodationContactActivity.createIntent(RuntimeEnvironment.getApplication(), session, "Sam Citizen")
        val activity = Robolectric.buildActivity(AddressAccommodationContactActivity::class.java, intent)
            .also { controller = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.viewModel.jsEngine.loadScript(
            """
            this['${activity.viewModel.libraryContextName}'] = {
                data: $data,
                last: '',
                actions: '',
                observe: function (callback) { callback(this.data); return 'obs'; },
                unobserve: function () {},
                dispatchAction: function (name, args) {
                    this.last = args ? name + ':' + args[0] : name;
                    this.actions += this.last + ';';
                }
            };
            """.trimIndent(), activity.viewModel.libraryContextName
        )
        activity.viewModel.updateState(State.HOME_DASHBOARD)
        activity.viewModel.updateState(state)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The last action the screen dispatched to the flow. */
    private fun lastAction(activity: AddressAccommodationContactActivity): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(activity.viewModel.libraryContextName), "last").toString()
    }

    /** Every action the screens dispatched to the flow, in order, each ended by ';'. */
    private fun actions(activity: AddressAccommodationContactActivity): String {
        val engine = activity.viewModel.jsEngine
        return engine.getProperty(engine.getLibraryContext(activity.viewModel.libraryContextName), "actions").toString()
    }

    private fun phone(key: String, label: String, action: String) = """
        'ADD_EDIT_CONTACT_DETAILS.$key.selectInput': { label: 'Is this number in your name?',
            value: [{ label: 'Yes', selected: false, onTapped: '${action}InYourName' }, { label: 'No', selected: false }] },
        'ADD_EDIT_CONTACT_DETAILS.$key.textInput': { label: '$label', value: '', onFinishedEditing: '$action' }"""

    @Test
    fun eachPhoneNumberIsTypedOnTheNumberPadAndHandedToTheFlow() {
        val activity = openAt(State.ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE, """{
            ${phone("MOBILE_PHONE", "Mobile phone", "setMobile")},
            ${phone("HOME_PHONE", "Home phone", "setHome")},
            ${phone("WORK_PHONE", "Work phone", "setWork")},
            ${phone("OTHER_PHONE", "Other phone", "setOther")}
        }""")
        val options = activity.findViewById<IndexOptionsListView>(R.id.aac_option_list)
        assertEquals("Is this number in your name?", activity.findViewById<TextView>(R.id.aac_option_list_label).text.toString())
        assertEquals(2, options.childCount)
        options.getChildAt(0).performClick()
        assertEquals("setMobileInYourName", lastAction(activity))

        listOf(
            Triple(State.ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE, "Mobile phone", "setMobile"),
            Triple(State.ADD_EDIT_CONTACT_DETAILS_HOME_PHONE, "Home phone", "setHome"),
            Triple(State.ADD_EDIT_CONTACT_DETAILS_WORK_PHONE, "Work phone", "setWork"),
            Triple(State.ADD_EDIT_CONTACT_DETAILS_OTHER_PHONE, "Other phone", "setOther")
        ).forEach { (state, label, action) ->
            activity.viewModel.updateState(state)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(label, activity.findViewById<TextView>(R.id.aac_text_field_label).text.toString())
            val input = activity.findViewById<EditText>(R.id.tiet_text_field_id)
            assertEquals(InputType.TYPE_CLASS_NUMBER, input.inputType)
            input.setText("0412 345 678")
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            assertEquals("$action:0412 345 678", lastAction(activity))
        }
    }

    @Test
    fun aPhoneNumberLeftEmptyIsClearedInTheFlowBeforeNextButATypedOneIsNot() {
        val activity = openAt(State.ADD_EDIT_CONTACT_DETAILS_MOBILE_PHONE, "{ ${phone("MOBILE_PHONE", "Mobile phone", "setMobile")} }")
        val next = activity.findViewById<Button>(R.id.aac_next)

        next.performClick()
        assertEquals("setMobile:;didSelectNext;", actions(activity))

        val input = activity.findViewById<EditText>(R.id.tiet_text_field_id)
        input.setText("0412 345 678")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        next.performClick()
        assertEquals("setMobile:;didSelectNext;setMobile:0412 345 678;didSelectNext;", actions(activity))
    }

    @Test
    fun theInternetServiceProviderIsTypedAsTextAndHandedToTheFlowBeforeNext() {
        val activity = openAt(State.ADD_EDIT_CONTACT_DETAILS_INTERNET_SERVICE_PROVIDER, """{
            'ADD_EDIT_CONTACT_DETAILS.INTERNET_SERVICE_PROVIDER.textInput': { label: 'Internet service provider', value: '', onFinishedEditing: 'setProvider' }
        }""")
        assertEquals("Internet service provider", activity.findViewById<TextView>(R.id.aac_text_field_label).text.toString())
        val input = activity.findViewById<EditText>(R.id.tiet_text_field_id)
        input.setText("Example Net")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("setProvider:Example Net;didSelectNext;", actions(activity))
    }

    @Test
    fun aFaxNumberIsTypedOnTheNumberPadAndHandedToTheFlowBeforeNext() {
        val activity = openAt(State.ADD_EDIT_CONTACT_DETAILS_FAX, """{
            'ADD_EDIT_CONTACT_DETAILS.FAX.textInput': { label: 'Fax number', value: '', onFinishedEditing: 'setFax' }
        }""")
        assertEquals("Fax number", activity.findViewById<TextView>(R.id.aac_text_field_label).text.toString())
        val input = activity.findViewById<EditText>(R.id.textInputField)
        assertEquals(InputType.TYPE_CLASS_NUMBER, input.inputType)
        input.setText("02 9876 5432")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)

        activity.findViewById<Button>(R.id.aac_next).performClick()
        assertEquals("setFax:02 9876 5432;didSelectNext;", actions(activity))
    }

    @Test
    fun theReturnHomeScreenShowsTheFlowsInstructionsAndItsButtonGoesOn() {
        val activity = openAt(State.ADDRESS_SINGLE_SCREENS_RETURN_HOME, """{
            'ADDRESS_SINGLE_SCREENS.RETURN_HOME.instructionalText': 'Tell us when you **return home**.'
        }""")
        assertEquals("Tell us when you return home.", activity.findViewById<TextView>(R.id.aac_return_home_text).text.toString().trim())
        val button = activity.findViewById<Button>(R.id.aac_return_home_button)
        assertEquals("Continue", button.text.toString())

        button.performClick()
        assertEquals("didSelectNext", lastAction(activity))
    }

    @Test
    fun eachSingleChoiceAddressAccommodationAndContactQuestionIsAnsweredThroughTheFlow() {
        // The flow's screen for a question "A.B" is its state A_B.
        val questions = listOf(
            "LIVING_CIRCUMSTANCES.LIVING_SITUATION",
            "LIVING_CIRCUMSTANCES.LIVE_WITH_PRIMARY_TENANT",
            "LIVING_CIRCUMSTANCES.HAVE_USED_INCOME_WHEN_CALCULATING_RENT",
            "LIVING_CIRCUMSTANCES.NAME_ON_RENTAL_CONTRACT",
            "LIVING_CIRCUMSTANCES.PRIMARY_TENANT_PAYING_MARKET_RENT",
            "LIVING_CIRCUMSTANCES.TYPE_OF_FREE_ACCOMMODATION",
            "LIVING_CIRCUMSTANCES.TYPE_OF_GOVERNMENT_HOUSING",
            "LIVING_CIRCUMSTANCES.TYPE_OF_RETIREMENT_FACILITY",
            "UPDATE_ACCOMMODATION.CURRENT_ARRANGEMENT",
            "UPDATE_ACCOMMODATION.LIVE_ON_SAME_BLOCK_AS_PARENTS",
            "UPDATE_ACCOMMODATION.NO_LONGER_OWN_FORMER_HOME",
            "UPDATE_ACCOMMODATION.PAY_SITE_OR_MOORING_FEES",
            "HOME_OWNERSHIP.OWNED_BY_PRIVATE_COMPANY",
            "HOME_OWNERSHIP.USED_TO_PRODUCE_INCOME",
            "ADD_EDIT_SHARER_DETAILS.SHARER_S_GENDER",
            "ADD_EDIT_SHARER_DETAILS.SHARE_PARENTING_WITH_SHARER",
            "ADD_EDIT_SHARER_DETAILS.SHARER_S_RELATIONSHIP_WITH_OTHER",
            "ADD_EDIT_SHARER_DETAILS.LIVED_AT_DIFFERENT_ADDRESS_WITH_SHARER",
            "ADD_EDIT_SHARER_DETAILS.CONSIDERED_A_COUPLE",
            "LIVING_CIRCUMSTANCES.LIVING_SITUATION_EMERGENCY_ACCOMMODATION",
            "REMOVE_CONTACT_DETAILS.PARTNER_ENDING",
            "ADD_EDIT_CONTACT_DETAILS.SILENT_NUMBER",
            "ADD_EDIT_CONTACT_DETAILS.EMR_SUBSCRIBE",
            "ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME",
            "ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS",
            "ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER",
            "ADDRESS_CONFIRM_MY_GOV.IS_YOUR_PARTNER_MOVING_WITH_YOU",
            "ADDRESS_CARING_FOR_SOMEONE.CARING_FOR_SOMEONE",
            "ADDRESS_CARING_FOR_SOMEONE.PEOPLE_NOT_MOVING_WITH_YOU",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.JOB_ACTIVE_EVIDENCE",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.PUBLIC_HOUSING_DETAILS",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.REHABILITATION_OR_LABOUR_MARKET_JOB_ACTIVE",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_DETAILS",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.SKILLS_EVIDENCE",
            "PAYING_FOR_ACCOMMODATION.PAY_TO_LIVE_AT_THIS_ADDRESS",
            "REMOVE_CONTACT_DETAILS.REMOVE_DETAILS",
            "ADD_EDIT_CONTACT_DETAILS.IN_YOUR_NAME",
            "ADD_EDIT_CONTACT_DETAILS.SAME_FOR_PARTNER",
            "ADD_EDIT_SHARER_DETAILS.RELATIONSHIP_WITH_SHARER",
            "ADD_EDIT_SHARER_DETAILS.CONCERNED_ABOUT_SAFETY",
            "HOME_OWNERSHIP.PAY_SITE_OR_MOORING_FEES",
            "UPDATE_ACCOMMODATION.OTHER_PEOPLE_YOU_LIVE_WITH_OWN_THE_HOME",
            "UPDATE_ACCOMMODATION.OTHER_PEOPLE_LIVING_WITH_YOU",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCES"
        )
        // The away from home screens of the address flow ask the extend address questions.
        val screens = questions.map { State.valueOf(it.replace('.', '_')) to it } + listOf(
            State.ADDRESS_AAC_DIFFERENT_EDUCATION_PROVIDER to "ADDRESS_EXTEND_ADDRESS.DIFFERENT_EDUCATIONAL_PROVIDER",
            State.ADDRESS_AAC_AWAY_FROM_HOME to "ADDRESS_EXTEND_ADDRESS.AWAY_FROM_HOME",
            State.ADDRESS_AAC_FAMILY_HOME_ADDRESS to "ADDRESS_EXTEND_ADDRESS.FAMILY_HOME_ADDRESS"
        )
        val data = questions.joinToString(",", "{", "}") {
            "'$it.selectInput': { label: '$it', value: [{ label: 'Yes', selected: false, onTapped: '$it.yes' }] }"
        }
        val activity = openAt(State.valueOf(questions[0].replace('.', '_')), data)

        screens.forEach { (state, question) ->
            activity.viewModel.updateState(state)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(question, activity.findViewById<TextView>(R.id.aac_option_list_label).text.toString())
            activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(0).performClick()
            assertEquals("$question.yes", lastAction(activity))
        }
    }

    @Test
    fun theMyGovAddressIsConfirmedUnderTheFlowsBannerMessage() {
        val activity = openAt(State.ADDRESS_CONFIRM_MY_GOV_CONFIRM_ADDRESS, """{
            'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.selectInput': { label: 'Is this your address?',
                value: [{ label: 'Yes', selected: false, onTapped: 'confirmYes' }, { label: 'No', selected: false, onTapped: 'confirmNo' }] },
            'ADDRESS_CONFIRM_MY_GOV.CONFIRM_ADDRESS.bannerMessage': { label: '2 Sample Road, Sampletown NSW 2000' }
        }""")
        val banner = activity.findViewById<TextView>(R.id.aac_option_list_banner)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("2 Sample Road, Sampletown NSW 2000", banner.text.toString())
        assertEquals("Is this your address?", activity.findViewById<TextView>(R.id.aac_option_list_label).text.toString())

        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(1).performClick()
        assertEquals("confirmNo", lastAction(activity))
    }

    @Test
    fun eachIntroductionAndTextScreenShowsTheFlowsTextAndNextGoesOn() {
        val activity = openAt(State.HOME_OWNERSHIP_INTRODUCTION, """{
            'HOME_OWNERSHIP.INTRODUCTION.instructionalText': 'Tell us about your home.',
            'HOME_OWNERSHIP.INTRODUCTION.address': '1 Example Street',
            'LIVING_CIRCUMSTANCES.INTRODUCTION.instructionalText': 'Tell us how you live.',
            'LIVING_CIRCUMSTANCES.INTRODUCTION.address': '3 Example Street',
            'PAYING_FOR_ACCOMMODATION.INTRODUCTION.instructionalText': 'Tell us what you pay.',
            'PAYING_FOR_ACCOMMODATION.INTRODUCTION.address': '5 Example Street',
            'ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.introductionText': 'You are moving.',
            'ADDRESS_MOVING_TO_A_NEW_LOCATION.INTRODUCTION.instructionalText': 'Answer a few questions.',
            'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.informationText': 'Your myGov address is',
            'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.addressText': '2 Sample Road',
            'ADDRESS_CONFIRM_MY_GOV.INTRODUCTION.conclusionText': 'Is this right?',
            'HOME.CONTINUE.instructionalText': 'Your changes are saved.',
            'ADD_EDIT_CONTACT_DETAILS.EMR_TERMS_AND_CONDITIONS.stringValue': 'Read the **terms**.'
        }""")
        val screens = listOf(
            State.HOME_OWNERSHIP_INTRODUCTION to "Tell us about your home.\n\n1 Example Street",
            State.LIVING_CIRCUMSTANCES_INTRODUCTION to "Tell us how you live.\n\n3 Example Street",
            State.PAYING_FOR_ACCOMMODATION_INTRODUCTION to "Tell us what you pay.\n\n5 Example Street",
            State.ADDRESS_MOVING_TO_A_NEW_LOCATION_INTRODUCTION to "You are moving.\n\nAnswer a few questions.",
            State.ADDRESS_CONFIRM_MY_GOV_INTRODUCTION to "Your myGov address is\n\n2 Sample Road\n\nIs this right?",
            State.HOME_CONTINUE to "Your changes are saved.",
            State.ADD_EDIT_CONTACT_DETAILS_EMR_TERMS_AND_CONDITIONS to "Read the terms."
        )

        screens.forEach { (state, text) ->
            activity.viewModel.updateState(state)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(text, activity.findViewById<TextView>(R.id.aac_text_next_text).text.toString().trim())
        }
        activity.findViewById<Button>(R.id.aac_text_next_next).performClick()
        assertEquals("didSelectNext", lastAction(activity))
    }

    @Test
    fun eachDateIsShownAndAPickedDateGoesToTheFlow() {
        // The flow's screen for a date "A.B" is its state A_B.
        val dates = listOf(
            "ADDRESS_ADD_EDIT.ADDRESS_START_DATE",
            "ADDRESS_ADD_EDIT.ADDRESS_END_DATE",
            "NEW_RENT_AMOUNT.DATE_RENT_STARTED",
            "LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_WITH_PRIMARY_TENANT",
            "LIVING_CIRCUMSTANCES.DATE_STARTED_LIVING_HERE",
            "UPDATE_ACCOMMODATION.DATE_STARTED_LIVING_HERE",
            "UPDATE_ACCOMMODATION.DATE_LEAVING_OWN_HOME",
            "UPDATE_ACCOMMODATION.PURCHASE_DATE_OF_YOUR_HOME",
            "PAYING_FOR_ACCOMMODATION.DATE_STARTED_PAYING",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.FAMILY_MEMBER_START_DATE",
            "ADD_EDIT_SHARER_DETAILS.DATE_SHARER_S_MOVED_IN",
            "ADDRESS_MOVING_TO_A_NEW_LOCATION.EXTREME_CIRCUMSTANCE_DETAILS"
        )
        val data = dates.withIndex().joinToString(",", "{", "}") { (day, date) ->
            "'$date.dateInput': { value: '${"%02d".format(day + 1)}/02/2026', onChanged: '$date.set' }"
        }
        val activity = openAt(State.valueOf(dates[0].replace('.', '_')), data)

        dates.forEachIndexed { day, date ->
            activity.viewModel.updateState(State.valueOf(date.replace('.', '_')))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("%02d/02/2026".format(day + 1), activity.findViewById<TextView>(R.id.aac_date_picker_value).text.toString())
        }

        activity.findViewById<TextView>(R.id.aac_date_picker_value).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2026, 2, 3)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("${dates.last()}.set:03/03/2026", lastAction(activity))
        assertEquals("03/03/2026", activity.findViewById<TextView>(R.id.aac_date_picker_value).text.toString())
    }

    @Test
    fun theSharerRentAndMovingScreensShowTheFlowsFieldsAndHandTheAnswersBack() {
        val activity = openAt(State.ADD_EDIT_SHARER_DETAILS_SHARER_S_AGE, """{
            'ADD_EDIT_SHARER_DETAILS.SHARER_S_AGE.ageInput': { label: 'How old is this person?', value: '', onFinishedEditing: 'setAge' },
            'NEW_RENT_AMOUNT.NET_AMOUNT_CHARGED.currencyInput': { label: 'Net amount', value: '', onFinishedEditing: 'setNet' },
            'ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.contactInput': { label: 'Employer phone', value: '0299998888', onFinishedEditing: 'setPhone' },
            'ADDRESS_MOVING_TO_A_NEW_LOCATION.EMPLOYMENT_DETAILS.dateInput': { value: '01/12/2026', onChanged: 'setStart' },
            'UPDATE_ACCOMMODATION.SELECT_ADDRESS.selectInput': { label: 'Which address?', value: [
                { id: 'HOM', label: '12 Example Street', selected: false, onTapped: 'chooseHome', sublabels: ['SPRINGFIELD NSW 2000'] }] },
            'HOME_OWNERSHIP.DATE_OF_PURCHASE.dateInput': { value: '', onChanged: 'setPurchase' }
        }""")
        // the sharer's age is handed to the flow
        activity.findViewById<View>(R.id.aac_sharers_age_input).findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("34"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals("setAge:34", lastAction(activity))

        // the net amount sits beside how often
        activity.viewModel.updateState(State.NEW_RENT_AMOUNT_NET_AMOUNT_CHARGED)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.findViewById<DhsSpinner>(R.id.aac_drop_down_spinner).visibility)
        activity.findViewById<View>(R.id.aac_net_amount).findViewById<EditText>(R.id.tiet_text_field_id)
            .apply { setText("250.00"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        assertEquals("setNet:250.00", lastAction(activity))

        // the employer's phone is the second field, the start date is shown
        activity.viewModel.updateState(State.ADDRESS_MOVING_TO_A_NEW_LOCATION_EMPLOYMENT_DETAILS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0299998888", activity.findViewById<View>(R.id.aac_employer_phone).findViewById<EditText>(R.id.tiet_text_field_id).text.toString())
        assertEquals(true, (activity.findViewById<View>(R.id.aac_employer_phone).parent as android.view.ViewGroup)
            .let { page -> (0 until page.childCount).any { (page.getChildAt(it) as? TextView)?.text?.toString() == "01/12/2026" } })

        // the address to record accommodation for: its lines under the label, the note, the choice handed back
        activity.viewModel.updateState(State.UPDATE_ACCOMMODATION_SELECT_ADDRESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Which address?", activity.findViewById<TextView>(R.id.aac_option_list_label).text.toString())
        assertEquals("Accommodation can only be recorded for one address.", activity.findViewById<TextView>(R.id.aac_option_list_subtext).text.toString())
        activity.findViewById<IndexOptionsListView>(R.id.aac_option_list).getChildAt(0).performClick()
        assertEquals("chooseHome", lastAction(activity))

        // the date of purchase says where to find it
        activity.viewModel.updateState(State.HOME_OWNERSHIP_DATE_OF_PURCHASE)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("If you are unsure, check your records to find the settlement date of the property.",
            activity.findViewById<TextView>(R.id.aac_date_picker_helper).text.toString())
    }

    @Test
    fun anAddressFoundByTheSearchMustBePickedBeforeNextGoesOn() {
        val activity = openAt(State.ADDRESS_ADD_EDIT_RAPID_ADDRESS_COLLECTION, """{
            'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.addressInput': { label: 'Address', value: '', onFinishedEditing: 'search' },
            'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.selectInput': { error: '', value: [
                { label: '1 Example Street', sublabels: ['SAMPLETOWN NSW 2000'], onTapped: 'pickStreet' },
                { label: '1 Example Road', sublabels: ['OTHERTOWN VIC 3000', 'Rear entrance'], onTapped: 'pickRoad' }] },
            'ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.overseasAddressButton': { label: 'My address is overseas', onTapped: 'overseas' }
        }""")
        shadowOf(Looper.getMainLooper()).idle()
        val results = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(View.VISIBLE, results.visibility)
        assertEquals(2, results.childCount)
        val road = results.getChildAt(1) as android.view.ViewGroup
        assertEquals(listOf("1 Example Road", "OTHERTOWN VIC 3000", "Rear entrance"),
            (0 until road.childCount).map { (road.getChildAt(it) as TextView).text.toString() })

        // a typed search with no address picked keeps the screen and asks for one
        val search = activity.findViewById<EditText>(R.id.et_search_input)
        search.setText("1 Example")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val next = activity.findViewById<Button>(R.id.aac_rapid_address_next)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please select an address",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_message).text.toString())
        assertEquals(false, actions(activity).contains("didSelectNext"))

        road.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("pickRoad", lastAction(activity))
        next.performClick()
        assertEquals("didSelectNext", lastAction(activity))

        activity.findViewById<Button>(R.id.aac_rapid_address_overseas).performClick()
        assertEquals("overseas", lastAction(activity))
    }

    @Test
    fun aScreensMessageBoxShowsItsNoteOrTheFlowsMessageUnlessTheFlowHidesIt() {
        val activity = openAt(State.UPDATE_ACCOMMODATION_WHO_DO_YOU_LIVE_WITH, """{
            'UPDATE_ACCOMMODATION.WHO_DO_YOU_LIVE_WITH.selectInput': { label: 'Who do you live with?', value: [{ label: 'Partner', selected: false }] },
            'ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.dateInput': { value: '01/03/2027', onChanged: 'setEnd' },
            'ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.bannerMessage': { value: 'You can extend by **6 months**.', level: 'INFORMATION' }
        }""")
        val note = activity.findViewById<TextView>(R.id.aac_option_list_message_box)
        assertEquals(View.VISIBLE, note.visibility)
        assertEquals("Only tell us about people aged 16 or over.", note.text.toString().trim())

        activity.viewModel.updateState(State.ADDRESS_ADD_EDIT_EXTEND_ADDRESS)
        shadowOf(Looper.getMainLooper()).idle()
        val banner = activity.findViewById<TextView>(R.id.aac_date_picker_message_box)
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("You can extend by 6 months.", banner.text.toString().trim())

        val context = activity.viewModel.libraryContextName
        activity.viewModel.jsEngine.loadScript("this['$context'].data['ADDRESS_EXTEND_ADDRESS.EXTEND_ADDRESS.bannerMessage'].hidden = true;", context)
        activity.viewModel.updateState(State.HOME_DASHBOARD)
        activity.viewModel.updateState(State.ADDRESS_ADD_EDIT_EXTEND_ADDRESS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<TextView>(R.id.aac_date_picker_message_box).visibility)
    }
}
