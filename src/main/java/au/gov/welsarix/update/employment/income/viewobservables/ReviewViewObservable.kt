/*
 * Builds the review screen's display state: the reporting period text, a header, and the review
 * information map. getObservableIds registers three observers with the base class. The map
 * observer rewrites reviewFields whenever either of its two keys changes. The button observer ties
 * "submitButton" to nextButton. The review information observer forwards each non-null map into
 * info for the view to observe.
 */
package au.gov.welsarix.update.employment.income.viewobservables

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.lib.design.theme.text.style.TextStyle
import shared.app.core.widget.spannable.SpannableObservable as SpannableTextObservable
import shared.app.core.widget.text.TextObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.update.employment.income.UpdateEmploymentIncomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ReviewViewObservable(
    application: Application,
    val context: Context,
    updateEmploymentIncomeViewModel: UpdateEmploymentIncomeViewModel
) : NextCancelViewObservable(updateEmploymentIncomeViewModel) {

    val reviewFields: SpannableTextObservable = SpannableTextObservable()
    val headerText: TextObservable = TextObservable(TextStyle.bt_body_bold).apply {
        setText(this@ReviewViewObservable.stringFromJson("HeaderText"))
    }

    /**
     * This mutable holder is private, and outside code sees it read-only through info.
     */
    private val infoLiveData = MutableLiveData<Map<String, Any?>?>()
    val info: LiveData<Map<String, Any?>?> = infoLiveData


    override fun getObservableIds() = listOf(
        observeMap(
            hashMapOf(
                "isStatementReporter"   to "isStatementReporter",
                "reportingPeriod"       to "reportingPeriod"
            )) {
            // A missing or non-Boolean isStatementReporter counts as false, and a non-String
            // reportingPeriod is passed as null.
            reviewFields.setText(
                getReportingPeriodText(
                    isBenefitReporter = it?.get("isStatementReporter") as? Boolean ?: false,
                    reportingPeriod = it?.get("reportingPeriod") as? String)
            )
        },
        viewObserveButtonDispatchAction("submitButton", nextButton),
        observeReviewInformation()
    )

    /**
     * Returns the id that viewObserve gives back, so the call can sit directly in the
     * getObservableIds list; deepOption is passed along with the key.
     */
    fun observeReviewInformation(): String {
        return viewObserve("reviewInformation", deepOption) { it: Map<String, Any?>? ->
            updateInfo(it)
        }

    }

    fun updateInfo(info: Map<String, Any?>?) {
        Logger.getLogger(TAG).info("updateInfo:$info")
        // The review information is published from the main thread
        info?.let {
            GlobalScope.launch(Dispatchers.Main) {
                infoLiveData.postValue(info)
            }
        }
    }
}
