/*
 * Builds the view for the considered-a-couple step. It creates a ConsideredACoupleViewObservable
 * from the shared viewModel and ties it to the view lifecycle. It then inflates the same
 * option-list layout as the safety step, with the observable set as its binding variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.consideredacouple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ConsideredACoupleFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * The return type is nullable, but the method always returns the inflated binding root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable: AbstractAacViewObservable =
            ConsideredACoupleViewObservable(viewModel).also { vo ->
                vo.observeLifecycle(viewLifecycleOwner)
            }

        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // Binding variable id of the view observable
            setVariable(307, viewObservable)
            // The lifecycle owner lets LiveData in the layout's binding expressions push updates
            // while the view is active.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
