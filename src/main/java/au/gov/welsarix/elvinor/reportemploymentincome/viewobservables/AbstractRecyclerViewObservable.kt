/*
 * Supplies shared helpers for observables that build their own RecyclerView list of card items.
 * Each button helper builds a primary, secondary or tertiary item whose tap callback sends the
 * tapped action string to the view model's dispatchAction. Subclasses append items to viewItems,
 * either directly or through the observe helper. They then call setAdapter, which hands the list
 * to the adapter. Items added after that call reach the adapter only if setAdapter is called
 * again.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.CardListElement
import shared.app.base.ui.viewitems.PrimaryButtonViewItem
import shared.app.base.ui.viewitems.SecondaryButtonViewItem
import shared.app.base.ui.viewitems.TertiaryButtonViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Abstract class to provide a common base for observables that need to use RecyclerViews and manage
 * the view items themselves. There are a few common functions that are generally needed in such cases.
 */
abstract class AbstractRecyclerViewObservable(
        viewModel: MiraVikIncomeViewModel,
        context: Context
): AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * Kept as a private field because the constructor parameter is not a property, and each button
     * callback needs it to dispatch actions.
     */
    private val viewModel6: MiraVikIncomeViewModel = viewModel
    val viewItems: MutableList<CardListElement> = mutableListOf()

    val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()

    /**
     * Appends a button to the given list unless the button map's hidden entry says otherwise.
     */
    fun addButton(
            itemViews: MutableList<CardListElement>,
            button: Map<String, Any?>,
            labelID: Int,
            primary: Boolean = false
    ) {
        // A missing or null hidden entry or false shows the button; true or any other value, such
        // as the string "false", skips it.
        val hidden = button["hidden"]
        if (hidden == null || hidden == false) {
            val label = getStringResource(labelID)
            // A missing or non-string onTapped falls back to an empty action string, which is
            // still dispatched when tapped.
            val onTapped = button["onTapped"] as? String ?: ""
            if (primary) {
                itemViews.add(addPrimaryButtonViewItem(label, onTapped))
            } else {
                itemViews.add(addSecondaryButtonViewItem(label, onTapped))
            }
        }
    }

    fun addPrimaryButtonViewItem(label: String, onTapped: String): CardListElement =
            PrimaryButtonViewItem(
                    getButtonData(label, onTapped)
            ) { value: String ->
                viewModel6.dispatchAction(value)
            }

    fun addSecondaryButtonViewItem(label: String, onTapped: String): CardListElement =
                    SecondaryButtonViewItem(
                            getButtonData(label, onTapped)
            ) { value: String ->
                viewModel6.dispatchAction(value)
            }

    fun addTertiaryButtonViewItem(label: String, onTapped: String): CardListElement =
                    TertiaryButtonViewItem(
                            getButtonData(label, onTapped)
            ) { value: String ->
                viewModel6.dispatchAction(value)
            }

    /**
     * Unlike the secondary variant, the primary button's spacing is fixed at
     * ItemSpacing(16,8,16,16) rather than passed in.
     */
    fun initButtonPrimaryWithMarginViewItem(value: Map<String, Any?>): CardListElement =
            PrimaryButtonViewItem(
                    value,
                    ItemSpacing(16,8,16,16),
            { it: String ->
                viewModel6.dispatchAction(it)
            })


    fun initButtonSecondaryWithMarginViewItem(value: Map<String, Any?>, marginPadding: ItemSpacing):
            CardListElement =
            SecondaryButtonViewItem(
                    value,
                    marginPadding,
            { value: String ->
                viewModel6.dispatchAction(value)
            })

    fun observePrimaryButtonWithMarginViewItem(
        jsPropertyName: String,
        buttonLabel: String
    ): String {
        // Returns whatever viewObserve returns for the property. The block runs with each observed
        // value of that property.
        return viewObserve<MutableMap<String, Any?>?>(jsPropertyName) {
            if (it != null) {
                // Writes the label into the observed map itself before building the item. A null
                // value adds nothing, and each non-null value appends another button.
                it["label"] = buttonLabel
                viewItems.add(initButtonPrimaryWithMarginViewItem(it))
            }
        }
    }

    fun setAdapter() {
        // Runs setData on the main dispatcher so the adapter is updated on the UI thread.
        // GlobalScope ties the launch to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            adapter.setData(viewItems)
        }
    }
}
