/*
 * Binds a screen's caption, text input, option selection and next button to view-model properties,
 * and returns the key from each binder call in getInitialObservables. Next taps are not handled
 * here: the tapped string goes to the onNextClicked callback given by whoever builds this class.
 */
package au.gov.welsarix.tortaren.viewobservables.add.homeaddress

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractRemoteSearchViewObservable

class BrileTixViewObservable(context: Context,
                                 lifecycleOwner: LifecycleOwner,
                                 tortaRenViewModel: TortaRenViewModel,
                                 private val onNextClicked: (String) -> Unit
) : AbstractRemoteSearchViewObservable(context, lifecycleOwner, tortaRenViewModel) {

    private val optionState = IndexListOptionState()
    val captionText = DhsTextHolder()

    override fun getInitialObservables(): List<String> {
        // The next button is bound with searchState from the parent class, and its callback passes
        // only the tapped string on.
        return listOf(
            viewObserveDhsText("caption", captionText),
            viewObserveTextFieldDispatchAction("textInput", searchTextInput),
            observeOptionSelect("optionSelect"),
            viewObserveNextButtonWithOnlyCallBack("nextButton", searchState) { onTapped -> onNextClicked(onTapped) }
        )
    }
}
