/*
 * Runs a JavaScript engine on a script bundled in assets and tracks the current screen state.
 * Construction calls `setupJsEngine`, whose init callback launches `setupJs` in `viewModelScope`.
 * That coroutine registers global functions, loads the script off the main thread, registers the
 * native, common and `TortaRenCallbacks` collections, then calls the script's `init`. Only after
 * that is the global observable created and pushed to a `BehaviorSubject`. `setState` notifies the
 * previous state of changes, and back navigation clears `currentStateName`.
 */
package au.gov.welsarix.tortaren

import android.content.Context

import androidx.lifecycle.viewModelScope

import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.tortaren.events.ShowDeclarationEvent
import au.gov.welsarix.tortaren.viewobservables.TortaRenGlobalObservable
import au.gov.welsarix.widget.DeclarationDialog

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TortaRenViewModel(context: Context, val session: Session, val cartReviewTaskJson: String) : AbstractJsEngineViewModel("dhs-study-details", "TortaRenDurationMI") {
  private lateinit var globalObservable : TortaRenGlobalObservable
  /**
   * `BehaviorSubject` replays the latest value, so late subscribers still receive the observable;
   * until setup finishes they receive nothing.
   */
  private val globalObservableSubject: Subject<TortaRenGlobalObservable> = BehaviorSubject.create()

  /**
   * Every name here is passed to `unobserve` in `onCleared`.
   */
  private val observedNames = ArrayList<String>()

  /**
   * Holds the last name set by `setState`; it is empty initially and after either back override.
   */
  var currentStateName = ""
    private set

  init {
    setupJsEngine(context)
    Logger.tag("TortaRenViewModel").debug("setupJsEngine")
  }

  /**
   * The reader's `use` closes the asset stream, and an `IOException` from `open` propagates to the
   * launching coroutine.
   */
  suspend fun loadJavaScriptSource(context: Context): String {
    return withContext(Dispatchers.IO) {
      val stream = context.assets.open("jssrc/dist/dhs-study-details.umd.js")
      stream.bufferedReader().use {
        it.readText()
      }
    }
  }

  fun getGlobalObservable(): Observable<TortaRenGlobalObservable> {
    return globalObservableSubject
  }

  private fun setupJs(context: Context) {
    viewModelScope.launch {
      // Global functions are registered before `loadScript`, while the other three collections are
      // registered after it.
      JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

      val src = loadJavaScriptSource(context)

      jsEngine.loadScript(src, libraryContextName)
      JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
      JSSetup.registerMethods(jsEngine, JSCommonFunctions(libraryContextName, context, jsEngine, session.remoteConfig))
      JSSetup.registerMethods(jsEngine, TortaRenCallbacks(this@TortaRenViewModel))

      // `init` runs only once every collection, including `onGetSessionData`, is registered.
      jsEngine.callMethod(libraryContextName, "init")

      // This is the only assignment of the `lateinit` field.
      globalObservable = TortaRenGlobalObservable(this@TortaRenViewModel)
      globalObservableSubject.onNext(globalObservable)
    }
  }

  fun setupJsEngine(context: Context) {
    // Set before `initialiseJsEngine`, so `setupJs` and every later call use this context name.
    libraryContextName = "dhs-study-details"

    initialiseJsEngine {
      Logger.tag("TortaRenViewModel").debug("initialiseJsEngine")
      setupJs(context)
    }
  }

  fun showDeclaration(context: Context, event: ShowDeclarationEvent) {
    // Accepting or cancelling dispatches the event's matching action back into the script.
    DeclarationDialog.showDefault(
      context,
      event.html,
      { jsEngine.dispatchAction(libraryContextName, event.acceptAction) },
      { jsEngine.dispatchAction(libraryContextName, event.cancelAction) })
  }

  override fun didSelectBackCallMethod() {
    // Cleared before `super`, so any code that `super` reaches sees no current state.
    currentStateName = ""

    super.didSelectBackCallMethod()
  }

  override fun didSelectBackDispatchAction() {
    currentStateName = ""

    super.didSelectBackDispatchAction()
  }

  // Prefixes the property with the current state's name, e.g. "STATE.property"
  fun jsProperty(property: String) = "${state?.name}.$property"

  /**
   * Stays null until `setState` gets a non-null value; until then `jsProperty("title")` yields
   * `"null.title"`.
   */
  private var state: State? = null

  /**
   * Null and unchanged states are ignored. For a move from A to B, A's `tortaRenState` gets
   * `onStateChanged(B)` before the field becomes B.
   */
  fun setState(state: State?) {
    if (state != null) {
      if (state != this.state) {
        Logger.tag("TortaRenViewModel").debug("new state name ${state.name}, current state name ${this.state?.name ?: "null"}")
        this.state?.let {
          it.tortaRenState?.onStateChanged(state)
        }
        this.state = state

        currentStateName = state.name
      }
    }

  }

  override fun onCleared() {
    Logger.tag("TortaRenViewModel").debug("onCleared")
    // Stops observing each recorded name before `super.onCleared()` runs.
    unobserve(*observedNames.toTypedArray())
    super.onCleared()
  }

}
