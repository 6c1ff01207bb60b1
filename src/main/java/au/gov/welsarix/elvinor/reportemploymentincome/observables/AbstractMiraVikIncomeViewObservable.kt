package au.gov.welsarix.elvinor.reportemploymentincome.observables

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.jscore.AbstractJsEngineObservable
import bridge.observer.JsObservable

/**
 * Base of the income report's observables: observes the script properties named by
 * getObservableIds while the screen is resumed.
 */
abstract class AbstractMiraVikIncomeViewObservable(
    private val miraVikIncomeViewModel: MiraVikIncomeViewModel,
    protected val context: Context
) : AbstractJsEngineObservable(miraVikIncomeViewModel), JsObservable {

    private val observedProperties = mutableListOf<String>()

    abstract fun getObservableIds(): List<String>

    fun registerLifecycleObserver(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun observeProperties() {
        observedProperties.addAll(getObservableIds())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unobserveProperties() {
        miraVikIncomeViewModel.unobserve(*observedProperties.toTypedArray())
        observedProperties.clear()
    }
}
