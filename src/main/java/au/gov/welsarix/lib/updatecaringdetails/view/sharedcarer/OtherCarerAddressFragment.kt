/*
 * Shows the other carer's address screen by inflating its layout and binding an
 * OtherCarerAddressViewObservable built over the shared view model. The observable is made in
 * onCreate and tied to the fragment lifecycle, so it exists before onCreateView binds it. Unlike
 * the safety screen, this fragment wires no text field, error listener or title view.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcarer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.view.othercareraddress.OtherCarerAddressViewObservable

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * Fragment showing the other carer's address screen
 */
class OtherCarerAddressFragment : BaseBindingFragment() {
    private lateinit var viewObservable: OtherCarerAddressViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = OtherCarerAddressViewObservable(tortaRexViewModel())
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_other_carer_address, container, false)
        binding.setVariable(BR2.viewObservable, viewObservable)

        return binding.root
    }
}
