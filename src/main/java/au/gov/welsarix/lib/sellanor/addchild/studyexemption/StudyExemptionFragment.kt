/*
 * Inflates the study exemption layout through data binding, builds a StudyExemptionViewObservable
 * from the view model and the click streams of the next and cancel buttons, registers it with the
 * view lifecycle and hands it to the binding so the layout can read from it.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.view.RxView
import shared.mobile.core.childcare.subsidy.LayoutIds
import shared.mobile.core.childcare.subsidy.ViewIds
import shared.mobile.core.childcare.subsidy.databinding.StudyExemptionBinding
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

/** Concrete [AddChildFragment] for the study exemption view. */
class StudyExemptionFragment : AddChildFragment() {
    /**
     * Assigned only in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: StudyExemptionViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false leaves attaching the root to the container to the fragment manager.
        val binding = DataBindingUtil.inflate<StudyExemptionBinding>(
            inflater, LayoutIds.study_exemption, container, false)
        // Lets LiveData used in binding expressions refresh the layout while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        val view: View = binding.root
        viewObservable = StudyExemptionViewObservable(
            viewModel,
            nextButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_next)),
            cancelButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_cancel))
        )
        // Uses the view's lifecycle rather than the fragment's, so registration follows each
        // recreation of the view.
        viewObservable.addLifecycleObserver(viewLifecycleOwner)

        binding.viewObservable = viewObservable

        return view
    }
}
