/*
 * Builds the employer start date screen. It inflates the employer_start_date layout with data
 * binding and creates an EmployerStartDateViewObservable over the shared viewModel, which it binds
 * as the layout's viewObservable variable. The observable is registered with the view lifecycle,
 * and its employerName LiveData drives the action bar title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.paidworkstartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.base.common.module.resources.BindingIds
import app.base.common.module.resources.LayoutIds

class EmployerStartDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.employer_start_date, container, false)
        val viewObservable = EmployerStartDateViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // refresh the views while the fragment's view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        // The action bar title is the name of the employer the script asks about
        viewObservable.employerName.observe(viewLifecycleOwner) { it?.let { name -> setActionBarTitle(name) } }

        return binding.root
    }

}
