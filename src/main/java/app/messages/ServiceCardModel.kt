/*
 * Bundles the data for a service card. The icon and title are nullable and bindable, four boolean
 * flags default to false, and there is a list of key/value maps exposed as items, a string
 * callback and optional spacing. Every instance reports the same type id, taken from the
 * companion's class-name hash.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ServiceCardModel(icon: String? = null,
                       title: String? = null,
                       partner: Boolean = false,
                       hours: Boolean = false,
                       customerNotificationReporter: Boolean = false,
                       partnerNotificationReporter: Boolean = false,
                       value: List<Map<String, Any>>? = null,
                       listener: ((String) -> Unit)? = null,
                       marginPaddingData: MarginPaddingData? = null
): ObservableModel() {
    @Bindable val icon = icon
    @Bindable val title = title
    val partner = partner
    val hours = hours
    val customerNotificationReporter = customerNotificationReporter
    val partnerNotificationReporter = partnerNotificationReporter
    /**
     * The constructor argument value is stored as items; it stays null when not given, which is
     * different from an empty list.
     */
    val items = value
    val listener = listener
    val marginPadding = marginPaddingData

    companion object {
        val classHash: Int = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return classHash
    }
}
