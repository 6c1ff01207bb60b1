/*
 * Builds the bank account entry screen. It inflates the bank details layout through data binding
 * and looks up the account name, BSB and account number input layouts and their text fields. These
 * fields and the flow's payment types go into a new DortaVanEntryPresentationModel. That model is
 * stored on the DortaVan presentation model and then read back from it as the binding's viewModel.
 * Once the view exists, the entry model is synced with JS, but only when the fragment is newly
 * created.
 */
package au.gov.welsarix.elvinor.dortavan.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanEntryPresentationModel
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel

import com.google.android.material.textfield.TextInputLayout

import app.shared.core.feature.dortavan.BR
import au.gov.welsarix.elvinor.dortavan.Layouts
import au.gov.welsarix.elvinor.dortavan.DortaVanIds
import au.gov.welsarix.elvinor.dortavan.base.BaseFragment

/**
 * Fragment to handle capture of bank account details for payment destination.
 */
class BankDetailsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            Layouts.bank_details_view,
            container,
            false
        )
        val rootView = binding.root

        val model = dortaVanModel()
        val ctx = inflater.context

        val accountNameLayout = rootView.findViewById<TextInputLayout>(DortaVanIds.til_account_name)
        val accountNameText = rootView.findViewById<EditText>(DortaVanIds.et_account_name)

        val bsbLayout = rootView.findViewById<TextInputLayout>(DortaVanIds.til_bsb_number)
        val bsbText = rootView.findViewById<EditText>(DortaVanIds.et_bsb_number)

        val accountNumberLayout = rootView.findViewById<TextInputLayout>(DortaVanIds.til_account_number)
        val accountNumberText = rootView.findViewById<EditText>(DortaVanIds.et_account_number)

        val paymentTypes = flowState().paymentTypes()

        val entryModel = DortaVanEntryPresentationModel(
            ctx,
            accountNameLayout, accountNameText,
            bsbLayout, bsbText,
            accountNumberLayout, accountNumberText,
            paymentTypes
        ).also {
            // This must run before the binding call below, which reads the entry model back from
            // dortaVanModel(). Without it, the layout would be bound to whatever entry model was
            // stored earlier, possibly null.
            model.dortaVanEntryPresentationModel = it
        }

        binding.setVariable(BR.viewModel, dortaVanModel().dortaVanEntryPresentationModel)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means a first creation rather than a restore from saved state, so the sync
        // is skipped after the fragment is recreated.
        if (savedInstanceState == null) {
            DortaVanPresentationModel.getInstance().dortaVanEntryPresentationModel?.syncWithJs()
        }
    }
}
