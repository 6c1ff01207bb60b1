package au.gov.welsarix.elvinor.inm.choreographers

import app.shared.base.utils.logging.Logger
import app.shared.base.views.cards.ChoreographerStates
import app.shared.base.views.cards.LayoutIdConstants
import app.shared.base.views.cards.state.StateChoreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentPresentationModel

/**
 * Receipt step of the add-payment flow. It reuses the who, what and INM models held by the given
 * AddPaymentPresentationModel rather than creating its own.
 */
class AddPaymentReceiptStateChoreographer(private val addPaymentPresentationModel: AddPaymentPresentationModel,
                                          override val isEnabled: Boolean):StateChoreographer {

    /**
     * Always reports complete, whatever the models hold.
     */
    override fun getState() = ChoreographerStates.complete

    /**
     * Only the "root" change set is returned. The dashboard cards go to the who model through
     * postChangeSets instead.
     */
    override fun getChangeSets(): List<ChangeSet> {

        Logger.tag("AddPaymentRcptStateCho").log("getChangeSets")

        val whoPresentationModel = addPaymentPresentationModel.whoPresentationModel
        val whatPresentationModel = addPaymentPresentationModel.whatPresentationModel
        val inmPresentationModel = addPaymentPresentationModel.inmPresentationModel

        val list = mutableListOf<ChangeSet>()


        list.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentRootCard, whoPresentationModel))
                        add(Card("AddPaymentsCard", LayoutIdConstants.addPaymentsCard, whoPresentationModel))

                    }
                }

        ))


        // Unlike AddPaymentStateChoreographer, this dashboard also carries the INM card as its
        // third entry.
        whoPresentationModel.postChangeSets(this.wrapInList(ChangeSet("addPaymentDashboard",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentWhoCard, whoPresentationModel))
                        add(Card(LayoutIdConstants.addPaymentWhatCard, whatPresentationModel))
                        add(Card(LayoutIdConstants.addPaymentInmCard, inmPresentationModel))
                    }
                })))

        // Hide the overlay if it is still shown
        if (whoPresentationModel.inmPresentationModel.choreographer?.isOverlayShown() == true) {
            whoPresentationModel.inmPresentationModel.choreographer?.hideOverlay()
        }

        return list

    }

    /**
     * Builds a new one-element list on every call.
     */
    private fun wrapInList(changeSet: ChangeSet): List<ChangeSet> {
        val changeSets = arrayListOf<ChangeSet>()
        changeSets.add(changeSet)
        return changeSets
    }
}
