/*
 * Shows the other carer address screen. onCreate builds an OtherCarerAddressViewObservable from
 * the view model and ties it to this fragment's lifecycle. onCreateView then inflates the layout
 * and hands that observable to it as a binding variable, so everything the screen shows comes
 * through the binding. Unlike the other fragments here, it sets no title view.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.othercareraddress.OtherCarerAddressViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

class OtherCarerAddressFragment : BaseFragment() {

    /**
     * Assigned in onCreate, which runs before onCreateView reads it.
     */
    lateinit var viewObservable: OtherCarerAddressViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = OtherCarerAddressViewObservable(viewModel)
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_other_carer_address, container, false)
        binding.setVariable(307, viewObservable)
        return binding.root
    }
}
