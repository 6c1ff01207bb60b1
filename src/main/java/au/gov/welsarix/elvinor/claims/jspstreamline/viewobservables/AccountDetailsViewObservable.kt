/*
 * Holds the labels and three input fields of an account details screen, and keeps two of those
 * labels in step with observed state. getPropertiesToObserve registers each input under its own
 * name through viewObserveTextFieldDispatchAction. It also adds one map observer on the
 * financialInstituteInput and bsbInput entries for the current state, which calls updateVisibility
 * with the changed map.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import app.common.base.ui.util.toObjectMap
import app.common.lib.observables.fields.FieldObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class AccountDetailsViewObservable(context: Context, claimsViewModel: ClaimsViewModel, onNextClicked: () -> Unit) :
        NextCancelViewObservable(context, claimsViewModel, onNextClicked) {

    /**
     * These two labels start empty and get their text only from updateVisibility, unlike
     * accountNumberLabel, which is set once here.
     */
    val financialInstituteLabel = TextObservable()
    val bsbLabel = TextObservable()
    val accountNumberLabel = TextObservable().apply {
        setText(context.getString(StringIds.claims_account_number_label))
    }
    val subHeading: TextObservable = TextObservable(IdResources.bt_sub_heading)
    val financialInstituteInput = FieldObservable(1) { claimsViewModel.stateName }
    val bsbInput = FieldObservable(2) { claimsViewModel.stateName }
    val accountInput = FieldObservable(2) { claimsViewModel.stateName }

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
                viewObserveTextFieldDispatchAction("financialInstituteInput", financialInstituteInput),
                viewObserveTextFieldDispatchAction("bsbInput", bsbInput),
                viewObserveTextFieldDispatchAction("accountInput", accountInput),
                observeMap(hashMapOf(("financialInstituteInput" to "${viewModel.state?.jsName}.financialInstituteInput"),
                        ("bsbInput" to "${viewModel.state?.jsName}.bsbInput"))) {
                    updateVisibility(it)
                }
        )
    }

    // Clears the BSB and financial institute labels when the matching input is marked hidden.
    private fun updateVisibility(map: Map<*, *>?) {
        val bsbInputMap = map?.get("bsbInput")?.toObjectMap()
        // A missing map, a missing entry or a non-Boolean hidden value counts as visible, so the
        // label text is set.
        val bsbInputHidden = bsbInputMap?.get("hidden") as? Boolean ?: false

        val financialInstituteInputMap = map?.get("financialInstituteInput")?.toObjectMap()
        val financialInstituteInputHidden = financialInstituteInputMap?.get("hidden") as? Boolean ?: false

        // Both flags are computed before launching, so the coroutine only uses the captured
        // Booleans and updates the labels on the main dispatcher. For example, bsbInput hidden
        // true and financialInstituteInput absent clears bsbLabel and shows the institute label.
        GlobalScope.launch(Dispatchers.Main) {
            if (bsbInputHidden) bsbLabel.setContent(null) else bsbLabel.setText(context.getString(StringIds.claims_bsb_number_label))
            if (financialInstituteInputHidden) financialInstituteLabel.setContent(null) else financialInstituteLabel.setText(
                    context.getString(
                            StringIds.claims_fin_institute_label
                    )
            )
        }
    }
}
