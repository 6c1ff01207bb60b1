/*
 * Supports the hours-worked screen with one amount input, hoursWorked1, created with the argument
 * 2. The init block ties validation of that input to the base class's button click.
 * getObservableIds links the ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED.textInput value and the
 * hours_worked_label string to the same model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked

import android.content.Context
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import app.core.base.design.res.StringIds
import app.core.base.util.input.AmountInputModel

class RoadBlockHoursWorkedViewObservable(viewModel: MiraVikIncomeViewModel, context: Context): AbstractNextCancelViewObservable(viewModel, context) {

	val hoursWorked1 = AmountInputModel(2)

	init {
		// Initialise Cancel/Next Button
		initNextDoneWithOnButtonClicked { hoursWorked1.validate() }
	}

	override fun getObservableIds(): List<String> {
		// Observe the textInput
		val textInputExpression = "ROADBLOCK_CONFIRM_EMPLOYMENT_HOURS_WORKED.textInput"
		return listOf(viewObserveAmountFieldWithLabel(textInputExpression, getStringResource(StringIds.hours_worked_label), hoursWorked1))
	}

}
