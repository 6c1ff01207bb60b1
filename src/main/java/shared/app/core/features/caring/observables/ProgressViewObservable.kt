package shared.app.core.features.caring.observables

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The progress bar of the caring details activity: how far through the flow the customer is, and
 * whether the bar shows.
 */
class ProgressViewObservable {

    private val progressData = MutableLiveData(0)
    val progress: LiveData<Int> = progressData

    private val visibleData = MutableLiveData(false)
    val visible: LiveData<Boolean> = visibleData

    /** Shows the given progress, in percent. */
    fun setMessage(progress: Int) {
        progressData.postValue(progress)
    }

    fun setVisible(visible: Boolean) {
        visibleData.postValue(visible)
    }
}
