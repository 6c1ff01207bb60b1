/*
 * Inflates the study start date screen and binds it to a view observable. The observable is built
 * from the shared add-child view model and the click streams of the next and cancel buttons. It is
 * registered as an observer of the view lifecycle owner rather than the fragment, so it follows
 * the fragment's view, which can be destroyed and recreated while the fragment lives on.
 */
package au.gov.welsarix.lib.sellanor.addchild.studystartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.core.lib.childcare.ui.LayoutIds
import app.core.lib.childcare.ui.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.lib.childcare.ui.databinding.FragmentStudyStartDateBinding
import com.jakewharton.rxbinding2.view.RxView

class StudyStartDateFragment : AddChildFragment() {

    private lateinit var viewObservable: StudyStartDateViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentStudyStartDateBinding>(inflater, LayoutIds.fragment_study_start_date, container, false).apply {
            // Bound LiveData in the layout updates only while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root.also { rootView ->
            // Without a context the view is returned unbound
            viewObservable = StudyStartDateViewObservable(
                context ?: return rootView,
                viewModel,
                RxView.clicks(rootView.findViewById<View>(ViewIds.btn_next)),
                RxView.clicks(rootView.findViewById<View>(ViewIds.btn_cancel))
            ).apply { addLifecycleObserver(viewLifecycleOwner) }
            binding.setViewObservable(viewObservable)
        }
    }
}
