/*
 * Base class for the view observables of the employment status update screens, which bind JS
 * engine properties to widget observables and own their registration. A subclass supplies its
 * registered names through getObservableIds. attachToLifecycle adds the instance as a lifecycle
 * observer, so onCreate stores those names at ON_CREATE and onDestroy passes them all to
 * viewModel.unobserve at ON_DESTROY. Without attachToLifecycle, nothing is stored and nothing is
 * unobserved.
 */
package au.gov.welsarix.update.employment.viewobservables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import au.gov.welsarix.update.employment.UpdateEmploymentStatusViewModel
import common.lifecycle.ViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

abstract class AbstractUpdateEmploymentStatusViewObservable(updateEmploymentStatusViewModel: UpdateEmploymentStatusViewModel) :
    AbstractJsEngineObservable(updateEmploymentStatusViewModel), ViewObservable {

    val viewModel: UpdateEmploymentStatusViewModel = updateEmploymentStatusViewModel

    /**
     * JS Engine result property names must be converted to use the proper UpdateEmployment ViewModel namespace
     */
    override fun convertToViewName(jsPropertyToObserve: String): String {
        return viewModel.jsProperty(jsPropertyToObserve)
    }

    /**
     * Filled at ON_CREATE and emptied at ON_DESTROY; it holds exactly the names that onDestroy
     * will unobserve.
     */
    private val observableNames: ArrayList<String> = arrayListOf()

    fun attachToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Method that should return a list of JS Engine observable names,
     * should only be called once during AbstractUpdateEmploymentStatusViewObservable.onCreate()
     */
    abstract fun getObservableIds(): List<String>

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
        observableNames.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        // unregister all observables
        if (observableNames.isNotEmpty()) {
            // The list is spread into the vararg so every name goes out in a single unobserve
            // call.
            viewModel.unobserve(*(observableNames.toTypedArray()))
            // Clearing means a repeated ON_DESTROY finds an empty list and skips the unobserve
            // call.
            observableNames.clear()
        }
    }

    fun launchRei(isPartnered: Boolean, context: Context) {
        Logger.tag(TAG).i("launchREI isPartnered: $isPartnered")
        // The FinishEvent is posted before the start event, and both are sticky, so subscribers
        // that register after posting still get them.
        FinishEvent(true).postSticky()
        StartLibraryActivityEvent(LibraryName.REPORT_EMPLOYMENT_INCOME).postSticky()
    }
}
