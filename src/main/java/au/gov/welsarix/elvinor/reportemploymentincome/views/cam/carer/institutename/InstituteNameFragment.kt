/*
 * Inflates the institute name screen, binds it to a new InstituteNameViewObservable registered
 * with the view lifecycle, and attaches that observable's input rule to the institution name
 * field. Each call to onCreateView builds a new observable and replaces the one held in
 * viewObservable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

class InstituteNameFragment : AbstractMiraVikIncomeFragment() {

    lateinit var viewObservable: InstituteNameViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.instituteName, container, false)
        viewObservable =
            InstituteNameViewObservable(viewModel, requireContext()).apply { registerLifecycleObserver(viewLifecycleOwner) }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        val textFieldEantium = binding.root.findViewById<View>(ViewIds.camInstitutionName)
        setEditTextListeners(textFieldEantium, viewObservable.inputRule)
        return binding.root
    }

}
