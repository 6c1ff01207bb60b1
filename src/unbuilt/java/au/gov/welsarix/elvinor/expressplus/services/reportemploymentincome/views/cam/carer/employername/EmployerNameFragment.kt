/*
 * Hosts the employer name screen. onCreateView inflates the layout, builds an
 * EmployerNameViewObservable from the fragment's viewModel, hands it to the binding and connects
 * the text view to its inputField. onResume then subscribes to activityTypeText, and each non-null
 * label it emits updates the screen title. That subscription is tied to the view lifecycle, so it
 * ends when the view is destroyed.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employername

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class EmployerNameFragment : AbstractMiraVikIncomeFragment() {
    lateinit var viewObservable: EmployerNameViewObservable
    /**
     * Records which view lifecycle already has the title observer, so repeated onResume calls on
     * the same view add no duplicate observers. A recreated view has a new owner and gets exactly
     * one observer again.
     */
    private var titleObserverOwner: LifecycleOwner? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cam_fragment_employer_name, container, false)
        viewObservable = EmployerNameViewObservable(viewModel, requireContext())
        viewObservable.setLifecycleOwner(viewLifecycleOwner)
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        bindTextField(binding.root.findViewById<View>(R.id.tiet_text_field_id), viewObservable.inputField)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (::viewObservable.isInitialized && titleObserverOwner !== viewLifecycleOwner) {
            titleObserverOwner = viewLifecycleOwner
            viewObservable.activityTypeText.observe(viewLifecycleOwner){
                it?.let{
                    updateTitle(it)
                }
            }
        }
    }
}
