/*
 * Builds the study start date screen. It inflates a data-bound layout and turns the next and
 * cancel buttons' clicks into observables. With the shared add-child view model and the fragment's
 * context, it then creates a StudyStartDateViewObservable. That object is tied to the view
 * lifecycle and set on the binding before the view is returned.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.studystartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.StudyStartDateBinding
import rxview.clicks

class StudyStartDateFragment: SellaNorAddChildAbstractFragment() {

    lateinit var viewObservable: StudyStartDateViewObservable

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<StudyStartDateBinding>(
            inflater,
            R.layout.ccs_add_child_fragment_study_start_date,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root

        // Runs only while context is non-null. Inside the block, this is that Context, which the
        // date picker model is built with.
        context?.run {

            val viewModel = sellaNorAddChildViewModel
            val nextButtonSubject = view.findViewById<Button>(R.id.btn_next)
            val nextButtonObservable = nextButtonSubject.clicks()

            val cancelButtonSubject = view.findViewById<Button>(R.id.btn_cancel)
            val cancelButtonObservable = cancelButtonSubject.clicks()

            viewObservable =
                StudyStartDateViewObservable(
                    this,
                    viewModel,
                    nextButtonObservable,
                    cancelButtonObservable
                )
            // Follows viewLifecycleOwner rather than the fragment, so the observable tracks each
            // recreated view.
            viewObservable.observeLifecycle(viewLifecycleOwner)
            binding.viewObservable = viewObservable
        }
        return view
    }
}
