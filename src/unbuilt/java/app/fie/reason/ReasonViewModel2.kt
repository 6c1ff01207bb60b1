/*
 * Holds a title and an observable reason list for data binding. updateReasons merges incoming
 * reasons by name: it copies the selection onto reasons already held and appends any it has not
 * seen. Reasons are never removed.
 */
package app.fie.reason

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import app.fie.roadblock.RoadBlockObservable
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import au.gov.welsarix.centrelinkexpressplus.R

class ReasonViewModel2 : BaseObservable(), RoadBlockObservable {

    private val title: String
    private val reasons = ObservableArrayList<Reason>()

    override fun getTitle() = title

    fun getReasons(): ObservableArrayList<Reason> {
        return reasons
    }

    /**
     * Ignores null. For example, if A is held as selected and the input is A unselected plus B, A
     * becomes unselected and B is appended. Every held reason with a matching name is updated.
     */
    fun updateReasons(it: List<Reason>?) {
        if (it == null) {
            return
        }
        for (reason in it) {
            var found = false
            for (currentReason in reasons) {
                if (currentReason?.name == reason.name) {
                    found = true
                    currentReason?.isSelected = reason.isSelected
                }
            }
            if (!found) {
                reasons.add(reason)
            }
        }
    }

    fun getStringRes(resId: Int): String {
        return DHSApplication.instance.getString(resId)
    }


    init {

        // The title is resolved once at construction and does not change afterwards.
        title = getStringRes(R.string.fie_selectAReasonForTheDecreaseInYourFamilyIncomeEstimate)
    }

}
