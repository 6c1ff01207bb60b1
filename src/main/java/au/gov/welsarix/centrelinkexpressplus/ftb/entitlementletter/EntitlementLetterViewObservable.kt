/*
 * Holds the letter list for the entitlement letter screen. Each listOfLetters value from the
 * bridge is posted to letters, which EntitlementLetterFragment watches to rebuild its rows.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb.entitlementletter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.centrelinkexpressplus.ftb.FtbAbstractViewObservable
import au.gov.welsarix.centrelinkexpressplus.ftb.FtbViewModel

import bridge.observer.JsObservable

class EntitlementLetterViewObservable(viewModel: FtbViewModel) :
    FtbAbstractViewObservable(viewModel),
    JsObservable {


    /**
     * postValue lets values arrive off the main thread; a null list is posted as it is.
     */
    private val mutableLetters = MutableLiveData<List<Map<String, String>>>()
    val letters: LiveData<List<Map<String, String>>> = mutableLetters


    override fun getObservableProperties(): List<String> {
        return listOf(
            viewObserve("listOfLetters") { letters: List<Map<String, String>>? -> mutableLetters.postValue(letters)}
        )
    }
}
