package lib.shared.core.features.nltr.incomes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * An amount entry of the income card: its text, its error and whether it takes input. Text and
 * error are only shown for a person who has the income.
 */
class AmountInputField {
    private val _text = MutableLiveData<String?>()
    val text: LiveData<String?> = _text

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _enabled = MutableLiveData(false)
    val enabled: LiveData<Boolean> = _enabled

    fun setEnabled(enabled: Boolean) {
        _enabled.postValue(enabled)
    }

    fun setError(visible: Boolean, message: String?) {
        _error.postValue(if (visible) message else null)
    }

    fun setInputText(visible: Boolean, text: String) {
        _text.postValue(if (visible) text else null)
    }
}
