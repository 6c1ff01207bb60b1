/*
 * Builds the job-active select-input screen like the public housing one: a new observable over the
 * inherited view model, registered with the view lifecycle owner and given to the generic
 * select-input layout, so only the observable class differs.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketjobactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.base.resources.BindingIds
import common.app.base.resources.LayoutIds

class RehabilitationOrLabourMarketJobActiveFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = RehabilitationOrLabourMarketJobActiveViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val mBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_input, container, false)
        mBinding.setVariable(BindingIds.viewObservable, viewObservable)
        // Lets LiveData used by the binding update the views only while this view lifecycle is
        // active.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }
}
