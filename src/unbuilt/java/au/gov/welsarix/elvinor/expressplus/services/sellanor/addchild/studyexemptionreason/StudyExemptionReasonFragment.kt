/*
 * Builds the study exemption reason screen of the add-child flow. It inflates a data-bound layout,
 * finds the reason text field and the next and cancel buttons, and turns each button's clicks into
 * an observable. These go, with the shared add-child view model, into a
 * StudyExemptionReasonViewObservable. That object is tied to the view lifecycle and set on the
 * binding for the layout's expressions.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studyexemptionreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.StudyExemptionReasonBinding
import rxview.clicks

class StudyExemptionReasonFragment : SellaNorAddChildAbstractFragment() {

    lateinit var viewObservable: StudyExemptionReasonViewObservable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<StudyExemptionReasonBinding>(
            inflater,
            R.layout.ccs_add_child_fragment_study_exemption_reason,
            container,
            false
        )
        // Lets the binding observe lifecycle-aware data only while the fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        var view = binding.root

        var viewModel = sellaNorAddChildViewModel
        // The cast throws ClassCastException if this id is not an EditText in the inflated layout.
        var reasonEditText = view.findViewById(R.id.tiet_text_field_id) as EditText

        val nextButtonSubject = view.findViewById<Button>(R.id.btn_next)
        val nextButtonObservable = nextButtonSubject.clicks()

        val cancelButtonSubject = view.findViewById<Button>(R.id.btn_cancel)
        val cancelButtonObservable = cancelButtonSubject.clicks()

        viewObservable =
            StudyExemptionReasonViewObservable(
                viewModel,
                reasonEditText,
                nextButtonObservable,
                cancelButtonObservable
            ).also {
                // Uses viewLifecycleOwner rather than the fragment itself, so the observable
                // follows each recreated view.
                it.observeLifecycle(viewLifecycleOwner)
            }
        binding.viewObservable = viewObservable
        return view
    }
}
