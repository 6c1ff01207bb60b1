/*
 * Builds the lodgings screen for how much and how often on the same layout as the board and
 * lodgings screen. After inflation it builds the observable around the spinner from that layout,
 * registers it with the view lifecycle and binds it. Unlike that screen, it wires the edit text
 * through the inherited setEditTextListeners helper and not through a direct attachEditText call.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.lodgingshowmuchhowoften

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.base.resources.BindingIds
import app.core.base.resources.IdResources
import app.core.base.resources.LayoutIds

class LodgingsHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      inflater,
      LayoutIds.aac_amount_and_frequency,
      container,
      false
    )
    val rootView = binding.root
    val lifecycleOwner = viewLifecycleOwner
    val viewObservable = LodgingsHowMuchAndHowOftenViewObservable(
      viewModel,
      lifecycleOwner,
      rootView.findViewById(IdResources.aac_drop_down_spinner)
    )
    viewObservable.registerLifecycle(lifecycleOwner)
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = lifecycleOwner

    // The edit text is nested inside the text_input_view group, so it is looked up from there and
    // not from the root.
    val viewGroup = binding.root.findViewById<View>(IdResources.text_input_view)

    val amountInputModel = viewObservable.primaryTextField

    setEditTextListeners(amountInputModel, viewGroup.findViewById(IdResources.tiet_text_field_id), viewObservable)

    return rootView
  }
}
