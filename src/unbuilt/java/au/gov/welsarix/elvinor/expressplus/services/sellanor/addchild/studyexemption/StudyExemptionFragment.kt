/*
 * Shows the study exemption screen of the add-child flow by inflating its data-binding layout and
 * building a StudyExemptionViewObservable from the shared view model and the Next and Cancel click
 * streams. The observable is created and given the view lifecycle before it is assigned to the
 * binding, so the layout's expressions read a fully built observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.StudyExemptionBinding
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import viewevents.clicks

class StudyExemptionFragment : SellaNorAddChildAbstractFragment() {
    lateinit var viewObservable: StudyExemptionViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StudyExemptionBinding>(
                inflater, R.layout.ccs_add_child_fragment_study_exemption,
                container, false)
        // Setting the lifecycle owner lets LiveData values used in the layout refresh the views
        // while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        viewObservable = StudyExemptionViewObservable(
                viewModel(),
                binding.btnNext.clicks(), binding.btnCancel.clicks()
        ).also {
            // The observable follows viewLifecycleOwner rather than the fragment, so its lifetime
            // matches this inflated view.
            it.observeLifecycle(viewLifecycleOwner)
        }
        binding.viewObservable = viewObservable
        return view
    }
}
