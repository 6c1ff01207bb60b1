/*
 * Builds the view for the work phone question. It creates a WorkPhoneViewObservable from the
 * shared view model, registers it with the view lifecycle and inflates the data-bound layout.
 * After binding, it finds the EditText inside the work phone field and attaches it to the
 * observable's text field, so finished edits reach the observable's editFinished.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.workphone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import common.ui.library.resources.BindingIds
import common.ui.library.resources.IdResources
import common.ui.library.resources.LayoutIds

/**
 * [AbstractAddressAccommodationContactFragment] for the work phone question.
 */
internal class WorkPhoneFragment : AbstractAddressAccommodationContactFragment() {
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      val aacViewModel = viewModel
      val viewObservable = WorkPhoneViewObservable(aacViewModel)
      viewObservable.registerLifecycle(viewLifecycleOwner)

      val binding = DataBindingUtil.inflate<ViewDataBinding>(
         inflater, LayoutIds.fragment_work_phone, container, false
      ).apply {
         setVariable(BindingIds.viewObservable, viewObservable)
         lifecycleOwner = viewLifecycleOwner
      }

      // Forward finished edits of the text field to the view observable
      binding.root.findViewById<View>(IdResources.work_phone_text_field).findViewById<EditText>(IdResources.tiet_text_field_id).apply {
         // The EditText is looked up inside the work phone field's container rather than across
         // the whole layout. The text field model then passes each finished edit's jsMethod and
         // value on to editFinished.
         viewObservable.textField.attachEditText(this) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
         }
      }

      // The root is returned only after the EditText is attached, so edits are wired up before the
      // view is added to the screen.
      return binding.root
   }
}
