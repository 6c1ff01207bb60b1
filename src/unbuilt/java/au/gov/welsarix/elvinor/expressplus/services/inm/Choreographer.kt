/*
 * Turns each screen State of the income management flow into UI updates, mostly by picking a
 * per-state sub choreographer and collecting its change sets, plus direct calls on the shared
 * presentation model. The add-payment states form a chain: ADD_PAYMENT builds a fresh addPayment,
 * and the WHAT, WHO, ORG_SEARCH, ORG_SEARCH_RESULT and RECEIPT states read their models from
 * addPayment.d(). The WHAT, WHO, org search and expenses history sub choreographers are kept in
 * fields so that later validation events can be routed to them. Overlay, help and keyboard are
 * tracked separately, and the show/hide pairs call j3 with false or true as they change state.
 */
package au.gov.welsarix.elvinor.expressplus.services.inm

import android.content.Context

import analytics.AnalyticsHelper

import au.gov.welsarix.elvinor.expressplus.libs.common.events.AlertEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.Card
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.AddPaymentReceiptStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.AddPaymentStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.AddPaymentWhatStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.AddPaymentWhoStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.ChoreographerInterface
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.ExpensesHistoryStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.HistoryStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.KeyboardChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.OrgSearchStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.choreographers.SummaryStateChoreographer
import au.gov.welsarix.elvinor.expressplus.services.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.expressplus.services.inm.model.EditWhatErrorCodes
import au.gov.welsarix.elvinor.expressplus.services.inm.model.State
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.ExpensesHistoryPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Holds one long-lived sub choreographer per fixed screen and rebuilds the add-payment related
 * ones as their states are entered.
 */
class Choreographer(private val context: Context, private val presentationModel: INMPresentationModel) {
    companion object

    /**
     * Built with true and used for the summary, expiry and success states; summarySecondary, built
     * with false, serves the two transfer amount states.
     */
    val summaryPrimary: SummaryStateChoreographer = SummaryStateChoreographer(presentationModel, true)
    private val summarySecondary: SummaryStateChoreographer = SummaryStateChoreographer(presentationModel, false)
    private val history: HistoryStateChoreographer = HistoryStateChoreographer(presentationModel)
    private val keyboard: KeyboardChoreographer = KeyboardChoreographer(presentationModel)
    /**
     * A var because ADD_PAYMENT replaces it. The initial instance means addPayment.d() can still
     * be reached by clearWhoSelection and the later add-payment states if ADD_PAYMENT has not run
     * yet.
     */
    private var addPayment: AddPaymentStateChoreographer = AddPaymentStateChoreographer(context, presentationModel, true)
    /**
     * These four stay null until their states are choreographed, and until then onValidationError
     * drops events for their domains.
     */
    private var orgSearch: OrgSearchStateChoreographer? = null
    private var addPaymentWhat: AddPaymentWhatStateChoreographer? = null
    private var expensesHistory: ExpensesHistoryStateChoreographer? = null
    private var addPaymentWho: AddPaymentWhoStateChoreographer? = null
    /**
     * These flags make showOverlay and showHelp call j3(false) only on the first show, and they
     * gate hideHelp.
     */
    private var overlayVisible: Boolean = false
    private var helpVisible: Boolean = false

    /**
     * States with no sub choreographer (ADD_PAYMENT_REVIEW, ORG_SEARCH_RESULT, CONFIRM_CANCEL_ADD)
     * act only through side effects and return an empty list.
     */
    fun choreograph(currentState: State): List<ChangeSet> {
        DhsLogger.tag("Inm Choreo").log("Choreographing State $currentState")

        val changeSets = ArrayList<ChangeSet>()
        var stateChoreographer: ChoreographerInterface? = null


        when (currentState) {
            State.TRANSFER_FUNDS_AMOUNT_INPUT -> {
                stateChoreographer = summarySecondary

                presentationModel.c3(false)
                presentationModel.v3(true)
                presentationModel.D3(R.layout.inm_transfer_amount_keyboard, presentationModel, true)
                presentationModel.b3(null)
                presentationModel.g3(null)
            }

            State.TRANSFER_FUNDS_AMOUNT_CONFIRMATION -> {
                stateChoreographer = summarySecondary

                presentationModel.E3()
            }

            State.TRANSFER_FUNDS_SUCCEEDED,
            State.UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED -> {
                stateChoreographer = summaryPrimary

                presentationModel.d1()

                // Both success states share the d1() call, but only a transfer success passes an
                // empty string to u3.
                if (currentState == State.TRANSFER_FUNDS_SUCCEEDED)
                    presentationModel.u3("")
            }

            State.BASICSCARD_ABOUT_TO_EXPIRE,
            State.SUMMARY -> {
                stateChoreographer = summaryPrimary

                presentationModel.c3(false)
                presentationModel.T2()
                presentationModel.v3(false)
                presentationModel.u2()
                presentationModel.b3(null)
                presentationModel.g3(null)

                // The expiry and summary states share all setup and differ only in this final
                // call.
                if (currentState == State.BASICSCARD_ABOUT_TO_EXPIRE)
                    presentationModel.y3()
                else
                    presentationModel.w3(null)

            }

            State.INM_HISTORY -> {
                stateChoreographer = history

                presentationModel.W3()
                presentationModel.c3(true)
                presentationModel.e3("")
                presentationModel.q3(false)
            }

            State.ADD_PAYMENT -> {
                // A new instance on each entry, so the WHAT, WHO, ORG_SEARCH and RECEIPT states
                // that follow work on this instance's d() model.
                addPayment = AddPaymentStateChoreographer(context, presentationModel, true)
                addPayment.f()
                stateChoreographer = addPayment
            }

            State.ADD_PAYMENT_WHAT -> {
                addPayment.f()
                val asc = AddPaymentWhatStateChoreographer(context, addPayment.d().a(), false)
                stateChoreographer = asc
                // Stored so that WHAT_EDIT validation errors can reach it.
                addPaymentWhat = asc
            }

            State.ADD_PAYMENT_RECEIPT -> {
                stateChoreographer = AddPaymentReceiptStateChoreographer(addPayment.d(), true)
                presentationModel.d1()
            }

            State.ADD_PAYMENT_REVIEW -> {
                // The confirm-submit card is pushed straight to the presentation model, so nothing
                // is returned for this state.
                showOverlay(R.layout.inm_confirm_submit, presentationModel)
            }

            State.ADD_PAYMENT_WHO -> {
                addPayment.f()
                val asc = AddPaymentWhoStateChoreographer(addPayment.d().b(), false)
                stateChoreographer = asc
                addPaymentWho = asc
            }

            State.ORG_SEARCH -> {
                // Uses the same addPayment.d().b() model as ADD_PAYMENT_WHO, so org search and who
                // editing share that state.
                val asc = OrgSearchStateChoreographer(context, addPayment.d().b(), true)

                stateChoreographer = asc
                orgSearch = asc
            }

            State.ORG_SEARCH_RESULT -> {

                // Shows the results card through the Choreographer returned from the who model,
                // then sends a WHO_EDIT error with the mandatoryAmount code to the who
                // choreographer, provided one has been built.
                val addPaymentVM = addPayment.d()

                val whoPresentationModel = addPaymentVM.b()
                whoPresentationModel.p()
                val instance: Choreographer? = whoPresentationModel.A().D0()
                if (instance != null) instance.showOverlay(R.layout.inm_card_org_search_results, whoPresentationModel)
                if (addPaymentWho != null && addPaymentWho != null) {
                    addPaymentWho!!.e(ValidationErrorEvent("WHO_EDIT", EditWhatErrorCodes.mandatoryAmount.code, null))
                }
            }

            State.CONFIRM_CANCEL_ADD -> {
                // The message and both button actions come from m0 calls that pass a name to the
                // add view model: YES runs "didSelectDone" and No runs "didSelectBack". The dialog
                // has an empty title and is posted as a sticky event.
                val addVM = presentationModel.c1().getVm()
                val message = presentationModel.m0(addVM,"getMakePaymentCancellationMessage") as String
                ConfirmEvent(
                    "",
                    message,
                    false,
                    false,
                    context.getString(R.string.YES),
                    { presentationModel.m0(addVM,"didSelectDone") },
                    context.getString(R.string.No),
                    { presentationModel.m0(addVM,"didSelectBack") }).postSticky()
            }

            State.EXPENSES_HISTORY -> {
                val asc = ExpensesHistoryStateChoreographer(presentationModel, true)
                stateChoreographer = asc
                expensesHistory = asc
            }
            // Same setup as INM_HISTORY, with the same history choreographer.
            State.BASICSCARD_HISTORY -> {

                stateChoreographer = history

                presentationModel.W3()
                presentationModel.c3(true)
                presentationModel.e3("")
                presentationModel.q3(false)
            }
        }


        // History change sets are passed to d3 instead of being returned, so for the history
        // states the caller gets an empty list.
        if (stateChoreographer != null) {

            // History change sets go straight to the presentation model
            if(stateChoreographer is HistoryStateChoreographer){
               presentationModel.d3((stateChoreographer as HistoryStateChoreographer).b())
            }else{
                val cs = stateChoreographer.b()
                changeSets.addAll(cs)
            }

            val item = stateChoreographer.c()
            val getTitle = stateChoreographer.a()
            // A negative c() value skips k3, while the title from a() is always passed to j3.
            if (item >= 0)
                presentationModel.k3(item)
            presentationModel.j3(getTitle)
        }

        return changeSets
    }


    /**
     * Clears the selection through p0(null) on the who model of the current addPayment, the model
     * that ORG_SEARCH and ADD_PAYMENT_WHO also use.
     */
    fun clearWhoSelection() {
        this.addPayment.d().b().p0(null)
    }

    /**
     * Null until EXPENSES_HISTORY has been choreographed at least once.
     */
    fun getExpensesHistoryPresentationModel(): ExpensesHistoryPresentationModel? {
        return expensesHistory?.e()
    }

    /**
     * When help is not showing, it returns an empty list so the caller has nothing to apply.
     * Otherwise it calls j3(true) and returns a single overlay change set with no cards.
     */
    fun hideHelp(): List<ChangeSet> {
        if (!helpVisible) return ArrayList()

        helpVisible = false

        presentationModel.j3(true)

        return object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", ArrayList()))
            }
        }
    }

    /**
     * Calls k(false) on the keyboard choreographer and returns that choreographer's b() change
     * sets for the caller to apply.
     */
    fun dismissKeyboard(): List<ChangeSet> {
        keyboard.k(false)
        return keyboard.b()
    }

    /**
     * Unlike hideHelp, this does not check its flag and applies the empty overlay change set
     * itself through l3 instead of returning it.
     */
    fun hideOverlay() {
        overlayVisible = false

        presentationModel.j3(true)

        presentationModel.l3(object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", ArrayList()))
            }
        })
    }

    fun isHelpVisible(): Boolean {
        return helpVisible
    }

    fun isKeyboardVisible(): Boolean {
        return keyboard.i()
    }

    fun isOverlayVisible(): Boolean {
        return overlayVisible
    }


    /**
     * Routes by the event's domain string, and only to a sub choreographer that has already been
     * built; any other domain is ignored.
     */
    fun onValidationError(event: ValidationErrorEvent) {
        val domain = event.domain

        if ("ORG_SEARCH" == domain) {
            if (orgSearch != null) {
                orgSearch!!.e(event)
            }
        } else if ("WHO_EDIT" == domain) {
            if (addPaymentWho != null) {
                addPaymentWho!!.e(event)
            }
        } else if ("WHAT_EDIT" == domain) {
            if (addPaymentWhat != null) {
                addPaymentWhat!!.e(event)
            }
        } else if ("SUBMIT_DEDUCTION" == domain) {
            // A null or empty message logs an analytics error and posts SNAEvent(true); otherwise
            // the message is shown in an alert with an Ok button.
            if (event.errorMessage.isNullOrEmpty()) {
                AnalyticsHelper.logError("Income management Choreographer.processError")
                SNAEvent(true).postSticky()
            } else {
                AlertEvent(
                    null,
                    event.errorMessage,
                    true,
                    context.getString(R.string.Ok),
                    false,
                    null
                ).postSticky()
            }
        }
    }

    /**
     * The parameter shadows the field, so j3 is called on this.presentationModel while the help
     * card binds the argument. Each call returns the help card again, but j3(false) runs only on
     * the first show.
     */
    fun showHelp(presentationModel: Any): List<ChangeSet> {
        if (!helpVisible) {
            helpVisible = true

            this.presentationModel.j3(false)
        }

        return object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", object : ArrayList<Card>() {
                    init {
                        add(
                            Card(
                                R.layout.inm_help,
                                R.layout.inm_help,
                                presentationModel,
                                0,
                                null
                            )
                        )
                    }
                }))
            }
        }
    }

    /**
     * Passes true with the layout, model and navigation flag to keyboard.l, then returns the
     * keyboard's b() change sets.
     */
    fun showKeyboard(layout: Int, presentationModel: Any?, hideNavigation: Boolean): List<ChangeSet> {

        keyboard.l(true, layout, presentationModel, hideNavigation)
        return keyboard.b()
    }

    /**
     * Each call replaces the overlay with one card, using the layout for both layout arguments,
     * and applies it through l3 instead of returning it. ADD_PAYMENT_REVIEW and ORG_SEARCH_RESULT
     * rely on this.
     */
    fun showOverlay(layout: Int, presentationModel: Any?) {
        if (!overlayVisible) {
            overlayVisible = true
            this.presentationModel.j3(false)
        }

        val changeSets = ArrayList<ChangeSet>()

        val cardSet = ArrayList<Card>()
        cardSet.add(Card(layout, layout, presentationModel, 0, null))
        changeSets.add(ChangeSet("overlay", cardSet))
        this.presentationModel.l3(changeSets)
    }

}
