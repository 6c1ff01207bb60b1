/*
 * Shows the contact type choice screen: it builds a ContactTypeSelectionViewObservable on the
 * shared view model, ties it to the view lifecycle, and binds it into the option-list layout with
 * next and cancel buttons.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.contactdetails.contacttypeselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ContactTypeSelectionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Observing on viewLifecycleOwner rather than the fragment stops updates from reaching a
        // destroyed view when the fragment outlives its view on the back stack.
        val observable = ContactTypeSelectionViewObservable(aacViewModel).apply {
            observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
        ).apply {
            // 307 is the generated binding id of the view observable variable
            setVariable(307, observable)
            lifecycleOwner = viewLifecycleOwner
        }.root

    }
}
