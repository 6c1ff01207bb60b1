/*
 * Bindable row model with a required icon, an optional title and optional spacing; typeId reports
 * a constant computed once from the companion object's class name.
 */
package app.messages

import androidx.databinding.Bindable
import app.models.ObservableModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class IconTitleRow(@field:Bindable val icon: String,
                              @field:Bindable val title: String? = null,
                              val marginPaddingData: MarginPaddingData? = null) : ObservableModel() {

    override fun typeId(): Int {
        return TYPE_ID
    }

    companion object {
        val TYPE_ID = this.javaClass.name.hashCode()
    }
}
