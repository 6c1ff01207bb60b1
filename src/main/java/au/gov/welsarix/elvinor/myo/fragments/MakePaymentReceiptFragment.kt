/*
 * Builds the payment receipt screen by binding a MakePaymentReceiptViewObservable, made from the
 * context and the shared myoViewModel, into the make_payment_receipt layout.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.myo.viewobservables.MakePaymentReceiptViewObservable

import app.shared.common.features.myo.BR
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class MakePaymentReceiptFragment : BaseMyoFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per fragment instance in onCreate, so it happens before onCreateView builds
        // the view observable from myoViewModel.
        prepareViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val context = requireContext()
        val vo = MakePaymentReceiptViewObservable(context, myoViewModel)
        vo.listenToLifecycle(this.viewLifecycleOwner)
        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.make_payment_receipt, container, false)
        // Pending bindings are not forced here, so bound values are applied on the next frame
        // rather than before the root is returned.
        binding.lifecycleOwner = this.viewLifecycleOwner
        binding.setVariable(BR.viewModel, vo)

        return binding.root
    }
}
