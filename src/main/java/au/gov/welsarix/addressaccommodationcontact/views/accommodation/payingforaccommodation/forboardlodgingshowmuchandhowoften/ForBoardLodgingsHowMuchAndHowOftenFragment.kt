/*
 * Builds the board and lodgings screen for how much and how often. The layout must be inflated
 * first, because the observable is constructed around the spinner found in that view. The
 * observable is then registered with the view lifecycle and set on the binding. Last, the layout's
 * edit text is attached to the observable's primary text field so that finished edits reach the
 * observable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.forboardlodgingshowmuchandhowoften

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

class ForBoardLodgingsHowMuchAndHowOftenFragment : AbstractAddressAccommodationContactFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      inflater,
      LayoutIds.aac_amount_and_frequency,
      container,
      false
    )
    val rootView = binding.root
    val lifecycleOwner = viewLifecycleOwner
    val viewObservable = ForBoardLodgingsHowMuchAndHowOftenViewObservable(
      viewModel,
      lifecycleOwner,
      rootView.findViewById(IdResources.aac_drop_down_spinner)
    )
    viewObservable.registerLifecycle(lifecycleOwner)
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = lifecycleOwner

    // The edit text sits inside the text_input_view group, not directly under the root, so it is
    // looked up from that group.
    val viewGroup = binding.root.findViewById<View>(IdResources.text_input_view)

    val amountInputModel = viewObservable.primaryTextField
    // Each finished edit passes its method and value on to the observable's editFinished.
    amountInputModel.attachEditText(viewGroup.findViewById(IdResources.tiet_text_field_id)) { method, value -> viewObservable.editFinished(method, value) }

    return rootView
  }
}
