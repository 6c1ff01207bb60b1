/*
 * Builds the programme step from its own layout. A
 * RehabilitationOrLabourMarketProgrammeViewObservable is given the fragment's context for its date
 * models, registered on the view lifecycle and bound into the layout. Only after inflation are the
 * two EditTexts found and attached to its text field models, with editFinished as the callback.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class RehabilitationOrLabourMarketProgrammeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val observable =
            RehabilitationOrLabourMarketProgrammeViewObservable(viewModel, requireContext())

        observable.observeLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_rehabilitation_or_labour_market_programme_fragment,
                container,
                false
            )

        // Data binding variable id of the view observable
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Each included field uses the same inner id, tiet_text_field_id, so the search first
        // narrows to the include's root. A lookup from binding.root alone would return the same
        // EditText for both fields.
        binding.root.findViewById<View>(R.id.aac_text_field_name).findViewById<EditText>(
            R.id.tiet_text_field_id
        ).also {
            observable.textFieldOne.attachEditText(it, observable::editFinished)
        }

        // The aac_text_field_phone field feeds textFieldTwo, which the observable dispatches under
        // the addressInput key.
        binding.root.findViewById<View>(R.id.aac_text_field_phone).findViewById<EditText>(
            R.id.tiet_text_field_id
        ).also {
            observable.textFieldTwo.attachEditText(it, observable::editFinished)
        }

        return binding.root
    }
}
