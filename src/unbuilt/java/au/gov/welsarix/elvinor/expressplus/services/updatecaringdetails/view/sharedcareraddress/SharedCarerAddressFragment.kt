/*
 * Builds the shared carer address screen. onCreate creates a SharedCarerViewObservable over the
 * fragment's jsViewModel and ties it to the fragment lifecycle. onCreateView then inflates the
 * data-bound layout, attaches the four address text fields to the observable and binds the
 * observable into the layout. Each field edit goes to the observable's dispatchJsAction, along
 * with the method name that the field supplies. onCreate must run before onCreateView, because the
 * lateinit observable is only assigned there.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcareraddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.sharedcarer.SharedCarerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import base.BaseFragment

class SharedCarerAddressFragment : BaseFragment() {

    private lateinit var viewObservable: SharedCarerViewObservable

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        viewObservable = SharedCarerViewObservable(jsViewModel).apply { listenToLifecycle(this@SharedCarerAddressFragment) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.ucd_fragment_shared_carer_address, container, false).apply {
            // The field wiring runs only when the fragment has a context. Without one, the binding
            // is still set up and its root returned, but no text field gets an edit listener.
            context?.apply {

                val addressLineOne = root.findViewById<View>(R.id.tv_address_line_one)
                val addressLineTwo = root.findViewById<View>(R.id.tv_address_line_two)
                val townSuburbView = root.findViewById<View>(R.id.tv_town_suburb)
                val postcodeView = root.findViewById<View>(R.id.tv_postcode)

                viewObservable.apply {
                    // Each row view holds an inner text field with the shared id
                    // tiet_text_field_id. The lookup is made inside the row, not from root, so
                    // each model gets its own row's field.
                    addressLine1Input.attachEditText(addressLineOne.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> dispatchJsAction(jsMethod, inputValue) }
                    addressLine2Input.attachEditText(addressLineTwo.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> dispatchJsAction(jsMethod, inputValue) }
                    townSuburbInput.attachEditText(townSuburbView.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> dispatchJsAction(jsMethod, inputValue) }
                    postcodeInput.attachEditText(postcodeView.findViewById(R.id.tiet_text_field_id)) { jsMethod, inputValue -> dispatchJsAction(jsMethod, inputValue) }
                }
            }

            // Hands the observable to the layout as binding variable 307, so its bindable models
            // drive the inflated views.
            setVariable(307, viewObservable)
            return root
        }

    }
}
