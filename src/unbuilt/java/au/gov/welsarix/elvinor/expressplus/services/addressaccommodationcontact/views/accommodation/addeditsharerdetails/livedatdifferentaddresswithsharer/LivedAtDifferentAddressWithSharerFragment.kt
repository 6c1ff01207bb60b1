/*
 * Builds the view for the lived-at-a-different-address-with-sharer question. It inflates a shared
 * option-list layout, creates this screen's view observable from aacViewModel, and passes it
 * viewLifecycleOwner before binding it. It then ties the binding to the view's lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.livedatdifferentaddresswithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LivedAtDifferentAddressWithSharerFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view itself; attaching it here as well would add the view twice.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            val viewObservable = LivedAtDifferentAddressWithSharerViewObservable(aacViewModel).apply { observeLifecycle(viewLifecycleOwner) }
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
