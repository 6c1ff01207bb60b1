/*
 * Ties a view's lifecycle to property observation on a JavaScript engine through the shared view
 * model. On each resume it records the property names a subclass supplies, and on each pause it
 * unobserves them in one call and forgets them. Button streams are turned into named actions on
 * the view model, and a progress value from the engine is exposed as LiveData.
 * addLifecycleObserver must be called first, or the pause and resume handlers never run.
 */
package au.gov.welsarix.lib.sellanor.addchild

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.jscore.AbstractJsEngineObservable

import bridge.observer.JsObservable

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

abstract class SellaNorAddChildAbstractViewObservable(
    val viewModel : SellaNorAddChildViewModel
) : AbstractJsEngineObservable(viewModel), JsObservable {
    abstract fun getPropertiesToObserve() : List<String>
    open fun onAfterResume() {
    }

    override fun convertToViewName(jsPropertyToObserve: String) : String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Filled on resume and emptied on pause, so repeated pause and resume cycles do not pile up
     * duplicate names.
     */
    private val subscribedProperties = ArrayList<String>()

    fun addLifecycleObserver(lifecycleOwner : LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun subscribeButtons(
        nextButtonObservable : Observable<Any>,
        cancelButtonObservable : Observable<Any>
    ) : CompositeDisposable {
        // The caller owns this container and must dispose it to stop forwarding button events.
        val disposables = CompositeDisposable()

        disposables.add(nextButtonObservable.subscribe(
            { viewModel.dispatchAction("didSelectNext") },
            NextButtonErrorConsumer
        ))
        disposables.add(cancelButtonObservable.subscribe(
            { viewModel.dispatchAction("didSelectCancel") },
            CancelButtonErrorConsumer
        ))
        return disposables
    }

    private val mutableProgress = MutableLiveData<Int>(0)
    val progress : LiveData<Int> = mutableProgress

    // The JS side reports progress as a fraction; it is posted as a percentage.
    fun observeProgress() : String {
        // toInt truncates, so 0.42 posts 42 and 0.999 posts 99; a null value is ignored and the
        // last percentage stays.
        return globalObserve("progress") { number : Number? ->
            if (number != null) {
                mutableProgress.postValue((100.0 * number.toDouble()).toInt())
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // When nothing was recorded, the unobserve call is skipped entirely.
        if(!subscribedProperties.isEmpty()) {
            viewModel.unobserve(*subscribedProperties.toTypedArray())
            subscribedProperties.clear()
        }

        onAfterPause()
    }

    open fun onAfterPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Names are only recorded here; any observing is left to the subclass, for example in
        // onAfterResume.
        subscribedProperties.addAll(getPropertiesToObserve())
        onAfterResume()
    }

    object NextButtonErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error, "Failed to observe next button")
        }
    }

    object CancelButtonErrorConsumer : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.e(error, "Failed to observe cancel button")
        }
    }
}
