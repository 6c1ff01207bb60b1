/*
 * Builds the screen where a sharer's age is entered. It creates a SharersAgeViewObservable on the
 * shared view model and inflates the age layout with data binding tied to that observable. It then
 * wires the layout's edit text to the observable's text field model, so each finished edit goes
 * back through editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class SharersAgeFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View {

        val observable = SharersAgeViewObservable(viewModel)
        // Observation uses the view's lifecycle owner, the same owner the binding is given below.
        observable.observeLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_sharers_age, container, false)
            .apply {
                setVariable(307, observable)
                // With a lifecycle owner set, the binding can follow LiveData values used in the
                // layout while the view is alive.
                lifecycleOwner = viewLifecycleOwner
            }

        binding.root.findViewById<View>(R.id.aac_age).also {
            // The edit text is looked up inside the aac_age view; the callback passes the JS
            // method name and the typed value to editFinished.
            observable.aacTextField.attachEditText(it.findViewById(R.id.tiet_text_field_id)) { jsMethod: String, value: String ->
                observable.editFinished(jsMethod, value)
            }
        }

        return binding.root
    }
}
