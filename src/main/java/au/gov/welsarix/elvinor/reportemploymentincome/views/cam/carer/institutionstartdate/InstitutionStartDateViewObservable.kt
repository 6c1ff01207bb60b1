/*
 * Supplies data for the institution start date layout. It declares two observed ids under the
 * INSTITUTION_START_DATE prefix. The name value is pushed into a LiveData the layout reads, and
 * the start date id is linked, with a start date label, to a DateInputModel.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.carer.institutionstartdate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import lib.app.base.core.res.StringIds
import lib.app.base.ui.widgets.DateInputModel

class InstitutionStartDateViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractNextCancelViewObservable(viewModel, context) {

    override fun getObservableIds(): List<String> {

        return listOf(
            viewObserveString("INSTITUTION_START_DATE.institutionName",
                {
                    // postValue lets this callback run off the main thread. Observers get the
                    // value later on the main thread, and only the latest of several quick posts.
                    institutionNameData.postValue(it)
                }),
            viewObserveDateFieldWithLabelDispatchAction(
                "INSTITUTION_START_DATE.institutionStartDateInput",
                getStringResource(StringIds.et_start_date),
                startDateInput
            )
        )
    }

    /**
     * Private and mutable so only this class writes the name, while the layout reads the read-only
     * institutionName.
     */
    private val institutionNameData = MutableLiveData<String>()
    val institutionName: LiveData<String> = institutionNameData


    /**
     * One instance per observable, passed into the date field observation and public so the layout
     * can bind to the same model.
     */
    val startDateInput = DateInputModel(context)
}
