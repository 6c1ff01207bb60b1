/*
 * Inflates the shared select-input layout and binds to it a new view observable built on the
 * inherited view model, with both scoped to the fragment's view lifecycle rather than to the
 * fragment itself.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.ppublichousingdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.base.resources.BindingIds
import common.app.base.resources.LayoutIds

class PublicHousingDetailsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = PublicHousingDetailsViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        // Passing false leaves adding the root to the container to the fragment machinery; the
        // container only supplies layout parameters.
        val mBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_select_input, container, false)
        mBinding.setVariable(BindingIds.viewObservable, viewObservable)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }
}
