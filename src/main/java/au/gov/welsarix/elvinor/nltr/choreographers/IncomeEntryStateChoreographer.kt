/*
 * Supplies the card layout for the income entry state and, while building it, may also raise an
 * overlay. getChangeSets puts one card for the D000_ADE_ID anchor, backed by the incomes
 * presentation model, under the "root" anchor. It then checks afterState on the shared NLTR
 * presentation model to decide whether to ask its choreographer for the mixed-income overlay. The
 * screen type is standard and isShown is always false.
 */
package au.gov.welsarix.elvinor.nltr.choreographers

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.TransitionsAnchors
import app.shared.base.cards.flow.choreography.Choreographer

import java.util.ArrayList

/**
 * Choreographer that anchors the flow of cards for the income entry state.
 */
class IncomeEntryStateChoreographer(
        private val nltrPresentationModel: NLTRPresentationModel,
        private val incomesPresentationModel: IncomesPresentationModel) : Choreographer {

    /**
     * Returns the cards for the root anchor of the Income Entry state.
     */
    override fun getChangeSets(): List<ChangeSet> {
        // A new list is built on each call, and the mutable list is returned as a read-only List.
        val changes = mutableListOf<ChangeSet>()
        changes.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    // Each override returns ArrayList's own result, so the list behaves as an
                    // ordinary ArrayList.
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
                        // The card is added in the init block, so the single card is already
                        // present when the ChangeSet receives the list.
                        add(Card(TransitionsAnchors.D000_ADE_ID,
                                TransitionsAnchors.D000_ADE_ID,
                                incomesPresentationModel,
                                0,
                                null))
                    }
                }))

        // Kotlin's == is null safe, so a null afterState simply skips the overlay. This check runs
        // on every getChangeSets call, so the overlay request is repeated each time the layout is
        // rebuilt while afterState is PENSIONS_AND_BENEFITS.
        if (State.PENSIONS_AND_BENEFITS == nltrPresentationModel.afterState) {
            nltrPresentationModel.choreographer.showOverlay(TransitionsAnchors.AD20_AD90_MIXED_INCOME_EVENT,
                    incomesPresentationModel, null)
        }

        // This is returned after the overlay request, so the overlay is requested before the
        // caller applies the root card.
        return changes
    }

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        return ScreenTypes.STANDARD
    }

    /**
     * Always false, unlike the child support and paid tax choreographers, which report true.
     */
    override fun isShown(): Boolean = false
}
