/*
 * Holds a toolbar's title and menu icon as bindable values, and passes clicks to the listener
 * supplied at construction.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ToolbarViewObservable(
    toolbarTitle: String,
    icon: String,
    val listener: () -> Unit
) : BaseObservable() {

    @Bindable
    var title: String = toolbarTitle
        set(value) {
            // The field is stored before notifying so that bound views re-reading the property see
            // the new title.
            field = value
            notifyPropertyChanged(522)
        }

    @Bindable
    var menuIcon: String = icon
        set(value) {
            field = value
            notifyPropertyChanged(293)
        }

    /**
     * Called by the layout's click binding; it simply invokes the listener.
     */
    fun onClick() {
        listener()
    }
}
