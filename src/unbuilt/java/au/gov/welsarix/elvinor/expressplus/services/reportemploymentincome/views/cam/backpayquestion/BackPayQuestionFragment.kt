/*
 * Hosts the back-pay question screen. It inflates the layout, binds a
 * BackPayQuestionViewObservable built from the shared model, and tied to the view's lifecycle,
 * into the layout's view-observable variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.backpayquestion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class BackPayQuestionFragment  : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_back_pay, container, false).apply {
            // 307 is the data binding variable id of the view observable
            setVariable(307, BackPayQuestionViewObservable(model, requireContext()).apply { attachLifecycle(viewLifecycleOwner)})
            // Without a lifecycle owner the binding would not follow LiveData values from the
            // observable.
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }
}
