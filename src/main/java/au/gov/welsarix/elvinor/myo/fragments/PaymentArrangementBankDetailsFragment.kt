/*
 * Builds the bank details screen, which has three text fields: account name, BSB and account
 * number. Every onCreateView makes a new view observable over myoViewModel, ties it to the view
 * lifecycle and binds it into the layout. Each field's inner text input is then attached to its
 * matching property on the observable. Finished edits are passed on to editFinished.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementBankDetailsViewObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment

class PaymentArrangementBankDetailsFragment : BaseMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementBankDetailsViewObservable(myoViewModel)
        // The view lifecycle owner is used rather than the fragment, so listening ends when the
        // view is destroyed, even if the fragment stays on the back stack.
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_bank_details, container, false)
        // With a lifecycle owner set, the binding can observe LiveData expressions in the layout
        // and refresh them while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        val accountName = binding.root.findViewById<View>(MyoViewIds.bank_details_account_name)
        val bsb = binding.root.findViewById<View>(MyoViewIds.til_bank_details_bsb)
        val accountNumber = binding.root.findViewById<View>(MyoViewIds.bank_details_account_number)

        // All three field layouts share this input id, so each lookup has to start from its own
        // field layout and not from binding.root.
        val id = MyoViewIds.tiet_text_field_id
        viewObservable.accountName.attachEditText(accountName.findViewById(id)) { method, param ->
            viewObservable.editFinished(method, param)
        }
        viewObservable.bsb.attachEditText(bsb.findViewById(id)) { method, param ->
            viewObservable.editFinished(method, param)
        }
        viewObservable.accountNumber.attachEditText(accountNumber.findViewById(id)) { method, param ->
            viewObservable.editFinished(method, param)
        }

        return binding.root
    }
}
