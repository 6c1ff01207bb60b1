/*
 * Holds a toolbar's title and menu icon as bindable properties, each setter notifying the layout
 * through its BR id, and forwards clicks to the supplied listener.
 */
package au.gov.welsarix.lib.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.common.core.childcare.subsidy.BR

class ToolbarViewObservable(
    toolbarTitle: String,
    icon: String,
    val listener: () -> Unit
) : BaseObservable() {
    @Bindable
    var menuIcon: String = icon
        set(value) {
            field = value
            notifyPropertyChanged(BR.menuIcon)
        }

    @Bindable
    var title: String = toolbarTitle
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * The listener is fixed at construction; only the title and icon can change later.
     */
    fun onClick() = listener()
}
