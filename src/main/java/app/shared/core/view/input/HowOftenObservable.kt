package app.shared.core.view.input

import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

/**
 * The frequencies of an amount (the script's options): the frequency tapped hands its action and
 * index to [listener].
 */
class HowOftenObservable(val lifecycleOwner: LifecycleOwner, listener: (String, Int) -> Unit) : SelectionListModel() {
    init {
        changeListener = listener
    }
}
