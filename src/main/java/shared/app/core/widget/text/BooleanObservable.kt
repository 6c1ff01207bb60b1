package shared.app.core.widget.text

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A yes/no value a screen shows (e.g. whether a submission went through).
 */
class BooleanObservable {
    private val mutableValue = MutableLiveData<Boolean>()
    val value: LiveData<Boolean> = mutableValue

    fun setValue(value: Boolean) = mutableValue.postValue(value)
}
