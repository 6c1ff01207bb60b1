/*
 * Runs the report-employment-income JavaScript library inside a script engine and links it to
 * native code. Setup runs in a fixed order. First the engine is initialised. Then the script is
 * loaded, either from a file under app storage or from the bundled asset. Next the native callback
 * objects the script can call are registered. Finally the library's "init" is called and a global
 * observable is published to subscribers. The click-to-chat flow fetches time slots and may then
 * show a dialog offering chat. Methods that use the lateinit global observable throw if they are
 * called before setup has finished.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.core.events.NewClickToChat
import au.gov.welsarix.elvinor.network.events.UpgradeEvent
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.elvinor.reportemploymentincome.MiraVikIncomeCallbacks
import au.gov.welsarix.elvinor.reportemploymentincome.observables.MiraVikIncomeGlobalObservable
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.widget.DhsDialog
import common.app.core.shared.support.StringIds
import common.app.core.shared.support.clicktochat.ClickToChatService
import au.gov.welsarix.elvinor.common.utils.EventUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

/**
 * The boolean navigation flags are passed to the script as strings through the session data. The
 * filename decides which script source is loaded.
 */
class MiraVikIncomeViewModel(
    context: Context,
    val session: Session,
    private val filename: String,
    val toEmploymentDiary: Boolean,
    private val toPreviousReports: Boolean,
    private val toOnboardingTutorial: Boolean,
    val isUEIVisible: Boolean,
    private val service: ClickToChatService,

) : AbstractJsEngineViewModel("report-employment-income") {

    /**
     * A BehaviorSubject replays its latest value to late subscribers. Nothing is emitted until
     * setupJs has called the library's "init".
     */
    private val globalObservableSubject: BehaviorSubject<MiraVikIncomeGlobalObservable> = BehaviorSubject.create()
    /**
     * This is assigned only at the end of setupJs. Any call before that, such as showing or hiding
     * busy, throws UninitializedPropertyAccessException.
     */
    private lateinit var globalObservable: MiraVikIncomeGlobalObservable

    /**
     * It is exposed as an Observable, so callers can subscribe but cannot push values.
     */
    fun getGlobalObservable(): Observable<MiraVikIncomeGlobalObservable> = globalObservableSubject

    /**
     * These keys are passed to unobserve when the view model is cleared.
     */
    private val  observedKeys = ArrayList<String>()
    /**
     * This holds the script-file read and time-slot subscriptions, so both are released in
     * onCleared.
     */
    private val disposables = CompositeDisposable()

    var clickToChatEnabled = false
    var modalShown = false
    var timeSlotsLoaded = false
    var remoteConfigFetched = false
    var chatStarted = false
    var jsEngineReady = false
    var chatAvailable = false
    var dialogShown = false
    var upgradeShown = false
    var loadingComplete = false
    var contextName = ""
    /** Whether the script is editing an entry already given (its "isEditing"). */
    var isEditing = false

    var jsSource = ""

    init {
        // Running in viewModelScope ties the setup coroutine to this view model's lifetime.
        viewModelScope.launch {
            setupJsEngine(context)
            Logger.channel("REIViewModel").debug("setupJsEngine")
        }

    }

    private fun setupJsEngine(context: Context) {
        // This must be set before initialiseJsEngine, because every later loadScript, registration
        // and callMethod uses this context name.
        libraryContextName = "report-employment-income"
        // The rest of setup runs in the callback passed to initialiseJsEngine.
        initialiseJsEngine {
            Logger.channel("REIViewModel").debug("initialiseJsEngine")
            setupJs(context)
        }
    }

    private fun setupJs(context: Context) {
        viewModelScope.launch {
            // Register the global functions
            JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))
            // This bundled asset path is both the default script and the fallback when the cached
            // file cannot be read.
            val filePath = "jssrc/dist/report-employment-income.umd.js"
            Logger.channel("REIViewModel").debug("setupJs filename: $filename JS_ASSETS_FILE:$filePath")

            // Any filename other than the asset path is read from the "rei" directory under
            // filesDir.
            if(filename !=filePath)
            {
                Logger.channel("REIViewModel").debug("initialiseJsEngine using remote JS: $filename")
                // Load the latest JS file from the cached file
                disposables.add(readCachedScript(context).subscribe(
                    { remoteJavaScriptFileContents ->
                        cacheRemoteScript(context, remoteJavaScriptFileContents)

                        // Run the cached JS in the engine under the library context name.
                        jsEngine.loadScript(remoteJavaScriptFileContents, libraryContextName)
                    },
                    {
                        // If opening or reading the file throws inside Flowable.create, the error
                        // arrives here and the bundled asset is loaded instead. No scheduler is
                        // given, so either branch finishes before the registrations below run.
                        Logger.channel("REIViewModel").error(it,
                            "Error reading JS file $filename : ${it.message}")
                        jsEngine.loadScript(context.assets.open(filePath).bufferedReader().use { reader -> reader.readText() },
                            libraryContextName)
                    }))
            }
            else
            {
                Logger.channel("REIViewModel").debug("initialiseJsEngine using JS_ASSETS_FILE.")
                // This suspends while the asset is read on the IO dispatcher.
                val fileContents = loadJavaScriptSource(context)

                jsEngine.loadScript(fileContents, libraryContextName)
            }

            // Set up methods that the js code can call in this viewModel.
            JSSetup.registerMethods(jsEngine,
                JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, libraryContextName))

            JSSetup.registerMethods(jsEngine,
                JSCommonFunctions(libraryContextName, context, jsEngine, session.remoteConfig))

            // The callbacks get the session data map built at this moment, together with this view
            // model.
            JSSetup.registerMethods(jsEngine, MiraVikIncomeCallbacks(
                buildSessionData(session.remoteConfig),
                this@MiraVikIncomeViewModel,

            ))

            // Finally, initialise the library
            jsEngine.callMethod(libraryContextName, "init")
            // The observable is created only after "init" returns, so subscribers see it only once
            // the library is initialised.
            globalObservable = MiraVikIncomeGlobalObservable(this@MiraVikIncomeViewModel, context)
            globalObservableSubject.onNext(globalObservable)
        }

    }



    private fun cacheRemoteScript(context: Context, remoteJavaScriptFileContents: String) {
        // No-op.
    }

    /**
     * The emitter emits the whole file text as one item and never signals completion.
     */
    private fun readCachedScript(context: Context): Flowable<String> {
        return Flowable.create<String>( { emitter ->
            val remoteScriptFile = File(context.filesDir, "rei/$filename")
                emitter.onNext(remoteScriptFile.bufferedReader().use { it.readText() })
        }, BackpressureStrategy.LATEST )
    }
    /**
     * This reads the same bundled asset that setupJs falls back to.
     */
    suspend fun loadJavaScriptSource(context: Context): String = withContext(Dispatchers.IO) {
        return@withContext context.assets.open("jssrc/dist/report-employment-income.umd.js").bufferedReader().use { it.readText() }
    }

    /**
     * Busy is shown first, and both the success and failure paths hide it again. An empty
     * time-slot string means no dialog is shown.
     */
    fun customerIsEligibleForClickToChat(context: Context, json: String) {
        globalObservable.showBusy()
        fun noTimeSlots(throwable: Throwable) {
            Logger.channel("REIViewModel")
                .error(
                    throwable,
                    "Failed to get available click to chat time slots. Won't be offering click to chat to customer."
                )

            globalObservable.hideBusy()
        }

        fun fetchAvailableTimeSlots(timeSlots: String) {
            globalObservable.hideBusy()

            if (timeSlots.isEmpty()) {
                Logger.channel("REIViewModel")
                    .info("Received empty time slots string. Won't be offering click to chat to customer.")
                return
            }

            displayClickToChatModal(context, session.remoteConfig, timeSlots)
        }
        viewModelScope.launch {
            // Adding the subscription to disposables means a pending request is dropped when the
            // view model is cleared.
            disposables.add(
                service
                    .getTimeSlots(session,json)
                    .subscribe(::fetchAvailableTimeSlots, ::noTimeSlots)
            )
        }
    }

    // Shows a dialog offering click to chat, unless it is turned off
    // in remote config or the device language is not English.
    private fun displayClickToChatModal(context: Context, remoteConfig: RemoteConfig, json: String) {
        // Do not offer click to chat if it is turned off in remote config
        if (service.isDisabled(remoteConfig)) {
            Logger.channel("REIViewModel").info(
                    "Click to chat is turned off in remote config."
                            + " Won't be offering click to chat to customer.")

            return
        }

        // Do not enable click to chat if device language is not english
        if (Locale.getDefault().language != "en") {
            Logger.channel("REIViewModel").info(
                    "User is not using English, so we won't be offering them click to chat.")

            return
        }

        // The dialog is built on the Main dispatcher, because it creates UI from the service's
        // callback thread.
        GlobalScope.launch(Dispatchers.Main) {
            // If an upgrade is required, "Yes" posts an UpgradeEvent with the upgrade message.
            // Otherwise it posts a sticky NewClickToChat that carries the time-slot JSON.
            val getStartedButton = DialogButton("Yes", DialogButton.primaryStyle()) {
                if (service.requiresUpgrade(remoteConfig)) {
                    EventUtils.getInstance()
                        .eventBus
                        .post(UpgradeEvent(context.getString(StringIds.upgradeMessage)))
                } else {
                    NewClickToChat(json).postSticky()
                }
            }

            // "No" has no action attached.
            val cancelButton = DialogButton("No", DialogButton.secondaryStyle())

            DhsDialog.createDefault().apply {
                setTitleText("")
                setTitleStyle(StringIds.titleStyle)
                setMessageText(
                    "Your report could not be completed automatically.\n\n" +
                        "We may be able to help you now otherwise you will have to call us.\n\n" +
                        "Would you like to continue?"
                )
                setButtons(getStartedButton, cancelButton)
                build(context)
            }
        }
    }


    fun onFlagChanged(isEnabled: Boolean) {
        // No-op.
    }

    /**
     * This forwards to the global observable, so it also throws before setup has finished.
     */
    fun setGlobalObservableVisible(isShow: Boolean) {
        globalObservable.setBusy(isShow)
    }

    /**
     * The flags are stored as "true" or "false" strings. Session entries are copied last, so any
     * session key that matches an earlier key, such as "deviceLanguage", replaces that value.
     */
    private fun buildSessionData(remoteConfig: RemoteConfig): Map<String, Any?> {
        val sessionData = mutableMapOf<String, Any?>()

        sessionData["toEmploymentDiary"] = toEmploymentDiary.toString()
        sessionData["toPreviousReports"] = toPreviousReports.toString()
        sessionData["toOnboardingTutorial"] = toOnboardingTutorial.toString()

        sessionData["webChatPaymentCodes"] = service.paymentCodes(remoteConfig)
        sessionData["webChatIneligibleCodes"] = service.ineligibleCodes(remoteConfig)

        // For a locale with language "en", this gives "en".
        val deviceLanguage = Locale.getDefault().language.substring(0, 2)

        sessionData["deviceLanguage"] = deviceLanguage

        for ((key, value) in session.asMap()) {
            sessionData[key] = value
        }

        Logger.channel("REIViewModel").debug("Session data:\n$sessionData")

        return sessionData
    }

    /**
     * Subscriptions are disposed and observed keys released before the base class is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        unobserve(*observedKeys.toTypedArray())
        super.onCleared()
    }
}
