/*
 * Builds the information-provided screen. It reuses the review-and-submit layout instead of having
 * a layout of its own. It binds an InformationProvidedViewObservable into that layout, then passes
 * the binding and the observable to bindReviewInformation from the base fragment, which fills the
 * review section.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.informationprovided

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class InformationProvidedFragment:
    AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?
    {
        val observable = InformationProvidedViewObservable(requireAacViewModel())
            .also {
                it.observeLifecycle(viewLifecycleOwner)
            }

        // The layout is shared with review and submit; what differs here comes from the
        // observable, whose init hides buttonState.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_review_and_submit, container,false).apply {
            setVariable(BR.observable, observable)
            lifecycleOwner = viewLifecycleOwner
        }

        // This is called after the variable and lifecycle owner are set, so the binding it
        // receives already carries its observable.
        bindReviewInformation(binding, observable)

        return binding.root
    }
}
