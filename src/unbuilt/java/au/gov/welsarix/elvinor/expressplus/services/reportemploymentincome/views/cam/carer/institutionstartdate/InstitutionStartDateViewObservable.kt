/*
 * Supplies data to an institution start date screen. getObservableIds returns a one-element list
 * holding the id that observeMap makes for two INSTITUTION_START_DATE paths. On each update, its
 * callback posts the institution name to LiveData and passes the date input map to
 * updateDatePicker with dateModel.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.institutionstartdate

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMutableMap

class InstitutionStartDateViewObservable(viewModel: MiraVikIncomeViewModel, context: Context) : AbstractNextCancelViewObservable(viewModel, context) {
    private val _institutionName = MutableLiveData<String>()
    /**
     * A read-only view for the layout; only this class writes the backing MutableLiveData.
     */
    val institutionName: LiveData<String> = _institutionName
    /**
     * Created once per observable and handed to updateDatePicker on every data update, so the
     * layout binds to one stable instance.
     */
    val dateModel = DatePickerModel(context)

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf(
                "institutionName" to "INSTITUTION_START_DATE.institutionName",
                "institutionStartDateInput" to "INSTITUTION_START_DATE.institutionStartDateInput")
            ) { data ->
                data?.let {
                    // A missing or non-String name becomes an empty string, so the posted value is
                    // never null; postValue delivers it on the main thread.
                    _institutionName.postValue(it["institutionName"] as? String ?: "")
                    // If the input is absent or asMutableMap yields null, updateDatePicker is not
                    // called and dateModel keeps its earlier state.
                    it["institutionStartDateInput"]?.asMutableMap()?.also {  source ->
                        updateDatePicker(source, getString(R.string.T20), dateModel)
                    }
                }
            }
        )
    }
}
