/*
 * Inflates the institution_start_date layout through data binding and hands it an
 * InstitutionStartDateViewObservable built from the shared viewModel and the context. The
 * observable is bound as the layout's viewObservable variable, so the layout reads its data from
 * it.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutionstartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import lib.app.base.core.res.BindingIds
import lib.app.base.core.res.LayoutIds

class InstitutionStartDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.institution_start_date, container, false)
        val viewObservable = InstitutionStartDateViewObservable(viewModel, requireContext())
        // Registered on viewLifecycleOwner, so the observer follows the view's lifetime, which
        // ends at onDestroyView and starts again if the view is recreated.
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner the binding does not observe the LiveData exposed by the
        // observable, so layout expressions would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
