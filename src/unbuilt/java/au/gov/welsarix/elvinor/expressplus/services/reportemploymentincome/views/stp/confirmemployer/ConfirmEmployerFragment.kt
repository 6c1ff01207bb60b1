/*
 * Builds the confirm-employer screen by creating a ConfirmEmployerViewObservable over the
 * inherited nextCancelViewModel, initialising it against the view lifecycle, inflating the
 * data-bound layout and handing the observable to the binding. The binding is given the view
 * lifecycle owner so that bound values update only while this view exists.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.confirmemployer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Extends AbstractMiraVikIncomeFragment to do view and observable initialisation
 */
class ConfirmEmployerFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //create the view observable
        val observable = ConfirmEmployerViewObservable(nextCancelViewModel, requireContext())
        //initialise observable
        observable.initialise(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.stp_fragment_confirm_employer, container, false)
            //set observable variable
            binding.setVariable(307, observable)
            // Without a lifecycle owner, LiveData-backed expressions in the layout would not
            // refresh.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        }
}
