/*
 * Data-bound list item carrying one styled heading and optional spacing. The secondary constructor
 * wraps a plain string and defaults spacing to null. typeId() returns the viewType computed once
 * from the companion's class name.
 */
package app.models

import android.text.Spannable
import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class HeadingViewItem constructor(
    @Bindable
    val heading: Spannable,
    val marginPaddingData: MarginPaddingData?
) : ObservableModel() {
    constructor(stringMessage: String, marginPaddingData: MarginPaddingData? = null): this(
        SpannableString(stringMessage),
        marginPaddingData
    )

    companion object Factory {
        val viewType = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return viewType
    }
}
