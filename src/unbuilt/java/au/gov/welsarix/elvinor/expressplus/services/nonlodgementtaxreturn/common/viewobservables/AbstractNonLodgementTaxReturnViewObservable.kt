package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables

import androidx.databinding.BaseObservable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel

/**
 * Abstract of all View observables for this workflow, handles common method.
 */
abstract class AbstractNonLodgementTaxReturnViewObservable(
    protected val viewModel: NonLodgementTaxReturnViewModel
) : BaseObservable(), androidx.lifecycle.DefaultLifecycleObserver {

    private val subscribedIds = mutableListOf<String>()

    /**
     * Prefixes the name with the current state's name, so state "X" and "subtext" give
     * "X.subtext". The state is read on each call, so ids depend on the state at the time they are
     * built.
     */
    protected fun qualifyObservable(observable: String) = "${viewModel.currentState.name}.$observable"

    protected fun namedObservablePair(name: String): Pair<String, String> {
        return name to qualifyObservable(name)
    }

    protected fun bindJsButtonCallback(button: ButtonModel, update: AttrMap?) {
        // With a null update the button keeps its current attributes and tap handler.
        update ?: return
        button.update(update) { js ->
            viewModel.jsEngine.dispatchAction(viewModel.contextName, js)
        }
    }

    /**
     * The callback runs only when the receiver is non-null. The receiver is passed as a non-null
     * T.
     */
    protected fun <T> T?.callIfNotNull(callback: (thisObject:T) -> Unit) {
        this?.let { callback.invoke(this) }
    }

    protected fun handleJavaScriptCallbackForIndexListOption(
        listOptions: SelectionListModel,
        update: AttrMap?
    ) {
        update ?: return
        listOptions.bindOptions(update) { callbackId, selectedItemIndex ->
            viewModel.jsEngine.dispatchAction(viewModel.contextName, callbackId, selectedItemIndex)
        }
    }

    /**
     * After this, onCreate and onDestroy follow the owner's lifecycle, which subscribes and
     * releases the ids.
     */
    fun listenToLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Observe the lifecycle of this [BaseObservable] and register fragment for observers for the view model
     * @param owner The view the observers are bound to
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The ids are kept so that onDestroy can unobserve exactly what this instance registered.
        subscribedIds.addAll(getObservableIds())
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // unObserve is called only when something was subscribed. Clearing the list stops a later
        // destroy from releasing the same ids twice.
        if (subscribedIds.isNotEmpty()) {
            viewModel.jsEngine.unObserve(viewModel.contextName, *subscribedIds.toTypedArray())
            subscribedIds.clear()
        }
    }

    /**
     * Gets a [List] of observable ids exposed in the JavaScript code that
     * the subclass wants to observe
     * return a [List] of observable strings
     */
    abstract fun getObservableIds(): List<String>
}
