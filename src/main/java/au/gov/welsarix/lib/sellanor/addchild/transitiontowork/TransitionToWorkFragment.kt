/*
 * Inflates the transition-to-work screen and binds it to a view observable built from the
 * add-child view model and the click streams of the next and cancel buttons. Unlike the study
 * start date screen, no context is needed, so the observable is always created and bound.
 */
package au.gov.welsarix.lib.sellanor.addchild.transitiontowork

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.core.lib.childcare.ui.LayoutIds
import app.core.lib.childcare.ui.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.core.lib.childcare.ui.databinding.FragmentTransitionToWorkBinding
import com.jakewharton.rxbinding2.view.RxView

class TransitionToWorkFragment : AddChildFragment() {

    private lateinit var viewObservable: TransitionToWorkViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentTransitionToWorkBinding>(inflater, LayoutIds.fragment_transition_to_work, container, false).apply {
            // Ties bound LiveData to the view lifecycle, so updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root.also { rootView ->
            viewObservable = TransitionToWorkViewObservable(
                viewModel,
                RxView.clicks(rootView.findViewById<View>(ViewIds.btn_next)),
                RxView.clicks(rootView.findViewById<View>(ViewIds.btn_cancel))
            ).apply { addLifecycleObserver(viewLifecycleOwner) }
            binding.setViewObservable(viewObservable)
        }
    }
}
