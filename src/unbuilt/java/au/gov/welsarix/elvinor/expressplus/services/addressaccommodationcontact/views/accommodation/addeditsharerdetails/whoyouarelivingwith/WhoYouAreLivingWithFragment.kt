/*
 * Shows the first-name and surname inputs for the person being lived with. A
 * WhoYouAreLivingWithViewObservable is built from the shared viewModel and bound into the inflated
 * layout. Its two text fields are then attached to the layout's EditTexts, and both report to the
 * same editFinished callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.whoyouarelivingwith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class WhoYouAreLivingWithFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses viewLifecycleOwner, the same owner the binding gets below, so both follow the
        // view's lifecycle rather than the fragment's.
        val viewObservable = WhoYouAreLivingWithViewObservable(viewModel).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        return DataBindingUtil
            .inflate<ViewDataBinding>(
                inflater,
                R.layout.aac_fragment_who_are_you_living_with,
                container,
                false
            )
            .apply {
                setVariable(BR.viewObservable, viewObservable)
                lifecycleOwner = viewLifecycleOwner
                // Both included fields reuse the id tiet_text_field_id, so each lookup starts from
                // its wrapper view; searching root directly would find the same EditText twice.
                // The cast throws if that child is not an EditText.
                viewObservable.textFieldOne.attachEditText(
                    root.findViewById<View>(R.id.aac_first_name)
                        .findViewById<View>(R.id.tiet_text_field_id) as EditText,
                    viewObservable::editFinished
                )
                viewObservable.textFieldTwo.attachEditText(
                    root.findViewById<View>(R.id.aac_last_name)
                        .findViewById<View>(R.id.tiet_text_field_id) as EditText,
                    viewObservable::editFinished
                )
            }.root
    }
}
