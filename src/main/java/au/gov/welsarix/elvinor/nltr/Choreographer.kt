/*
 * Turns each step of the flow, given as a State, into a list of card change sets by handing it to
 * a per-state choreographer that is built on first use and then kept. After each step it pushes
 * the modified flag, the show type and the Proceed flag into NLTRPresentationModel. It also tracks
 * whether help or an overlay is showing; while either is up, Proceed stays off. The show and hide
 * methods either return or post an "overlay" change set. Validation errors are routed by ErrorEnum
 * either to the lodging choreographer or to the shared incomes presentation model.
 */
package au.gov.welsarix.elvinor.nltr

import android.content.Context

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.common.views.cardview.OnPostListener
import au.gov.welsarix.elvinor.nltr.choreographers.ChildSupportReceivedStateChoreographer
import au.gov.welsarix.elvinor.nltr.choreographers.IncomeEntryStateChoreographer
import au.gov.welsarix.elvinor.nltr.choreographers.LodgingStateChoreographer
import au.gov.welsarix.elvinor.nltr.choreographers.PaidTaxStateChoreographer
import au.gov.welsarix.elvinor.nltr.choreographers.ReceiptStateChoreographer
import au.gov.welsarix.elvinor.nltr.choreographers.YearSelectionChoreographer
import au.gov.welsarix.elvinor.nltr.events.ValidationErrorEvent
import au.gov.welsarix.elvinor.nltr.model.ErrorEnum
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.tasks.events.TaskEvent

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.core.lib.ui.cards.CardLayouts
import shared.core.lib.ui.cards.choreography.IncomeStateChoreographer
import shared.core.lib.ui.cards.choreography.ReviewStateChoreographer
import app.shared.base.cards.flow.choreography.Choreographer as StateChoreographer

class Choreographer(val context: Context, val nltrPresentationModel: NLTRPresentationModel) {

    /**
     * Set by showHelp and cleared by hideHelp; while true, choreograph keeps Proceed disabled.
     */
    private var helpShown: Boolean = false
    /**
     * Set by showOverlay and cleared by hideOverlay; it gates Proceed in the same way as
     * helpShown.
     */
    private var overlayShown: Boolean = false

    /**
     * Held as a plain field so the year selection getter can reset it to null; onValidationError
     * reads it directly and does nothing while it is null.
     */
    private var lodgingChoreographer: LodgingStateChoreographer? = null

    /**
     * Builds the lodging choreographer on demand, so LODGING after a year selection gets a new
     * instance.
     */
    private fun lodgingStateChoreographer(): LodgingStateChoreographer {
        if (lodgingChoreographer == null) {
            lodgingChoreographer = LodgingStateChoreographer(context, nltrPresentationModel, false)
        }
        return lodgingChoreographer!!
    }

    /**
     * Built once at construction and passed to the income, entry, paid tax, child support and
     * review choreographers, so they all work on the same incomes state.
     */
    private val incomesPresentationModel = IncomesPresentationModel(context, nltrPresentationModel)

    /**
     * Typed nullable, but the getter fills the field on first read, so it never returns null. The
     * other lazy fields below follow the same pattern.
     */
    private var incomeChoreographer: IncomeStateChoreographer? = null
        get() {
            if (field == null) {
                field = IncomeStateChoreographer(incomesPresentationModel, true)
            }
            return field
        }

    private var incomeEntryChoreographer: IncomeEntryStateChoreographer? = null
        get() {
            if (field == null) {
                field = IncomeEntryStateChoreographer(nltrPresentationModel, incomesPresentationModel)
            }
            return field
        }

    private var receiptChoreographer: ReceiptStateChoreographer? = null
        get() {
            if (field == null) {
                field = ReceiptStateChoreographer(context, nltrPresentationModel)
            }
            return field
        }

    private var paidTaxChoreographer: PaidTaxStateChoreographer? = null
        get() {
            if (field == null) {
                field = PaidTaxStateChoreographer(incomesPresentationModel)
            }
            return field
        }

    private var childSupportReceivedChoreographer: ChildSupportReceivedStateChoreographer? = null
        get() {
            if (field == null) {
                field = ChildSupportReceivedStateChoreographer(incomesPresentationModel)
            }
            return field
        }

    private var reviewChoreographer: ReviewStateChoreographer? = null
        get() {
            if (field == null) {
                field = ReviewStateChoreographer(context, nltrPresentationModel, incomesPresentationModel)
            }
            return field
        }
    private var yearSelectionChoreographer: YearSelectionChoreographer? = null
        get() {
            if (field == null) {
                field = YearSelectionChoreographer(context, nltrPresentationModel)
            }
            // a fresh lodging choreographer is built after returning to year selection
            lodgingChoreographer = null
            return field
        }

    /**
     * Returns the change sets for the given state. INITIAL returns an empty list at once and does
     * not touch the presentation model. A state with no choreographer still sets modified to false
     * but adds no change sets.
     */
    fun choreograph(currentState: State): List<ChangeSet> {
        Logger.forTag("NltrChoreo").log("Choreographing State $currentState")
        val changes = ArrayList<ChangeSet>()

        var modified: Boolean
        val choreographerUsed: StateChoreographer? = when (currentState) {
            State.INITIAL -> return changes
            State.YEAR_SELECTION -> {
                modified = false
                yearSelectionChoreographer
            }
            State.LODGING -> {
                modified = false
                lodgingStateChoreographer()
            }
            State.INCOME -> {
                modified = false
                // also runs refreshState after the choreographer is fetched but before
                // getChangeSets, so the cards are built from refreshed incomes.
                incomeChoreographer.also {
                    incomesPresentationModel.refreshState()
                }
            }
            State.TAXABLE_INCOME,
            State.FRINGE_BENEFITS,
            State.EXEMPT_FRINGE_BENEFITS,
            State.SUPER_CONTRIBUTIONS,
            State.INVESTMENT_LOSSES,
            State.PENSIONS_AND_BENEFITS,
            State.FOREIGN_INCOME,
            State.TAX_FREE_FOREIGN_INCOME,
            State.CHILD_SUPPORT_PAID -> {
                // Modified is true only for these nine income entry states.
                modified = true
                incomeEntryChoreographer.also {
                    incomesPresentationModel.refreshState()
                    // the entry fields show the state's current amounts
                    incomesPresentationModel.submitIncomes()
                }
            }
            State.LODGING_RECEIPT -> {
                modified = false
                // LODGING_RECEIPT and RECEIPT share this one receipt choreographer instance. The
                // sticky TaskEvent is posted only when nltrTask is non-null.
                receiptChoreographer?.also { cfc ->
                    nltrPresentationModel.nltrTask?.let {
                        TaskEvent(it, true).postSticky()
                    }
                }
            }
            State.PAID_TAX -> {
                modified = false
                paidTaxChoreographer
            }
            State.CHILD_SUPPORT_RECEIVED -> {
                modified = false
                childSupportReceivedChoreographer
            }
            State.REVIEW -> {
                modified = false
                reviewChoreographer
            }
            State.RECEIPT -> {
                modified = false
                receiptChoreographer?.also { cfc ->
                    nltrPresentationModel.nltrTask?.let {
                        TaskEvent(it, true).postSticky()
                    }
                }
            }
            else -> {
                modified = false
                null
            }
        }

        // Called on every path except INITIAL, so leaving an entry state for any other state
        // resets the flag to false.
        nltrPresentationModel.setModified(modified)

        choreographerUsed?.let {
            changes.addAll(it.getChangeSets())
            // Read once per call and used only to update the show type below.
            val showType = it.getScreenType()
            // Proceed is enabled only when neither an overlay nor help is showing and the state's
            // choreographer allows it.
            val requestedShowOverlay = !overlayShown && !helpShown && it.isShown()

            // A negative screen type leaves the previous show type in place. For example, -1 keeps
            // whatever was set last, while 0 or higher replaces it.
            if (showType >= 0) {
                nltrPresentationModel.setShowType(showType)
            }

            // For example, with helpShown true, Proceed is off even if isShown() returns true.
            nltrPresentationModel.setProceedEnabled(requestedShowOverlay)
        }

        return changes
    }

    fun isHelpShown(): Boolean = helpShown

    fun isOverlayShown(): Boolean = overlayShown

    /**
     * Returns an empty list when help is not showing. Otherwise it clears the flag and sets
     * Proceed to true directly, without asking the current choreographer.
     */
    fun hideHelp(): List<ChangeSet> {
        if (!helpShown) return ArrayList()
        helpShown = false
        nltrPresentationModel.setProceedEnabled(true)
        // A single "overlay" change set with no cards empties the overlay slot that held the help
        // card.
        return object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", ArrayList()))
            }
        }
    }

    /**
     * Unlike hideHelp, this runs whether or not an overlay is showing. It posts the change set
     * through the presentation model instead of returning it.
     */
    fun hideOverlay() {
        overlayShown = false
        nltrPresentationModel.setProceedEnabled(true)
        nltrPresentationModel.postOverlayChangeSet(object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", ArrayList<Card>()))
            }
        }
        )
    }

    /**
     * Looks up the error by its field code. The four lodging codes go to the lodging
     * choreographer, but only if one has been built since the last year selection. The income
     * codes go to the shared incomes model, and any other code is ignored.
     */
    fun onValidationError(event: ValidationErrorEvent) {
        val errorField = event.errorField
        val ee = ErrorEnum.fromCode(errorField)
        when (ee) {
            ErrorEnum.CUST_NLTR_REASON_REQ -> lodgingChoreographer?.handleError(ee, event.message)
            ErrorEnum.CUST_LODGING_OR_NOT -> lodgingChoreographer?.handleError(ee, event.message)
            ErrorEnum.PART_NLTR_REASON_REQ -> lodgingChoreographer?.handleError(ee, event.message)
            ErrorEnum.PART_LODGING_OR_NOT -> lodgingChoreographer?.handleError(ee, event.message)

            ErrorEnum.CUST_TAXABLE_INCOME_LESS_THAN_ISP,
            ErrorEnum.CUST_TAXABLE_INCOME_INVALID,
            ErrorEnum.CUST_FRINGE_BENEFITS_INVALID,
            ErrorEnum.CUST_EXEMPT_FRINGE_BENEFITS_INVALID,
            ErrorEnum.CUST_SUPER_CONTRIBUTIONS_INVALID,
            ErrorEnum.CUST_INVESTMENT_LOSSES_INVALID,
            ErrorEnum.CUST_PENSIONS_BENEFITS_INVALID,
            ErrorEnum.CUST_FOREIGN_INCOME_INVALID,
            ErrorEnum.CUST_TAX_FREE_FOREIGN_INCOME_INVALID,
            ErrorEnum.CUST_CHILD_SUPPORT_PAID_INVALID,

            ErrorEnum.PART_TAXABLE_INCOME_INVALID,
            ErrorEnum.PART_FRINGE_BENEFITS_INVALID,
            ErrorEnum.PART_EXEMPT_FRINGE_BENEFITS_INVALID,
            ErrorEnum.PART_SUPER_CONTRIBUTIONS_INVALID,
            ErrorEnum.PART_INVESTMENT_LOSSES_INVALID,
            ErrorEnum.PART_PENSIONS_BENEFITS_INVALID,
            ErrorEnum.PART_FOREIGN_INCOME_INVALID,
            ErrorEnum.PART_TAX_FREE_FOREIGN_INCOME_INVALID,
            ErrorEnum.PART_CHILD_SUPPORT_PAID_INVALID,

            ErrorEnum.PART_TAXABLE_INCOME_LESS_THAN_ISP -> incomesPresentationModel.applyError(ee, event.message)

            else -> {}
        }
    }

    /**
     * Loads the help body on every call. The flag and the Proceed change happen only on the first
     * call while help is hidden, yet every call returns a fresh help card.
     */
    fun showHelp(presentationModel: Any): List<ChangeSet> {
        nltrPresentationModel.loadHelpBody()
        if (!helpShown) {
            helpShown = true
            nltrPresentationModel.setProceedEnabled(false)
        }

        return object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", object : ArrayList<Card>() {
                    init {
                        // The help layout fills both layout arguments. The card gets the caller's
                        // presentation model, 0 and no post listener.
                        add(Card(CardLayouts.helpOverlay, CardLayouts.helpOverlay, presentationModel, 0, null))
                    }
                }))
            }
        }
    }

    /**
     * Works like showHelp, but for any layout. It posts the overlay change set instead of
     * returning it, and passes the caller's listener on to the card.
     */
    fun showOverlay(layoutId: Int, presentationModel: Any, listener: OnPostListener?) {
        if (!overlayShown) {
            overlayShown = true
            nltrPresentationModel.setProceedEnabled(false)
        }
        nltrPresentationModel.postOverlayChangeSet(object : ArrayList<ChangeSet>() {
            init {
                add(ChangeSet("overlay", object : ArrayList<Card>() {
                    init {
                        add(Card(layoutId, layoutId, presentationModel, 0, listener))
                    }
                }))
            }
        }
        )
    }
}
