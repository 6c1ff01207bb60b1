/*
 * Builds the sharer details screen by inflating its data-bound layout and wiring it to a
 * SharerDetailsViewObservable made from the shared view model. The observable starts watching the
 * view lifecycle before the binding is created. Each review map it publishes is pushed into the
 * review view, and actions raised there go back through viewModel.dispatchAction.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SharerDetailsBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SharerDetailsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val observable = SharerDetailsViewObservable(viewModel)
        observable.observeLifecycle(viewLifecycleOwner)

        val binding: SharerDetailsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_sharer_details,
                container,
                false
            )

        observable.values.observe(viewLifecycleOwner) { value ->
            binding.reviewView.update(
                value,
                { i -> viewModel.dispatchAction(i) },
                null
            )
        }

        binding.observable = observable
        // Setting the lifecycle owner lets LiveData expressions bound in the layout update while
        // the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
