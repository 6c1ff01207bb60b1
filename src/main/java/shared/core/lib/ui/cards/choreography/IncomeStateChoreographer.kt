package shared.core.lib.ui.cards.choreography

import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.choreography.Choreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel
import shared.core.lib.ui.cards.CardLayouts

/**
 * The income state: the incomes card, refreshed from the script's incomes each time it is shown.
 */
class IncomeStateChoreographer(
    private val incomesPresentationModel: IncomesPresentationModel,
    private val shown: Boolean
) : Choreographer {

    override fun getChangeSets(): List<ChangeSet> {
        incomesPresentationModel.refreshState()
        return listOf(ChangeSet("root", arrayListOf(
            Card(CardLayouts.incomesCard, CardLayouts.incomesCard, incomesPresentationModel, 0, null))))
    }

    override fun getScreenType(): Int = ScreenTypes.STANDARD

    override fun isShown(): Boolean = shown
}
