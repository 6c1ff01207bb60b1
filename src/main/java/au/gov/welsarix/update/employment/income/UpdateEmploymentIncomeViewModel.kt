/*
 * Backs the update-employment-income flow by running its JavaScript library in a JS engine and
 * tracking which screen state that library is in. On construction it fetches a JSON set of screen
 * texts from the server on a background coroutine and parses it into nested maps. It then loads
 * the bundled script, registers the native function sets and callbacks, and calls the script's
 * init. Only then does it publish a global observable through a BehaviorSubject, so callers
 * subscribe to getGlobalObservable instead of reading it directly. setState records the current
 * screen, and that screen's name selects the page-specific texts that getNativeString returns.
 */
package au.gov.welsarix.update.employment.income

import android.content.Context

import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session

import analytics.Analytics
import app.main.base.feature.income.update.data.StringsRepository
import app.main.base.feature.income.update.data.StringsResult
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils as JsonCasts

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpdateEmploymentIncomeViewModel(
    context: Context,
    val session: Session,
    private val isPartnered: Boolean,
    private val customerFirstName: String,
    private val customerLastName: String?,
    private val partnerFirstName: String?,
    private val partnerLastName: String?
) :
    AbstractJsEngineViewModel("dhs-update-employment-income") {

    private val tag: String = UpdateEmploymentIncomeViewModel::class.java.simpleName

    /**
     * Replays the latest value, so a subscriber that arrives after setup still receives the
     * observable; nothing is emitted until engine setup has finished.
     */
    private val globalObservableSubject: Subject<UpdateEmploymentIncomeGlobalObservable> =
        BehaviorSubject.create()

    /**
     * Set only at the end of engine setup; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: UpdateEmploymentIncomeGlobalObservable

    /**
     * Top-level keys are namespaces (a state name or "Common"), each holding a map of text keys;
     * stays null until a non-empty response is parsed.
     */
    private var nativeStrings: Map<String, Any>? = null

    private var state: State? = null

    private val observedKeys = arrayListOf<String>()

    private val dashboardRepository: StringsRepository = StringsRepository()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Mirrors the latest state's name; the back handlers reset it to empty, while the state field
     * itself is left unchanged.
     */
    var lastStateName = ""
        private set

    init {
        // The analytics action is entered and left at once, so only the opening of the flow is
        // recorded.
        Analytics.enterAction("FutureReportingPeriods").leaveAction()

        // Setup blocks on the network fetch, so it runs off the main thread and the constructor
        // returns before the engine is ready.
        scope.launch {
            setupJsEngine(context)
        }
    }

    override fun didSelectBackCallMethod() {
        lastStateName = ""
        super.didSelectBackCallMethod()
    }

    override fun didSelectBackDispatchAction() {
        lastStateName = ""
        super.didSelectBackDispatchAction()
    }

    fun getGlobalObservable(): Observable<UpdateEmploymentIncomeGlobalObservable> =
        globalObservableSubject

    /**
     * For a state named A and the property total this gives "A.total".
     */
    fun jsProperty(property: String): String {
        return state?.name + "." + property
    }

    override fun onCleared() {
        unobserve(*observedKeys.toTypedArray())
        scope.cancel()
        super.onCleared()
    }

    private fun setupJsEngine(context: Context) {
        libraryContextName = "dhs-update-employment-income"
        // The screens' own texts are read (by state name) from the first screen on; none if the fetch fails.
        fetchDashboardData(session.baseUrl).onErrorReturnItem("").blockingGet()?.let {
            try { updateNativeStrings(it) } catch (e: JSONException) { reportFailure(e) }
        }
        initialiseJsEngine {
            // Global functions are registered before the script is loaded; the native functions
            // and this flow's callbacks follow, and all are in place before init is called.
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            jsEngine.loadScript(
                context.assets.open("jssrc/dist/dhs-update-employment-income.umd.js").bufferedReader().use {
                    it.readText()
                }, libraryContextName
            )
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))
            JSSetup.registerMethods(
                jsEngine,
                UpdateEmploymentIncomeCallbacks(
                    viewModel = this,
                    session = session,
                    customerFirstName = customerFirstName,
                    customerLastName = customerLastName,
                    partnerFirstName = partnerFirstName,
                    partnerLastName = partnerLastName
                )
            )
            jsEngine.callMethod(libraryContextName, "init")

            // Created only after init has run, then pushed to subscribers.
            globalObservable = UpdateEmploymentIncomeGlobalObservable(this)
            globalObservableSubject.onNext(globalObservable)
        }
    }

    fun getState(): State? = state

    fun setState(newState: State?) {
        // Null and repeated states are ignored, so the old state is told only of real changes.
        if (newState != null && state != newState) {
            Logger.tag(tag).debug(newState.name)
            // The outgoing state is notified before the field changes, so getState still returns
            // the old state during onStateChange.
            state?.updateEmploymentIncomeState?.onStateChange(newState)
            state = newState
            lastStateName = newState.name
        }
    }

    @Throws(JSONException::class)
    fun updateNativeStrings(jsonStrings: String) {
        Logger.tag(tag).debug("updateNativeStrings:$jsonStrings")
        // An empty body keeps whatever strings were parsed before; malformed JSON throws
        // JSONException to the caller.
        if (jsonStrings.isNotEmpty()) {
            nativeStrings = jsonObjectToMap(JSONObject(jsonStrings))
        } else {
            Logger.tag(tag).warn("updateNativeStrings jsonStrings is empty.")
        }
    }

    /**
     * Looks the key up in the current page's strings, or in the "Common" strings,
     * falling back to the given default.
     */
    fun getNativeString(key: String, isPageSpecific: Boolean, defaultString: String): String {
        // With no strings loaded, no current state for a page-specific lookup, a missing namespace
        // or key, or a value asString turns into null, the default is returned; with
        // isPageSpecific false and key title, nativeStrings["Common"]["title"] is read.
        val namespacedMap = nativeStrings?.let { strings ->
            val keyNamespace = if (isPageSpecific) state?.name else "Common"
            val namespacedStrings = keyNamespace?.let { namespace -> strings[namespace] }
            namespacedStrings?.let { nativeString -> JsonCasts.toMap(nativeString) }
        }
        return JsonCasts.asString(namespacedMap?.get(key)) ?: defaultString
    }

    @Throws(JSONException::class)
    fun jsonObjectToMap(jsonObject: JSONObject): MutableMap<String, Any> {
        // Recurses, so nested objects and arrays at any depth become maps and lists; other values,
        // including JSONObject.NULL, are stored as org.json returns them.
        val map: MutableMap<String, Any> = HashMap()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value = jsonObject[key]
            when (value) {
                is JSONArray -> {
                    value = jsonArrayToList(value)
                }

                is JSONObject -> {
                    value = jsonObjectToMap(value)
                }
            }
            map[key] = value
        }
        return map
    }

    @Throws(JSONException::class)
    fun jsonArrayToList(jsonArray: JSONArray): MutableList<Any> {
        // Keeps element order and applies the same recursion as jsonObjectToMap.
        val list: MutableList<Any> = ArrayList()
        for (i in 0 until jsonArray.length()) {
            var value = jsonArray[i]
            when (value) {
                is JSONArray -> {
                    value = jsonArrayToList(value)
                }

                is JSONObject -> {
                    value = jsonObjectToMap(value)
                }
            }
            list.add(value)
        }
        return list
    }

    /**
     * Fetches the native strings for update employment income from the server.
     */
    fun fetchDashboardData(baseUrl: String): Single<String?> {
        // getResultString runs in both steps: doOnSuccess only logs, and map turns the result into
        // the response body, or into null for an error or other result; a failing fetch is
        // reported and then passed on downstream.
        return dashboardRepository
            .fetch(buildDashboardUrl(baseUrl))
            .doOnSuccess { result ->
                getResultString(result)
            }
            .doOnError { e ->
                reportFailure(e)
            }
            .map { result ->
                getResultString(result)
            }
    }

    private fun buildDashboardUrl(baseUrl: String): String {

        // Removes a trailing slash so the joined path does not begin with a double slash: "base/"
        // gives "base/sap/opu/...?$format=json".
        val strippedBaseUrl = stripTrailingSlash(baseUrl)
        val uriBuilder = StringBuilder("")
        uriBuilder.append(strippedBaseUrl)
        uriBuilder.append("/sap/opu/odata/sap/Z_MOBILE_APP_NATIVE_JS_SRV/GetSet(ApplicationJsonId='UEI',Version='1.0.0',Language='en')/")
        // The dollar sign is escaped so the literal OData query option $format=json is sent
        // instead of a Kotlin string template.
        uriBuilder.append("?\$format=json")
        return uriBuilder.toString()
    }

    fun isPartnered(): Boolean { return isPartnered }

    private fun stripTrailingSlash(string: String): String {
        var result = string
        // Only one slash is removed, so "a//" becomes "a/"; an empty string is returned unchanged.
        if (result.endsWith("/")) {
            val i = result.length - 1
            result = result.substring(0, i)
        }
        return result
    }

    private fun getResultString(result: StringsResult): String? {
        return when (result) {
            is StringsResult.Success -> {
                Logger.tag(tag).debug("fetchReiDashboardData ReiDashboardResult.Success")
                result.response.body
            }

            is StringsResult.Error -> {
                Logger.tag(tag).debug("fetchReiDashboardData ReiDashboardResult.Error")
                result.error?.let {
                    reportFailure(it)
                }
                null
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only logs; callers carry on without strings.
     */
    private fun reportFailure(e: Throwable) {
        Logger.tag(tag).error(e, "fetchUeiStrings failed.")
    }

    companion object
}
