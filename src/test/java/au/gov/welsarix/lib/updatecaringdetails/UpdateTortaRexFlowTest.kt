package au.gov.welsarix.lib.updatecaringdetails

import android.app.Activity
import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.core.lib.base.events.EventBusHolder
import app.common.core.main.JsEngineHolder
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.activities.anonymous.EntryPageActivity
import au.gov.welsarix.centrelinkexpressplus.activities.secure.LandingPageActivity
import au.gov.welsarix.centrelinkexpressplus.events.PortalMenuData
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.tasks.views.TasksView
import au.gov.welsarix.lib.updatecaringdetails.states.State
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
import server.BackendServer

/**
 * The caring details update on its script, opened from the signed-in landing page as its task
 * opens it, against the stand-in backend. Its screens are not built, so each step does what the
 * step's screen does: it reads the script's field and dispatches the field's action.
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
        JsEngineHolder.eventBus().removeAllStickyEvents()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
        EventBus.getDefault().removeAllStickyEvents()
        DHSApplication.getInstance().removeSessionObject("TasksPM")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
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

    @Test
    fun theCarerUpdatesTheCareOfOnePersonAndGetsAReceipt() {
        val activity = openFlow()
        waitForState(State.DASHBOARD)
        assertEquals("Update caring details", activity.findViewById<Toolbar>(R.id.ucd_toolbar).title.toString())
        val cards = field<List<Map<String, Any?>>>("dashboardVM.careeCards")
        assertEquals(listOf("Alex Citizen", "Jordan Citizen"), cards.map { it["label"] })
        viewModel.dispatchAction(cards[0]["onTapped"] as String)

        waitForState(State.PERSONAL_CARE)
        choose("initialQuestionsVM.personalCareSelect", "Yes")
        tap("initialQuestionsVM.nextButton")
        waitForState(State.RECEIVE_WAGES)
        choose("initialQuestionsVM.receiveWagesSelect", "No")
        tap("initialQuestionsVM.nextButton")
        waitForState(State.SHARED_CARE)
        choose("initialQuestionsVM.sharedCareSelect", "No")
        tap("initialQuestionsVM.nextButton")
        waitForState(State.DAYS_PER_WEEK)
        choose("hoursVM.daysPerWeekSelect", "5")
        tap("hoursVM.nextButton")
        waitForState(State.HOURS_PER_WEEK)
        type("hoursVM.hoursPerWeekTextInput", "30")
        tap("hoursVM.nextButton")

        waitForState(State.REVIEW_AND_SUBMIT)
        val review = field<List<Map<String, Any?>>>("reviewAndSubmitVM.reviewItems").associate { it["label"] to it["value"] }
        assertEquals("5", review["Days of care a week"])
        assertEquals("30", review["Hours of care a week"])
        tap("reviewAndSubmitVM.submitButton")
        waitForState(State.DECLARATION)
        tap("reviewAndSubmitVM.submitButton")

        waitForState(State.RECEIPT)
        val receipt = field<Map<String, Any?>>("reviewAndSubmitVM.receiptData")
        assertTrue((receipt["receiptNumber"] as String).startsWith("CU"))
        // Jordan's update is still due: finishing reads the people cared for again.
        assertEquals(true, receipt["furtherUpdatesRequired"])
        tap("reviewAndSubmitVM.finishButton")
        waitForState(State.DASHBOARD)
        waitFor("the updated list") {
            field<List<Map<String, Any?>>>("dashboardVM.careeCards")[0]["tertiaryLabel"] == "Updated"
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
        openFlow()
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
}
