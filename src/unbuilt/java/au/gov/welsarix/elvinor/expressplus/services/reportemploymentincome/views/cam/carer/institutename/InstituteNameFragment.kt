/*
 * Hosts the institution name screen. onCreateView inflates the institute details layout, creates
 * an InstituteNameViewObservable from the fragment's viewModel, gives it and the binding the view
 * lifecycle, and binds the cam_institution_name view to the observable's inputField. A fresh
 * observable is built on every onCreateView, so its own LiveData start with no value each time the
 * view is recreated.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class InstituteNameFragment : AbstractMiraVikIncomeFragment() {
    lateinit var viewObservable: InstituteNameViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cam_fragment_institute_details, container, false)

        viewObservable = InstituteNameViewObservable(viewModel, requireContext())
        viewObservable.setLifecycleOwner(viewLifecycleOwner)

        binding.setVariable(307, viewObservable)
        // Data binding needs a lifecycle owner before LiveData used in layout expressions will
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        bindTextField(binding.root.findViewById<View>(R.id.cam_institution_name), viewObservable.inputField)
        return binding.root
    }
}
