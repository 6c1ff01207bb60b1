/*
 * Turns one observed pay record into display state for a pay summary row. getObservableIds maps
 * local keys to MY_PAY paths through observeMap, and its callback runs on each update, reading
 * each field with an empty-string default. It then posts formatted text with matching visibility
 * flags for the ABN, paid period and back pay sections. Edit and delete button data are passed to
 * sendAction together with the two handlers.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.mypay

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.core.common.utils.json.toMapList
import shared.app.core.widget.util.toMapString
import app.shared.core.ui.text.MessageLiveData
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable

/**
 * Each private MutableLiveData is exposed as a read-only LiveData, so only the observe callback
 * below can change what the view shows.
 */
class MyPaySummaryViewObservable(viewModel: MiraVikIncomeViewModel,
                                 private val lifecycleOwner: LifecycleOwner,
                                 context: Context) : AbstractRecyclerViewObservable(viewModel, context) {

    private val message = MessageLiveData()

    private val employerName = MutableLiveData("")
    val employerNameLive: LiveData<String> = employerName

    private val abnText = MutableLiveData("")
    val abnTextLive: LiveData<String> = abnText

    /**
     * Starts false, so the ABN line stays hidden until a record with a non-empty ABN arrives.
     */
    private val abnVisible = MutableLiveData(false)
    val abnVisibleLive: LiveData<Boolean> = abnVisible

    private val paidAmount = MutableLiveData("")
    val paidAmountLive: LiveData<String> = paidAmount

    private val paidDate = MutableLiveData("")
    val paidDateLive: LiveData<String> = paidDate

    private val backPaysVisible = MutableLiveData(false)
    val backPaysVisibleLive: LiveData<Boolean> = backPaysVisible

    private val backPayRows = MutableLiveData("")
    val backPayRowsLive: LiveData<String> = backPayRows

    private val paidPeriod = MutableLiveData("")
    val paidPeriodLive: LiveData<String> = paidPeriod

    private val paidPeriodVisible = MutableLiveData(false)
    val paidPeriodVisibleLive: LiveData<Boolean> = paidPeriodVisible

    /**
     * Passed to sendAction with the edit button map, so taps on it run that button's action.
     */
    val editHandler = ActionHandler()

    val deleteHandler = ActionHandler()

    override fun getObservableIds(): List<String> = listOf(
            observeMap(
                    hashMapOf("employerName" to "MY_PAY.employerName",
                            "employerABN" to "MY_PAY.employerABN",
                            "paidAmount" to "MY_PAY.paidAmount",
                            "paidDate" to "MY_PAY.paidDate",
                            "backPays" to "MY_PAY.backPays",
                            "paidPeriodStartDate" to "MY_PAY.paidPeriodStartDate",
                            "paidPeriodEndDate" to "MY_PAY.paidPeriodEndDate",
                            "editButton" to "MY_PAY.editButton",
                            "deleteButton" to "MY_PAY.deleteButton")) { map ->

                val employerName = map?.get("employerName") as? String ?: ""
                // A missing key, a null map or a non-string value all become an empty string, so
                // the later isNotEmpty checks treat them alike.
                val employerABN = map?.get("employerABN") as? String ?: ""
                val paidAmount = map?.get("paidAmount") as? String ?: ""
                val paidDate = map?.get("paidDate") as? String ?: ""
                val paidPeriodStartDate = map?.get("paidPeriodStartDate") as? String ?: ""
                val paidPeriodEndDate = map?.get("paidPeriodEndDate") as? String ?: ""

                // postValue lets the callback run off the main thread; if several posts happen
                // before dispatch, observers see only the latest value.
                this.employerName.postValue(employerName)

                this.paidAmount.postValue(paidAmount)

                this.paidDate.postValue(formatDateAlternate(paidDate))

                // For example, ABN "12345" gives the text "ABN 12345" with the flag true, while an
                // empty ABN gives "" with the flag false. The flag is posted before the text.
                this.abnText.postValue(if (employerABN.isNotEmpty()) {
                    abnVisible.postValue(true)
                    "ABN $employerABN"
                } else {
                    abnVisible.postValue(false)
                    ""
                })

                // Both dates are needed. If only a start date is present, the period is hidden and
                // its text is cleared.
                this.paidPeriod.postValue(if (paidPeriodStartDate.isNotEmpty() && paidPeriodEndDate.isNotEmpty()) {
                    paidPeriodVisible.postValue(true)
                    formatMixedDateRange(paidPeriodStartDate, paidPeriodEndDate)
                } else {
                    paidPeriodVisible.postValue(false)
                    ""
                })

                // If the record has no backPays key, the rows text and its flag keep whatever was
                // posted before.
                map?.get("backPays")?.let{ backPaysJson ->
                    val backPays = backPaysJson.toMapList()
                    val rows = mutableListOf<String>()
                    // If toMapList yields null or an empty list, no rows are built and an empty
                    // string is posted.
                    backPays?.forEach{ backPayJson ->

                        val backPay = backPayJson as Map<*, *>?
                        val start = backPay?.get("periodStartDate") as? String ?: ""
                        val paidAmount = backPay?.get("paidAmount") as? String ?: ""
                        val end = backPay?.get("periodEndDate") as? String ?: ""

                        // Every back pay adds a row, and the observed text holds all entries, one
                        // per line.
                        rows.add(formatString(StringIds.back_pay_summary, paidAmount, formatDate(start), formatDateAlternate(end)))
                        // For example, two back pays give two formatted lines joined by a newline,
                        // and the flag goes true once any entry is processed.
                        backPaysVisible.postValue(true)
                    }
                    backPayRows.postValue(rows.joinToString("\n"))
                }


                // The button is only sent when its value converts to a non-null string map.
                map?.get("editButton")?.let {
                    val editButton = it.toMapString()

                    editButton?.let {
                        // The label comes from a string resource rather than from the record.
                        sendAction(getStringResource(StringIds.edit), editHandler, editButton)
                    }
                }

                map?.get("deleteButton")?.let {
                    val deleteButton = it.toMapString()

                    deleteButton?.let {
                        sendAction(getStringResource(StringIds.delete), deleteHandler, deleteButton)
                    }
                }
    })

}
