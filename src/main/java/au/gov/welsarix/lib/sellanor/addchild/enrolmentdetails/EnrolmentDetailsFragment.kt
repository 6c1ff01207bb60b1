/*
 * Creates the enrolment-details confirmation screen. It inflates the layout through data binding
 * and builds click streams for the next and cancel buttons. From these and the view model it
 * builds an EnrolmentDetailsViewObservable, registers it with the view lifecycle owner and hands
 * it to the binding, so the layout can read its LiveData fields and selection model.
 */
package au.gov.welsarix.lib.sellanor.addchild.enrolmentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.lib.childcare.LayoutIds
import app.common.core.lib.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.common.core.lib.childcare.databinding.EnrolmentDetailsBinding
import com.jakewharton.rxbinding2.view.RxView

class EnrolmentDetailsFragment : AddChildFragment() {

    lateinit var viewObservable: EnrolmentDetailsViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.enrolment_details, container, false) as EnrolmentDetailsBinding
        // Without a lifecycle owner, LiveData values bound in the layout are not pushed to the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        val viewModel = this.viewModel
        val nextButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_next))
        val cancelButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_cancel))
        viewObservable = EnrolmentDetailsViewObservable(viewModel, nextButtonObservable, cancelButtonObservable).also {
            it.addLifecycleObserver(viewLifecycleOwner)
        }
        binding.viewObservable = viewObservable
        return view
    }
}
