/*
 * Holds a start-date screen's state: a date picker model built from the context, and a subhead
 * filled from "OliverText" when the object is created. Its single observer dispatches date picker
 * input under "textInput".
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.content.Context
import app.common.lib.design.theme.text.style.TextStyle
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as TextInputObservable
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel

open class StartDateViewObservable(
        private val context: Context,
        updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

    val dateField: TextInputObservable = TextInputObservable(context)
    /**
     * The subhead is set once at construction, and no observer here updates it.
     */
    val oliverText: TextObservable = TextObservable(TextStyle.bt_subhead).apply {
        setText(stringFromJson("OliverText"))
    }

    override fun getObservableIds() = listOf(
        viewObserveDateFieldDispatchAction("textInput", dateField)
    )
}
