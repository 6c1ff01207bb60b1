/*
 * Observable holder of a title, label, description and button, all lateinit.
 */
package app.models

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class TitledContentModel : ObservableModel() {

    companion object {
        private val typeHash = javaClass.name.hashCode()
    }

    override fun typeId() = typeHash

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException; plain
     * setters send no change notification.
     */
    @Bindable
    lateinit var title: String

    @Bindable
    lateinit var label: String

    @Bindable
    lateinit var description: String

    @Bindable
    private lateinit var button: ButtonModel

    fun getButton() = button
}
