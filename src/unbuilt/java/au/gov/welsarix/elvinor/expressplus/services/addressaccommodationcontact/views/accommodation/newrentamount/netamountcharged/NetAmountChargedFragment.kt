/*
 * Builds the net amount charged screen. It inflates the layout with data binding and creates a
 * NetAmountChargedViewObservable from the shared view model, the view lifecycle owner and the
 * spinner view, then starts it observing that lifecycle. The observable is set on the binding, and
 * its amountField is tied by bindTextField to the EditText inside the aac_net_amount view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

internal class NetAmountChargedFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_net_amount_charged,
            container,
            false
        )
        val rootView = viewBinding.getRoot()

        // The spinner view has to be found in the inflated root first, because the observable's
        // init binds that view.
        val observable = NetAmountChargedViewObservable(
            viewModel(),
            viewLifecycleOwner,
            rootView.findViewById(R.id.spinner)
        )
        observable.observeLifecycle(viewLifecycleOwner)

        // setVariable takes a generated binding variable id; the layout reads the observable
        // through it.
        viewBinding.setVariable(307, observable)
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the view lifecycle is active.
        viewBinding.setLifecycleOwner(getViewLifecycleOwner())

        // The EditText is looked up inside the aac_net_amount view, so only the text field within
        // that view is bound.
        val netAmountView = viewBinding.getRoot().findViewById<View>(R.id.aac_net_amount)
        bindTextField(
            observable.amountField,
            netAmountView.findViewById<EditText>(R.id.tiet_text_field_id),
            observable
        )

        return rootView
    }
}
