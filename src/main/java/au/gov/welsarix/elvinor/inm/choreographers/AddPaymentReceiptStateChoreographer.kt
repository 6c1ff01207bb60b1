/*
 * Supplies the card layout for the add-payment receipt state. getChangeSets returns only the
 * "root" change set. As a side effect, it pushes the dashboard change set, holding the who, what
 * and INM cards, straight to the who presentation model. The screen type is the constant complete,
 * and visibility comes from the constructor flag. Each call also hides the INM choreographer's
 * overlay if it is still up, so the call both produces layout and changes shared UI state.
 */
package au.gov.welsarix.elvinor.inm.choreographers

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.views.cards.ChoreographerStates
import app.shared.base.views.cards.LayoutIdConstants
import app.shared.base.cards.flow.choreography.Choreographer as StateChoreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentPresentationModel

/**
 * isEnabled is fixed at construction, so isShown gives the same answer for the whole life of an
 * instance.
 */
class AddPaymentReceiptStateChoreographer(private val addPaymentPresentationModel: AddPaymentPresentationModel,
                                          private val isEnabled: Boolean):StateChoreographer {

    override fun isShown() = isEnabled

    override fun getScreenType() = ChoreographerStates.complete

    /**
     * Each call builds new card lists. Most cards pass the same layout constant as both first and
     * second argument, but AddPaymentsCard gets a string literal as its first argument.
     */
    override fun getChangeSets(): List<ChangeSet> {

        Logger.tag("AddPaymentRcptStateCho").log("getChangeSets")

        val whoPresentationModel = addPaymentPresentationModel.getWhoPresentationModel()
        val whatPresentationModel = addPaymentPresentationModel.getWhatPresentationModel()
        val inmPresentationModel = addPaymentPresentationModel.getInmPresentationModel()

        val list = mutableListOf<ChangeSet>()


        list.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentRootCard, LayoutIdConstants.addPaymentRootCard, whoPresentationModel, 0, null))
                        add(Card("AddPaymentsCard", LayoutIdConstants.addPaymentsCard, whoPresentationModel, 0, null))

                    }
                }

        ))


        // The dashboard change set is posted to the who model rather than returned, and here it
        // carries the INM card as a third card after who and what.
        whoPresentationModel.postChangeSets(this.wrapInList(ChangeSet("addPaymentDashboard",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentWhoCard, LayoutIdConstants.addPaymentWhoCard, whoPresentationModel, 0, null))
                        add(Card(LayoutIdConstants.addPaymentWhatCard, LayoutIdConstants.addPaymentWhatCard, whatPresentationModel, 0, null))
                        add(Card(LayoutIdConstants.addPaymentInmCard, LayoutIdConstants.addPaymentInmCard, inmPresentationModel, 0, null))
                    }
                })))

        // Hide the overlay if it is still shown
        if (whoPresentationModel.inmPresentationModel.choreographer?.isOverlayShown() == true) {
            // Reached only when the choreographer is non-null and reports the overlay shown, since
            // a null from the safe call fails the == true check.
            whoPresentationModel.inmPresentationModel.choreographer?.hideOverlay()
        }

        return list

    }

    /**
     * Builds a new one-element list, the form postChangeSets is called with.
     */
    private fun wrapInList(changeSet: ChangeSet): List<ChangeSet> {
        val changeSets = arrayListOf<ChangeSet>()
        changeSets.add(changeSet)
        return changeSets
    }
}
