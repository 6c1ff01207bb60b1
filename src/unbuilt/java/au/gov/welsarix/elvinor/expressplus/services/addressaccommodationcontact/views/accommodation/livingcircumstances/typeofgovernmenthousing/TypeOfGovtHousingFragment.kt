/*
 * Builds the screen for choosing a type of government housing. It creates a view observable over
 * the shared viewModel and ties it to the view's lifecycle. It then inflates the generic option
 * list layout with next and cancel buttons and hands the observable to the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofgovernmenthousing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfGovtHousingFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = TypeOfGovtHousingViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        // The free accommodation screen uses the same layout, so the two screens differ only in
        // the observable bound to it. attachToParent is false because the fragment host adds the
        // root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container,
                false)
        // 307 is the generated binding id of the view observable variable
        binding.setVariable(307, viewObservable)
        // With a lifecycle owner set, LiveData in layout expressions updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
