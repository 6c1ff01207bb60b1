/*
 * Shows the personal care step. It builds a PersonalCareViewObservable in onCreate, then inflates
 * the personal care layout, binds the observable to it and registers the title view.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.personalcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

class PersonalCareFragment: BaseBindingFragment() {
    private lateinit var viewObservable: PersonalCareViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, which comes before onCreateView, so the lateinit field is set by
        // the time the binding reads it.
        viewObservable = PersonalCareViewObservable(tortaRexViewModel()).also {
            it.listenToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.personal_care, container, false)
        binding.setVariable(BR2.viewObservable, viewObservable)

        setTitleView(binding.root.findViewById(ViewIds.tv_title))

        return binding.root
    }
}
