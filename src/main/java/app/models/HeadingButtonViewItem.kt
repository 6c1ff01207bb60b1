/*
 * Data-bound list item that pairs an optional heading with an optional action button and optional
 * spacing. The String constructor wraps plain text in a SpannableString.
 */
package app.models

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class HeadingButtonViewItem(
    @Bindable
    var heading: Spannable?,
    @Bindable
    val button: BaseActionModel?,
    val marginPaddingData: MarginPaddingData?
): ObservableModel() {

    constructor(stringMessage: String, button: BaseActionModel?, marginPaddingData: MarginPaddingData?):
            this(SpannableString(stringMessage), button, marginPaddingData)

    companion object Factory {
        // Computed once from the companion object's class name, so every instance reports the same
        // id from typeId().
        val viewType = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return viewType
    }

}
