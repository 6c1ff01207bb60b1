/*
 * Wraps an option as a list model, with optional spacing data and a callback that
 * invokeCheckPermission fires with the wrapped option.
 */
package app.option.ui

import app.models.ObservableModel
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class OptionPermissionItem
(
    val option: Option,
    val marginPaddingData: MarginPaddingData? = null,
    private val checkPermissionCallback: (Option) -> Unit
) : ObservableModel() {

    companion object {
        // Type id taken from the companion's own class name
        private val CLASS_TAG = this::class.java.name.hashCode()

        fun getClassTag(): Int {
            return CLASS_TAG
        }
    }

    override fun typeId(): Int {
        return CLASS_TAG
    }

    fun invokeCheckPermission() {
        checkPermissionCallback(option)
    }
}
