package au.gov.welsarix.lib.updatecaringdetails

import android.content.Context
import android.text.Spanned

import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.lib.updatecaringdetails.states.State
import au.gov.welsarix.widget.markwon.DhsMarkdown

import app.core.common.analytics.actions.NotificationPublisher
import tracking.AnalyticsAction as NotificationPublisherAction
import app.core.common.lib.shared.MapConverter
import tortarex.ProgressBarState
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateTortaRexViewModel(
    context: Context,
    val session: Session,
    remoteConfig: RemoteConfig
) : JsEngineViewModel(JS_CONTEXT_NAME, "UpdateYourTortaRex") {
    /** What the flow's screens keep for one another (see BaseBindingFragment.getSharedStore). */
    val sharedStore = mutableMapOf<String, Any?>()

    companion object {
        private const val TAG = "UpdateTortaRex"
        private const val JS_CONTEXT_NAME = "dhs-update-caring-details"
    }

    private lateinit var globalObservable: UpdateTortaRexGlobalObservable

    /** NotificationPublisherAction that is used to register Update Caring Details action */
    private var miAction: NotificationPublisherAction? = null

    /** Subject that emits every time we want to update a progress bar.  */
    val globalProgressObservableRx: Subject<ProgressBarState> = BehaviorSubject.create()
    /** Subject that emits an observable whenever there is an update from the Update Caring Details JavaScript layer.  */
    private val globalObservableRx: Subject<UpdateTortaRexGlobalObservable> = BehaviorSubject.create()

    private val observableIds = ArrayList<String>()
    private val jsInitScope = CoroutineScope(Dispatchers.Default)
    private var currentState: State? = State.INITIALISING
    val markwon: DhsMarkdown

    init {
        jsInitScope.launch {
            setupJsEngine(context, remoteConfig)
        }

        markwon = with(DhsMarkdown.Builder(context)) {
            withLinkHandler { jsEngine.dispatchAction(libraryContextName, it) }
            build()
        }
    }

    private fun jsProperty(property: String) = "${currentState?.name}.$property"

    private fun setupJsEngine(context: Context, remoteConfig: RemoteConfig) {
        this@UpdateTortaRexViewModel.initialiseJsEngine {
            // First this javascript engine must reference the underlying native functions
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

            // Load this library's javascript files and methods
            jsEngine.loadScript(context.assets.open("jssrc/dist/$JS_CONTEXT_NAME.umd.js").bufferedReader()
                    .use { it.readText() }, libraryContextName)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, remoteConfig, libraryContextName))
            JSSetup.registerMethods(jsEngine, JSCommonFunctions(libraryContextName, context, jsEngine, remoteConfig))

            // Now that native methods of this library have been added to the js context, callbacks for
            // this library can be registered
            JSSetup.registerMethods(jsEngine, UpdateDetailsCallbacks(this))

            // Call init function from JS lib
            jsEngine.callMethod(JS_CONTEXT_NAME, "init")

            globalObservable = UpdateTortaRexGlobalObservable(this)
            globalObservableRx.onNext(globalObservable)

            // Register the MI Update Caring Details page action.
            val action = NotificationPublisher.getInstance().enterAction("MI.UpdateYourTortaRex")
            jsEngine.registerAction("MI.UpdateYourTortaRex", action)
            miAction = action
        }
    }

    fun callMethod(javaScriptMethodName: String, map: Map<String, Any?>): Any? {
        return jsEngine.callMethod(JS_CONTEXT_NAME, javaScriptMethodName, jsEngine.toObject(MapConverter.convert(map)))
    }

    fun convertMarkdown(markDown: String): Spanned {
        return markwon.toSpanned(markDown)
    }

    /**
     * Getter for current state.
     * @return The current state.
     */
    fun currentState(): State? {
        return currentState
    }

    /**
     * Back action on the UpdateTortaRexScreen.
     */
    fun didSelectBack() {
        jsInitScope.launch {
            jsEngine.dispatchAction(JS_CONTEXT_NAME, "didSelectBack")
        }
    }

    fun dispatchAction(javaScriptMethodName: String): Any? {
        return jsEngine.dispatchAction(JS_CONTEXT_NAME, javaScriptMethodName)
    }

    fun editFinished(javaScriptMethodName: String, paramString: String): Any? {
        return jsEngine.dispatchAction(JS_CONTEXT_NAME, javaScriptMethodName, paramString)
    }

    /**
     * Observe the properties against the global context of javascript engine.
     * Enable observations on a JavaScript property that lives in the global scope of this view model as opposed to scoped within the current state.
     * @param jsPropertyToObserve The property to observe, in JavaScript dot-notation (parent.child, such as "state.isAllowed").
     * @param options HashMap<String, Any>? Optional parameters to be passed to Javascript subscribe call.
     * @param callback The callback to invoke when the property changes.
     * This returns an identifier which can be used to "unobserve" the property.
     * It is unique, so if you observe the same property multiple times, and want to unobserve in all cases,
     *    keep the returned identifier, and use it to unobserve.
     */
    fun <T> globalObserve(jsPropertyToObserve : String, options: HashMap<String, Any>? = null, callback : (T?) -> Unit) : String {
        return jsEngine.observe(libraryContextName, jsPropertyToObserve, options, callback)
    }
    /** Exposes an [Observable] to anyone subscribing to our state observable. */
    fun getGlobalObservable() : Observable<UpdateTortaRexGlobalObservable> {
        return globalObservableRx
    }
    fun isHelpAvailableForCurrentState() : Boolean {
        return State.INITIALISING != currentState
    }

    override fun onCleared() {
        // Unobserve everything left.
        unobserve(*observableIds.toTypedArray())
        // Destroy MI action.
        miAction?.leaveAction()

        super.onCleared()
    }
    fun registerMethod(nativeObj: Any, nativeMethodName: String, vararg parameterTypes: Class<*>): JsMethodRegistration {
        return JsMethodRegistration(JS_CONTEXT_NAME, nativeObj, nativeMethodName, *parameterTypes)
    }
    fun stateChanged(newState: State?) {
        if (null == newState || newState == currentState) { return }
        Logger.tag(TAG).log(newState.name)

        // Call onLeave callback if the current state has been captured.
        currentState?.updateTortaRexState?.onLeave(newState)
        currentState = newState
    }

    /**
     * Un-subscribe to all registered callbacks pass in with identifiers.
     * @param ids The ids to un-subscribe from.
     */
    fun unobserve(vararg ids: String) {
        jsInitScope.launch {
            jsEngine.unObserve(JS_CONTEXT_NAME, *ids)
        }
    }

    /**
     * Update the progress bar.
     *
     * @param progress The loading progressbar.
     * @param visible  The visibility of the loading progressbar.
     */
    fun updateProgressbar(progress: Float = 0F, visible: Boolean) {
        globalProgressObservableRx.onNext(ProgressBarState(progress.toInt(), visible))
    }

    /**
     * Observe the properties against the current view of javascript engine.
     * For instance, if currentState is "myState" and jsPropertyToObserve is "isAllowed" then you will be
     * observing "myState.isAllowed"
     * @param jsPropertyToObserve Represents the property name of javascript property.
     * @param options Represents the additional options to be passed to javascript engine for observing.
     * @param callback Represents the successful update of a property's value. Note: property passed must
     * be an atomic value.
     * @return The identifier of the property or collection being observed.
     */
    fun <T>viewObserve(jsPropertyToObserve: String,
                       options: HashMap<String,Any>? = null, callback: (T?) -> Unit) : String {
        return jsEngine.observe(JS_CONTEXT_NAME, jsProperty(jsPropertyToObserve), options, callback)
    }
}
