/*
 * Shows the reason-for-not-living-at-home step by inflating an option-list layout with multiple
 * text fields and next and cancel actions. It binds that layout to an observable built from the
 * shared view model, with the same lifecycle order as the other steps.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.reasonnotlivingathome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ReasonForNotLivingAtHomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Unlike the date picker, this observable takes only the view model and no context.
        val viewObservable: AbstractAacViewObservable = ReasonForNotLivingAtHomeViewObservable(viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // This layout name puts optionlist first. SelectAddressFragment uses a differently named
        // layout even though both observables call viewObserveIndexOptionsListMultiText.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.aac_fragment_optionlist_multi_text_next_cancel, container, false)
                .apply {
                    // 307 is the data binding variable id of the view observable
                    setVariable(307, viewObservable)
                    // Lets LiveData bound in the layout follow the view's lifecycle.
                    lifecycleOwner = viewLifecycleOwner
                }

        return viewDataBinding.root
    }
}
