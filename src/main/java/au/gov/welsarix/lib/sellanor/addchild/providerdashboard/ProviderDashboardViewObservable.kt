/*
 * Maps the view model's properties into dashboard state: firstName becomes the title text and
 * providers becomes ProviderCard collections on a BehaviorSubject. It also turns next, cancel and
 * tile taps into view model actions. Next and cancel go through PublishSubjects that have
 * subscribers only between resume and pause, so calls made while paused are dropped. Taps are
 * dispatched directly at any time.
 */
package au.gov.welsarix.lib.sellanor.addchild.providerdashboard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildAbstractViewObservable
import au.gov.welsarix.lib.sellanor.addchild.SellaNorAddChildViewModel
import app.core.common.childcare.subsidy.StringIds
import app.core.common.childcare.subsidy.ui.provider.ProviderCard
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.disposables.CompositeDisposable

class ProviderDashboardViewObservable(
    context: Context,
    viewModel: SellaNorAddChildViewModel
) : SellaNorAddChildAbstractViewObservable(viewModel) {
    /**
     * Read once at construction from the context.
     */
    private val headerText= context.getString(StringIds.provider_dashboard_header_paragraph_1)
    private val titleText = MutableLiveData<String>()

    override fun getPropertiesToObserve(): List<String> {
        return listOf(
            viewObserve<String>(
                "firstName"
            ) {
                // The first name fills both format arguments. postValue allows this to run off the
                // main thread.
                titleText.postValue(headerText.format(it, it))
            },
            viewObserve<List<Map<String, Any>>>(
                "providers",
                deepOption
            ) {
                publishProviders(it)
            },
            observeProgress()
        )
    }

    val title: LiveData<String> = titleText

    /**
     * Each providers list replaces the last. Subscribers that arrive late still receive the
     * latest list.
     */
    val providersSubject = BehaviorSubject.create<Collection<ProviderCard>>()

    private var subscriptions: CompositeDisposable? = null

    private val nextSubject = PublishSubject.create<Boolean>()
    private val cancelSubject = PublishSubject.create<Boolean>()

    override fun onAfterPause() {
        // PublishSubjects do not buffer, so next or cancel events sent after this point are lost.
        subscriptions?.dispose()
    }

    override fun onAfterResume() {
        // A new composite is built on each resume because a disposed one cannot take new
        // subscriptions.
        subscriptions = CompositeDisposable().apply {
            add(nextSubject.subscribe( {
                viewModel.dispatchAction("didSelectNext")
            },
                {
                    Logger.forTag(TAG).error(it, "Failed to observe nextSubject")
                })
            )
            add(cancelSubject.subscribe({
                viewModel.dispatchAction("didSelectCancel")
            },
                    {
                        Logger.forTag(TAG).error(it, "Failed to observe cancelSubject")
                    })
            )
        }
    }

    fun cancel() {
        cancelSubject.onNext(true)
    }

    private fun publishProviders(providers: List<Map<String, Any>>?) {
        // Each converted list replaces the previous one for current and later subscribers.
        providersSubject.onNext(ProviderCard.fromList(providers))
    }

    fun next() {
        nextSubject.onNext(true)
    }

    fun dispatchTap(onTapped: String) {
        // Unlike next and cancel, this is sent straight to the view model whatever the pause
        // state.
        viewModel.dispatchAction(onTapped)
    }
}
