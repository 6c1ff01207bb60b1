/*
 * Supplies the card layout for the paid tax state. getChangeSets returns one change set under the
 * "root" anchor, holding a single card for the D000_PD_ID anchor that is backed by the injected
 * incomes presentation model. The screen type is standard, isShown is always true, and no state is
 * kept between calls.
 */
package au.gov.welsarix.elvinor.nltr.choreographers

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.TransitionsAnchors
import app.shared.base.cards.flow.choreography.Choreographer

import java.util.ArrayList

/**
 * Choreographer that anchors the flow of cards for the paid tax state.
 */
class PaidTaxStateChoreographer(private val incomesPresentationModel: IncomesPresentationModel) : Choreographer {
    /**
     * Returns the cards for the root anchor of the paid tax state.
     */
    override fun getChangeSets(): List<ChangeSet> {
        // Each call builds a new list and card. All the data the card shows comes from
        // incomesPresentationModel, which this class receives and does not change.
        return mutableListOf(
                ChangeSet("root",
                        object : ArrayList<Card>() {
                            // This and the other overrides return ArrayList's own results, so the
                            // list acts as a plain ArrayList.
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
                                // The card is added during construction, so the list holds exactly
                                // one card when it reaches the ChangeSet. The anchor id fills both
                                // of the card's first two arguments.
                                add(Card(TransitionsAnchors.D000_PD_ID,
                                        TransitionsAnchors.D000_PD_ID,
                                        incomesPresentationModel,
                                        0,
                                        null))
                            }
                        })
        )
    }

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        return ScreenTypes.STANDARD
    }

    /**
     * Constant true, whether or not getChangeSets has been called.
     */
    override fun isShown(): Boolean = true

}
