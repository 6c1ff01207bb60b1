/*
 * Turns one pay summary, read from the MY_PAY data paths, into display text and View visibility
 * flags for a single summary row. getObservableIds registers one observeMap over those paths. Its
 * callback reads each value as a string, localises codes through ReiMessageResolver, formats
 * dates, and posts the results into private MutableLiveData fields. Layouts read these through the
 * matching read-only LiveData properties. Because postValue is used throughout, the callback may
 * run off the main thread, and observers see the new values on a later main-thread pass.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.mypay

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap
import app.rei.text.ReiMessageResolver

/**
 * The context is kept so codes and string resources can be localised each time the callback runs.
 */
class MyPaySummaryViewObservable(viewModel: MiraVikIncomeViewModel, private val context: Context): AbstractRecyclerViewObservable(viewModel, context) {

    /**
     * Built once from the view model's markdown message source, independently of the MY_PAY data.
     */
    val model = DhsMarkdownMessageViewModel(viewModel.markdownMessageSource())

    /**
     * Each value follows the same pattern: a private MutableLiveData that only the callback
     * writes, and a public LiveData view of it for binding.
     */
    private val employerName = MutableLiveData("")
    val employerNameLive: LiveData<String> = employerName

    private val abn = MutableLiveData("")
    val abnLive: LiveData<String> = abn

    /**
     * Every visibility flag starts as View.GONE, so optional sections stay hidden until the first
     * callback decides otherwise.
     */
    private val abnVisibility = MutableLiveData(View.GONE)
    val abnVisibilityLive: LiveData<Int> = abnVisibility

    private val workTypeVisibility = MutableLiveData(View.GONE)
    val workTypeVisibilityLive: LiveData<Int> = workTypeVisibility

    private val workType = MutableLiveData("")
    val workTypeLive: LiveData<String> = workType

    private val frequencyVisibility = MutableLiveData(View.GONE)
    val frequencyVisibilityLive: LiveData<Int> = frequencyVisibility

    private val frequency = MutableLiveData("")
    val frequencyLive: LiveData<String> = frequency

    private val payLabel = MutableLiveData("")
    val payLabelLive: LiveData<String> = payLabel

    private val paidAmount = MutableLiveData("")
    val paidAmountLive: LiveData<String> = paidAmount

    private val workHoursVisibility = MutableLiveData(View.GONE)
    val workHoursVisibilityLive: LiveData<Int> = workHoursVisibility

    private val workHours = MutableLiveData("")
    val workHoursLive: LiveData<String> = workHours

    private val dateLabel = MutableLiveData("")
    val dateLabelLive: LiveData<String> = dateLabel

    private val paidDate = MutableLiveData("")
    val paidDateLive: LiveData<String> = paidDate

    private val backPaysVisibility = MutableLiveData(View.GONE)
    val backPaysVisibilityLive: LiveData<Int> = backPaysVisibility

    private val backPayRows = MutableLiveData("")
    val backPayRowsLive: LiveData<String> = backPayRows

    private val backPayPeriod = MutableLiveData("")
    val backPayPeriodLive: LiveData<String> = backPayPeriod

    private val backPayPeriodVisibility = MutableLiveData(View.GONE)
    val backPayPeriodVisibilityLive: LiveData<Int> = backPayPeriodVisibility

    /**
     * These keep their state until bindButton is called with a matching model from the data. That
     * happens only when the map has an entry for the button.
     */
    val editButton = ButtonModel()
    val deleteButton = ButtonModel()

    /**
     * Returns a single id. The callback's map is read by the short keys on the left, each filled
     * from the MY_PAY path on the right.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                observeMap(
                        hashMapOf(
                                "employerName" to "MY_PAY.employerName",
                                "abnLabel" to "MY_PAY.abnLabel",
                                "employerABN" to "MY_PAY.employerABN",
                                "workType" to "MY_PAY.workType",
                                "frequency" to "MY_PAY.frequency",
                                "payLabelCode" to "MY_PAY.payLabelCode",
                                "paidAmount" to "MY_PAY.paidAmount",
                                "workHours" to "MY_PAY.workHours",
                                "dateLabelCode" to "MY_PAY.dateLabelCode",
                                "paidDate" to "MY_PAY.paidDate",
                                "backPays" to "MY_PAY.backPays",
                                "paidPeriodStartDate" to "MY_PAY.paidPeriodStartDate",
                                "paidPeriodEndDate" to "MY_PAY.paidPeriodEndDate",
                                "editButton" to "MY_PAY.editButton",
                                "deleteButton" to "MY_PAY.deleteButton"
                        )
                ){ it ->
                    val employerName = it?.get("employerName") as? String ?: ""
                    // With `as? String ?:`, a missing, null or non-string value becomes the
                    // fallback, and a null map gives every fallback. For example, a missing label
                    // yields "ABN".
                    val abnLabel = it?.get("abnLabel") as? String ?: "ABN"
                    val employerABN = it?.get("employerABN") as? String ?: ""
                    val workType = it?.get("workType") as? String ?: ""
                    val frequency = it?.get("frequency") as? String ?: ""
                    // The pay and date labels fall back to fixed codes instead of empty text, so
                    // localiseCode still has a code to resolve.
                    val payLabel = it?.get("payLabelCode") as? String ?: "T104"
                    val paidAmount = it?.get("paidAmount") as? String ?: ""
                    val workHours = it?.get("workHours") as? String ?: ""
                    val dateLabel = it?.get("dateLabelCode") as? String ?: "T81"
                    val paidDate = it?.get("paidDate") as? String ?: ""
                    val paidPeriodStartDate = it?.get("paidPeriodStartDate") as? String ?: ""
                    val paidPeriodEndDate = it?.get("paidPeriodEndDate") as? String ?: ""

                    // Amount and employer name are posted as received, with no formatting.
                    this.employerName.postValue(employerName)
                    this.paidAmount.postValue(paidAmount)
                    this.paidDate.postValue(paidDate.formatLongDate())

                    // The ABN line appears only when a number is present. For example, label "ABN"
                    // and number "123" give "ABN 123". The else branch clears the text so a
                    // previous employer's ABN isn't left behind.
                    if(employerABN.isNotEmpty()){
                        abnVisibility.postValue(View.VISIBLE)
                        abn.postValue("$abnLabel $employerABN")
                    } else {
                        abnVisibility.postValue(View.GONE)
                        abn.postValue("")
                    }

                    this.workType.postValue(ReiMessageResolver.localiseCode(context, workType))
                    // Visibility is decided from the raw code, not the localised text. An empty
                    // code hides the line whatever localiseCode returns.
                    workTypeVisibility.postValue(if (workType.isEmpty()) View.GONE else View.VISIBLE)

                    this.frequency.postValue(ReiMessageResolver.localiseCode(context, frequency))
                    frequencyVisibility.postValue(if (frequency.isEmpty()) View.GONE else View.VISIBLE)

                    this.payLabel.postValue(ReiMessageResolver.localiseCode(context, payLabel))
                    this.workHours.postValue(workHours)
                    // Work hours are shown as received, without localisation, and hidden when
                    // empty.
                    workHoursVisibility.postValue(if (workHours.isEmpty()) View.GONE else View.VISIBLE)

                    this.dateLabel.postValue(ReiMessageResolver.localiseCode(context, dateLabel))

                    // The period is shown only when both start and end are present. If either one
                    // is missing, the whole line is hidden and emptied.
                    if(paidPeriodStartDate.isNotEmpty() && paidPeriodEndDate.isNotEmpty()){
                        backPayPeriodVisibility.postValue(View.VISIBLE)
                        backPayPeriod.postValue(paidPeriodStartDate.formatPeriod(paidPeriodEndDate))
                    } else {
                        backPayPeriodVisibility.postValue(View.GONE)
                        backPayPeriod.postValue("")
                    }

                    // A missing backPays entry and an empty list both hide the back-pay section.
                    val backPays = it?.get("backPays")?.asMapList()
                    if(backPays.isNullOrEmpty()){
                        backPaysVisibility.postValue(View.GONE)
                    } else {
                        val rows = mutableListOf<String>()
                        // Each back pay becomes one line from string T246, filled with amount,
                        // start date and end date. The start uses formatDate, while the end uses
                        // formatLongDate. Two entries give two lines joined by a newline.
                        backPays.forEach {
                            val periodStartDate = it["periodStartDate"] as? String ?: ""
                            val paidAmount = it["paidAmount"] as? String ?: ""
                            val periodEndDate = it["periodEndDate"] as? String ?: ""
                            rows.add(formatStringResource(R.string.T246, paidAmount, periodStartDate.formatDate(), periodEndDate.formatLongDate()))
                        }
                        backPayRows.postValue(rows.joinToString("\n"))
                        backPaysVisibility.postValue(View.VISIBLE)
                    }

                    // The edit button gets label T106 and the delete button label T94, but only
                    // when the data carries a model for that button.
                    it?.get("editButton")?.asMutableMap()
                            ?.let { model -> this@MyPaySummaryViewObservable.bindButton(getStringResource(R.string.T106), editButton, model) }
                    it?.get("deleteButton")?.asMutableMap()
                            ?.let { model -> this@MyPaySummaryViewObservable.bindButton(getStringResource(R.string.T94), deleteButton, model) }
                }
        )
    }
}
