/*
 * Holds the employer ABN field model, capped at a maximum length of 11. It exposes that model with
 * its label under ADD_EMPLOYER_ABN.employerABNInput and validates it when the next/done button is
 * clicked.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.addemployerabn

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import app.base.common.ui.components.AmountInputModel

class AddEmployerAbnViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    var abnInput = AmountInputModel(2).apply {
        setMaxLength(11)
    }
        /**
         * Only this class can replace abnInput; the fragment only reads it to attach its text
         * listeners.
         */
        private set

    init {
        initNextDoneWithOnButtonClicked {
            abnInput.validate()
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveAmountFieldWithLabel(
                "ADD_EMPLOYER_ABN.employerABNInput",
                getStringResource(StringIds.employer_abn_label),
                abnInput
            )
        )
    }
}
