/*
 * Presents one session row as data-binding getters over a string-keyed map; each getter reads its
 * key on every call and returns the value as a String.
 */
package au.gov.welsarix.ccsattendance.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class SessionItemViewModel(private val jsData: Map<String, Any>) : BaseObservable() {
    /**
     * Every getter uses a hard cast, so a missing key or a non-String value throws instead of
     * giving a default.
     */
    @Bindable
    fun getSession() = jsData["sessionTime"] as String

    @Bindable
    fun getAttendance() = jsData["attendanceTime"] as String

    @Bindable
    fun getHours() = jsData["hoursCharged"] as String

    @Bindable
    fun getFees() = jsData["sessionFees"] as String

    @Bindable
    fun getDay() = jsData["dayOfWeek"] as String

    @Bindable
    fun getDate() = jsData["date"] as String
}
