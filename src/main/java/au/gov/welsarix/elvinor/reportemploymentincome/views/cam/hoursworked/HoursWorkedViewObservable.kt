/*
 * Holds the state for the hours worked screen. It exposes the employer name and a formatted
 * date-range text as read-only LiveData, keeps a two-decimal amount input for hours, and sets up
 * next and remove action handlers. The init block wires the buttons and posts the formatted range
 * once. getObservableIds then links the employer name and the hoursInput field to their ids.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.hoursworked

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import app.base.common.module.resources.StringIds
import app.base.common.ui.components.ActionHandler
import app.base.common.ui.components.AmountInputModel

class HoursWorkedViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractNextCancelViewObservable(viewModel, context) {
    private val employerName = MutableLiveData("")
    val observedEmployerName: LiveData<String> = employerName
    /**
     * Exposed as hoursWorked. The init block casts that back to MutableLiveData to post the text
     * built from viewModel.jsSource and viewModel.contextName.
     */
    private val mutableHoursWorked = MutableLiveData("")
    val hoursWorked: LiveData<String> = mutableHoursWorked

    val hoursInput: AmountInputModel = AmountInputModel(decimalPlaces = 2)
    val nextAction = ActionHandler()
    val removeAction = ActionHandler()

    init {
        // When the next/done button is clicked, this runs hoursInput.validate().
        initNextDoneWithOnButtonClicked { hoursInput.validate() }

        // Triggering nextAction sends didSelectNext to the view model.
        nextAction.update(
            createActionLabel(
                getStringResource(StringIds.next)
            )
        ) { viewModel.dispatchAction("didSelectNext") }

        removeAction.update(
            createActionLabel(
                "Remove activity"
            )
        ) { viewModel.dispatchAction("") }

        (hoursWorked as MutableLiveData<String>).postValue(
            formatMixedDateRange(
                viewModel.jsSource,
                viewModel.contextName
            )
        )
    }

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveString("HOURS_WORKED.employerName") { employerName.postValue(it) },
            viewObserveAmountFieldWithLabel(
                "HOURS_WORKED.hoursInput",
                getStringResource(StringIds.hours_worked_label),
                hoursInput
            )
        )
    }

}
