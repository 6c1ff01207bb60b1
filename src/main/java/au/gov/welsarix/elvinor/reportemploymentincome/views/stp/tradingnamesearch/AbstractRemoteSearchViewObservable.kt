/*
 * Extends the search base with an error text holder and an input model, which subclasses fill from
 * observed data and the fragment binds to its search field.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.tradingnamesearch

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel as AmountInputModel
import app.shared.core.ui.text.DhsTextHolder

abstract class AbstractRemoteSearchViewObservable(
    val viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractSearchViewObservable(context, viewModel) {
    init {
        // the instance is not kept
        TextMessageViewModel()
    }
    val errorMessage = DhsTextHolder()
    val textInput = AmountInputModel()
}
