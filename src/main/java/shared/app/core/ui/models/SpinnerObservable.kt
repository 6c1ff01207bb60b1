package shared.app.core.ui.models

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DateSelectObservable

/**
 * A drop-down whose options come from a JS property; choosing an option hands the option's action
 * and index to [onSelectedCallback].
 */
class SpinnerObservable(private val onSelectedCallback: (String, Int) -> Unit) : DateSelectObservable() {

    fun setOptions(options: Map<String, Any?>) {
        bind(options, onSelectedCallback)
    }
}
