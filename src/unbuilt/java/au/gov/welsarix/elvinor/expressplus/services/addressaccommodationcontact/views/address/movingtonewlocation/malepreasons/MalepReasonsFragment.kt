/*
 * Builds the screen for the reasons step, which pairs a selection with free text. It inflates its
 * own layout and passes the observable as obs. It then binds the observable's textFieldOne to the
 * EditText nested in the text field container, so the observable exists before any binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons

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

class MalepReasonsFragment : AbstractAddressAccommodationContactFragment() {
    /**
     * Unlike the sibling fragments, this override declares a non-null View, which the inflated
     * root satisfies.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        MalepReasonsViewObservable(viewModel).apply observable@{
            observeLifecycle(viewLifecycleOwner)
            return DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.aac_fragment_malep_reasons, container, false
            ).apply {
                setVariable(BR.obs, this@observable)
                lifecycleOwner = viewLifecycleOwner
                // Searching from this container finds the EditText under it even if that id
                // repeats elsewhere in the layout.
                val textFieldContainer = root.findViewById<View>(R.id.aac_text_field_input)
                bindTextField(
                        textFieldOne,
                        textFieldContainer.findViewById<EditText>(R.id.tiet_text_field_id),
                        this@observable
                )
            }.root
        }
    }
}
