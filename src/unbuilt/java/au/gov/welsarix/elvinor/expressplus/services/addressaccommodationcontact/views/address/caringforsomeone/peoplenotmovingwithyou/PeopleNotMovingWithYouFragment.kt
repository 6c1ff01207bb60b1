/*
 * Inflates the option-list layout with next and cancel actions and binds it to a view observable
 * for the people-not-moving-with-you select input. The observable is built for each new view from
 * the inherited view model and follows the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.caringforsomeone.peoplenotmovingwithyou

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PeopleNotMovingWithYouFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = with(DataBindingUtil.inflate<ViewDataBinding>(
        inflater,
        R.layout.aac_fragment_optionlist_next_cancel, container, false
    )
    ) {
        val viewObservable =
            PeopleNotMovingWithYouViewObservable(viewModel).apply {
                observeLifecycle(viewLifecycleOwner)
            }

        // 307 is the binding variable id of the view observable
        setVariable(307, viewObservable)
        // Data binding needs a lifecycle owner to observe LiveData in the layout, and the view's
        // owner stops those updates when the view is destroyed.
        lifecycleOwner = viewLifecycleOwner
        root
    }
}
