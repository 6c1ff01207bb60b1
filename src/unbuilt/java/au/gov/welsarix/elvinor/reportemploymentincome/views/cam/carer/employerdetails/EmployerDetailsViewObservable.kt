/*
 * Declares an observable with a protected constructor that registers one amount field, using
 * inputField, under the default label.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.employerdetails

import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import shared.app.core.resources.ids.StringIds
import shared.app.core.widgets.input.AmountInputModel
import shared.app.core.widgets.input.DateInputModel

class EmployerDetailsViewObservable protected constructor() : AbstractOptionListViewObservable(null, null) {

    lateinit var optionField: DateInputModel
    lateinit var inputField: AmountInputModel


    /**
     * inputField must be assigned before this runs, or reading it throws
     * UninitializedPropertyAccessException; optionField is not read here.
     */
    override fun getObservedPropertyNames(): List<String> {
        return listOf(
            observeField("PAID_WORK_NAME.employerNameInput", getStringResource(StringIds.defaultLabel), inputField)
        )
    }
}
