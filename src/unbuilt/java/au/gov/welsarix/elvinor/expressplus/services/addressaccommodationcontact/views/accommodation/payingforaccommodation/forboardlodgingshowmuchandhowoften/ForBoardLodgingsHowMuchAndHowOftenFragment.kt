/*
 * Shows the board and lodgings amount-and-frequency question. Unlike the sibling fragments, it
 * inflates the layout first, because the observable needs the DhsSpinner found in the inflated
 * view; it then ties the observable to the view lifecycle, binds it, and wires the nested amount
 * EditText so finished edits reach the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.forboardlodgingshowmuchandhowoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsSpinner
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ForBoardLodgingsHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
			R.layout.aac_fragment_amount_spinner_next_cancel, container,
			false
		)

		val root = binding.root
		val dhsSpinner = root.findViewById<DhsSpinner>(R.id.aac_drop_down_spinner)
		val aacViewObservable = ForBoardLodgingsHowMuchAndHowOftenViewObservable(viewModel, viewLifecycleOwner, dhsSpinner)
		aacViewObservable.observeLifecycle(viewLifecycleOwner)
		// Data-binding variable id of the view observable
		binding.setVariable(307, aacViewObservable)
		binding.lifecycleOwner = viewLifecycleOwner

		val textFieldIdModel = binding.root.findViewById<View>(R.id.aac_text_field_input)
		// The EditText sits inside the included text field view, so it is looked up within that
		// view; each finished edit is forwarded with its jsMemberFunction and text to
		// editFinished.
		aacViewObservable.textFieldOne.attachEditText(textFieldIdModel.findViewById(R.id.tiet_text_field_id)) { jsMemberFunction, text ->
			aacViewObservable.editFinished(
				jsMemberFunction,
				text
			)
		}
		return root
	}
}
