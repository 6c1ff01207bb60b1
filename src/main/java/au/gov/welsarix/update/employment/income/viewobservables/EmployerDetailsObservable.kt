/*
 * Backs the employer details review screen. It binds the header title, the edit, undo and delete
 * buttons, an unable-to-edit snackbar, and a review info map exposed as read-only LiveData.
 * getObservableIds registers every observation. The reviewInfo observation feeds updateInfo, which
 * logs the map and publishes it to reviewInfo from a coroutine on the main dispatcher.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.base.observables.header.HeaderObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.core.base.observables.text.EmptyObservable
import au.gov.welsarix.library.stylesandthemes.DhsColorValue
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class EmployerDetailsObservable(application: Application, val context: Context, viewModel: UpdateEmploymentIncomeViewModel) : AbstractUpdateEmploymentIncomeViewObservable(viewModel) {

    val headerObservable = HeaderObservable()
    val editButton = ButtonObservable()
    val undoButton = ButtonObservable()
    val deleteButton = ButtonObservable()
    val unableToEditSnackbar = EmptyObservable()
    /**
     * Kept private and mutable so that only updateInfo writes it, while observers read through the
     * reviewInfo property.
     */
    private val reviewInfoLiveData = MutableLiveData<Map<String, Any>>()
    val reviewInfo: LiveData<Map<String, Any>> = reviewInfoLiveData

    private fun observeReviewInformation() : String = viewObserve("reviewInfo", deepOption) { map: Map<String, Any>? ->
                updateInfo(map)
            }

    override fun getObservableIds(): List<String> {
        return listOf(
            observeMap(hashMapOf("isStatementReporter" to "isStatementReporter", "reportingPeriod" to "reportingPeriod")) {
                val isStatementReporter = it?.get("isStatementReporter") as? Boolean ?: false
                // A missing or non-Boolean flag is treated as false before the reporting period
                // title is chosen.
                headerObservable.setTitle(getReportingPeriodText(isStatementReporter, it?.get("reportingPeriod") as? String))
            },

            viewObserve("unableToEdit") { unableToEdit: Boolean? ->
                if(unableToEdit == true) {
                    unableToEditSnackbar.setContent(
                        stringFromJson("UnableToEditText"),
                        context,
                        DhsColorValue.bt_elvinor_blue.value
                    )
                }
            },

            viewObserveButtonDispatchAction("editButton", editButton),
            viewObserveButtonDispatchAction("undoButton", undoButton),
            viewObserveButtonDispatchAction("deleteButton", deleteButton),
            observeReviewInformation()
        )
    }

    private fun updateInfo(map: Map<String, Any>?) {
        Logger.tag(TAG).info("updateInfo:$map")
        // A null map is logged but never posted, so observers keep the previous value.
        map?.let {
            GlobalScope.launch(Dispatchers.Main) {
                // The coroutine is launched on GlobalScope, so posting is not tied to the lifetime
                // of this observable.
                reviewInfoLiveData.postValue(it)
            }
        }
    }
}
