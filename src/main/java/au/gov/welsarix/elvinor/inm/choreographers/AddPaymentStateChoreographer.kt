/*
 * Drives the editable add-payment state. It owns an AddPaymentPresentationModel built from the
 * context and the INM presentation model, and asks it whether the form can be submitted to pick
 * the ready or not-ready screen type. getChangeSets returns the root change set. As a side effect,
 * it posts the dashboard change set with the who and what cards to the who presentation model and
 * hides any overlay still shown by the INM choreographer. reset reloads payment data into that
 * same presentation model instance.
 */
package au.gov.welsarix.elvinor.inm.choreographers

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.views.cards.ChoreographerStates
import app.shared.base.views.cards.LayoutIdConstants
import app.shared.base.cards.flow.choreography.Choreographer as StateChoreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentPresentationModel
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel

class AddPaymentStateChoreographer(private val context: Context,
                                   inmPresentationModel: INMPresentationModel,
                                   private val isEnabled: Boolean):StateChoreographer {

    /**
     * Created once per choreographer and public, so outside code reaches the same model that
     * getScreenType, getChangeSets and reset work on.
     */
    val presentationModel = AddPaymentPresentationModel(context,inmPresentationModel)


    override fun isShown() = isEnabled

    /**
     * Evaluated on every call, so the screen type follows the model's current readiness rather
     * than a value captured at construction.
     */
    override fun getScreenType(): Int {
        return if (presentationModel.isReadyToSubmit()){
            ChoreographerStates.readyToSubmit
        } else {
            ChoreographerStates.notReadyToSubmit
        }
    }

    override fun getChangeSets(): List<ChangeSet> {

        Logger.tag("AddPaymentStateCho").log("getChangeSets")

        val whoPresentationModel = presentationModel.getWhoPresentationModel()
        val whatPresentationModel = presentationModel.getWhatPresentationModel()

        val list = mutableListOf<ChangeSet>()

        list.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentRootCard, LayoutIdConstants.addPaymentRootCard, whoPresentationModel, 0, null))
                        add(Card("AddPaymentsCard", LayoutIdConstants.addPaymentsCard, whoPresentationModel, 0, null))

                    }
                }
        ))

        // Only the who and what cards go on the dashboard here; the receipt state adds the INM
        // card to a change set of the same name.
        whoPresentationModel.postChangeSets(this.wrapInList(ChangeSet("addPaymentDashboard",
                object : ArrayList<Card>() {
                    init {
                        add(Card(LayoutIdConstants.addPaymentWhoCard, LayoutIdConstants.addPaymentWhoCard, whoPresentationModel, 0, null))
                        add(Card(LayoutIdConstants.addPaymentWhatCard, LayoutIdConstants.addPaymentWhatCard, whatPresentationModel, 0, null))
                    }
                })))

        // Hide the overlay if it is still shown
        if (whoPresentationModel.inmPresentationModel.choreographer?.isOverlayShown() == true) {
            // A null choreographer short-circuits the check above, so this call only runs on an
            // existing choreographer with its overlay up.
            whoPresentationModel.inmPresentationModel.choreographer?.hideOverlay()
        }

        return list

    }

    /**
     * Wraps the change set in a new one-element list for postChangeSets.
     */
    private fun wrapInList(changeSet: ChangeSet): List<ChangeSet> {
        val changeSets = arrayListOf<ChangeSet>()
        changeSets.add(changeSet)
        return changeSets
    }

    /**
     * Reloads payment data into the existing presentation model instead of replacing it, so
     * holders of presentationModel see the reset.
     */
    fun reset() {
        presentationModel.loadPaymentData()
    }
}
