/*
 * Holds one appointment entry whose detail can be expanded and collapsed. onClicked flips the
 * state, and the bindable icon and detailVisibility are worked out from it on each read.
 */
package app.model

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.widget.helpers.iconify.IconValue

class AppointmentItem(appointmentItem: Map<String, Any>?) : BaseObservable() {

    /**
     * A null map, a missing key or a null value all give an empty string; a non-String value
     * throws ClassCastException.
     */
    val label: String = appointmentItem?.get("label") as String? ?: ""

    val description: String = appointmentItem?.get("description") as String? ?: ""

    /**
     * Starts true, so a new item shows the info icon with its detail hidden.
     */
    private var collapsed = true

    @get:Bindable
    val icon: String
        get() = if (collapsed) {
            IconValue.fa_info_circle.character().toString()
        } else {
            IconValue.fa_chevron_down.character().toString()
        }

    @get:Bindable
    val detailVisibility: Int
        get() = if (collapsed) {
            View.GONE
        } else {
            View.VISIBLE
        }

    fun onClicked() {
        this.collapsed = !this.collapsed
        // Refresh the bound icon and detail visibility
        this.notifyPropertyChanged(96)
        this.notifyPropertyChanged(138)
    }
}
