/*
 * Builds the programme details screen from its own layout, then links two text field containers in
 * it to the observable's primary and secondary text field models. Each link passes the EditText
 * inside its container and a callback that forwards the jsMethod and value to editFinished.
 * Binding happens before the lookups, so the inflated tree exists when they run.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.base.resources.BindingIds
import common.app.base.resources.IdResources
import common.app.base.resources.LayoutIds

class RehabilitationOrLabourMarketProgrammeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike the select-input screens, this observable needs a Context; requireContext throws
        // if the fragment is not attached.
        val viewObservable = RehabilitationOrLabourMarketProgrammeViewObservable(viewModel, requireContext())
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val mBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_rehabilitation_or_labour_market_programme, container, false)
        mBinding.setVariable(BindingIds.viewObservable, viewObservable)
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        // Holding the result in a non-null View makes a missing id fail here with a null-pointer
        // exception.
        val textFieldOne: View = mBinding.root.findViewById(IdResources.text_field_one)
        // Both containers use the same inner id tiet_text_field_id, so each search is scoped to
        // its own container rather than the root.
        viewObservable.primaryTextField.attachEditText(
            textFieldOne.findViewById<EditText>(IdResources.tiet_text_field_id)
        ) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }
        val textFieldTwo: View = mBinding.root.findViewById(IdResources.text_field_two)
        viewObservable.secondaryTextField.attachEditText(
            textFieldTwo.findViewById<EditText>(IdResources.tiet_text_field_id)
        ) { jsMethod, value ->
            viewObservable.editFinished(jsMethod, value)
        }
        return mBinding.root
    }
}
