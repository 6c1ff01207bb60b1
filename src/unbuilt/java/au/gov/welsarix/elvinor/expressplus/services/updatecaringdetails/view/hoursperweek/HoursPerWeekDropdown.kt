/*
 * Holds the observable state of an hours-per-week dropdown: a SelectionListModel of options, the
 * selected position, visibility and text. loadOptions fills the options from a map and recomputes
 * selectedIndex from whichever option is flagged as selected. onItemSelected takes position
 * callbacks from the view and forwards real changes to the options model. It drops the first
 * callback for position 0.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.hoursperweek

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

class HoursPerWeekDropdown : BaseObservable() {
    private var initialised: Boolean = false

    @Bindable
    var visibility: Int = View.GONE

    @Bindable
    var selectedIndex: Int = 0
        set(value) {
            // An unchanged value returns early, so bindings are not notified again for the same
            // index.
            if (field == value) return
            field = value
            notifyPropertyChanged(443)
        }

    /**
     * Scans indices in order and returns the first option whose isSelected is true, or 0 when none
     * is. For example, flags [false, true, true] give 1.
     */
    fun findSelectedIndex() = (0 until options.getOptionArray().size).find { options.getOptionArray().isEmpty() || options.getOptionArray()[it].isSelected } ?: 0

    @Bindable
    val options = SelectionListModel()

    @Bindable
    var text: String = ""

    fun onItemSelected(position: Int) {
        // The first selection of position 0 only marks the dropdown as initialised.
        if (position == 0 && !initialised) {
            initialised = true
            return
        }
        // Any call after the first, including a later pick of position 0, counts as a real
        // selection.
        initialised = true
        // Only the options model is told about the change. selectedIndex itself is updated only by
        // loadOptions or by direct assignment.
        if (selectedIndex != position) {
            options.onIndexChanged(position)
        }
    }

    fun getEmptyVisibility() = if (options.label.isEmpty()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    fun loadOptions(optionsListJs: Map<String, Any>?, listener: (String?, Int?) -> Unit) {
        // Options must be bound before the notification and before findSelectedIndex, otherwise
        // the index would be computed from the old list.
        options.bindOptions(optionsListJs, listener)
        notifyPropertyChanged(525)
        selectedIndex = findSelectedIndex()
    }
}
