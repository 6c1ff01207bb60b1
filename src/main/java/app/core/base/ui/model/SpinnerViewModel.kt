package app.core.base.ui.model

import android.text.Spanned
import androidx.lifecycle.LiveData

/**
 * What a [au.gov.welsarix.widget.ui.DhsSpinner] shows and reports: its label, value, hint and
 * selection as live data, the options its dialog lists, and the choice made there.
 */
interface SpinnerViewModel {
    fun labelVisibility(): LiveData<Int>
    fun labelText(): LiveData<String>
    fun labelSpannedText(): LiveData<Spanned>
    fun spinnerVisibility(): LiveData<Int>
    fun valueText(): LiveData<String>
    fun hintText(): LiveData<String>
    fun hintVisibility(): LiveData<Int>
    fun isHighlighted(): LiveData<Boolean>
    fun selectedText(): LiveData<String>
    fun options(): Array<CharSequence>?
    fun selectedIndex(): Int
    fun select(index: Int)
}
