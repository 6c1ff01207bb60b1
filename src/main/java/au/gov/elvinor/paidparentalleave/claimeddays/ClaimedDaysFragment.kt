/*
 * Builds the claimed days screen by inflating ppl_claimed_days and binding a
 * ClaimedDaysViewObservable built on the parent view model. It then fills two containers by hand
 * from that observable's LiveData. Each periods update clears pplPeriodsLayout and adds one action
 * tile per ClaimedPeriod. Each paid days update clears pplFlexiDaysLayout and rebuilds a header,
 * followed by a divider and a row per item, or by a single placeholder row when the list is empty.
 * Both observers use the view lifecycle owner, so they stop when the view is destroyed.
 */
package au.gov.elvinor.paidparentalleave.claimeddays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import app.modules.ppl.core.R
import shared.app.paidleave.ui.TileRes
import app.modules.ppl.core.model.ClaimedPeriod
import app.modules.ppl.core.model.PaidDayItem
import app.modules.ppl.core.databinding.HeaderBinding
import app.modules.ppl.core.databinding.ItemBinding
import core.app.shared.ui.observables.tiles.TileAction
import core.app.shared.ui.observables.tiles.TileBuilder
import shared.app.core.ui.tile.content.TileContent
import core.app.shared.ui.pills.CardStrings
import kotlinx.coroutines.Dispatchers

class ClaimedDaysFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ppl_claimed_days,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        val observable = ClaimedDaysViewObservable(parentViewModel)
        observable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BindingIds.observable, observable)

        val rootView = binding.root

        val periodsLayout = rootView.findViewById<LinearLayout>(R.id.pplPeriodsLayout)
        val flexiDaysLayout = rootView.findViewById<LinearLayout>(R.id.pplFlexiDaysLayout)

        // Each emission replaces the whole list rather than diffing it, so the layout is cleared
        // before the cards are added again.
        observable.periodsLive.observe(viewLifecycleOwner, Observer { periods: List<ClaimedPeriod> ->

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Every card gets the cardMargin dimension as its top margin, and the same params
            // object is passed for all cards in this pass.
            params.topMargin = resources.getDimension(R.dimen.cardMargin).toInt()

            periodsLayout.removeAllViews()
            for (period in periods) periodsLayout.addView(createPeriodCard(period), params)
        })

        observable.flexiDaysPaidLive.observe(viewLifecycleOwner, Observer { dayItems:List<PaidDayItem> ->
            flexiDaysLayout.removeAllViews()
            // The header is inflated without attaching it, so its binding can set the title before
            // the view is added.
            var itemBinding: ViewDataBinding = DataBindingUtil.inflate<HeaderBinding>(
                inflater,
                R.layout.ppl_header_item,flexiDaysLayout,false
            )
            itemBinding.setVariable(BindingIds.title, "Flexible Paid Parental Leave days paid")
            flexiDaysLayout.addView(itemBinding.getRoot())

            if (dayItems.isNotEmpty()) {
                for (item in dayItems) {
                    // Because a parent is given and attachToRoot defaults to true, this call adds
                    // the divider straight to the container; the divider needs no binding.
                    inflater.inflate(R.layout.ppl_divider,flexiDaysLayout)
                    itemBinding = DataBindingUtil.inflate<ItemBinding>(
                        inflater,
                        R.layout.ppl_paid_item,flexiDaysLayout,false
                    )
                    itemBinding.setVariable(BindingIds.observable, item)

                    flexiDaysLayout.addView(itemBinding.getRoot())
                }
            }else{
                inflater.inflate(R.layout.ppl_divider, flexiDaysLayout)
                // The empty case still draws a divider and a row, so the section shows a header
                // plus one placeholder row.
                itemBinding = DataBindingUtil.inflate<ItemBinding>(
                    inflater,
                    R.layout.ppl_paid_item, flexiDaysLayout, false
                )
                // The placeholder reuses the paid item layout with a fixed label and a null value.
                itemBinding.setVariable(BindingIds.observable, PaidDayItem("No paid Flexible days", null))

                flexiDaysLayout.addView(itemBinding.getRoot())
            }
        })

        return rootView
    }

    /**
     * Builds one tile per period. A non-null status makes the tile tappable. An EDITED, NEW or
     * REMOVED status, matched case-insensitively, also adds a TileAction built from CardStrings.
     * Any other non-null status, including an empty one, adds no action but still sets the click
     * listener that dispatches onTapped. A null status hides the chevron and sets no listener.
     */
    private fun createPeriodCard(period: ClaimedPeriod): DhsActionTile {
        val actionTile = DhsActionTile(requireContext(), null)
        val model = DhsActionTileViewModel(viewLifecycleOwner)

        val status = period.status
        if (status != null) {
            if (status.equals("EDITED", ignoreCase = true))
                model.addViews(TileAction(CardStrings.forEdited(status)))
            else if (status.equals("NEW", ignoreCase = true))
                model.addViews(TileAction(CardStrings.forNew(status)))
            else if (status.equals("REMOVED", ignoreCase = true))
                model.addViews(TileAction(CardStrings.forRemoved(status)))

            // attach click listener
            model.setClickListener { parentViewModel.dispatchAction(period.onTapped!!) }
        } else {
            actionTile.setShowChevron(false)
        }

        // body content
        val builder = TileBuilder.Builder()
        // The description is always added as the body title in the standard label style, after any
        // status action, so the action view comes first in the model.
        builder.title(period.description)
        builder.style(TileRes.StandardLabel)
        val desc: TileContent = builder.build()

        model.addViews(desc)
        // Called once, after both kinds of view have been added to the model.
        model.notifyViewsChanged()

        actionTile.mainDispatcher = Dispatchers.Main
        actionTile.setContent(model)

        return actionTile
    }
}
