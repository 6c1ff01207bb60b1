/*
 * Builds the screen for how much and how often accommodation is paid. It inflates a data-bound
 * layout and creates a PayHowMuchAndHowOftenViewObservable from the shared viewModel and the
 * layout's DhsSpinner, so the spinner must be looked up before that constructor runs. The
 * observable is registered with the view lifecycle and set as the binding's viewObservable.
 * Finally the text field's EditText is attached, with finished edits passed back through
 * observable.editFinished along with the given jsMethod name.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.payhowmuchandhowoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ui.DhsSpinner
import generated.app.resources.ids.BindingIds
import generated.app.resources.ids.IdResources
import generated.app.resources.ids.LayoutIds

class PayHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding: ViewDataBinding =
      DataBindingUtil.inflate(inflater, LayoutIds.pay_how_much_and_how_often, container, false)
    val observable = PayHowMuchAndHowOftenViewObservable(
      viewModel, viewLifecycleOwner,
      binding.root.findViewById<DhsSpinner>(IdResources.aac_drop_down_spinner)
    )
    observable.registerLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingIds.viewObservable, observable)
    // Giving the binding the view lifecycle owner lets LiveData used in binding expressions update
    // the views only while the fragment's view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    // The edit text is looked up inside its own text field container
    observable.primaryTextField
      .attachEditText(
        binding.root.findViewById<View>(IdResources.text_field_container)
          .findViewById<EditText>(IdResources.tiet_text_field_id)
      ) { jsMethod: String, value: String ->
        observable.editFinished(jsMethod, value)
      }
    return binding.root
  }
}
