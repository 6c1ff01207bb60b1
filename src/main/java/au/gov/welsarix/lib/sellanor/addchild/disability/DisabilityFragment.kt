/*
 * Builds the disability screen: it inflates the layout through data binding, turns the next and
 * cancel buttons into click streams, and passes them with the shared view model to a
 * DisabilityViewObservable registered against the view lifecycle, which the layout then binds to.
 */
package au.gov.welsarix.lib.sellanor.addchild.disability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.lib.childcare.LayoutIds
import app.common.core.lib.childcare.ViewIds
import au.gov.welsarix.lib.sellanor.addchild.AddChildFragment
import app.common.core.lib.childcare.databinding.DisabilityBinding
import com.jakewharton.rxbinding2.view.RxView

class DisabilityFragment : AddChildFragment() {

    lateinit var viewObservable: DisabilityViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws ClassCastException if the layout's generated binding is not DisabilityBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.disability, container, false) as DisabilityBinding
        binding.lifecycleOwner = viewLifecycleOwner
        val view = binding.root
        val viewModel = this.viewModel
        // These click streams stay idle until the observable passes them to subscribeButtons on
        // resume.
        val nextButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_next))
        val cancelButtonObservable = RxView.clicks(view.findViewById<View>(ViewIds.btn_cancel))
        viewObservable = DisabilityViewObservable(viewModel, nextButtonObservable, cancelButtonObservable).also {
            it.addLifecycleObserver(viewLifecycleOwner)
        }
        binding.viewObservable = viewObservable
        return view
    }
}
