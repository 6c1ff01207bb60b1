package app.core.common.ui.res.input

import android.text.InputFilter
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A labelled text box's settings with its value, error and visibility, which the screen posts and
 * its view observes.
 */
class InputField(
    val inputType: Int,
    val filters: Array<InputFilter>?,
    val maxLength: Int,
    val label: String?,
    val required: Boolean
) {
    private val _liveValue = MutableLiveData<String?>()
    val liveValue: LiveData<String?> = _liveValue
    private val _liveError = MutableLiveData<String?>()
    val liveError: LiveData<String?> = _liveError
    private val _liveVisibility = MutableLiveData(View.VISIBLE)
    val liveVisibility: LiveData<Int> = _liveVisibility

    fun setValue(value: String) {
        _liveValue.postValue(value)
    }

    fun setError(error: String?) {
        _liveError.postValue(error)
    }

    fun setVisibility(visibility: Int) {
        _liveVisibility.postValue(visibility)
    }
}
