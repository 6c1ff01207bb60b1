/*
 * Holds a bindable styled message and optional spacing as an observable model, and typeId()
 * reports one id that all instances share.
 */
package app.models

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class SpannableMessage(
        @field:Bindable val message:Spannable,
        val marginPaddingData:MarginPaddingData?)
    : ObservableModel(){
    /**
     * Wraps a plain string in a SpannableString with no spans so that callers without styling
     * reach the primary constructor, and spacing defaults to none.
     */
    constructor(stringMessage: String,
                marginPaddingData:MarginPaddingData? = null) : this(message = SpannableString(stringMessage), marginPaddingData = marginPaddingData)

    override fun typeId(): Int =typeId

    companion object {
        // Derived from the companion's class name
        val typeId = javaClass.name.hashCode()
    }
}
