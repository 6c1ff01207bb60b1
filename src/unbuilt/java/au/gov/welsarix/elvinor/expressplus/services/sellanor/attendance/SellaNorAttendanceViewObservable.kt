/*
 * Base for objects that watch JavaScript engine properties through the attendance view model and
 * follow a host's lifecycle. startObserving subscribes to the lifecycle and records the subclass's
 * property names. ON_RESUME runs onObservationStarted. ON_PAUSE unobserves the recorded names and
 * clears them. Subclasses publish results through mutableValue, which the UI reads as value.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel

abstract class SellaNorAttendanceViewObservable(
    val viewModel: SellaNorAttendanceViewModel
) :
    AbstractJsEngineObservable(
        viewModel
    ), LifecycleEventObserver {
    /**
     * The names returned here are the ones unobserved on the view model when observation stops.
     */
    abstract fun getPropertiesToObserve(): List<String>

    private val observedProperties = ArrayList<String>()
    val mutableValue = MutableLiveData("")

    val value: LiveData<String> = mutableValue

    /**
     * Prefixes the name with the current state, so "total" in AttendanceDetails becomes
     * "attendanceDetails.total".
     */
    override fun convertToViewName(jsPropertyToObserve: String): String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    fun startObserving(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        // The list is refilled only here, so after ON_PAUSE it stays empty until startObserving
        // runs again.
        observedProperties.addAll(getPropertiesToObserve())
    }

    fun stopObserving() {
        // An empty list, as after an earlier pause, skips the view model call, but
        // onObservationStopped still runs every time.
        if (observedProperties.isNotEmpty()) {
            viewModel.unobserve(*observedProperties.toTypedArray())
            observedProperties.clear()
        }
        onObservationStopped()
    }

    open fun onObservationStopped() {}

    open fun onObservationStarted() {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        DhsLogger.tag(TAG)
            .debug("onStateChanged(${event.name})")
        when (event) {
            Lifecycle.Event.ON_RESUME -> onObservationStarted()
            Lifecycle.Event.ON_PAUSE -> stopObserving()
            else -> {
                DhsLogger.tag(TAG)
                    .info("Ignoring state change: ${event.name}")
            }
        }
    }
}
