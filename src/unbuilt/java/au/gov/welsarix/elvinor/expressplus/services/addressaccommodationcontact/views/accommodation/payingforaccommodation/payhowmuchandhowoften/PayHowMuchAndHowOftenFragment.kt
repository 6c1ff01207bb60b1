/*
 * Builds the screen for how much and how often accommodation is paid. It uses the same
 * amount-and-spinner layout as the lodgings screen, but through its generated binding class. It
 * creates the view observable from the shared view model and ties it to the view lifecycle. It
 * then assigns the observable to the binding and sends finished edits from the text input back to
 * the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.payhowmuchandhowoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.databinding.AacFragmentAmountSpinnerNextCancelBinding

class PayHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = R.layout.aac_fragment_amount_spinner_next_cancel
        val dataBinding = DataBindingUtil.inflate<AacFragmentAmountSpinnerNextCancelBinding>(
            inflater,
            layout,
            container,
            false
        )
        val viewModel = aacViewModel()
        val lifecycleOwner = viewLifecycleOwner
        // With the typed binding, the spinner comes straight from a generated field, and the
        // observable is set through a named property instead of a numeric variable id.
        val spinnerView = dataBinding.aacDropDownSpinner
        val viewObservable = PayHowMuchAndHowOftenViewObservable(viewModel, lifecycleOwner, spinnerView)
        viewObservable.observeLifecycle(viewLifecycleOwner)
        dataBinding.viewObservable = viewObservable
        // Data binding only updates LiveData expressions in the layout once a lifecycle owner is
        // set.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        // The lambda passes each dispatchJavascriptMethod and str pair unchanged to editFinished,
        // so that method decides what to do with completed input.
        viewObservable.textFieldOne.attachEditText(
            dataBinding.root.findViewById<View>(R.id.aac_text_field_input).findViewById<EditText>(R.id.tiet_text_field_id)
        ) { dispatchJavascriptMethod, str ->
            viewObservable.editFinished(dispatchJavascriptMethod, str)
        }

        val root = dataBinding.root
        return root
    }
}
