package shared.core.lib.ui.cards.choreography

import android.content.Context
import app.shared.base.cards.flow.ScreenTypes
import app.shared.base.cards.flow.choreography.Choreographer
import au.gov.welsarix.elvinor.common.views.cardview.Card
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.nltr.presentationmodel.IncomesPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel
import au.gov.welsarix.elvinor.nltr.presentationmodel.ReviewPresentationModel
import shared.core.lib.ui.cards.CardLayouts

/**
 * The review state: the lodging answers and the incomes entered, each on its own card.
 */
class ReviewStateChoreographer(
    context: Context,
    nltrPresentationModel: NLTRPresentationModel,
    private val incomesPresentationModel: IncomesPresentationModel
) : Choreographer {

    private val reviewModel = ReviewPresentationModel(context, nltrPresentationModel)

    override fun getChangeSets(): List<ChangeSet> {
        reviewModel.refresh()
        incomesPresentationModel.refreshState()
        return listOf(ChangeSet("root", arrayListOf(
            Card(CardLayouts.reviewLodgingCard, CardLayouts.reviewLodgingCard, reviewModel, 0, null),
            Card(CardLayouts.reviewIncomesCard, CardLayouts.reviewIncomesCard, incomesPresentationModel, 1, null))))
    }

    override fun getScreenType(): Int = ScreenTypes.STANDARD

    override fun isShown(): Boolean = true
}
