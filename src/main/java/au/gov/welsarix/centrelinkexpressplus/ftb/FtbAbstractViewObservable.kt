/*
 * Ties a list of view-model property names to an Android lifecycle once observeLifecycle registers
 * it. Each resume records the names from getObservableProperties, and each pause passes them to
 * viewModel.unobserve and empties the list. convertToViewName maps a JS property name through
 * viewModel.jsProperty.
 */
package au.gov.welsarix.centrelinkexpressplus.ftb

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import au.gov.welsarix.jscore.AbstractJsEngineObservable

import androidx.lifecycle.LifecycleObserver

abstract class FtbAbstractViewObservable(val viewModel: FtbViewModel) : AbstractJsEngineObservable(viewModel), LifecycleObserver {

    private val observedProperties = mutableListOf<String>()

    override fun convertToViewName(jsPropertyToObserve: String): String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    abstract fun getObservableProperties(): List<String>

    fun observeLifecycle(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        viewModel.unobserve(*observedProperties.toTypedArray())
        // Clearing keeps the list from growing across resume and pause cycles; without it a second
        // pause would unobserve the first cycle's names again.
        observedProperties.clear()
    }

    // Remembers the properties so they can be unobserved on pause
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        observedProperties.addAll(getObservableProperties())
    }
}
