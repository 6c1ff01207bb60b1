/*
 * Builds the receipt state's card layout from a receipt presentation model that this choreographer
 * creates and owns. getChangeSets first asks the model to load the receipt. It then returns one
 * change set under the "root" anchor, holding a single D000_RECEIPT_ID card backed by that model.
 * This is the only state in this group that reports the RECEIPT screen type, and isShown is always
 * true.
 */
package au.gov.welsarix.elvinor.nltr.choreographers

import android.content.Context

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.ReceiptPresentationModel

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.TransitionsAnchors
import app.shared.base.cards.flow.choreography.Choreographer

import java.util.ArrayList

/**
 * Choreographer that anchors the flow of cards for the receipt state.
 */
class ReceiptStateChoreographer(context: Context, nltrPresentationModel: NLTRPresentationModel) : Choreographer {

    /**
     * Created once from the context and the shared NLTR model, so each getChangeSets call reuses
     * the same model and loads the receipt into it again.
     */
    private val presentationModel: ReceiptPresentationModel = ReceiptPresentationModel(context, nltrPresentationModel)

    override fun isShown(): Boolean = true

    /**
     * Returns the cards for the root anchor of the Receipt state.
     */
    override fun getChangeSets(): List<ChangeSet> {
        // load the receipt before the card is built
        presentationModel.loadReceipt()

        // A new list is built on each call, and the card receives the same model instance that was
        // just loaded.
        val changes = mutableListOf<ChangeSet>()
        changes.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    // A delegating override; this and the next four leave ArrayList behaviour
                    // unchanged.
                    override fun contains(o: Card): Boolean {
                        return super.contains(o)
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
                        // The card is added in the init block, so the single card is present when
                        // the ChangeSet is created.
                        add(Card(TransitionsAnchors.D000_RECEIPT_ID,
                                TransitionsAnchors.D000_RECEIPT_ID,
                                presentationModel,
                                0,
                                null))
                    }
                }))
        return changes
    }

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        // RECEIPT rather than STANDARD, so callers can treat this screen differently from the
        // income and lodging states.
        return ScreenTypes.RECEIPT
    }

}
