/*
 * Shows the days-per-week question through data binding, with a DaysPerWeekViewObservable as the
 * layout's bound variable. The observable is made in onCreate from the base fragment's viewModel
 * and a callback that hides the keyboard. This means it is ready when onCreateView inflates the
 * layout and binds it.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.daysperweek

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import common.BaseFragment

class DaysPerWeekFragment : BaseFragment() {

    private lateinit var viewObservable: DaysPerWeekViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Create all Observables
        viewObservable = DaysPerWeekViewObservable(
            viewModel,
            { hideKeyboard() }
        )
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToParent set to false because the fragment framework
        // adds the returned root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ucd_fragment_days_per_week_question,
            container,
            false
        )
        // 307 is the generated data binding variable id the observable is bound to
        binding.setVariable(307, viewObservable)
        return binding.root
    }
}
