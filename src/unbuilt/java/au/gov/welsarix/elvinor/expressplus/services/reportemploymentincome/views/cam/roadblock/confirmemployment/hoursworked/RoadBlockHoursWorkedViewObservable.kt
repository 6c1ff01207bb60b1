/*
 * Holds the state for the hours-worked screen. That state is one text field model, registered
 * against a server field key. getObservableIds returns a single id from observeTextInput, which
 * pairs the "…HOURS_WORKED.textInput" key with a label string and hoursWorked. The fragment binds
 * the on-screen input to that same model.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class RoadBlockHoursWorkedViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractNextCancelViewObservable(viewModel, context) {

    val hoursWorked = TextFieldModel(2).apply {
        // When the field's next action fires, its text is committed instead of left as pending
        // edit text.
        setOnNextAction {
            commitEditText()
        }
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            observeTextInput(
                "ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED.textInput",
                getString(R.string.T184),
                hoursWorked
            )
        )
    }
}
