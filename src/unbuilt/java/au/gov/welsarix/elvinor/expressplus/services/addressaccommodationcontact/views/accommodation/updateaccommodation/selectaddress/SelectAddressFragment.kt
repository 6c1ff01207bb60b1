/*
 * Inflates the address-selection layout for the update-accommodation step and binds it to an
 * observable that lists addresses as options. The observable is attached to the view lifecycle
 * before the binding is created.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.selectaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SelectAddressFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Only the shared view model is needed, because the note text is fixed inside the
        // observable.
        val viewObservable: AbstractAacViewObservable = SelectAddressViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // The layout name puts multi_text before option_list, in contrast to the reason step.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.aac_fragment_multi_text_option_list_next_cancel, container, false)
                .apply {
                    // 307 is the data binding variable id of the view observable
                    setVariable(307, viewObservable)
                    lifecycleOwner = viewLifecycleOwner
                }

        return viewDataBinding.root
    }
}
