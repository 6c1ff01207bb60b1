/*
 * Builds the dashboard's row list from values published by the JavaScript view model. Observers on
 * dashboardVM.careeCards and dashboardVM.helpText only store carer cards and help text.
 * refreshItems then assembles a fixed header message, the cards in order and a help-text block,
 * and hands them to the adapter, whose delegates draw each row type. The rows shown therefore
 * reflect the state at the last refreshItems call.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.dashboard

import android.content.Context
import app.models.TextMessageItem
import app.models.TypedModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.TextMessageBoxDelegate
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import ucd.adapters.ActionTileAdapter
import ucd.adapters.MarkdownItemAdapter
import ui.viewitems.PlainTextViewItem
import ui.viewitems.TitleDescriptionViewItem

class DashboardViewObservable(
    private val context: Context,
    private val updateTortaRexViewModel: UpdateTortaRexViewModel,
    mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(updateTortaRexViewModel) {

    /**
     * Registers one delegate for each row type that refreshItems produces: the header message, the
     * carer tile and the help text.
     */
    val adapter = DhsRecyclerViewAdapter(mainDispatcher).apply {
        addDelegate(TextMessageItem.viewType(), TextMessageBoxDelegate())
        addDelegate(TitleDescriptionViewItem.viewType(), ActionTileAdapter())
        addDelegate(PlainTextViewItem.viewType(), MarkdownItemAdapter())
    }

    private val items = mutableListOf<TypedModel>()

    private val carerCards = mutableListOf<TitleDescriptionViewItem>()
    /**
     * Replaces carerCards with one tile per map, while a null list leaves the previous cards in
     * place. Each map must hold onTapped, label, secondaryLabel and tertiaryLabel as strings, or
     * the cast throws. For example, two maps give two tiles, each with 16dp top spacing.
     */
    private fun initCarerCards(value: List<Map<String, Any>>?) {
        value?.let { model ->
            carerCards.clear()
            for (data in model) {
                val buttonModel = ButtonModel()
                // A tap forwards the card's onTapped method name to the JavaScript engine under
                // this view model's context.
                buttonModel.update(mapOf("onTapped" to data["onTapped"] as String)) { jsMethod ->
                    viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
                }

                val viewItem = TitleDescriptionViewItem(
                    titleText = data["label"] as String,
                    subtitleText = data["secondaryLabel"] as String,
                    descriptionText = data["tertiaryLabel"] as String,
                    buttonModel = buttonModel,
                    infoColour = getColorCompat(context, R.color.bt_yellow),
                    marginPaddingData = MarginPaddingData(
                        topDp = 16
                    )
                )
                carerCards.add(viewItem)
            }
        }
    }

    fun buildHeaderItem() : TextMessageItem {
        val model = TextMessageItem(
            initColour = getColorCompat(context, R.color.bt_action_color),
            initLabel = "You must complete the update(s) by the due date or your payment will stop",
            marginPaddingData = updateTortaRexViewModel.defaultMarginPadding()
        )
        return model
    }

    private var helpText = ""
    private fun setHelpText(value: String?) {
        // A null value keeps the previous text, so helpText stays empty until a non-null value
        // arrives.
        value?.let { helpText = it }
    }

    fun refreshItems() {
        // Clearing first stops repeat calls from stacking rows. With three cards the list is
        // always the header, three tiles and the help text, giving five items.
        items.clear()
        items.add(buildHeaderItem())
        items.addAll(carerCards)

        items.add(
            PlainTextViewItem(
                htmlText = updateTortaRexViewModel.formatHtml(helpText),
                marginPaddingData = MarginPaddingData(topDp = 16)
            )
        )

        adapter.setData(items)
    }

    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe("dashboardVM.careeCards") { list: List<Map<String, Any>>? -> initCarerCards(list) },
        viewModel.observe("dashboardVM.helpText") { value: String? -> setHelpText(value) }
    )

    companion object
}
