/*
 * Inflates the study exemption period layout with data binding and connects it to a
 * StudyExemptionPeriodViewObservable. The observable is built from the shared add-child view model
 * and from click streams of the next and cancel buttons. It is then registered on the view
 * lifecycle and set as the binding's variable so the layout can read its fields.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemptionperiod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.view.RxView
import shared.app.lib.subsidy.ui.LayoutIds
import shared.app.lib.subsidy.ui.ViewIds
import shared.app.lib.subsidy.ui.databinding.StudyExemptionPeriodBinding
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

class StudyExemptionPeriodFragment : AddChildFragment() {
    private lateinit var viewObservable : StudyExemptionPeriodViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: StudyExemptionPeriodBinding = DataBindingUtil.inflate(inflater, LayoutIds.study_exemption_period, container, false)
        // Giving the binding the view lifecycle owner lets LiveData used in the layout update only
        // while this view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        val rootView = binding.root

        // With no context the observable is never created and the lateinit field stays unset, so
        // the view is returned without a binding variable.
        context?.let { context ->
            val viewModel = getViewModel()
            viewObservable = StudyExemptionPeriodViewObservable(
                context = context,
                viewModel = viewModel,
                nextButtonObservable = RxView.clicks(rootView.findViewById(ViewIds.btn_next)),
                cancelButtonObservable = RxView.clicks(rootView.findViewById(ViewIds.btn_cancel)))
            // Using viewLifecycleOwner rather than the fragment makes observation follow the view,
            // which each onCreateView call creates anew.
            viewObservable.addLifecycleObserver (lifecycleOwner = this.viewLifecycleOwner)
            binding.setViewObservable(viewObservable)

        }
        return rootView
    }
}
