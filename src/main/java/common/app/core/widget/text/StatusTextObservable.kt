package common.app.core.widget.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import shared.app.core.widget.text.TextObservable

/** An outcome a screen shows: its text, and whether it succeeded. */
class StatusTextObservable : TextObservable() {
    private val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    fun setStatus(isSuccess: Boolean, text: String) {
        mutableSuccess.postValue(isSuccess)
        setText(text)
    }
}
