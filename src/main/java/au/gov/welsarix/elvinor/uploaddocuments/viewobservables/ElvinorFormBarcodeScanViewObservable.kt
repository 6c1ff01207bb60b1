/*
 * Holds the barcode scan screen's result and a cancel button. These are configured locally, not
 * from JS state. Tapping cancel posts a sticky NavigateUpEvent instead of dispatching any engine
 * action.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.uploaddocuments.events.NavigateUpEvent
import io.reactivex.subjects.BehaviorSubject

internal class ElvinorFormBarcodeScanViewObservable : BaseObservable() {

    /**
     * LiveData that holds the scanned barcode text for observers.
     */
    val barcodeResult = MutableLiveData<String>()

    val cancelButton = ActionHandler()

    init {
        BehaviorSubject.create<Any>()
        cancelButton.update(
                mapOf("onTapped" to "dummy", "label" to "Cancel", "hidden" to false)
        ) {
            NavigateUpEvent().postSticky()
        }
    }

}
