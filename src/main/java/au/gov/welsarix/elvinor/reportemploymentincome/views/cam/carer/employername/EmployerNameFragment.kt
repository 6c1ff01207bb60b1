/*
 * Inflates the employer name screen, binds it to a fresh EmployerNameViewObservable tied to the
 * view lifecycle, and attaches the observable's input rule to the text field. After the fragment
 * resumes, it also keeps the action bar title in step with the observable's employer name
 * LiveData.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.employername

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

class EmployerNameFragment : AbstractMiraVikIncomeFragment() {

    lateinit var viewObservable: EmployerNameViewObservable

    /**
     * Remembers which observable already has a title observer, so repeated onResume calls do not
     * stack observers; the check is by identity, so a new observable made when the view is
     * recreated gets its own observer.
     */
    private var titleObservedFor: EmployerNameViewObservable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.employerName, container, false)
        viewObservable =
            EmployerNameViewObservable(viewModel, requireContext()).also { it.registerLifecycleObserver(viewLifecycleOwner) }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner the binding would not react to LiveData changes bound in the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner

        val entryField = binding.root.findViewById<View>(ViewIds.textFieldId)
        setEditTextListeners(entryField, viewObservable.inputRule)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped when onCreateView has not yet assigned viewObservable.
        if(::viewObservable.isInitialized && titleObservedFor !== viewObservable) {
            titleObservedFor = viewObservable
            // The action bar title follows the employer name label
            viewObservable.employerNameLiveData.observe(viewLifecycleOwner) { employerName ->
                if (employerName != null) {
                    // Null values are ignored, so the last title shown stays in place.
                    setActionBarTitle(employerName)
                }
            }
        }

    }
}
