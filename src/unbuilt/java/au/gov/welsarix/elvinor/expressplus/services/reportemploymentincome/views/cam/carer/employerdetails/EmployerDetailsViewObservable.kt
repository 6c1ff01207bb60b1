/*
 * Holds the observable state for a single text-field screen: getObservableIds registers inputField
 * under the PAID_WORK_NAME.employerNameInput id, labelled with the R.string.T168 text. Both
 * superclass constructor arguments are passed as null, so this class supplies no view model or
 * context of its own.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employerdetails

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class EmployerDetailsViewObservable protected constructor() : AbstractOptionListViewObservable(null,null) {

    lateinit var inputField: TextFieldModel
    lateinit var summaryField: DatePickerModel

    /**
     * getObservableIds reads inputField, so inputField must be assigned before it runs, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun getObservableIds(): List<String> =
        listOf(
                observeTextField("PAID_WORK_NAME.employerNameInput", getString(R.string.T168), inputField)
        )
}
