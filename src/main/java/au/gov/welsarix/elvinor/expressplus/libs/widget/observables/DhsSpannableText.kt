/*
 * Exposes a Spannable text and its visibility as LiveData, and hides the view whenever the text is
 * null or blank.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.text.Spannable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class DhsSpannableText() {
    private val mutableText = MutableLiveData<Spannable>()
    val text: LiveData<Spannable> = mutableText

    private val mutableVisibility = MutableLiveData<Int>(View.GONE)
    val visibility: LiveData<Int> = mutableVisibility

    /**
     * For null or blank text, the old text is left in place and only hidden. postValue delivers
     * both values on the main thread later, so this can be called from any thread.
     */
    fun setText(text: Spannable?) {
        if (text.isNullOrBlank()) {
            mutableVisibility.postValue(View.GONE)
        } else {
            mutableVisibility.postValue(View.VISIBLE)
            mutableText.postValue(text)
        }
    }
}
