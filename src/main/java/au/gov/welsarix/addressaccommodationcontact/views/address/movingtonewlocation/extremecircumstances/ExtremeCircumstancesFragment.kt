/*
 * Builds the view for the extreme circumstances screen. It creates a view observable from the
 * shared view model and the fragment's resources, registers it with the view lifecycle, inflates
 * the data-bound layout and hands the observable to that layout as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstances

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.LayoutIds

class ExtremeCircumstancesFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val observable = ExtremeCircumstancesViewObservable(viewModel, resources)

        observable.registerLifecycle(viewLifecycleOwner)

        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val binding =
                DataBindingUtil.inflate<ViewDataBinding>(
                        inflater,
                        LayoutIds.extremeCircumstances,
                        container,
                        false
                )
        binding.setVariable(BindingIds.viewObservable, observable)
        // Lets LiveData used in the layout's binding expressions update only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root

    }
}
