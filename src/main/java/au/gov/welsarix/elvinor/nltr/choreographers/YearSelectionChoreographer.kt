/*
 * Builds the year selection screen's card layout and posts its broadening debt message.
 * getChangeSets puts one card under the "root" anchor, using INVISIBLE_ROOT_ANCHOR as its id and a
 * year selection presentation model that this class owns. It then sets the shown flag and posts a
 * message, built from the model's title and content, to the snackbar anchor. The screen type is
 * YEAR_SELECTION.
 */
package au.gov.welsarix.elvinor.nltr.choreographers

import android.content.Context

import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.events.BroadeningDebtMessageEvent
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.YearSelectionPresentationModel

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.TransitionsAnchors
import app.shared.base.cards.flow.choreography.Choreographer

import java.util.ArrayList

/**
 *  Choreographer that anchors the card flow in year selection screen.
 */
class YearSelectionChoreographer(context: Context, nltrPresentationModel: NLTRPresentationModel) : Choreographer {

    /**
     * There is one model per choreographer, and both the card and the posted message read from it.
     */
    private val selectionModel = YearSelectionPresentationModel(context, nltrPresentationModel)
    /**
     * Starts true and is only ever set to true, so isShown returns true in every case.
     */
    private var shown = true

    /**
     * Returns the card flow for the year selection screen.
     */
    override fun getChangeSets(): List<ChangeSet> {
        val changes = mutableListOf<ChangeSet>()
        changes.add(ChangeSet("root",
                object : ArrayList<Card>() {
                    // Like the other overrides here, this returns ArrayList's own result.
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
                        // The card's id is INVISIBLE_ROOT_ANCHOR rather than a D000 screen id, and
                        // it is passed as both of the first two arguments.
                        add(Card(TransitionsAnchors.INVISIBLE_ROOT_ANCHOR,
                                TransitionsAnchors.INVISIBLE_ROOT_ANCHOR,
                                selectionModel,
                                0,
                                null))
                    }
                }))

        shown = true

        // post the broadening debt message
        selectionModel.warningBodyContent
        // Uses broadeningDebtTitle and broadeningDebtContent, not the Html-named properties the
        // lodging state reads. The target is SNACKBAR_ROOT_ANCHOR.
        val message = BroadeningDebtMessageEvent(
            selectionModel.broadeningDebtTitle,
            selectionModel.broadeningDebtContent,
            TransitionsAnchors.SNACKBAR_ROOT_ANCHOR)
        // Posted on each getChangeSets call, before the change list is returned to the caller.
        message.postSticky()

        return changes
    }

    override fun isShown(): Boolean = shown

    /**
     * Returns the screen type of this state.
     */
    override fun getScreenType(): Int {
        return ScreenTypes.YEAR_SELECTION
    }
}
