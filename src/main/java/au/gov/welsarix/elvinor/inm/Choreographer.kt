/*
 * Turns each State of the income management flow into screen changes: for each state it picks a
 * per-state choreographer, makes that state's calls on INMPresentationModel, and then collects the
 * choreographer's change sets and navigation settings. Most callers go through choreographState.
 * The add-payment states all read their who and what presentation models from
 * addPaymentChoreographer, so that object must exist before any of them runs. The org search, who
 * and what choreographers are kept after their states so that processValidationError can route
 * errors to them by domain. The overlay and help methods keep shown flags and hide the navigation
 * while either is up.
 */
package au.gov.welsarix.elvinor.inm

import android.content.Context
import android.text.TextUtils

import au.gov.welsarix.elvinor.common.events.AlertEvent
import au.gov.welsarix.elvinor.common.events.ConfirmEvent
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.presentationmodel.OnClickListener
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.choreographers.AddPaymentReceiptStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.AddPaymentStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.AddPaymentWhatStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.AddPaymentWhoStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.ExpensesHistoryStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.HistoryStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.KeyboardChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.OrgSearchStateChoreographer
import au.gov.welsarix.elvinor.inm.choreographers.SummaryStateChoreographer
import au.gov.welsarix.elvinor.inm.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.inm.model.EditWhatErrorCodes
import au.gov.welsarix.elvinor.inm.model.State
import au.gov.welsarix.elvinor.inm.model.State.*
import au.gov.welsarix.elvinor.inm.presentationmodel.ExpensesHistoryPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel

import lib.app.core.ui.views.LayoutIdConstants
import lib.app.core.ui.views.StringIdConstants
import app.shared.base.cards.flow.choreography.Choreographer as StateChoreographer
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * The summary, transfer summary, history and keyboard choreographers are built once and reused.
 * The other choreographers are rebuilt each time their state is entered.
 */
class Choreographer(val context: Context, private val presentationModel: INMPresentationModel) {

  /**
   * Used for SUMMARY, TRANSFER_FUNDS_SUCCEEDED, UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED and
   * BASICSCARD_ABOUT_TO_EXPIRE. It differs from transferSummaryChoreographer only in the boolean
   * passed to its constructor.
   */
  private val summaryChoreographer: SummaryStateChoreographer = SummaryStateChoreographer(presentationModel, true)
  // Summary choreographer used while a funds transfer is being entered or confirmed
  private val transferSummaryChoreographer: SummaryStateChoreographer = SummaryStateChoreographer(presentationModel, false)
  private val historyChoreographer: HistoryStateChoreographer = HistoryStateChoreographer(presentationModel)
  private val keyboardChoreographer: KeyboardChoreographer = KeyboardChoreographer(presentationModel)
  /**
   * Never null: it is set in init and replaced on ADD_PAYMENT.
   */
  private var addPaymentChoreographer: AddPaymentStateChoreographer
  /**
   * These stay null until their state is first choreographed, and processValidationError skips a
   * domain whose choreographer is still null.
   */
  private var orgSearchChoreographer: OrgSearchStateChoreographer? = null
  private var whoChoreographer: AddPaymentWhoStateChoreographer? = null
  private var whatChoreographer: AddPaymentWhatStateChoreographer? = null
  private var expensesHistoryChoreographer: ExpensesHistoryStateChoreographer? = null
  /**
   * Set by showOverlay and cleared by hideOverlay. While it is true, showOverlay does not hide the
   * navigation again.
   */
  private var overlayShown = false
  private var helpShown = false

  fun isOverlayShown(): Boolean = overlayShown

  /**
   * Reads the keyboard choreographer's own state instead of keeping a flag here, so it cannot
   * drift from what showKeyboard and hideKeyboard applied.
   */
  fun isKeyboardShown(): Boolean = keyboardChoreographer.isKeyboardStateApplied

  fun isHelpShown(): Boolean {
    return helpShown
  }

  /**
   * Returns null until EXPENSES_HISTORY has been choreographed at least once.
   */
  fun getExpensesHistoryPresentationModel(): ExpensesHistoryPresentationModel? {
    val choreographer = expensesHistoryChoreographer
    return choreographer?.presentationModel
  }

  /**
   * Runs after the property initializers, so the add-payment states can use this choreographer
   * even if ADD_PAYMENT has never been entered.
   */
  init {
    addPaymentChoreographer = AddPaymentStateChoreographer(context, presentationModel, true)
  }

  /**
   * Returns only the non-history change sets. History change sets, overlays and dialogs are pushed
   * through the presentation model or events, so for those states the returned list is empty.
   */
  fun choreographState(state: State) : List<ChangeSet> {
    Logger.tag("Inm Choreo").log("Choreographing State " + state)

    val changeSets = mutableListOf<ChangeSet>()

    // In the event where one state choreographer is not required for a state leave it as null
    // and it will be skipped in the overall choreography process
    var choreographer: StateChoreographer? = null

    // Any state not listed here falls to else. It then leaves choreographer null, returns an empty
    // list and does not touch the navigation.
    when (state) {
      SUMMARY -> {
        choreographer = summaryChoreographer
        presentationModel.setHistoryCardsVisible(false)
        presentationModel.loadSummaryData()
        presentationModel.setTransferDirectionSet(false)
        presentationModel.refreshOverlay()
        presentationModel.updateBasicsToImBox(null)
        presentationModel.updateImToBasicsBox(null)
        presentationModel.setTransferError(null)
      }
      // Marks the transfer direction as set and opens the amount keyboard, while clearing both
      // transfer boxes.
      TRANSFER_FUNDS_AMOUNT_INPUT -> {
        choreographer = transferSummaryChoreographer
        presentationModel.setHistoryCardsVisible(false)
        presentationModel.setTransferDirectionSet(true)
        presentationModel.updateKeyboard(LayoutIdConstants.transferAmountKeyboard, presentationModel, true)
        presentationModel.updateBasicsToImBox(null)
        presentationModel.updateImToBasicsBox(null)
      }
      TRANSFER_FUNDS_AMOUNT_CONFIRMATION -> {
        choreographer = transferSummaryChoreographer
        presentationModel.showTransferConfirmation()
      }
      // Clears the amount text so that the next transfer starts from an empty input.
      TRANSFER_FUNDS_SUCCEEDED -> {
        choreographer = summaryChoreographer
        presentationModel.handleLatestReceipt()
        presentationModel.setTransferAmountInputText("")
      }
      UPDATE_BALANCE_ON_RECEIPT_SUCCEEDED -> {
        choreographer = summaryChoreographer
        presentationModel.handleLatestReceipt()
      }
      INM_HISTORY -> {
        choreographer = historyChoreographer
        presentationModel.refreshHistoryHeaders()
        presentationModel.setHistoryCardsVisible(true)
        presentationModel.setHistoryFilterString("")
        presentationModel.setSearchVisible(false)
      }
      // This body is the same as INM_HISTORY: both reset the filter to an empty string and hide
      // search.
      BASICSCARD_HISTORY -> {
        choreographer = historyChoreographer
        presentationModel.refreshHistoryHeaders()
        presentationModel.setHistoryCardsVisible(true)
        presentationModel.setHistoryFilterString("")
        presentationModel.setSearchVisible(false)
      }
      // This matches SUMMARY except that it does not clear the transfer error and it adds the
      // expiry warning call.
      BASICSCARD_ABOUT_TO_EXPIRE -> {
        choreographer = summaryChoreographer
        presentationModel.setHistoryCardsVisible(false)
        presentationModel.loadSummaryData()
        presentationModel.setTransferDirectionSet(false)
        presentationModel.refreshOverlay()
        presentationModel.updateBasicsToImBox(null)
        presentationModel.updateImToBasicsBox(null)
        presentationModel.getBasicsCardExpiryWarning()
      }
      ADD_PAYMENT -> {
        // A fresh instance replaces the old one, so the who and what models fetched in later
        // states come from this new choreographer.
        addPaymentChoreographer = AddPaymentStateChoreographer(context, presentationModel, true)
        addPaymentChoreographer.reset()
        choreographer = addPaymentChoreographer
      }
      ORG_SEARCH -> {
        orgSearchChoreographer = OrgSearchStateChoreographer(context, addPaymentChoreographer.presentationModel.getWhoPresentationModel(), true)
        choreographer = orgSearchChoreographer
      }
      // Sets no choreographer, so nothing is returned. The results appear through showOverlay on
      // the who model's choreographer reference, and the local vals here shadow the outer
      // presentationModel and choreographer.
      ORG_SEARCH_RESULT -> {
        val presentationModel = addPaymentChoreographer.presentationModel.getWhoPresentationModel()
        presentationModel.loadOrgSearchResults()
        val choreographer = presentationModel.inmPresentationModel.choreographer
        choreographer?.showOverlay(LayoutIdConstants.orgSearchResultOverlay, presentationModel)
        // This runs only once ADD_PAYMENT_WHO has created whoChoreographer. It then sends it a
        // WHO_EDIT error carrying the mandatoryAmount code.
        whoChoreographer?.let {
          whoChoreographer?.handleValidationError(ValidationErrorEvent("WHO_EDIT", EditWhatErrorCodes.mandatoryAmount.code, null))
        }
      }
      ADD_PAYMENT_WHO -> {
        addPaymentChoreographer.reset()
        whoChoreographer = AddPaymentWhoStateChoreographer(addPaymentChoreographer.presentationModel.getWhoPresentationModel(), false)
        choreographer = whoChoreographer
      }
      ADD_PAYMENT_WHAT -> {
        addPaymentChoreographer.reset()
        whatChoreographer = AddPaymentWhatStateChoreographer(context, addPaymentChoreographer.presentationModel.getWhatPresentationModel(), false)
        choreographer = whatChoreographer
      }
      // Shows the review as an overlay with no choreographer, so the navigation is hidden by
      // showOverlay and not by the block after the when.
      ADD_PAYMENT_REVIEW -> {
        showOverlay(LayoutIdConstants.addPaymentReviewOverlay, presentationModel)
      }
      ADD_PAYMENT_RECEIPT -> {
        // This receipt choreographer is not kept in a field, so it cannot receive validation
        // errors later.
        choreographer = AddPaymentReceiptStateChoreographer(addPaymentChoreographer.presentationModel, true)
        presentationModel.handleLatestReceipt()
      }
      EXPENSES_HISTORY -> {
        expensesHistoryChoreographer = ExpensesHistoryStateChoreographer(presentationModel, true)
        choreographer = expensesHistoryChoreographer
      }
      CONFIRM_CANCEL_ADD -> {
        val presModel = presentationModel.inmJs
        val vm = presModel.vm
        // Throws unless the JavaScript call returns a non-null String.
        val confirmMsg = presentationModel.callJsFunction(vm, "getMakePaymentCancellationMessage") as String
        // The Done and Back buttons call didSelectDone or didSelectBack on the same vm. The event
        // is posted sticky and no change sets are returned.
        val e = ConfirmEvent("", confirmMsg, false, false, context.getString(StringIdConstants.confirmDone), OnClickListener { presentationModel.callJsFunction(vm, "didSelectDone") }, context.getString(StringIdConstants.confirmBack), OnClickListener { presentationModel.callJsFunction(vm, "didSelectBack") })
        e.postSticky()
      }
      else -> {}
    }

    if (choreographer != null) {
      // History change sets go to the presentation model instead of being returned to the caller.
      if(choreographer is HistoryStateChoreographer) {
         presentationModel.setHistoryChangeSet(choreographer.getChangeSets())
      } else {
        val stateChangeSets = choreographer.getChangeSets()
        changeSets.addAll(stateChangeSets)
      }

      val navigationXmlId = choreographer.getScreenType()
      val navigationVisible = choreographer.isShown()
      // A negative screen type keeps the current navigation XML. Visibility, however, is applied
      // for every choreographer.
      if (navigationXmlId >= 0) {
        presentationModel.setNavigationXml(navigationXmlId)
      }
      presentationModel.setNavigationVisible(navigationVisible)
    }

    return changeSets
  }


  /**
   * Routes the error by its domain string. Unknown domains are ignored, as is a known domain whose
   * choreographer has not been created yet.
   */
  fun processValidationError(event: ValidationErrorEvent) {
    val domain = event.domain

    when (domain) {
      "ORG_SEARCH" -> {
        if (orgSearchChoreographer != null) {
          orgSearchChoreographer!!.handleValidationError(event)
        }
      }
      "WHO_EDIT" -> {
        if (whoChoreographer != null) {
          whoChoreographer!!.handleValidationError(event)
        }
      }
      "WHAT_EDIT" -> {
        if (whatChoreographer != null) {
          whatChoreographer!!.showValidationError(event)
        }
      }
      "SUBMIT_DEDUCTION" -> {
        // An empty or null message posts SNAEvent(true). Any other message is shown in an alert
        // with a single button.
        if (TextUtils.isEmpty(event.getErrorMessage())) {
          AppLog.d("Income management Choreographer.processError")
          SNAEvent(true).postSticky()
        } else {
          AlertEvent(null, event.getErrorMessage(), true, context.getString(StringIdConstants.alertButton), false, null).postSticky()
        }
      }
    }
  }

  /**
   * Acts on the current addPaymentChoreographer, so after ADD_PAYMENT this clears the new
   * instance's selection.
   */
  fun clearSelectedOrganisation() {
    addPaymentChoreographer.presentationModel.getWhoPresentationModel().setSelectedOrganisation(null)
  }

  /**
   * Only the first call hides the navigation. Every call still returns a fresh overlay change set
   * holding the help card.
   */
  fun showHelp(presModel: Any): List<ChangeSet> {
    if (!helpShown) {
      helpShown = true
      presentationModel.setNavigationVisible(false)
    }
    return object : ArrayList<ChangeSet>() {
      init {
        val cards = object : ArrayList<Card>() {
          init {
            add(Card(LayoutIdConstants.helpOverlay, LayoutIdConstants.helpOverlay, presModel, 0, null))
          }
        }
        add(ChangeSet("overlay", cards))
      }
    }
  }

  /**
   * Returns an empty list when help is not shown, so calling it twice does not wrongly restore the
   * navigation.
   */
  fun hideHelp() : List<ChangeSet> {
    if (!helpShown) {
      return ArrayList()
    }
    helpShown = false
    presentationModel.setNavigationVisible(true)
    return object : ArrayList<ChangeSet>() {
      init {
        add(ChangeSet("overlay", ArrayList()))
      }
    }
  }

  /**
   * Configures the keyboard as visible with the given layout, model and wrap mode, then returns
   * the change sets that result.
   */
  fun showKeyboard(layoutId: Int, vm: Any?, wrapContent: Boolean): List<ChangeSet> {
    keyboardChoreographer.configure(true, layoutId, vm, wrapContent)
    return keyboardChoreographer.getChangeSets()
  }

  /**
   * Only flips visibility. The previous layout and model stay configured.
   */
  fun hideKeyboard(): List<ChangeSet> {
    keyboardChoreographer.setVisible(false)
    return keyboardChoreographer.getChangeSets()
  }

  /**
   * Pushes the overlay into the presentation model instead of returning it. Any earlier overlay
   * card is replaced by this single card.
   */
  fun showOverlay(resId: Int, model: Any?) {
    if (overlayShown == false) {
      overlayShown = true
      presentationModel.setNavigationVisible(false)
    }
    val changeSets = mutableListOf<ChangeSet>()
    val cards = mutableListOf<Card>()
    cards.add(Card(resId, resId, model, 0, null))
    changeSets.add(ChangeSet("overlay", cards))
    presentationModel.setOverlayChangeSet(changeSets)
  }

  /**
   * Unlike hideHelp, this runs whatever the flag says. It always shows the navigation and clears
   * the overlay with an empty card list.
   */
  fun hideOverlay() {
    overlayShown = false
    presentationModel.setNavigationVisible(true)
    presentationModel.setOverlayChangeSet(object : ArrayList<ChangeSet>() {
      init {
        add(ChangeSet("overlay", ArrayList()))
      }
    })
  }
}
