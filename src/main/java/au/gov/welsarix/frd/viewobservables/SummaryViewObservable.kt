/*
 * Turns two JS engine values, "summary.periods" and "summary", into a list of PeriodItem and a set
 * of status messages. Both observations are registered when the lifecycle reaches ON_CREATE. Their
 * ids are kept by the base class so they are unobserved on ON_DESTROY. Each callback only updates
 * state on this object; the fragment reads periods and binds the message LiveData fields through
 * its layout.
 */
package au.gov.welsarix.frd.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesViewModel
import shared.app.core.feature.model.PeriodItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.modules.frd.ColorRes
import shared.app.core.modules.frd.StringRes
import app.shared.core.ui.text.MessageLiveData
import app.shared.core.ui.utils.ContextUtils

class SummaryViewObservable(
    private val context: Context,
    futureReportingDatesViewModel: FutureReportingDatesViewModel
) : AbstractFutureReportingDatesViewObservable(futureReportingDatesViewModel) {

    /**
     * Stays null until the first non-empty periods callback arrives.
     */
    var periods: List<PeriodItem>? = null

    val notEligibleMessage = MessageLiveData()
    val suspendedMessage = MessageLiveData()
    val cancelledMessage = MessageLiveData()
    val ison4Or12Message = MessageLiveData()

    /**
     * Returns the two ids from globalObserve, which the base class stores for unobserving.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            globalObserve<List<Map<String, Any?>>?>(
                "summary.periods",
                callback = { periods -> handlePeriods(periods) }),
            globalObserve<Map<String, Any?>?>(
                "summary",
                callback = { summary -> handleSummary(summary) })
        )
    }

    /**
     * Each map becomes one PeriodItem, so three maps give three items. A null value leaves periods
     * unchanged.
     */
    private fun handlePeriods(value: List<Map<String, Any?>>?) {
        Logger.forTag(TAG).log("handleJavaScriptCallbackForPeriods: ${value?.size ?: "null"}")

        value?.run {
            val data = map { PeriodItem(it) }
            // An empty result keeps the previous periods
            if (data.isNotEmpty()) {
                periods = data
            }
        }
    }

    private fun handleSummary(value: Map<String, Any?>?) {
        value?.run {
            // A missing or non-Boolean entry fails the safe cast and falls back to false.
            val isNotEligibleForReporting = value["isNotEligibleForReporting"] as? Boolean ?: false
            val isSuspended = value["isSuspended"] as? Boolean ?: false
            val isCancelled = value["isCancelled"] as? Boolean ?: false
            val isOn4Or12WeekReportingCycle =
                value["isOn4Or12WeekReportingCycle"] as? Boolean ?: false

            // Not-eligible takes precedence. For example, {isNotEligibleForReporting: true,
            // isSuspended: true} posts only notEligibleMessage.
            if (isNotEligibleForReporting) {
                notEligibleMessage.postMessage(
                    context.resources.getString(StringRes.notEligibleMessage),
                    context,
                    ContextUtils.getColor(context, ColorRes.colorPrimary)
                )
            } else {
                // The suspended, cancelled and reporting-cycle checks are independent, so any
                // combination of them can post together. A false flag posts nothing.
                if (isSuspended) {
                    suspendedMessage.postMessage(
                        context.resources.getString(StringRes.suspendedMessage),
                        context,
                        ContextUtils.getColor(context, ColorRes.colorPrimary)
                    )
                }
                if (isCancelled) {
                    cancelledMessage.postMessage(
                        context.resources.getString(StringRes.cancelledMessage),
                        context,
                        ContextUtils.getColor(context, ColorRes.colorPrimary)
                    )
                }
                if (isOn4Or12WeekReportingCycle) {
                    ison4Or12Message.postMessage(
                        context.resources.getString(StringRes.on4Or12Message),
                        context,
                        ContextUtils.getColor(context, ColorRes.colorPrimary)
                    )
                }
            }
        }
    }
}
