/*
 * Binds the rapid address collection screen's view-model properties. Typed address text goes into
 * searchTextInput, and search results go through observeOptionSelect. The overseas address button
 * and the screen title are bound too; the title goes into a LiveData the fragment observes. The
 * next button goes through dispatchTapAction, so it is refused while text is typed but no address
 * is picked.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.rapidaddresscollection

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import kotlinx.coroutines.CoroutineDispatcher

class BrileTixCollectionViewObservable(
    aacViewModel: AddressAccommodationContactViewModel,
    lifecycleOwner: LifecycleOwner,
    context: Context,
    mainDispatcher: CoroutineDispatcher
) : AbstractRemoteSearchViewObservable(lifecycleOwner, aacViewModel, context, mainDispatcher) {
    private val overseasAddressButton = ButtonModel()

    override fun getPropertyNames(): List<String> {
        return listOf(
            viewObserveTextFieldDispatchAction(
                "ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.addressInput",
                searchTextInput
            ),
            observeOptionSelect("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.selectInput"),
            observeButton("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.overseasAddressButton", overseasAddressButton),
            observeTitle("ADDRESS_ADD_EDIT.RAPID_ADDRESS_COLLECTION.screenTitle")
        )
    }

    /**
     * Null titles are skipped. postValue hands the value to the main thread, and if several values
     * are posted before it runs, only the last one is delivered.
     */
    private fun observeTitle(jsPropertyToObserve: String): String {
        return viewObserve<String?>(jsPropertyToObserve, forward = { text ->
            text?.let { titleLiveData.postValue(text) }
        })
    }

    private val titleLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val title: LiveData<String> = titleLiveData

    init {
        // When the tap is refused, the message "Please select an address" goes to DhsDialog with
        // context; otherwise didSelectNext has already been dispatched.
        nextButton.update(nextButtonProps) {
            if (!dispatchTapAction("didSelectNext")) {
                DhsDialog.j.a().j("Please select an address").m(context)
            }
        }
    }
}
