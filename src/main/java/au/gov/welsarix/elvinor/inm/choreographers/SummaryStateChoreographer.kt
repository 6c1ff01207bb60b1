/*
 * Lays out the INM summary screen. getChangeSets returns a root change set holding the summary
 * root card. As side effects, it hands the INM presentation model three single-item lists, one
 * each for the summary header, the summary and the history. Every card is bound to the same INM
 * presentation model, the screen type is the constant complete, and visibility is the constructor
 * flag.
 */
package au.gov.welsarix.elvinor.inm.choreographers

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.views.cards.ChoreographerStates
import app.shared.base.views.cards.LayoutIdConstants
import app.shared.base.cards.flow.choreography.Choreographer as StateChoreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.inm.presentationmodel.INMPresentationModel

class SummaryStateChoreographer(private val inmPresentationModel: INMPresentationModel,private val isEnabled: Boolean):StateChoreographer {

    override fun isShown() = isEnabled

    override fun getScreenType() = ChoreographerStates.complete

    override fun getChangeSets(): List<ChangeSet> {

        Logger.tag("SummaryStateCho").log("getChangeSets")

        val list = mutableListOf<ChangeSet>()

        list.add(ChangeSet("root"
                , object : ArrayList<Card>() {
            init {
                add(Card(LayoutIdConstants.summaryRootCard, LayoutIdConstants.summaryRootCard, inmPresentationModel, 0, null))
            }
        }))

        // The header, summary and history change sets go to the presentation model's setters
        // rather than into the returned list, and new ones are built on each call.
        inmPresentationModel.setSummaryHeaderChangeSet(this.wrapInList(ChangeSet("viewSummaryHeader", object : ArrayList<Card>() {
            init {
                add(Card(LayoutIdConstants.summaryHeaderCard, LayoutIdConstants.summaryHeaderCard, inmPresentationModel, 0, null))
            }
        })))

        inmPresentationModel.setSummaryChangeSet(this.wrapInList(ChangeSet("viewSummary", object : ArrayList<Card>() {
            init {
                add(Card(LayoutIdConstants.summaryCard, LayoutIdConstants.summaryCard, inmPresentationModel, 0, null))
            }
        })))

        // The history change set is created with an empty card list, so it carries only its name.
        inmPresentationModel.setHistoryChangeSet(this.wrapInList(ChangeSet("historyCard", object : ArrayList<Card>() {})))

        return list

    }

    /**
     * Wraps a change set in a new one-element list for the presentation model's setters.
     */
    private fun wrapInList(changeSet: ChangeSet): List<ChangeSet> {
        val changeSets = arrayListOf<ChangeSet>()
        changeSets.add(changeSet)
        return changeSets
    }
}
