package au.gov.welsarix.update.employment

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.common.core.lib.base.events.EventBusHolder
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.update.employment.viewobservables.AbstractUpdateEmploymentStatusViewObservable
import au.gov.welsarix.update.employment.viewobservables.DeclarationViewObservable
import au.gov.welsarix.update.employment.viewobservables.PreambleViewObservable
import au.gov.welsarix.update.employment.viewobservables.ReceiptViewObservable
import au.gov.welsarix.update.employment.viewobservables.ReviewViewObservable
import au.gov.welsarix.update.employment.viewobservables.WhoIsThisForViewObservable
import au.gov.welsarix.update.employment.viewobservables.YesOrNoQuestionViewObservable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/**
 * Update employment status on its script against the stand-in backend, through the flow's view
 * model, global observable and screens' view observables as their screens join them (each screen's
 * observable is made for the state the script is in).
 */
@RunWith(RobolectricTestRunner::class)
class UpdateEmploymentStatusFlowTest {

    private val server: BackendServer = BackendServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val viewModels = mutableListOf<UpdateEmploymentStatusViewModel>()

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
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

    /** Starts the flow and follows its states as its activity would. */
    private fun start(): UpdateEmploymentStatusViewModel {
        val session = Session("111222333A", "GSK-1001", server.baseUrl, "2026-12-14", RemoteConfig(null))
        val viewModel = UpdateEmploymentStatusViewModel(app, session).also { viewModels += it }
        var global: UpdateEmploymentStatusGlobalObservable? = null
        viewModel.getGlobalObservable().subscribe { global = it }
        idleUntil("the script starts") { global != null }
        global!!.attachToLifecycle(Screen().apply { registry.currentState = Lifecycle.State.RESUMED })
        global!!.state.observeForever { viewModel.state = it }
        return viewModel
    }

    private fun <T : AbstractUpdateEmploymentStatusViewObservable> UpdateEmploymentStatusViewModel.screen(state: State, make: () -> T): T {
        idleUntil("state $state") { this.state == state }
        return make().also {
            it.attachToLifecycle(Screen().apply { registry.currentState = Lifecycle.State.RESUMED })
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun UpdateEmploymentStatusViewModel.answer(state: State, index: Int) {
        val question = screen(state) { YesOrNoQuestionViewObservable(app, this) }
        idleUntil("$state options") { question.options.getOptionLabels().size == 2 }
        question.options.onIndexChanged(index)
        question.nextButton.onClick()
    }

    private fun UpdateEmploymentStatusViewModel.declare(): ReceiptViewObservable {
        val review = screen(State.REVIEW) { ReviewViewObservable(app, app, this) }
        idleUntil("the submit button") { review.nextButton.getLabel() == "Submit" }
        review.nextButton.onClick()
        val declaration = screen(State.DECLARATION) { DeclarationViewObservable(app, this) }
        idleUntil("the accept button") { declaration.nextButton.getLabel() == "I accept" }
        declaration.nextButton.onClick()
        return screen(State.RECEIPT) { ReceiptViewObservable(app, app, this) }
    }

    @Test
    fun startedAndStoppedWorkAreSentTheReceiptShowsReportingAndTheNextUpdateReadsThem() {
        val viewModel = start()
        val preamble = viewModel.screen(State.PREAMBLE) { PreambleViewObservable(app, viewModel) }
        idleUntil("the preamble") { preamble.titleText.label.contains("you and/or Sam") }
        preamble.nextButton.onClick()

        val who = viewModel.screen(State.WHO_IS_THIS_FOR) { WhoIsThisForViewObservable(app, app, viewModel) }
        idleUntil("you, Sam or both") { who.options.getOptionLabels() == listOf("You", "Sam", "Both") }
        who.options.onIndexChanged(2)
        who.nextButton.onClick()

        viewModel.answer(State.CUSTOMER_ON_GOING, 0)
        viewModel.answer(State.CUSTOMER_VARIABLE_EARNING, 0)
        viewModel.answer(State.CUSTOMER_SELF_EMPLOYMENT, 1)
        viewModel.answer(State.PARTNER_STOPPED_WORK, 0)
        val receipt = viewModel.declare()

        idleUntil("the receipt") { receipt.statusMessages.label == "Employment status update submitted successfully." }
        assertTrue(receipt.receiptNumberMessages.label.startsWith("Receipt number: UES"))
        idleUntil("the notices") { receipt.customerSection.headlineSpan.text.value != null }
        assertEquals("You: Have been placed on two weekly reporting.", receipt.customerSection.headlineSpan.text.value.toString())
        assertTrue(receipt.partnerSection.reportingDateText.text.toString()
            .startsWith("Your Partner will be removed from two weekly reporting after that."))
        assertTrue(receipt.customerSection.familyPaymentMessages.label.startsWith("Our records show you are receiving Family Tax Benefit"))

        // Report hands on to reporting employment income from the landing page.
        receipt.reportButton.onClick()
        assertEquals(LibraryName.REPORT_EMPLOYMENT_INCOME,
            EventBusHolder.getInstance().eventBus.getStickyEvent(StartLibraryActivityEvent::class.java).libraryName)

        // The backend kept the change: the customer now works, so is asked whether work stopped.
        val again = start()
        again.screen(State.PREAMBLE) { PreambleViewObservable(app, again) }.nextButton.onClick()
        val whoAgain = again.screen(State.WHO_IS_THIS_FOR) { WhoIsThisForViewObservable(app, app, again) }
        idleUntil("the options") { whoAgain.options.getOptionLabels().size == 3 }
        whoAgain.options.onIndexChanged(0)
        whoAgain.nextButton.onClick()
        idleUntil("the stopped work question") { again.state == State.CUSTOMER_STOPPED_WORK }
    }

    @Test
    fun selfEmploymentCannotBeUpdatedHereAndDeclineGoesBackToTheReview() {
        val viewModel = start()
        viewModel.screen(State.PREAMBLE) { PreambleViewObservable(app, viewModel) }.nextButton.onClick()
        val who = viewModel.screen(State.WHO_IS_THIS_FOR) { WhoIsThisForViewObservable(app, app, viewModel) }
        idleUntil("the options") { who.options.getOptionLabels().size == 3 }
        who.options.onIndexChanged(0)
        who.nextButton.onClick()
        viewModel.answer(State.CUSTOMER_ON_GOING, 0)
        viewModel.answer(State.CUSTOMER_VARIABLE_EARNING, 1)
        viewModel.answer(State.CUSTOMER_SELF_EMPLOYMENT, 0)

        screenDecline(viewModel)
        val receipt = viewModel.declare()
        idleUntil("the receipt") { receipt.statusMessages.label == "Your employment status update has not been successful." }
        assertTrue(receipt.customerSection.unableToUseText.text.toString().startsWith("You will not be able to use this service."))
        assertEquals(true, receipt.reportButton.isHidden())

        // Nothing was stored: the customer is still asked whether they started work.
        val again = start()
        again.screen(State.PREAMBLE) { PreambleViewObservable(app, again) }.nextButton.onClick()
        val whoAgain = again.screen(State.WHO_IS_THIS_FOR) { WhoIsThisForViewObservable(app, app, again) }
        idleUntil("the options") { whoAgain.options.getOptionLabels().size == 3 }
        whoAgain.options.onIndexChanged(0)
        whoAgain.nextButton.onClick()
        idleUntil("the started work question") { again.state == State.CUSTOMER_ON_GOING }
    }

    private fun screenDecline(viewModel: UpdateEmploymentStatusViewModel) {
        val review = viewModel.screen(State.REVIEW) { ReviewViewObservable(app, app, viewModel) }
        idleUntil("the submit button") { review.nextButton.getLabel() == "Submit" }
        review.nextButton.onClick()
        val declaration = viewModel.screen(State.DECLARATION) { DeclarationViewObservable(app, viewModel) }
        idleUntil("the decline button") { declaration.cancelButton.getLabel() == "Decline" }
        declaration.cancelButton.onClick()
        idleUntil("back to the review") { viewModel.state == State.REVIEW }
    }
}
