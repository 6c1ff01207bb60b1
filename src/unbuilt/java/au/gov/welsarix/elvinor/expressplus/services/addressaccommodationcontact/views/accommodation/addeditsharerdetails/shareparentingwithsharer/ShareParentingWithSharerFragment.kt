/*
 * Creates the view for the share-parenting-with-sharer question. It binds a
 * ShareParentingWithSharerViewObservable over aacViewModel into the shared option-list layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.shareparentingwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ShareParentingWithSharerFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is untyped, so the layout's variables can only be set by id. The fragment's
        // own code keeps no reference to the observable, leaving the binding as its holder.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            val viewObservable = ShareParentingWithSharerViewObservable(aacViewModel).apply { observeLifecycle(viewLifecycleOwner) }
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
