/*
 * Builds the sharer summary screen, rendering one tile for each sharer supplied by
 * SharerDetailsSummaryViewObservable. The observable is created from the shared view model and the
 * fragment's context. It starts watching the view lifecycle before the layout is inflated and
 * bound to it. Whenever the sharers list changes, the tile container is rebuilt from scratch.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.SharerDetailsSummaryBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SharerDetailsSummaryFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val observable = SharerDetailsSummaryViewObservable(viewModel, requireContext())
        observable.observeLifecycle(viewLifecycleOwner)

        val binding: SharerDetailsSummaryBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_sharer_details_summary,
                container,
                false
            )

        val sharersLinearLayout = binding.llSharers
        observable.sharers.observe(viewLifecycleOwner) { sharers: ArrayList<SharerDetailsSummaryViewModel> ->
            sharersLinearLayout.removeAllViews()
            for (sharer: SharerDetailsSummaryViewModel? in sharers) {
                // Inflating with attachToParent set to true adds each tile straight to the
                // container in list order, so no separate addView call is needed.
                val sharerBinding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
                    inflater,
                    R.layout.aac_sharer_tile,
                    sharersLinearLayout,
                    true
                )
                // data binding variable id of the sharer tile
                sharerBinding.setVariable(307, sharer)
            }
        }

        binding.observable = observable
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
