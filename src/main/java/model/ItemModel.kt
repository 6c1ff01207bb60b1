/*
 * Holds the display data and click callback for one list item, exposing the display fields as
 * @Bindable properties of an ObservableModel.
 */
package model

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class ItemModel (
    @Bindable val icon: String?,
    @Bindable val title: String?,
    @Bindable val date: String?,
    @Bindable val description: String?,
    @Bindable val itemClicked: () -> Unit,
    val marginPaddingData: MarginPaddingData? = null,
    ): ObservableModel() {

    override fun typeId(): Int {
        return classNameHash
    }

    companion object {
        /**
         * Hash of the companion object's class name, computed once, so every ItemModel reports the
         * same typeId.
         */
        @JvmStatic
        val classNameHash: Int = this::class.java.name.hashCode()
    }
}
