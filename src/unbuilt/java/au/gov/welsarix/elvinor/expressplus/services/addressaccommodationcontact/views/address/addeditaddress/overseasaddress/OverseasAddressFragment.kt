/*
 * Inflates the overseas address layout with data binding and connects it to an
 * OverseasAddressViewObservable. The observable is built from the shared view model, the view
 * lifecycle owner and the country spinner, then set as a binding variable. Each of its four text
 * fields is attached to the EditText inside one input, and every edit is passed to editFinished.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.overseasaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class OverseasAddressFragment : AbstractAddressAccommodationContactFragment() {
	override fun onCreateView (
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) : View {
		val binding =
			DataBindingUtil.inflate<ViewDataBinding>(
				inflater,
				R.layout.aac_fragment_overseas_address,
				container,
				false
			)

		// Running on the root lets the unqualified findViewById calls below search the inflated
		// layout.
		binding.root.run {
			OverseasAddressViewObservable(getAacViewModel(),
										  viewLifecycleOwner,
										  findViewById<DhsSpinner>(R.id.aac_text_input_country)
			)
				.apply {
					observeLifecycle(viewLifecycleOwner)
					// 307 is the generated binding variable id for the view observable
					binding.setVariable(307, this)
					// Without a lifecycle owner, LiveData used in the layout's binding expressions
					// would not update the views.
					binding.lifecycleOwner = viewLifecycleOwner

					// The shared inner id tiet_text_field_id appears in all four inputs, so each
					// search starts from a distinct outer input view.
					textFieldOne.attachEditText(
						findViewById<View>(R.id.aac_text_input_house_street_building).findViewById<EditText>(R.id.tiet_text_field_id)
					) { jsMethod,
						value -> editFinished(jsMethod, value)
					}
					textFieldTwo.attachEditText(
						findViewById<View>(R.id.aac_text_input_district_municipality).findViewById<EditText>(R.id.tiet_text_field_id)
					) { jsMethod,
						value -> editFinished(jsMethod, value)
					}
					textFieldThree.attachEditText(
						findViewById<View>(R.id.aac_text_input_town_suburb).findViewById<EditText>(R.id.tiet_text_field_id)
					) { jsMethod,
						value -> editFinished(jsMethod, value)
					}
					// The postcode input goes to textFieldFour, which the observable pairs with
					// the addressPostcode key.
					textFieldFour.attachEditText(
						findViewById<View>(R.id.aac_text_input_postcode).findViewById<EditText>(R.id.tiet_text_field_id)
					) { jsMethod,
						value -> editFinished(jsMethod, value)
					}
				}
		}
		return binding.root
	}
}
