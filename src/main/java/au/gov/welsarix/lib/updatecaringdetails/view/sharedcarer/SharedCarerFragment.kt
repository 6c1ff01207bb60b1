/*
 * Shows the shared carer screen by inflating its layout and binding it to a
 * PersonalCareViewObservable imported from the personalcare package. The observable is created
 * over the shared view model in onCreate and tied to the fragment lifecycle, so it is ready before
 * onCreateView binds it.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcarer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.view.personalcare.PersonalCareViewObservable

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * Fragment for the shared carer screen
 */
class SharedCarerFragment : BaseBindingFragment() {
    private lateinit var viewObservable: PersonalCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = PersonalCareViewObservable(tortaRexViewModel())
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_shared_carer, container, false)
        binding.setVariable(BR2.viewObservable, viewObservable)

        // The title view is handed to the base fragment's setTitleView after binding, whereas the
        // safety screen passes its title to initErrorListener instead.
        setTitleView(binding.root.findViewById(ViewIds.tv_title))

        return binding.root
    }
}
