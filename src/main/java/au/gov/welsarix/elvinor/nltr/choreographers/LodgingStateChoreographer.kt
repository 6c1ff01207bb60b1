/*
 * Builds the lodging state's card layout, owns its own lodging presentation model, and passes
 * validation errors to that model. getChangeSets first restores the model's state, then puts one
 * D000_LODGING_ID card backed by that model under the "root" anchor. It then marks the state as
 * shown and posts a broadening debt message, built from the model's title and contents, to the
 * snackbar anchor. handleError maps four error codes onto field errors or wiggle flags on the same
 * model, so it acts on the instance the card displays. isShown reflects the constructor flag until
 * the first getChangeSets call.
 */
package au.gov.welsarix.elvinor.nltr.choreographers

import android.content.Context

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.events.BroadeningDebtMessageEvent
import au.gov.welsarix.elvinor.nltr.model.ErrorEnum
import au.gov.welsarix.elvinor.nltr.presentationmodel.LodgingPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.TransitionsAnchors
import app.shared.base.cards.flow.choreography.Choreographer
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.util.ArrayList

/**
 * Choreographer that anchors the flow of cards for the lodging state.
 */
class LodgingStateChoreographer(
        context: Context,
        nltrPresentationModel: NLTRPresentationModel,
        private var shown: Boolean) : Choreographer {

    /**
     * Created once per choreographer from the context and the shared NLTR model. The card, the
     * message and handleError all use this one instance.
     */
    private val lodgingModel = LodgingPresentationModel(context, nltrPresentationModel)

    override fun isShown(): Boolean = shown

    /**
     * Returns the cards for the root anchor of the Lodging state.
     */
    override fun getChangeSets(): List<ChangeSet> {
        // Called before the card is built, so the card is handed a model whose state has already
        // been restored.
        lodgingModel.restoreState()

        val changes = mutableListOf<ChangeSet>()
        changes.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    // Delegates to ArrayList, as do the other overrides, so lookups and removal
                    // behave as for a plain list.
                    override fun contains(o: Card): Boolean {
                        return super.contains(o);
                    }

                    override val size: Int
                        get() = super.size

                    override fun indexOf(o: Card): Int {
                        return super.indexOf(o)
                    }

                    override fun lastIndexOf(o: Card): Int {
                        return super.lastIndexOf(o)
                    }

                    override fun remove(o: Card): Boolean {
                        return super.remove(o)
                    }

                    init {
                        add(Card(TransitionsAnchors.D000_LODGING_ID,
                                TransitionsAnchors.D000_LODGING_ID,
                                lodgingModel,
                                0,
                                null))
                    }
                }))

        // Set after the card list is built. From here on isShown returns true even if the
        // constructor passed false, and nothing in this class sets it back.
        shown = true

        // post the broadening debt message
        lodgingModel.warningBodyContent
        // Title and contents are read after restoreState, so they reflect the restored state. The
        // message targets SNACKBAR_ROOT_ANCHOR rather than the root card anchor.
        val message = BroadeningDebtMessageEvent(
                lodgingModel.broadeningDebtHtmlTitle,
                lodgingModel.broadeningDebtHtmlContents,
                TransitionsAnchors.SNACKBAR_ROOT_ANCHOR)
        // Posted on every getChangeSets call, before the change list is returned.
        message.postSticky()

        return changes
    }

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        return ScreenTypes.STANDARD
    }

    /**
     * Shows the given error on the lodging presentation model; unhandled errors are logged.
     */
    fun handleError(error: ErrorEnum?, errorMessage: String?) {
        // A null error matches no branch and falls through to else. For example, handleError(null,
        // "x") only logs "showError:null is not handled.".
        when (error) {
            ErrorEnum.CUST_NLTR_REASON_REQ -> {
                // Only the two reason-required codes pass errorMessage on; the customer and
                // partner variants go to separate setters.
                lodgingModel.setCustomerLodgingReasonError(errorMessage)
            }
            ErrorEnum.PART_NLTR_REASON_REQ -> {
                lodgingModel.setPartnerLodgingReasonError(errorMessage)
            }
            ErrorEnum.CUST_LODGING_OR_NOT -> {
                // The lodging-or-not codes ignore errorMessage and only set the wiggle flag to
                // true; this method never clears it.
                lodgingModel.setCustomerWiggle(true)
            }
            ErrorEnum.PART_LODGING_OR_NOT -> {
                lodgingModel.setPartnerWiggle(true)
            }
            else -> {
                // Any other ErrorEnum value is logged and leaves the model unchanged.
                Logger.tag("LodgingStateCho").log("showError:" + error + " is not handled.")
            }
        }
    }
}
