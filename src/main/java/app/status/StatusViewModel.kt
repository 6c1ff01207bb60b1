/*
 * Drives a status screen's message and the visibility of its content, error and spinner through
 * read-only LiveData backed by private mutable copies. It starts with the spinner visible, the
 * content and error gone, and a default unavailable message. Every setter uses postValue, so it
 * can be called from any thread, and observers see the new value later on the main thread.
 */
package app.status

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.centrelinkexpressplus.R

class StatusViewModel(context: Context) {
    /**
     * The initial text is read from resources here, so context is used only during construction
     * and is not kept.
     */
    private val mutableMessage: MutableLiveData<String> = MutableLiveData(context.getString(R.string.bm_va_unavailable))
    val message: LiveData<String> = mutableMessage

    private val mutableContentVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val contentVisibility: LiveData<Int> = mutableContentVisibility

    private val mutableErrorVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val errorVisibility: LiveData<Int> = mutableErrorVisibility

    private val mutableSpinnerVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    val spinnerVisibility: LiveData<Int> = mutableSpinnerVisibility

    // Set when showError is called, without waiting for the posted value to arrive.
    @Volatile
    private var errorShown: Boolean = errorVisibility.value == View.VISIBLE

    fun showError(error: String?) {
        // A null or empty error keeps the current message, but the error still becomes visible.
        if (error != null && error.isNotEmpty()) mutableMessage.postValue(error)
        mutableErrorVisibility.postValue(View.VISIBLE)
        errorShown = true
    }

    fun setSpinnerVisibility(visibility: Int) {
        mutableSpinnerVisibility.postValue(visibility)
    }

    fun setContentVisibility(visibility: Int) {
        mutableContentVisibility.postValue(visibility)
    }

    fun isErrorShown(): Boolean = errorShown
}
