/*
 * A title over one label-value row, with an expanded flag the user can toggle.
 */
package au.gov.welsarix.activitytest.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.activitytest.BR

class TitleLabelValue(
    @Bindable
    val title: String,
    @Bindable
    val data: LabelValue,
    @Bindable
    var expanded: Boolean = true,
    private val toggleListener: (() -> Unit)? = null
): BaseObservable() {
    @get:Bindable
    val labelValue: String
        get() = "${data.label}: ${data.value}"

    fun toggle() {
        // The listener runs after the flip, so it sees the new state; bound views are notified
        // last.
        this.expanded = !this.expanded
        this.toggleListener?.invoke()
        notifyPropertyChanged(BR.expanded)
    }
}
