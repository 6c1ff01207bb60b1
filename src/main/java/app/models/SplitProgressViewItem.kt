/*
 * Data-bound item showing styled text on the left and right with a progress value and optional
 * spacing. progress is its only mutable field, and typeId() returns the class-wide viewType.
 */
package app.models

import android.text.Spannable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData

class SplitProgressViewItem(
    @Bindable
    val leftText: Spannable,
    @Bindable
    val rightText: Spannable,
    progress: Int,
    val marginPaddingData: MarginPaddingData?
) : ObservableModel() {
    companion object Factory {
        val viewType = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return viewType
    }

    @Bindable
    var progress: Int = progress
}
