/*
 * Builds the match-employer screen. onCreateView makes a MatchEmployerViewObservable from the
 * fragment's viewModel and ties it to the view lifecycle. It then inflates the matchEmployer
 * layout with data binding and hands the observable to that layout as its observable variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.matchemployer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class MatchEmployerFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = MatchEmployerViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.matchEmployer, container, false)
        binding.setVariable(BindingIds.observable, viewObservable)
        // Setting the lifecycle owner lets LiveData expressions in the layout refresh as their
        // values change.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

}
