/*
 * Base for data-binding observables that follow an Android lifecycle. listenToLifecycle registers
 * the instance as a lifecycle observer. onCreate then copies the subclass's observableIds into
 * observedIds, and onDestroy passes them all to ppeViewModel.unobserve before emptying the list.
 * globalObserve hands a property name, options and callback to ppeViewModel.observe and returns
 * the String it gets back.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe

import androidx.databinding.BaseObservable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class AbstractPpeViewObservable(protected val ppeViewModel: PpeViewModel) :
    BaseObservable(), DefaultLifecycleObserver {
    /**
     * Read only in onCreate, so the subclass must supply the full list by the time the lifecycle
     * reaches CREATED.
     */
    protected abstract val observableIds: List<String>

    protected val observedIds: ArrayList<String> = ArrayList()
    protected val logTag: String
        get() = buildLogTag()

    // The class name, cut to at most 23 characters
    private fun buildLogTag(): String {
        var logTag = this::class.java.simpleName
        // For example, a 30-character class name keeps its first 23 characters, while a
        // 10-character name stays as it is.
        if (logTag.length >= 23) {
            logTag = logTag.substring(0, 23)
        }
        return logTag
    }

    protected fun <T> globalObserve(
        jsPropertyToObserve: String,
        options: HashMap<String, Any>? = null,
        callback: (T) -> Unit
    ): String {
        return ppeViewModel.observe(jsPropertyToObserve, options, callback)
    }

    fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        observedIds.addAll(observableIds)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The guard keeps unobserve from being called with no ids, and clearing the list makes a
        // repeated onDestroy do nothing.
        if (observedIds.isNotEmpty()) {
            ppeViewModel.unobserve(*observedIds.toTypedArray())
            observedIds.clear()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }
}
