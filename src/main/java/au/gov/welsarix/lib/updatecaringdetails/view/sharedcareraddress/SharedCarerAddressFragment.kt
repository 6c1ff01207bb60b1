/*
 * Builds the shared carer address screen. onCreate makes a SharedCarerViewObservable from the
 * fragment's viewModel and ties it to the fragment lifecycle. onCreateView inflates the address
 * layout, hooks the EditText inside each of the four address fields to the matching text-input
 * model, and then binds the observable to the layout. Each field reports finished edits through
 * the same callback into the observable's editFinished, passing along the method name it was
 * given. The observable must exist before onCreateView reads it, and the Fragment lifecycle
 * guarantees this by running onCreate first.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.sharedcareraddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.lib.updatecaringdetails.view.sharedcarer.SharedCarerViewObservable

import au.gov.welsarix.lib.updatecaringdetails.BR2
import au.gov.welsarix.lib.updatecaringdetails.LayoutIds
import au.gov.welsarix.lib.updatecaringdetails.ViewIds
import au.gov.welsarix.lib.updatecaringdetails.base.BaseBindingFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel

class SharedCarerAddressFragment :
    BaseBindingFragment() {

    /**
     * Set once in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: SharedCarerViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = this.viewModel
        val observable = SharedCarerViewObservable(viewModel)
        // Done once per fragment instance, because onCreateView can run again for a recreated view
        // and would otherwise repeat this registration.
        observable.listenToLifecycle(this)
        viewObservable = observable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_shared_carer_address,
            container,
            false
        )
        // Without a context the four fields are left unattached, but the observable is still bound
        // and the root is still returned below.
        if (context != null) {
            // Each lookup returns the container view for one field, and the EditText is then found
            // inside it by the shared tiet_text_field_id, so all four use the same inner id.
            val addressLine1TextField: View = binding.root.findViewById<View>(ViewIds.tv_address_line_one)
            val addressLine2TextField: View = binding.root.findViewById<View>(ViewIds.tv_address_line_two)
            val townSuburbTextField: View = binding.root.findViewById<View>(ViewIds.tv_town_suburb)
            val postcodeTextField: View = binding.root.findViewById<View>(ViewIds.tv_postcode)

            val addressLine1TextInput: AmountInputModel = viewObservable.addressLine1TextInput
            addressLine1TextInput.attachEditText(
                addressLine1TextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }
            
            val addressLine2TextInput: AmountInputModel = viewObservable.addressLine2TextInput
            addressLine2TextInput.attachEditText(
                addressLine2TextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }

            val townSuburbTextInput: AmountInputModel = viewObservable.townSuburbTextInput
            townSuburbTextInput.attachEditText(
                townSuburbTextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }

            val postcodeTextInput: AmountInputModel = viewObservable.postcodeTextInput
            postcodeTextInput.attachEditText(
                postcodeTextField.findViewById<EditText>(ViewIds.tiet_text_field_id)
            ) { jsMethod, s -> viewObservable.editFinished(jsMethod, s) }
        }
        // Runs outside the context check, so the layout always receives the observable even when
        // no field was attached.
        binding.setVariable(BR2.viewObservable, viewObservable)
        return binding.root
    }
}
