/*
 * Wraps one session's map for data binding; each getter casts a fixed key of the map it was built
 * with.
 */
package au.gov.welsarix.lib.sellanor.attendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Binding object for a single session item.
 */
class SessionItemViewModel(private val jsData: Map<String, Any>) : BaseObservable() {
    /**
     * There is no fallback here: a missing or non-String value makes the cast throw when the
     * binding reads it.
     */
    @get:Bindable
    val attendance
        get() = jsData["attendanceTime"] as String

    @get:Bindable
    val date
        get() = jsData["date"] as String

    @get:Bindable
    val day
        get() = jsData["dayOfWeek"] as String

    @get:Bindable
    val fees
        get() = jsData["sessionFees"] as String

    @get:Bindable
    val hours
        get() = jsData["hoursCharged"] as String

    @get:Bindable
    val session
        get() = jsData["sessionTime"] as String
}
