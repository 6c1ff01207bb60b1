package au.gov.welsarix.elvinor.inm.choreographers

import android.content.Context
import app.shared.base.utils.logging.Logger
import app.shared.base.views.cards.ChoreographerStates
import app.shared.base.views.cards.LayoutIdConstants
import app.shared.base.views.cards.state.StateChoreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel

/**
 * Entry step of the add-payment flow. Its readiness is taken from the presentation model it
 * builds.
 */
class AddPaymentStateChoreographer(private val context: Context,
                                   inmPresentationModel: INMPresentationModel,
                                   override val isEnabled: Boolean):StateChoreographer {

    /**
     * Created once per choreographer. reset reloads data into this same instance, so holders of
     * this reference keep seeing current data.
     */
    val presentationModel = AddPaymentPresentationModel(context,inmPresentationModel)


    /**
     * Evaluated on every call, so the state follows the model as it changes rather than being
     * fixed at construction.
     */
    override fun getState(): Int {
        return if (presentationModel.isReadyToSubmit()){
            ChoreographerStates.readyToSubmit
        } else {
            ChoreographerStates.notReadyToSubmit
        }
    }

    /**
     * Only "root" is returned. The dashboard set, holding just the who and what cards, is posted
     * to the who model.
     */
    override fun getChangeSets(): List<ChangeSet> {

        Logger.tag("AddPaymentStateCho").log("getChangeSets")

        val whoPresentationModel = presentationModel.whoPresentationModel
        val whatPresentationModel = presentationModel.whatPresentationModel

        val list = mutableListOf<ChangeSet>()

        list.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentRootCard, whoPresentationModel))
                        add(Card("AddPaymentsCard", LayoutIdConstants.addPaymentsCard, whoPresentationModel))

                    }
                }
        ))

        whoPresentationModel.postChangeSets(this.wrapInList(ChangeSet("addPaymentDashboard",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentWhoCard, whoPresentationModel))
                        add(Card(LayoutIdConstants.addPaymentWhatCard, whatPresentationModel))
                    }
                })))

        // Hide the overlay if it is still shown
        if (whoPresentationModel.inmPresentationModel.choreographer?.isOverlayShown() == true) {
            whoPresentationModel.inmPresentationModel.choreographer?.hideOverlay()
        }

        return list

    }

    private fun wrapInList(changeSet: ChangeSet): List<ChangeSet> {
        val changeSets = arrayListOf<ChangeSet>()
        changeSets.add(changeSet)
        return changeSets
    }

    /**
     * Reloads payment data into the existing model instead of replacing it.
     */
    fun reset() {
        presentationModel.loadPaymentData()
    }
}
