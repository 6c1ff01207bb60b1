/*
 * Turns a period card map into display text. The label and tap action are read directly, while
 * start date and study load get a caption prefix only when present. Each visibility follows
 * whether that text is empty, and a tap passes the action to the view model.
 */
package app.tortaren

import android.view.View
import au.gov.welsarix.tortaren.TortaRenViewModel

class PeriodCard(periodCard: Map<String, Any>?, private val viewModel: TortaRenViewModel) {

    // data and card both hold the same map
    val data = periodCard
    val card = periodCard

    val label: String get() = data?.get("label") as String? ?: ""
    private val startDate: String get() = data?.get("startDate") as String? ?: ""
    val onTapped: String get() = data?.get("onTapped") as String? ?: ""
    private val studyLoad: String get() = data?.get("studyLoad") as String? ?: ""
    val startDateText: String
        get() {
            return if (startDate.isEmpty()) {
                ""
            } else {
                "Start date: $startDate"
            }
        }

    private var startDateVisibility: Int = View.GONE
    fun getStartDateVisibility():Int {
        // Visible only when startDate is non-empty, because only then is the caption added.
        return if (startDateText.isEmpty()) View.GONE else View.VISIBLE
    }
    val studyLoadText: String
        get() {
            return if (studyLoad.isEmpty()) {
                ""
            } else {
                "Study load: $studyLoad"
            }
        }
    private var studyLoadVisibility: Int = View.GONE
    fun getStudyLoadVisibility():Int {
        // Same rule as the start date: a missing or empty studyLoad hides the row.
        return if (studyLoadText.isEmpty()) View.GONE else View.VISIBLE
    }

    fun dispatchTap() {
        viewModel.dispatchAction(onTapped)
    }

}
