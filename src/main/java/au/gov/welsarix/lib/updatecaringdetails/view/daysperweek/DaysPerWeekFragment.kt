/*
 * Hosts the days-per-week form. onCreate builds a DaysPerWeekViewObservable, giving it the view
 * model and a callback that calls hideKeyboard. onCreateView inflates a data-binding layout and
 * binds the observable as its viewObservable variable.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.daysperweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.lib.updatecaringdetails.BR2 as BR
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment

/**
 * [Fragment] displaying the days per week form.
 */
internal class DaysPerWeekFragment : BaseBindingFragment() {

    private lateinit var viewObservable: DaysPerWeekViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda lets the observable call this fragment's hideKeyboard without holding the
        // fragment as a type.
        viewObservable = DaysPerWeekViewObservable(viewModel) { hideKeyboard() }.apply {
            listenToLifecycle(this@DaysPerWeekFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.daysPerWeek, container, false)
        // This relies on onCreate having already set viewObservable, which the fragment lifecycle
        // ensures. The BR id used here is the alias BR2 imported as BR.
        binding.setVariable(BR.viewObservable, viewObservable)
        return binding.root
    }
}
