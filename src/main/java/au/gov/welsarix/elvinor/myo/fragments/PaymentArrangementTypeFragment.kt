/*
 * Builds the payment arrangement type screen. It creates a view observable from the inherited
 * viewModel, scopes it to the view lifecycle, and sets it as the layout's viewObservable binding
 * variable.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementTypeViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class PaymentArrangementTypeFragment : MyoBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementTypeViewObservable(viewModel)
        // Scoped to viewLifecycleOwner so a recreated view gets a fresh observable tied to its own
        // lifecycle.
        viewObservable.listenToLifecycle(this.viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_type, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        // Lets the binding observe LiveData referenced in the layout; without an owner those
        // values would not reach the views.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
