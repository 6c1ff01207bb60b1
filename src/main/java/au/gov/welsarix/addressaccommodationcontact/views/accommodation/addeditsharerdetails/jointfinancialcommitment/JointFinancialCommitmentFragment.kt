/*
 * Shows the joint-financial-commitment page, which pairs a select input with a free-text field, by
 * binding a JointFinancialCommitmentViewObservable into the select-input-with-text-field layout.
 * After binding, it finds the layout's edit text and attaches it to the observable's
 * primaryTextField. Each finished edit is then passed back to the observable as a method name and
 * a value.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.jointfinancialcommitment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.app.core.res.BindingIds
import shared.app.core.res.IdResources
import shared.app.core.res.LayoutIds

class JointFinancialCommitmentFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vo = JointFinancialCommitmentViewObservable(viewModel, requireContext())
        vo.registerLifecycle(viewLifecycleOwner)
        val bind =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectInputWithTextFieldPage, container, false)
        bind.setVariable(BindingIds.viewObservable, vo)
        bind.lifecycleOwner = viewLifecycleOwner

        // Hook the text field's edit-finished events up to the view observable
        val parentView = bind.root.findViewById<View>(IdResources.textFieldContainer)
        vo.primaryTextField.attachEditText(parentView.findViewById(IdResources.tiet_text_field_id))
        {
                // The lambda takes the method name and entered value from the text field and hands
                // both unchanged to vo.editFinished.
                jsMethod: String,
                value: String,
            ->
            vo.editFinished(jsMethod, value)
        }

        return bind.root
    }
}
