/*
 * Builds the total amount charged screen the same way as the net amount one, but with a
 * TotalAmountChargedViewObservable. Instead of bindTextField, the EditText is attached to
 * amountField directly, with a callback that forwards each jsMethod and value to the observable's
 * editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.totalamountcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

internal class TotalAmountChargedFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This inflates the net amount charged layout, so both screens share the same views and
        // ids, such as spinner and aac_net_amount.
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_net_amount_charged,
            container,
            false
        )
        val rootView = viewBinding.getRoot()
        val observable =
            TotalAmountChargedViewObservable(
                viewModel(),
                viewLifecycleOwner,
                rootView.findViewById(R.id.spinner)
            )
        observable.observeLifecycle(viewLifecycleOwner)

        // This is the same variable id as on the net amount screen, which fits both screens using
        // one layout.
        viewBinding.setVariable(307, observable)
        viewBinding.setLifecycleOwner(getViewLifecycleOwner())

        val netAmountView = viewBinding.getRoot().findViewById<View>(R.id.aac_net_amount)
        // Each value the field reports comes back through editFinished together with its jsMethod.
        observable.amountField.attachEditText(
            netAmountView.findViewById<EditText>(R.id.tiet_text_field_id)
        ) { jsMethod, value ->
            observable.editFinished(jsMethod, value)
        }

        return rootView
    }
}
