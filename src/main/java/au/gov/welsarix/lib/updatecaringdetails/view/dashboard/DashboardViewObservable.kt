/*
 * Turns dashboard data from the view model into a list of cards for one recycler adapter.
 * getObservableIds subscribes to two paths, "dashboardVM.careeCards" and "dashboardVM.helpText".
 * Each handler stores its data in a field and then calls updateView, which rebuilds the whole item
 * list. Tapping a card dispatches that card's onTapped value to the view model's jsEngine under
 * libraryContextName.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.dashboard

import android.content.Context
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.widget.models.TextMessageViewModel
import app.shared.core.lib.caring.ColourIds
import app.shared.core.lib.caring.binders.CareerCardViewBinder
import app.shared.core.lib.caring.binders.HelpTextViewBinder
import app.shared.core.lib.caring.models.CareerCard
import app.shared.core.lib.caring.models.HelpTextCard
import app.shared.core.ui.binders.HeaderTextViewBinder
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.CardListElement
import app.shared.core.ui.models.HeaderText

/**
 * View Model for the dashboard. This class is responsible for creating widget models to be rendered by the
 * view and handling the results of user interaction via the UI.
 */
internal class DashboardViewObservable(private val context: Context,
                                       private val updateTortaRexViewModel: UpdateTortaRexViewModel)
    : AbstractBaseObservable(updateTortaRexViewModel) {

    companion object {
        private val TAG = this::class.java.simpleName
        /**
         * These are the keys read from each card map. Each card map must hold a String under every
         * key, or the `as String` cast throws.
         */
        private const val LABEL = "label"
        private const val SECONDARY_LABEL = "secondaryLabel"
        private const val TERTIARY_LABEL = "tertiaryLabel"
        private const val ON_TAPPED = "onTapped"
    }

    private var headerText: TextMessageViewModel? = null

    /**
     * Every item that updateView adds must be one of these three registered view types:
     * HeaderText, CareerCard or HelpTextCard.
     */
    var adapter =
        DhsRecyclerViewAdapter().apply {
            registerAdapter(HeaderText.type.viewType(), HeaderTextViewBinder())
            registerAdapter(CareerCard.CAREER_CARD_TYPE.viewType(), CareerCardViewBinder())
            registerAdapter(HelpTextCard.HELP_TEXT_CARD_TYPE.viewType(), HelpTextViewBinder())
        }

    /**
     * This one list is reused. updateView clears and refills it on each call.
     */
    private val itemViews = arrayListOf<CardListElement>()
    private val careeCards = mutableListOf<CareerCard>()

    private var helpText: String = ""
    override fun getObservableIds(): List<String> = listOf(
                viewModel.observe("dashboardVM.careeCards") { careeCards: List<Map<String, Any?>>? -> initCarerCards(careeCards); updateView() },
                viewModel.observe("dashboardVM.helpText") { helpText: String? -> initHelpText(helpText); updateView() }
                )

    /**
     * A null list leaves the stored cards as they were. A non-null list replaces all of them, so
     * an empty list removes every card.
     */
    private fun initCarerCards(careeCards: List<Map<String, Any?>>?) {
        careeCards?.apply {
            this@DashboardViewObservable.careeCards.clear()
            for (card in this@apply) {
                // Each card gets its own handler, built from that card's onTapped value. The value
                // the handler passes back as jsMethod is what gets dispatched.
                val actionHandler = ActionHandler().apply {
                    update(mapOf(ON_TAPPED to card[ON_TAPPED] as String)) { jsMethod ->
                        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
                    }
                }
                this@DashboardViewObservable.careeCards.add(
                    CareerCard(
                        label = card[LABEL] as String,
                        secondaryLabel = card[SECONDARY_LABEL] as String,
                        tertiaryLabel = card[TERTIARY_LABEL] as String,
                        backgroundColour = ContextUtils.getColour(context, ColourIds.cardBackground),
                        itemSpacing = ItemSpacing(top = 16),
                        action = actionHandler
                    )
                )
            }
        }
    }

    /**
     * The header is rebuilt with the context's warning colour on every updateView.
     */
    private fun initHeaderText() : HeaderText = HeaderText(
        message = "You must complete the update(s) by the due date or your payment will stop",
        colour = ContextUtils.getColour(context, ColourIds.warning)

    )

    /**
     * Null keeps the help text that was stored before. Only a non-null value replaces it.
     */
    private fun initHelpText(helpText: String?) {
        helpText?.apply {
            this@DashboardViewObservable.helpText = this
        }
    }

    /**
     * Observers store data and then call this method. Nothing reaches the adapter until it runs. The list is
     * rebuilt with the warning header first, then the cards, then the help text last.
     */
    fun updateView() {
        // Clearing first keeps repeated calls from piling up items. With 2 stored cards, each call
        // sets exactly 4 items: the header, the 2 cards and the help card.
        itemViews.clear()
        itemViews.add(initHeaderText())
        itemViews.addAll(careeCards)
        // The help text goes through convertMarkdown each time the list is rebuilt.
        itemViews.add(HelpTextCard(text = updateTortaRexViewModel.convertMarkdown(helpText), itemSpacing = ItemSpacing(top = 16)))
        adapter.setData(itemViews)
    }
}
