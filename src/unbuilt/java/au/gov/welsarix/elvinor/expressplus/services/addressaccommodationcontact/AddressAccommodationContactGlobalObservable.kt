/*
 * Carries three values that the JS script publishes globally into this object: state, a loading
 * flag and help HTML. getObservableIds registers one handler per key through globalObserve. State
 * strings become State constants and are posted to state. Loading flags go into loadingSubject and
 * reach loading only through the subscription that onCreate makes and onDestroy releases. Init
 * seeds INITIAL and false, so observers start from defined values.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import ij.a_2
import java.util.concurrent.TimeUnit

class AddressAccommodationContactGlobalObservable(viewModel: AddressAccommodationContactViewModel) :
    AbstractAacViewObservable(viewModel) {
    private var helpHtml: String = ""

    private val disposables = a_2()
    private val loadingSubject = gk.a_2.w<Boolean>()

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    private fun String.toState(): State? =
        try {
            // Dots become underscores before the lookup, so "A.B" is looked up as A_B; valueOf
            // needs an exact, case-sensitive match.
            State.valueOf(this.replace(".", "_"))
        } catch (e: Exception) {
            // An unknown name makes valueOf throw; it is logged and null is returned, so the state
            // handler posts nothing.
            DhsLogger.tag(TAG).error(e)
            null
        }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Loading changes are debounced before they reach the LiveData.
        disposables.b(
            loadingSubject.h().f(400, TimeUnit.MILLISECONDS).q {
                mutableLoading.postValue(it)
            })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        disposables.dispose()
    }

    init {
        mutableState.postValue(State.INITIAL)
        mutableLoading.postValue(false)
    }

    override fun getObservableIds(): List<String> =
        listOf(
            globalObserve("state") {
                it?.let {
                    DhsLogger.tag(TAG).debug("state = $it")
                    it.toState()?.let { jsState ->
                        mutableState.postValue(jsState)
                    }
                }
            },
            globalObserve("isLoading") {
                it?.let {
                    DhsLogger.tag(TAG).debug("isLoading = $it")
                    // A true flag is passed on as false while state still reads INITIAL, so
                    // loading stays off until a real state arrives. state.value shows a posted
                    // state only after the main thread applies it.
                    loadingSubject.onNext(it && state.value != State.INITIAL)
                }
            },
            globalObserve("helpHTML") {
                // Non-null values are only stored here and are not published to any LiveData.
                it?.let { helpHTML ->
                    this@AddressAccommodationContactGlobalObservable.helpHtml = helpHTML
                }
            })
}
