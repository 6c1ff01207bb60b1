/*
 * Search screen that binds the inherited searchTextInput and an option select. Its next button is
 * bound to the inherited searchState, and a tap is handed to the onNextClicked function supplied
 * by whoever builds the screen.
 */
package au.gov.welsarix.tortaren.viewobservables.add

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.tortaren.TortaRenViewModel
import au.gov.welsarix.tortaren.viewobservables.AbstractRemoteSearchViewObservable

internal class RemoteSearchViewObservable(context: Context, lifecycleOwner: LifecycleOwner,
                                          tortaRenViewModel: TortaRenViewModel,
                                          private val onNextClicked : (searchText : String) -> Unit)
    : AbstractRemoteSearchViewObservable(context, lifecycleOwner, tortaRenViewModel) {

    override fun getInitialObservables(): List<String> = listOf(
                viewObserveTextFieldDispatchAction("searchTextInput", searchTextInput),
                observeOptionSelect("optionSelect"),
                viewObserveNextButtonWithOnlyCallBack("nextButton", searchState) { onTapped -> onNextClicked(onTapped) }
        )

}
