/*
 * Creates the view for the sharer's relationship-with-other question. The layout is inflated as a
 * plain ViewDataBinding with no typed binding class, so the observable goes in through setVariable
 * rather than a generated setter.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.relationshipwithother

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class RelationshipWithOtherFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false).apply {
            val viewObservable = RelationshipWithOtherViewObservable(aacViewModel).apply { observeLifecycle(viewLifecycleOwner) }
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            // Using viewLifecycleOwner rather than the fragment itself keeps bound LiveData
            // observers from outliving the view when it is destroyed and recreated.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
