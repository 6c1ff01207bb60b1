/*
 * Inflates the study exemption reason layout and binds it to a StudyExemptionReasonViewObservable.
 * Unlike the period step it needs no Context. It looks up the free-text field and both buttons in
 * the inflated view and hands the EditText and the two click streams to the observable, which
 * attaches the field when it is constructed. The observable is then tied to the view lifecycle and
 * set on the binding.
 */
package au.gov.welsarix.lib.sellanor.addchild.studyexemptionreason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import shared.app.lib.subsidy.ui.LayoutIds
import shared.app.lib.subsidy.ui.ViewIds
import shared.app.lib.subsidy.ui.databinding.StudyExemptionReasonBinding
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment

class StudyExemptionReasonFragment : AddChildFragment() {
    private lateinit var viewObservable : StudyExemptionReasonViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: StudyExemptionReasonBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.study_exemption_reason,
            container,
            false)
        binding.lifecycleOwner = viewLifecycleOwner
        val rootView = binding.root

        val viewModel = getViewModel()
        // Declaring a non-null EditText makes Kotlin throw at this assignment if the layout lacks
        // tiet_text_field_id.
        val otherReasonView : EditText =  rootView.findViewById(ViewIds.tiet_text_field_id)
        // RxView.clicks emits once per click and holds a listener on the button only while
        // subscribed, which happens in the observable's onAfterResume.
        val nextButtonClicks : Observable<Any> = RxView.clicks(rootView.findViewById(ViewIds.btn_next))
        val cancelButtonClicks : Observable<Any> = RxView.clicks(rootView.findViewById(ViewIds.btn_cancel))

        viewObservable = StudyExemptionReasonViewObservable(
            viewModel, otherReasonView, nextButtonObservable = nextButtonClicks, cancelButtonObservable = cancelButtonClicks)
        viewObservable.addLifecycleObserver (lifecycleOwner = this.viewLifecycleOwner)
        // Setting the variable last gives the layout an observable whose EditText is already
        // attached.
        binding.setViewObservable(viewObservable)
        return rootView
    }
}
