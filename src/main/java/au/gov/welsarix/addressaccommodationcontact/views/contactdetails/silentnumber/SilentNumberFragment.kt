/*
 * Builds the view for the silent number question, following the same order as the other contact
 * detail screens. It first creates the SilentNumberViewObservable from the shared view model, then
 * registers it with the view lifecycle. Last, it inflates the data-bound layout with the
 * observable as its binding variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.silentnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import common.ui.library.resources.BindingIds
import common.ui.library.resources.LayoutIds

/**
 * [AbstractAddressAccommodationContactFragment] for the silent number selection.
 */
internal class SilentNumberFragment : AbstractAddressAccommodationContactFragment() {
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View {
      val aacViewModel = viewModel
      // Unlike the "same for partner" screen, this observable needs no context because it loads no
      // strings.
      val viewObservable = SilentNumberViewObservable(aacViewModel)
      viewObservable.registerLifecycle(viewLifecycleOwner)

      val binding = DataBindingUtil.inflate<ViewDataBinding>(
         inflater, LayoutIds.fragment_silent_number, container, false
      ).apply {
         setVariable(BindingIds.viewObservable, viewObservable)
         // Without a lifecycle owner the binding would not react to LiveData changes in the
         // observable.
         lifecycleOwner = viewLifecycleOwner
      }

      return binding.root
   }
}
