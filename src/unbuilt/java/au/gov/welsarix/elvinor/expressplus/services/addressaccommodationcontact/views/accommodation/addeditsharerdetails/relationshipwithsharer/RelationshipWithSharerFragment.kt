/*
 * Builds the relationship-with-sharer screen in four steps: inflate the shared option-list layout,
 * create a RelationshipWithSharerViewObservable from aacViewModel, pass it viewLifecycleOwner,
 * then bind it with the view lifecycle as owner.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithsharer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RelationshipWithSharerFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            // A new observable is made on every onCreateView call and is given this view's
            // lifecycle owner, so it is not shared with an earlier view instance of the same
            // fragment.
            val viewObservable = RelationshipWithSharerViewObservable(aacViewModel).apply { observeLifecycle(viewLifecycleOwner) }
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
