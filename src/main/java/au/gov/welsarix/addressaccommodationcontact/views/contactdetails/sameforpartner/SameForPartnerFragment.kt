/*
 * Builds the view for the "same for partner" contact details question. It creates a
 * SameForPartnerViewObservable from the shared view model and registers it with the view
 * lifecycle. It then inflates the data-bound layout and passes the observable in as its binding
 * variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.sameforpartner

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
 * [AbstractAddressAccommodationContactFragment] for the "same for partner" contact details selection.
 */
internal class SameForPartnerFragment : AbstractAddressAccommodationContactFragment() {
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      val aacViewModel = viewModel
      // The context is passed only so the observable can load its sub text string while it is
      // being built.
      val viewObservable = SameForPartnerViewObservable(aacViewModel, requireContext())
      viewObservable.registerLifecycle(viewLifecycleOwner)

      // attachToParent is false, so the container only supplies layout parameters and the fragment
      // manager adds the returned root view itself.
      val binding = DataBindingUtil.inflate<ViewDataBinding>(
         inflater, LayoutIds.fragment_same_for_partner, container, false
      ).apply {
         setVariable(BindingIds.viewObservable, viewObservable)
         // Lets the binding observe LiveData only while the fragment's view exists, so updates
         // stop once that view is destroyed.
         lifecycleOwner = viewLifecycleOwner
      }

      return binding.root
   }
}
