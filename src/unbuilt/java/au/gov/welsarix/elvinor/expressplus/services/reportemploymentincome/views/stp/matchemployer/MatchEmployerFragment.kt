/*
 * Inflates the match employer layout through a generic binding. It attaches a
 * MatchEmployerViewObservable, which it starts observing against the view lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.matchemployer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class MatchEmployerFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val observable = MatchEmployerViewObservable(viewModel, requireContext())
        observable.observe( viewLifecycleOwner )
        // Because the binding is a plain ViewDataBinding, the observable is passed by numeric
        // variable id with setVariable instead of a typed property. Setting lifecycleOwner lets
        // LiveData such as selectedLabelText update the views.
        return DataBindingUtil.inflate< ViewDataBinding>(inflater,
            R.layout.stp_fragment_match_employer, container, false).apply {
            // Data binding variable id for the view observable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
