package au.gov.welsarix.update.employment.income

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.update.employment.income.viewobservables.AbstractUpdateEmploymentIncomeViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.DashboardViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.DeclarationViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.EarningsViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.EmployerDetailsObservable
import au.gov.welsarix.update.employment.income.viewobservables.EmployerNameObservable
import au.gov.welsarix.update.employment.income.viewobservables.HoursWorkedViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.InfoViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.PreambleViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.ReceiptViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.ReviewViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.SelectOptionViewObservable
import au.gov.welsarix.update.employment.income.viewobservables.StartDateViewObservable
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.net.InetSocketAddress

/**
 * Update employment income on its script against the stand-in backend, through the flow's view
 * model, global observable and screens' view observables as their screens join them (each screen's
 * observable is made for the state the script is in).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateEmploymentIncomeFlowTest {

    private val server: BackendServer = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val viewModels = mutableListOf<UpdateEmploymentIncomeViewModel>()

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
        init { registry.currentState = Lifecycle.State.RESUMED }
    }

    @After
    fun tearDown() {
        viewModels.forEach { it.onCleared() }
        server.stop()
        EventBusHolder.getInstance().eventBus.removeAllStickyEvents()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { what }
            Thread.sleep(10)
        }
    }

    /** Starts the flow for a partnered customer and follows its states as its activity would. */
    private fun start(): UpdateEmploymentIncomeViewModel {
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", RemoteConfig(null))
        val viewModel = UpdateEmploymentIncomeViewModel(app, session, true, "Jordan", "Citizen", "Sam", "Citizen")
            .also { viewModels += it }
        var global: UpdateEmploymentIncomeGlobalObservable? = null
        viewModel.getGlobalObservable().subscribe { global = it }
        idleUntil("the script starts") { global != null }
        global!!.observeLifecycle(Screen())
        global!!.state.observeForever { viewModel.setState(it) }
        return viewModel
    }

    private fun <T : AbstractUpdateEmploymentIncomeViewObservable> UpdateEmploymentIncomeViewModel.screen(state: State, make: () -> T): T {
        idleUntil("state $state") { getState() == state }
        return make().also {
            it.observeLifecycle(Screen())
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun UpdateEmploymentIncomeViewModel.dashboard(): DashboardViewObservable {
        val dashboard = screen(State.DashboardState) { DashboardViewObservable(Screen(), app, this) }
        idleUntil("the employers") { dashboard.employersAdapter.itemCount > 0 }
        return dashboard
    }

    /**
     * Taps an employer's tile: the tile hands its action to the view model (the tile view itself is a
     * Hilt view, which needs a Hilt activity that nothing here hosts).
     */
    private fun DashboardViewObservable.tap(index: Int) {
        check(index < employersAdapter.itemCount)
        updateEmploymentIncomeViewModel.dispatchAction("didSelectEmployer$index")
    }

    private fun UpdateEmploymentIncomeViewModel.choose(state: State, labels: List<String>, index: Int) {
        val question = screen(state) { SelectOptionViewObservable(app, this) }
        idleUntil("$state options") { question.indexOptions.getOptionLabels() == labels }
        question.indexOptions.onIndexChanged(index)
        question.nextButton.onClick()
    }

    private fun UpdateEmploymentIncomeViewModel.earnings(amount: String): EarningsViewObservable {
        val earnings = screen(State.EarningsState) { EarningsViewObservable(app, Screen(), this) {} }
        idleUntil("the amount and frequencies") { earnings.amountInput.getLabel() == "Amount" && earnings.frequencyInput.values.size == 3 }
        earnings.amountInput.value = amount
        earnings.frequencyInput.onOptionSelected(1)
        earnings.nextButton.onClick()
        return earnings
    }

    @Test
    fun partnersNewEmployerAndStoppedWorkAreSentAndTheNextUpdateReadsThem() {
        val viewModel = start()
        viewModel.screen(State.PreambleState) { PreambleViewObservable(app, viewModel) }.nextButton.onClick()
        val dashboard = viewModel.dashboard()
        idleUntil("the add button") { dashboard.addButton.getLabel() == "Add employer" }
        assertEquals(1, dashboard.employersAdapter.itemCount)

        // A new employer for the partner, with earnings that vary.
        dashboard.addButton.onClick()
        viewModel.screen(State.AddEmployerPreambleState) { PreambleViewObservable(app, viewModel) }.nextButton.onClick()
        viewModel.choose(State.PaidToState, listOf("You", "Sam"), 1)
        val name = viewModel.screen(State.EmployerNameState) { EmployerNameObservable(app, app, viewModel) {} }
        idleUntil("the name field") { name.textInput.getLabel() == "Employer name" }
        name.textInput.value = "Harbour Cafe"
        name.nextButton.onClick()
        viewModel.choose(State.WorkTypeState, listOf("Ongoing work", "Work with earnings that vary", "Self-employment"), 1)
        viewModel.choose(State.VariableTimingState, listOf("Regular shifts each fortnight", "Irregular or casual shifts", "Seasonal work"), 2)
        viewModel.earnings("412.50")
        val hours = viewModel.screen(State.HoursWorkedState) { HoursWorkedViewObservable(app, viewModel) {} }
        idleUntil("the hours field") { hours.textInput.getLabel().startsWith("Hours worked") }
        hours.textInput.value = "24"
        hours.nextButton.onClick()
        val started = viewModel.screen(State.StartDateState) { StartDateViewObservable(app, viewModel) }
        idleUntil("the start date") { started.dateField.getLabel() == "Date you started work" }
        started.dateField.selectDate("01/12/2026")
        started.nextButton.onClick()

        // The customer stopped work at Acme.
        viewModel.dashboard().tap(0)
        val acme = viewModel.screen(State.EmployerDetailsState) { EmployerDetailsObservable(app, app, viewModel) }
        idleUntil("the stopped work button") { acme.deleteButton.getLabel() == "Stopped work" }
        acme.deleteButton.onClick()
        val stopped = viewModel.screen(State.StartDateState) { StartDateViewObservable(app, viewModel) }
        idleUntil("the stop date") { stopped.dateField.getLabel() == "Date you stopped work" }
        stopped.dateField.selectDate("12/12/2026")
        stopped.nextButton.onClick()
        assertEquals(2, viewModel.dashboard().also { it.nextButton.onClick() }.employersAdapter.itemCount)

        val review = viewModel.screen(State.ReviewState) { ReviewViewObservable(app, app, viewModel) }
        idleUntil("the submit button") { review.nextButton.getLabel() == "Submit" }
        review.nextButton.onClick()
        val declaration = viewModel.screen(State.DeclarationState) { DeclarationViewObservable(app, viewModel) }
        idleUntil("the accept button") { declaration.nextButton.getLabel() == "I accept" }
        declaration.nextButton.onClick()
        val receipt = viewModel.screen(State.ReceiptState) { ReceiptViewObservable(app, app, viewModel) }
        idleUntil("the receipt") { receipt.success.value == true }
        assertTrue(receipt.receiptNumberView.text.value.toString().contains("UEI"))

        // The backend kept the changes: Acme is gone, Harbour Cafe is Sam's.
        val again = start()
        again.screen(State.PreambleState) { PreambleViewObservable(app, again) }.nextButton.onClick()
        val next = again.dashboard()
        assertEquals(1, next.employersAdapter.itemCount)
        next.tap(0)
        val cafe = again.screen(State.EmployerDetailsState) { EmployerDetailsObservable(app, app, again) }
        idleUntil("the employer's details") { cafe.reviewInfo.value != null }
        assertTrue(cafe.reviewInfo.value.toString().contains("Harbour Cafe"))
        assertTrue(cafe.reviewInfo.value.toString().contains("$412.50 fortnightly, 24 hours a fortnight"))
    }

    @Test
    fun wrongAmountsAndNoChangesAreStoppedBeforeAnythingIsSent() {
        val viewModel = start()
        viewModel.screen(State.PreambleState) { PreambleViewObservable(app, viewModel) }.nextButton.onClick()

        // Next with no changes ends on its message, which goes back to the dashboard.
        viewModel.dashboard().nextButton.onClick()
        viewModel.screen(State.NoChangesIneligibleState) { InfoViewObservable(app, viewModel) }.closeButton.onClick()

        // An amount that is no dollars and cents is asked for again.
        viewModel.dashboard().tap(0)
        val acme = viewModel.screen(State.EmployerDetailsState) { EmployerDetailsObservable(app, app, viewModel) }
        idleUntil("the update button") { acme.editButton.getLabel() == "Update earnings" }
        acme.editButton.onClick()
        val earnings = viewModel.earnings("12.345")
        idleUntil("the amount error") { earnings.amountInput.error == "Enter an amount in dollars and cents" }
        earnings.amountInput.value = "900"
        earnings.nextButton.onClick()
        val hours = viewModel.screen(State.HoursWorkedState) { HoursWorkedViewObservable(app, viewModel) {} }
        idleUntil("the hours field") { hours.textInput.getLabel().startsWith("Hours worked") }
        hours.textInput.value = "400"
        hours.nextButton.onClick()
        idleUntil("the hours error") { hours.textInput.error == "Enter the hours worked in a fortnight" }
        hours.textInput.value = "38"
        hours.nextButton.onClick()
        viewModel.dashboard().nextButton.onClick()
        idleUntil("the review") { viewModel.getState() == State.ReviewState }
    }

    @Test
    fun stringsThatAreNotJsonDoNotStopTheFlowFromStarting() {
        // A server that answers every request, the strings too, with a page that is no JSON.
        val page = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        page.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { body -> body.write("<html>Busy</html>".toByteArray()) } }
        page.start()
        try {
            val session = Session("111222333A", "GSK-1001", "http://127.0.0.1:${page.address.port}", "2026-12-14", RemoteConfig(null))
            var global: UpdateEmploymentIncomeGlobalObservable? = null
            UpdateEmploymentIncomeViewModel(app, session, true, "Jordan", "Citizen", "Sam", "Citizen").also { viewModels += it }
                .getGlobalObservable().subscribe { global = it }
            idleUntil("the script starts") { global != null }
        } finally {
            page.stop(0)
        }
    }
}
