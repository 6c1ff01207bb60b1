/*
 * Supplies the card layout for the child support received state. getChangeSets returns one change
 * set under the "root" anchor, holding a single card for the D000_CS_ID anchor that is backed by
 * the injected incomes presentation model. The state reports a standard screen type and is always
 * shown, and no state is kept between calls.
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
 * Choreographer that anchors the flow of cards for the child support received state.
 */
class ChildSupportReceivedStateChoreographer(private val incomesPresentationModel: IncomesPresentationModel) : Choreographer {

    /**
     * Returns the cards for the root anchor of the ChildSupportReceived state.
     */
    override fun getChangeSets(): List<ChangeSet> {
        // Every call builds a new list and a new card, so callers never share a card instance
        // between calls; the card's data lives only in incomesPresentationModel.
        return mutableListOf(
                ChangeSet("root",
                        object: ArrayList<Card>() {
                            // The anonymous ArrayList subclass overrides contains, size, indexOf,
                            // lastIndexOf and remove only to return what ArrayList itself returns,
                            // so the list behaves as a plain ArrayList.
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
                                // This runs while the list is being constructed, so the change set
                                // already holds exactly one card when it is returned. The anchor
                                // id is passed as both of the card's first two arguments.
                                add(Card(TransitionsAnchors.D000_CS_ID,
                                        TransitionsAnchors.D000_CS_ID,
                                        incomesPresentationModel,
                                        0,
                                        null))
                            }
                        }))
    }

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        return ScreenTypes.STANDARD
    }

    /**
     * Constant true, whether or not getChangeSets has run.
     */
    override fun isShown(): Boolean = true

}
