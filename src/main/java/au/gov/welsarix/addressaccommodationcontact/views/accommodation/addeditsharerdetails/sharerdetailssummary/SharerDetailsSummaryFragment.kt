/*
 * Shows the sharer summary screen. The fragment binds a summary observable to the layout and
 * watches its cards LiveData. CardListObserver turns each posted list into one inflated, bound
 * card view inside the llSharers container.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.feature.aac.BindingIds
import app.core.feature.aac.LayoutIds
import app.core.feature.aac.databinding.SharerDetailsSummaryBinding
import app.core.feature.aac.views.accommodation.sharers.cards.SharerCardItem

class SharerDetailsSummaryFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModelObservable = SharerDetailsSummaryViewObservable(viewModel, requireContext())
        viewModelObservable.registerLifecycle(viewLifecycleOwner)

        val binding: SharerDetailsSummaryBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragmentSharerDetailsSummary, container, false)
        val llSharers: LinearLayout = binding.llSharers
        // Observed with the view lifecycle, so updates stop when the view is destroyed. A
        // recreated view gets a new observer on its own LinearLayout.
        viewModelObservable.cards.observe(viewLifecycleOwner, CardListObserver(llSharers, inflater))

        binding.setVariable(BindingIds.viewModel, viewModelObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    class CardListObserver(private val layout: LinearLayout, private val inflater: LayoutInflater)
        : Observer<ArrayList<SharerCardItem>> {
        override fun onChanged(cards: ArrayList<SharerCardItem>) {
            // Each change rebuilds the container from scratch. Clearing it first stops cards from
            // piling up across updates, and an empty list leaves the container empty.
            layout.removeAllViews()
            for (card in cards) {
                // attachToParent is true, so each card view is added to the layout in list order,
                // and the card itself is bound as that item's viewModel.
                DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    LayoutIds.itemSharerCard,
                    layout,
                    true
                ).setVariable(BindingIds.viewModel, card)
            }
        }
    }
}
