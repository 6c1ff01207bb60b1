package au.gov.welsarix.lib.updatecaringdetails

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.lib.updatecaringdetails.states.State
import de.greenrobot.event.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboMenuItem
import server.BackendServer
import com.google.gson.JsonParser
import java.net.URL

/**
 * The caring details update on its script against the stand-in backend: opened from the signed-in
 * landing page as its task opens it, through its screens to the receipt; and the script's rules,
 * driven through the view model (read a field, dispatch its action), the screens following the
 * states as the activity makes them follow.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTortaRexFlowTest {

    private val server = BackendServer.start(0)
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private lateinit var viewModel: UpdateTortaRexViewModel

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        server.stop()
        JsEngineHolder.stop()
        JsEngineHolder.eventBus().removeAllStickyEvents()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun openFlow(): UpdateTortaRexActivity {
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

        // What the caring details task does.
        landing.portalMenuHandler.launchUpdateTortaRex()
        val intent = generateSequence { shadowOf(landing).nextStartedActivity }
            .first { it.component?.className == UpdateTortaRexActivity::class.java.name }
        val controller = Robolectric.buildActivity(UpdateTortaRexActivity::class.java, intent).also { controllers += it }
        val activity = controller.setup().get()
        waitFor("the view model") {
            runCatching { ViewModelProvider(activity).get(UpdateTortaRexViewModel::class.java).jsEngine }.isSuccess
        }
        viewModel = ViewModelProvider(activity).get(UpdateTortaRexViewModel::class.java)
        return activity
    }

    private fun waitForState(state: State) = waitFor("state $state") { viewModel.currentState() == state }

    /** The script's value at a path, as a screen's observer receives it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(path: String): T {
        var value: Any? = null
        val id = viewModel.globalObserve<Any?>(path) { value = it }
        viewModel.unobserve(id)
        return value as T
    }

    private fun tap(buttonPath: String) {
        viewModel.dispatchAction(field<Map<String, Any?>>(buttonPath)["onTapped"] as String)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun choose(selectPath: String, label: String) {
        val options = field<Map<String, Any?>>(selectPath)["value"] as List<Map<String, Any?>>
        viewModel.dispatchAction(options.first { it["label"] == label }["onTapped"] as String)
    }

    private fun type(inputPath: String, text: String) {
        viewModel.editFinished(field<Map<String, Any?>>(inputPath)["onChanged"] as String, text)
    }

    private fun nextHidden(path: String) = field<Map<String, Any?>>(path)["hidden"] as Boolean

    private fun screen(activity: UpdateTortaRexActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.ucd_nav_host_fragment)
            ?.childFragmentManager?.fragments?.lastOrNull()

    private fun waitForScreen(activity: UpdateTortaRexActivity, name: String): View {
        waitFor("the $name screen") { screen(activity)?.let { it.javaClass.simpleName == name && it.view != null } == true }
        return screen(activity)!!.requireView()
    }

    private fun rows(list: RecyclerView, count: Int): List<View> {
        waitFor("$count rows") { list.measure(0, 0); list.layout(0, 0, 1080, 1920); list.childCount >= count }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun tapWhenShown(button: Button) {
        waitFor("${button.text} to show") { button.visibility == View.VISIBLE && button.text.isNotEmpty() }
        button.performClick()
    }

    /** Picks an answer on a question screen, then next once the answer is taken. */
    private fun answer(screen: View, optionsId: Int, label: String) {
        val options = screen.findViewById<RadioGroup>(optionsId)
        waitFor("the answers") { options.childCount == 2 }
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.first { it.text == label }.performClick()
        tapWhenShown(screen.findViewById(R.id.ucd_next_button))
    }

    /** Picks an option in a spinner once the script has given it, and waits for the script to have it. */
    @Suppress("UNCHECKED_CAST")
    private fun pick(spinner: Spinner, label: String, selectPath: String) {
        waitFor("the options") { spinner.adapter != null && (0 until spinner.adapter.count).any { spinner.adapter.getItem(it) == label } }
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == label })
        waitFor("$label taken") {
            spinner.measure(0, 0); spinner.layout(0, 0, 1080, 100)
            (field<Map<String, Any?>>(selectPath)["value"] as List<Map<String, Any?>>)
                .firstOrNull { it["selected"] == true }?.get("label") == label
        }
    }

    /** Picks the days a week in the spinner, then next once the script has them. */
    private fun chooseDays(screen: View, label: String) {
        pick(screen.findViewById(R.id.ucd_days_per_week_spinner), label, "hoursVM.daysPerWeekSelect")
        tapWhenShown(screen.findViewById(R.id.ucd_next_button))
    }

    private fun typeInto(field: View, text: String) =
        field.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_DONE) }

    /** Types a category's hours (none for an empty answer), then next. */
    private fun enterHours(screen: View, hours: String) {
        val question = (screen as LinearLayout).getChildAt(0) as TextView
        waitFor("the question") { question.text.startsWith("Hours a week of help with") }
        if (hours.isNotEmpty()) {
            screen.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText(hours); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        }
        tapWhenShown(screen.findViewById(R.id.ucd_next_button))
    }

    /** The value on the care summary's total card. */
    private fun total(rows: List<View>): String {
        val card = rows[0] as LinearLayout
        assertEquals("Total hours", (card.getChildAt(0) as TextView).text.toString())
        return (card.getChildAt(1) as TextView).text.toString()
    }

    @Test
    fun theCarerUpdatesTheCareOfOnePersonAndGetsAReceipt() {
        val activity = openFlow()
        val dashboard = waitForScreen(activity, "DashboardFragment")
        assertEquals("Update caring details", activity.findViewById<Toolbar>(R.id.ucd_toolbar).title.toString())
        // The warning, the two people cared for, then the help text.
        val cards = rows(dashboard.findViewById(R.id.ucd_recycler_view), 4)
        assertEquals("Alex Citizen", ((cards[1] as LinearLayout).getChildAt(0) as TextView).text.toString())
        cards[1].performClick()

        val personalCare = waitForScreen(activity, "PersonalCareFragment")
        assertTrue(personalCare.findViewById<TextView>(R.id.ucd_tv_title).text.contains("Alex Citizen"))
        answer(personalCare, R.id.ucd_personal_care_options, "Yes")
        answer(waitForScreen(activity, "ReceiveWagesFragment"), R.id.ucd_receive_wages_options, "No")
        // Back from the shared care question returns to the wages question.
        waitForScreen(activity, "SharedCarerFragment")
        activity.onBackPressed()
        answer(waitForScreen(activity, "ReceiveWagesFragment"), R.id.ucd_receive_wages_options, "No")
        answer(waitForScreen(activity, "SharedCarerFragment"), R.id.ucd_shared_carer_question_options, "Yes")

        // The other carer's name (next shows once first and last names are given), then whether
        // their address is known.
        val name = waitForScreen(activity, "SharedCarerNameFragment")
        val next = name.findViewById<Button>(R.id.ucd_next_button)
        typeInto(name.findViewById<View>(R.id.tv_first_name), "Kim")
        waitFor("the first name taken") { field<Map<String, Any?>>("sharedCarerVM.firstNameTextInput")["value"] == "Kim" }
        assertEquals(View.GONE, next.visibility)
        typeInto(name.findViewById<View>(R.id.tv_last_name), "Lee")
        tapWhenShown(next)
        val knowAddress = waitForScreen(activity, "OtherCarerAddressFragment")
        assertEquals("Do you know the other carer's address?", ((knowAddress as LinearLayout).getChildAt(0) as TextView).text.toString())
        answer(knowAddress, R.id.ucd_know_address_options, "Yes")

        // Their address: typed in rapid entry (next shows once there is some), then completed
        // field by field from what was typed.
        val rapid = waitForScreen(activity, "BrileTixFragment")
        val rapidNext = rapid.findViewById<Button>(R.id.ucd_next_button)
        assertEquals(View.GONE, rapidNext.visibility)
        rapid.findViewById<EditText>(R.id.et_search_input).setText("1 Main St")
        tapWhenShown(rapidNext)
        val address = waitForScreen(activity, "SharedCarerAddressFragment")
        val line1 = address.findViewById<View>(R.id.tv_address_line_one).findViewById<EditText>(R.id.tiet_text_field_id)
        waitFor("the address typed") { line1.text.toString() == "1 Main St" }
        typeInto(address.findViewById<View>(R.id.tv_town_suburb), "Hobart")
        pick(address.findViewById(R.id.ucd_state_spinner), "TAS", "sharedCarerVM.stateOrTerritorySelect")
        typeInto(address.findViewById<View>(R.id.tv_postcode), "7000")
        tapWhenShown(address.findViewById(R.id.ucd_next_button))

        // Care on one day is told in hours; back, and care every day is told by category, one
        // screen each, then their total.
        chooseDays(waitForScreen(activity, "DaysPerWeekFragment"), "1")
        val hoursField = waitForScreen(activity, "HoursPerWeekFragment").findViewById<EditText>(R.id.tiet_text_field_id)
        // More than 24 hours for the one day: the field says why Next is not offered.
        hoursField.apply { setText("80"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        waitFor("the hours' error") { hoursField.error?.toString() == "Enter no more than 24 hours: up to 24 for each day you care." }
        activity.onBackPressed()
        chooseDays(waitForScreen(activity, "DaysPerWeekFragment"), "7")
        val categories = waitForScreen(activity, "CategoriesOfCareFragment")
        assertTrue(categories.findViewById<TextView>(R.id.ucd_categories_of_care_text).text.contains("Alex Citizen"))
        tapWhenShown(categories.findViewById(R.id.ucd_next_button))
        for ((name, hours) in listOf("MobilityFragment" to "10", "PersonalHygieneFragment" to "5", "EatingDrinkingFragment" to "",
                "CommunicationFragment" to "", "TreatmentFragment" to "3", "SafetyBehaviourFragment" to "")) {
            enterHours(waitForScreen(activity, name), hours)
        }
        var summary = waitForScreen(activity, "CareSummaryFragment")
        assertEquals("18", total(rows(summary.findViewById(R.id.recyclerView), 16)))
        // A category's card opens its screen again, which returns to the total.
        rows(summary.findViewById(R.id.recyclerView), 16)[4].performClick()
        enterHours(waitForScreen(activity, "PersonalHygieneFragment"), "6")
        summary = waitForScreen(activity, "CareSummaryFragment")
        val totalRows = rows(summary.findViewById(R.id.recyclerView), 16)
        assertEquals("19", total(totalRows))
        totalRows.filterIsInstance<Button>().first { it.text == "Next" }.performClick()

        val review = waitForScreen(activity, "ReviewSubmitFragment")
        val lines = rows(review.findViewById(R.id.ucd_review_recycler_view), 4)
        val answered = lines.filterIsInstance<LinearLayout>().filter { it.childCount == 2 && it.getChildAt(1) is TextView }
            .associate { (it.getChildAt(0) as TextView).text.toString() to (it.getChildAt(1) as TextView).text.toString() }
        assertEquals("No", answered["Paid wages to care"])
        assertEquals("Kim Lee", answered["Other carer"])
        assertEquals("1 Main St, Hobart, TAS, 7000", answered["Other carer's address"])
        assertEquals("7", answered["Days of care a week"])
        assertEquals("6", answered["Personal hygiene"])
        assertEquals("19", answered["Total hours"])
        lines.filterIsInstance<Button>().first { it.text == "Continue" }.performClick()

        val declaration = waitForScreen(activity, "DeclarationFragment")
        tapWhenShown(declaration.findViewById(R.id.ucd_accept_button))

        val receipt = waitForScreen(activity, "ReceiptFragment")
        waitFor("the receipt number") { receipt.findViewById<TextView>(R.id.ucd_receipt_number).text.startsWith("CU") }
        // Jordan's update is still due.
        assertEquals(View.VISIBLE, receipt.findViewById<TextView>(R.id.ucd_receipt_whats_next).visibility)
        tapWhenShown(receipt.findViewById(R.id.ucd_finish_button))
        waitForScreen(activity, "DashboardFragment")
        waitFor("the updated list") {
            field<List<Map<String, Any?>>>("dashboardVM.careeCards")[0]["tertiaryLabel"] == "Updated"
        }
        // The backend holds the address with the update.
        val carees = JsonParser.parseString(URL(server.baseUrl + "/sap/opu/odata/sap/ZGEN_UCD_SRV/CareeSet(GSK='GSK-1001')").readText())
            .asJsonObject.getAsJsonObject("d").getAsJsonArray("results").map { it.asJsonObject }
        assertEquals("1 Main St, Hobart, TAS, 7000",
            carees.single { it.has("LastUpdate") }.getAsJsonObject("LastUpdate")["OtherCarerAddress"].asString)
    }

    @Test
    fun theDaysPageAsksItsQuestionAndTheReviewSetsEachValueApartFromItsLabel() {
        val activity = openFlow()
        rows(waitForScreen(activity, "DashboardFragment").findViewById(R.id.ucd_recycler_view), 4)[1].performClick()
        answer(waitForScreen(activity, "PersonalCareFragment"), R.id.ucd_personal_care_options, "Yes")
        answer(waitForScreen(activity, "ReceiveWagesFragment"), R.id.ucd_receive_wages_options, "No")
        answer(waitForScreen(activity, "SharedCarerFragment"), R.id.ucd_shared_carer_question_options, "No")
        val days = waitForScreen(activity, "DaysPerWeekFragment")
        val question = (days as LinearLayout).getChildAt(0) as TextView
        waitFor("the days question") { question.isShown && question.text.toString() == "How many days a week do you care for Alex Citizen?" }
        chooseDays(days, "1")
        val hours = waitForScreen(activity, "HoursPerWeekFragment")
        hours.findViewById<EditText>(R.id.tiet_text_field_id).apply { setText("8"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        tapWhenShown(hours.findViewById(R.id.ucd_next_button))
        val list = waitForScreen(activity, "ReviewSubmitFragment").findViewById<RecyclerView>(R.id.ucd_review_recycler_view)
        val line = rows(list, 2).filterIsInstance<LinearLayout>().first { (it.getChildAt(0) as TextView).text == "Gives daily personal care" }
        // The row spans the list: its value stands at the far end, not run on from its label.
        assertEquals(list.width, line.width)
        assertEquals(line.width, line.getChildAt(1).right)
    }

    @Test
    fun theCareSummaryShowsEachCardOnceAfterBackFromTheReview() {
        val activity = openFlow()
        rows(waitForScreen(activity, "DashboardFragment").findViewById(R.id.ucd_recycler_view), 4)[1].performClick()
        answer(waitForScreen(activity, "PersonalCareFragment"), R.id.ucd_personal_care_options, "Yes")
        answer(waitForScreen(activity, "ReceiveWagesFragment"), R.id.ucd_receive_wages_options, "No")
        answer(waitForScreen(activity, "SharedCarerFragment"), R.id.ucd_shared_carer_question_options, "No")
        chooseDays(waitForScreen(activity, "DaysPerWeekFragment"), "7")
        tapWhenShown(waitForScreen(activity, "CategoriesOfCareFragment").findViewById(R.id.ucd_next_button))
        for ((name, hours) in listOf("MobilityFragment" to "2", "PersonalHygieneFragment" to "", "EatingDrinkingFragment" to "",
                "CommunicationFragment" to "", "TreatmentFragment" to "", "SafetyBehaviourFragment" to "")) {
            enterHours(waitForScreen(activity, name), hours)
        }
        val summary = waitForScreen(activity, "CareSummaryFragment").findViewById<RecyclerView>(R.id.recyclerView)
        rows(summary, 16).filterIsInstance<Button>().first { it.text == "Next" }.performClick()
        waitForScreen(activity, "ReviewSubmitFragment")
        activity.onBackPressed()
        // The total, the six categories (each with its divider) and the two buttons, once each.
        val list = waitForScreen(activity, "CareSummaryFragment").findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("2", total(rows(list, 16)))
        assertEquals(16, list.adapter!!.itemCount)
    }

    @Test
    fun theReviewShowsEachAnswerOnceAfterBackFromTheDeclaration() {
        val activity = openFlow()
        rows(waitForScreen(activity, "DashboardFragment").findViewById(R.id.ucd_recycler_view), 4)[1].performClick()
        answer(waitForScreen(activity, "PersonalCareFragment"), R.id.ucd_personal_care_options, "Yes")
        answer(waitForScreen(activity, "ReceiveWagesFragment"), R.id.ucd_receive_wages_options, "Yes")
        val review = waitForScreen(activity, "ReviewSubmitFragment").findViewById<RecyclerView>(R.id.ucd_review_recycler_view)
        val shown = rows(review, 4).size
        rows(review, 4).filterIsInstance<Button>().first { it.text == "Continue" }.performClick()
        waitForScreen(activity, "DeclarationFragment")
        activity.onBackPressed()
        val list = waitForScreen(activity, "ReviewSubmitFragment").findViewById<RecyclerView>(R.id.ucd_review_recycler_view)
        rows(list, shown)
        assertEquals(shown, list.adapter!!.itemCount)
    }

    @Test
    fun helpFromAStepWithTopicsDoesNotSayItHasNone() {
        val activity = openFlow()
        rows(waitForScreen(activity, "DashboardFragment").findViewById(R.id.ucd_recycler_view), 4)[1].performClick()
        answer(waitForScreen(activity, "PersonalCareFragment"), R.id.ucd_personal_care_options, "Yes")
        waitForScreen(activity, "ReceiveWagesFragment")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.ucd_help_menu_item))
        val help = waitForScreen(activity, "HelpInfoFragment")
        assertEquals(1, help.findViewById<RecyclerView>(R.id.rv_this_page_help_items).adapter!!.itemCount)
        assertEquals(View.GONE, help.findViewById<View>(R.id.tv_no_page_items).visibility)
    }

    /** The flow's view model alone, told of the script's states as the activity tells it. */
    private fun startFlow() {
        val remoteConfig = RemoteConfig("{}")
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-15", remoteConfig)
        viewModel = UpdateTortaRexViewModel(RuntimeEnvironment.getApplication(), session, remoteConfig)
        viewModel.getGlobalObservable().observeOn(AndroidSchedulers.mainThread()).subscribe { global ->
            val owner = object : LifecycleOwner {
                val registry = LifecycleRegistry(this)
                override val lifecycle: Lifecycle get() = registry
            }
            global.listenToLifecycle(owner)
            owner.registry.currentState = Lifecycle.State.CREATED
            global.state.observeForever { viewModel.stateChanged(it) }
        }
    }

    private fun startUpdate(person: Int) {
        viewModel.dispatchAction(field<List<Map<String, Any?>>>("dashboardVM.careeCards")[person]["onTapped"] as String)
        waitForState(State.PERSONAL_CARE)
    }

    private fun answer(state: State, select: String, label: String) {
        waitForState(state)
        choose(select, label)
        tap("initialQuestionsVM.nextButton")
    }

    @Test
    fun eachStepWaitsForValidAnswersAndTheAnswersChooseTheSteps() {
        startFlow()
        waitForState(State.DASHBOARD)
        startUpdate(1)
        assertTrue(nextHidden("initialQuestionsVM.nextButton"))
        answer(State.PERSONAL_CARE, "initialQuestionsVM.personalCareSelect", "Yes")
        answer(State.RECEIVE_WAGES, "initialQuestionsVM.receiveWagesSelect", "No")
        answer(State.SHARED_CARE, "initialQuestionsVM.sharedCareSelect", "Yes")

        // Another carer: a name is needed, then their address, found by rapid entry, with a
        // four-digit postcode.
        waitForState(State.SHARED_CARER_NAME)
        type("sharedCarerVM.firstNameTextInput", "Kim")
        assertTrue(nextHidden("sharedCarerVM.nextButton"))
        type("sharedCarerVM.lastNameTextInput", "Lee")
        tap("sharedCarerVM.nextButton")
        waitForState(State.KNOW_ADDRESS)
        choose("sharedCarerVM.knowsAddressSelect", "Yes")
        tap("sharedCarerVM.nextButton")
        waitForState(State.RAPID_ADDRESS_ENTRY)
        type("sharedCarerVM.brileTixInput", "1 Main St")
        tap("sharedCarerVM.nextButton")
        waitForState(State.SHARED_CARER_ADDRESS)
        assertEquals("1 Main St", field<Map<String, Any?>>("sharedCarerVM.addressLine1TextInput")["value"])
        type("sharedCarerVM.townSuburbTextInput", "Hobart")
        choose("sharedCarerVM.stateOrTerritorySelect", "TAS")
        type("sharedCarerVM.postcodeTextInput", "70")
        assertTrue(nextHidden("sharedCarerVM.nextButton"))
        type("sharedCarerVM.postcodeTextInput", "7000")
        tap("sharedCarerVM.nextButton")

        // Care every day is told by category, one screen each, then their total.
        waitForState(State.DAYS_PER_WEEK)
        choose("hoursVM.daysPerWeekSelect", "7")
        tap("hoursVM.nextButton")
        waitForState(State.CATEGORIES_OF_CARE)
        tap("hoursVM.nextButton")
        waitForState(State.HOURS_MOBILITY)
        type("hoursVM.mobilityTextInput", "100")
        tap("hoursVM.nextButton")
        waitForState(State.HOURS_HYGIENE)
        type("hoursVM.hygieneTextInput", "80")
        for (state in listOf(State.HOURS_HYGIENE, State.HOURS_EATING_AND_DRINKING, State.HOURS_COMMUNICATION,
                State.HOURS_TREATMENT, State.HOURS_SAFETY_AND_BEHAVIOUR)) {
            waitForState(state)
            tap("hoursVM.nextButton")
        }
        // A week holds at most 168 hours.
        waitForState(State.HOURS_DASHBOARD)
        assertEquals(true, field<Map<String, Any?>>("hoursVM.personalCareTotal")["error"])
        assertTrue(nextHidden("hoursVM.nextButton"))
        viewModel.dispatchAction("edit_hygiene")
        waitForState(State.HOURS_HYGIENE)
        type("hoursVM.hygieneTextInput", "50")
        tap("hoursVM.nextButton")
        waitForState(State.HOURS_DASHBOARD)
        assertEquals("150", field<Map<String, Any?>>("hoursVM.personalCareTotal")["value"])
        assertFalse(nextHidden("hoursVM.nextButton"))

        // Back returns screen by screen; cancel goes back to the people cared for.
        viewModel.didSelectBack()
        waitForState(State.HOURS_HYGIENE)
        tap("hoursVM.cancelButton")
        waitForState(State.DASHBOARD)

        // Care on some days: at most 24 hours for each day.
        startUpdate(1)
        answer(State.PERSONAL_CARE, "initialQuestionsVM.personalCareSelect", "Yes")
        answer(State.RECEIVE_WAGES, "initialQuestionsVM.receiveWagesSelect", "No")
        answer(State.SHARED_CARE, "initialQuestionsVM.sharedCareSelect", "No")
        waitForState(State.DAYS_PER_WEEK)
        choose("hoursVM.daysPerWeekSelect", "1")
        tap("hoursVM.nextButton")
        waitForState(State.HOURS_PER_WEEK)
        type("hoursVM.hoursPerWeekTextInput", "25")
        assertTrue(nextHidden("hoursVM.nextButton"))
        tap("hoursVM.cancelButton")

        // Paid wages, or no personal care, go straight to the review.
        waitForState(State.DASHBOARD)
        startUpdate(1)
        answer(State.PERSONAL_CARE, "initialQuestionsVM.personalCareSelect", "Yes")
        answer(State.RECEIVE_WAGES, "initialQuestionsVM.receiveWagesSelect", "Yes")
        waitForState(State.REVIEW_AND_SUBMIT)
        assertEquals(listOf("Person you care for", "Gives daily personal care", "Paid wages to care"),
            field<List<Map<String, Any?>>>("reviewAndSubmitVM.reviewItems").map { it["label"] })
        tap("reviewAndSubmitVM.editButton")
        answer(State.PERSONAL_CARE, "initialQuestionsVM.personalCareSelect", "No")
        waitForState(State.REVIEW_AND_SUBMIT)
        assertEquals(listOf("Person you care for", "Gives daily personal care"),
            field<List<Map<String, Any?>>>("reviewAndSubmitVM.reviewItems").map { it["label"] })
    }

    @Test
    fun helpShowsThisStepsTopicsAndSearchesAllTopics() {
        val activity = openFlow()
        val dashboard = waitForScreen(activity, "DashboardFragment")
        rows(dashboard.findViewById(R.id.ucd_recycler_view), 4)[1].performClick()
        waitForScreen(activity, "PersonalCareFragment")

        // The help menu item opens this step's topics.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.ucd_help_menu_item))
        val help = waitForScreen(activity, "HelpInfoFragment")
        val page = help.findViewById<RecyclerView>(R.id.rv_this_page_help_items)
        val titles = { list: RecyclerView -> rows(list, 1).map { (it as LinearLayout).getChildAt(0) as TextView }.map { it.text.toString() } }
        assertEquals(listOf("Personal care"), titles(page))
        assertEquals(View.VISIBLE, help.findViewById<View>(R.id.ll_this_page_help).visibility)

        // All topics, in title order; the search narrows them.
        help.findViewById<RadioButton>(R.id.rb_all_topics).performClick()
        waitFor("all topics") { help.findViewById<View>(R.id.ll_all_help).visibility == View.VISIBLE }
        val all = help.findViewById<RecyclerView>(R.id.rv_all_help_items)
        waitFor("six topics") { all.adapter?.itemCount == 6 }
        assertEquals("Being paid to care", titles(all)[0])
        help.findViewById<SearchView>(R.id.sv_topicSearch).setQuery("wages", false)
        waitFor("the search") { all.adapter?.itemCount == 1 }
        assertEquals(listOf("Being paid to care"), titles(all))

        // Back leaves help for the step it was opened from.
        activity.onBackPressed()
        waitForScreen(activity, "PersonalCareFragment")
    }
}
