/*
 * Holds the state behind the employer start date screen. getObservableIds returns two ids built by
 * base class helpers. The first posts each employerName string into a LiveData that the fragment
 * watches. The second ties the employerStartDateInput date field, with its label, to
 * startDateInput.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.paidworkstartdate

import android.content.Context
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import app.base.common.module.resources.StringIds
import app.base.common.ui.components.DateInputModel

class EmployerStartDateViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) :
    AbstractNextCancelViewObservable(viewModel, context) {
    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserveString("ADD_EMPLOYER_START_DATE.employerName") { employerName.postValue(it) },
            viewObserveDateFieldWithLabelDispatchAction(
                "ADD_EMPLOYER_START_DATE.employerStartDateInput",
                getStringResource(StringIds.employer_start_date_label),
                startDateInput
            )
        )
    }

    val observableContext = context

    val employerName = MutableLiveData<String>()
    /**
     * Built from observableContext, so it must stay declared after that field, because property
     * initializers run from top to bottom.
     */
    var startDateInput = DateInputModel(observableContext)
}
