/*
 * Builds the view for an institution start date screen: it inflates the
 * cam_fragment_institute_start_date layout with data binding, creates an
 * InstitutionStartDateViewObservable from the shared view model and context, attaches it to the
 * view's lifecycle owner and sets it as a layout variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutionstartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class InstitutionStartDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.cam_fragment_institute_start_date, container, false)

        // The observable is typed as the abstract base, so the apply block uses only base-class
        // members.
        val observable: AbstractMiraVikIncomeViewObservable =
            InstitutionStartDateViewObservable(getViewModel(), requireContext())
        observable.apply {
            val l = viewLifecycleOwner
            attachLifecycleOwner(l)
            // Data binding variable id of the layout's observable
            binding.setVariable(307, this)
            // The binding gets viewLifecycleOwner, not the fragment, so LiveData expressions in
            // the layout stop observing when this view is destroyed.
            binding.lifecycleOwner = l
        }

        return binding.root
    }
}
