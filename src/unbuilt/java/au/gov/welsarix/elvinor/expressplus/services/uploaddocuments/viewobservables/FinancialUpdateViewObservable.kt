/*
 * Keeps the yes and no buttons of the financial update question in step with their
 * "financialUpdate" JavaScript state entries through one button observer each.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class FinancialUpdateViewObservable(
        viewModel: JsEngineViewModel
) : AbstractUploadDocumentViewObservable(viewModel) {
    @Bindable
    val yesButton = ButtonModel()

    @Bindable
    val noButton = ButtonModel()

    override fun getObservableIds(): List<String> = listOf(
            observeButton("financialUpdate.yesButton", yesButton),
            observeButton("financialUpdate.noButton", noButton)
    )
}
