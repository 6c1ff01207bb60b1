/*
 * Builds the dashboard screen from a data-bound layout and a DashboardViewObservable that wraps
 * the fragment's view model. Whenever the observable's lists change, it rebuilds two LinearLayout
 * containers. Each cards emission becomes a set of DhsActionTile views whose clicks dispatch the
 * card's onTapped action back to the view model. Each labelValues emission becomes a set of
 * inflated labelled-value rows. Every observer uses viewLifecycleOwner, so updates reach only the
 * current view.
 */
package au.gov.elvinor.paidparentalleave.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import shared.app.paidleave.ui.DimenRes
import shared.app.paidleave.ui.IdRes
import shared.app.paidleave.ui.LayoutRes
import shared.app.paidleave.ui.TileStyles
import app.databinding.LabelledValueBinding
import core.app.shared.ui.observables.tiles.TileBuilder
import kotlinx.coroutines.Dispatchers

/**
 * The app dashboard for the Paid Parental Leave app
 *
 */
class DashboardFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            LayoutRes.dashboard,
            container,
            false
        )

        // Lets LiveData expressions inside the layout refresh while the view is alive; without an
        // owner, bound values would not update.
        binding.lifecycleOwner = viewLifecycleOwner

        // Set the observable view model into the view and tie it to the view lifecycle
        val observable = DashboardViewObservable(viewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BindingIds.viewModel, observable)

        // Live data callback for when cards are received
        val cardAction = binding.root.findViewById<LinearLayout>(IdRes.cardContainer)
        // Each emission is a full rebuild, so a list of five cards followed by a list of three
        // leaves at most three tiles on screen.
        observable.cards.observe(viewLifecycleOwner, { cards ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // getDimension returns pixels as a float and toInt truncates, so 12.75 becomes 12;
            // this one params object is reused for every tile in the pass.
            params.topMargin = resources.getDimension(DimenRes.itemSpacing).toInt()

            // Remove all existing cards
            cardAction.removeAllViews()

            // Hidden cards are skipped entirely rather than added as invisible views.
            cards.forEach { card ->

                if (card.isHidden.not()) {
                    // Create new tile view and add to parent linear layout
                    val tileView = DhsActionTile(requireContext(), null)

                    // Create tile view model and add it to the tile view
                    val tileViewModel = DhsActionTileViewModel(viewLifecycleOwner).apply {
                        // The description section is always added first, with the primary stripe.
                        addViews(TileBuilder.Builder().apply {
                            setMarkdown(DhsMarkdown.toMarkdown(requireContext(), card.description))
                            setStripeColour(TileStyles.primary)
                        }.build())

                        // A title of only spaces counts as blank, giving a tile with just the
                        // description section.
                        if (card.title.isNotBlank()) {
                            addViews(TileBuilder.Builder().apply {
                                setMarkdown(DhsMarkdown.toMarkdown(requireContext(), card.title))
                                setStripeColour(TileStyles.secondary)
                            }.build())
                        }

                        // The label selects the fragment's view model rather than any viewModel
                        // member of the apply receiver.
                        setClickListener { this@DashboardFragment.viewModel.dispatchAction(card.onTapped) }
                        // Sent once, after both sections and the click listener are in place.
                        notifyViewsChanged()
                    }
                    // Set before setContent so the tile already has its dispatcher when content
                    // arrives.
                    tileView.mainDispatcher = Dispatchers.Main
                    tileView.setContent(tileViewModel)

                    cardAction.addView(tileView, params)
                }
            }
        })

        val valueField = binding.root.findViewById<LinearLayout>(IdRes.labelValueContainer)
        observable.labelValues.observe(viewLifecycleOwner, { values ->
            // Add spacing in between views in parent layout
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.topMargin = resources.getDimension(DimenRes.itemSpacing).toInt()
            // Cleared first, like the cards, so each emission replaces the rows instead of
            // appending to them.
            valueField.removeAllViews()
            // Create the views in the values list and add them to parent layout
            values.forEach { value ->
                val valueBinding = DataBindingUtil.inflate<LabelledValueBinding>(
                    inflater,
                    LayoutRes.labelledValue,
                    valueField,
                    false,
                )
                // Each row's binding gets its own item; attachToParent is false above, so addView
                // can apply the shared top margin.
                valueBinding.setVariable(BindingIds.viewModel, value)
                valueField.addView(valueBinding.root, params)
            }
        })

        return binding.root
    }
}
