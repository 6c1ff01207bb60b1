/*
 * Bindable state for the income review screen: the income decrease reason, a derived flag for
 * whether it is set, and a title loaded from string resources.
 */
package app.fie.review

import android.text.TextUtils
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.centrelinkexpressplus.R
import fie.viewmodel.ActivityModel
import fie.roadblock.RoadBlockObservable

open class ReviewViewModel2 : ActivityModel(),
    RoadBlockObservable {

    /**
     * True only when the reason is non-null and non-empty.
     */
    @Bindable
    fun hasIncomeDecreaseReason() = !TextUtils.isEmpty(incomeDecreaseReason)

    @get:Bindable
    var incomeDecreaseReason: String? = null
        set(value) {
            field = value
            // generated binding ids of incomeDecreaseReason and hasIncomeDecreaseReason
            notifyPropertyChanged(245)
            // Both ids are notified because hasIncomeDecreaseReason depends on this value.
            notifyPropertyChanged(246)
        }

    override fun getTitle(): String {
        return submitLabel
    }

    /**
     * Loaded once at construction, so DHSApplication.instance must already be set when the model
     * is created.
     */
    val submitLabel: String = loadString(R.string.fie_review_submit)

    private fun loadString(resId : Int) : String{
        return DHSApplication.instance.getString(resId)
    }

}
