/*
 * Supplies only the continue button for the external prompt. It loads its label from resources
 * once at construction and passes the label and the ButtonModel to observeButtonAddLabel under one
 * key. The returned id is the single entry in getObservableIds.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstpprompt

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.centrelinkexpressplus.R

class ExternalStpPromptViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractMiraVikIncomeViewObservable(viewModel, context) {
    val continueLabel: String = context.getString(R.string.T629)
    val continueButton = ButtonModel()

    override fun getObservableIds(): List<String> = listOf(
            observeButtonAddLabel("EXTERNAL_STP_PROMPT.continueButton", continueLabel, continueButton)
        )
}
