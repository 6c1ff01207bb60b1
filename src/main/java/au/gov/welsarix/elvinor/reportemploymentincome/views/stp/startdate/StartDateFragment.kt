/*
 * Builds the start-date screen. A StartDateViewObservable made from viewModel is tied to the view
 * lifecycle and set as the observable variable of the startDate layout, which is inflated with
 * data binding.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.startdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

class StartDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is made on every onCreateView, so each recreated view starts with fresh
        // observable state.
        val viewObservable = StartDateViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.startDate, container, false)
        binding.setVariable(BindingIds.observable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
