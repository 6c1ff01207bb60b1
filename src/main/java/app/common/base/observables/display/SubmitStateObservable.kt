package app.common.base.observables.display

import androidx.databinding.BaseObservable

/** Whether a submission went through; the receipt shows its tick or cross from it. */
class SubmitStateObservable : BaseObservable() {

    var success: Boolean = false
        private set

    fun setSuccess(success: Boolean) {
        this.success = success
        notifyChange()
    }
}
