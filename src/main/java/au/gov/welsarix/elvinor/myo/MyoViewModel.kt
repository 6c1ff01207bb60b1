package au.gov.welsarix.elvinor.myo

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.common.core.features.myo.data.mappers.PaymentOptionMapper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import au.gov.welsarix.elvinor.myo.viewobservables.MoneyYouOweViewObservable
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.jscore.model.JsMethodRegistration
import au.gov.welsarix.jscore.model.Session

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyoViewModel(val context: Context, val session: Session, contextName: String):
    JsEngineViewModel() {

    private val loadedItems = ArrayList<String>()

    var observable: MoneyYouOweViewObservable

    init {
        Logger.tag("MyoViewModel").log("init")
        // Set before engine setup because the asset path, the script registration and every call
        // below are keyed by this name.
        libraryContextName = contextName
        initialiseJsEngine { initJsEngine() }
        observable = MoneyYouOweViewObservable(this@MyoViewModel)
    }

    /**
     * Reads the bundled JavaScript library for the current context from the assets.
     */
    suspend fun loadJavaScriptSource(): String = withContext(Dispatchers.IO) {
        // For contextName "myo" this opens "jssrc/dist/myo.umd.js". A missing asset throws.
        context.assets.open("jssrc/dist/${libraryContextName}.umd.js").bufferedReader()
            .use { it.readText() }
    }

    private fun initJsEngine() {
        viewModelScope.launch {
            Logger.tag("MyoViewModel").log("setJsEngine")
            val engine = jsEngine
            // Global functions are registered before the script is evaluated. Every collection is
            // registered before init runs, so the library can call back into native code.
            JSSetup.registerMethods(engine, JSGlobalFunctions(engine))

            engine.loadScript(loadJavaScriptSource(), libraryContextName)

            JSSetup.registerMethods(
                engine,
                JSDhsNativeFunctions(
                    engine,
                    context,
                    session.remoteConfig,
                    libraryContextName
                )
            )

            JSSetup.registerMethods(
                engine,
                JSCommonFunctions(
                    libraryContextName,
                    context,
                    engine,
                    session.remoteConfig
                )
            )

            JSSetup.registerMethods(
                engine,
                MyoJavascriptCallbacks(
                    this@MyoViewModel
                )
            )

            engine.callMethod(libraryContextName, "init")
            // Ids are recorded only after init, so if setup has not reached here, onCleared
            // unobserves nothing.
            loadedItems.addAll(observable.getObservableIds())
        }
    }

    override fun onCleared() {
        Logger.tag("MyoViewModel").log("onCleared")
        // Releases the observers recorded during setup before the base class clears the view
        // model.
        jsEngine.unObserve(libraryContextName, *loadedItems.toTypedArray())
        super.onCleared()
    }

    /**
     * This method reports that a credit card payment was successfully processed on the hybrid layer
     *
     * @param cardHolderName the customer provided name of the credit card holder
     * @param maskedCard the masked card number
     * @param expiryDate the credit card expiry date
     * @param receipt the receipt number of the payment
     * @param txDateTime the formatted date/time the transaction was processed
     */
    fun reportCreditCardProcessed(cardHolderName: String, maskedCard: String, expiryDate: String, receipt: String, txDateTime: String) {
        // Arguments are positional, so their order must match the JavaScript handler's parameters.
        jsEngine.callMethod(libraryContextName, "didProcessCreditCard", cardHolderName, maskedCard, expiryDate, receipt, txDateTime)
    }

    /**
     * This method reports that a credit card payment was NOT successfully processed on the hybrid layer
     *
     * @param cardHolderName the customer provided name of the credit card holder
     * @param maskedCard the masked card number
     * @param expiryDate the credit card expiry date
     * @param declinedCode the code the payment was declined with
     */
    fun reportCreditCardFailure(cardHolderName: String, maskedCard: String, expiryDate: String, declinedCode: String) {
        jsEngine.callMethod(libraryContextName, "didFailCreditCard", cardHolderName, maskedCard, expiryDate, declinedCode)
    }

    /**
     * onTapped is the JavaScript method name, called with id as its only argument.
     */
    fun callMethodWithId(onTapped: String, id: Any) {
        jsEngine.callMethod(
            libraryContextName,
            onTapped,
            id
        )
    }

    fun didSelectBack() {
        jsEngine.callMethod(
            libraryContextName,
            "didSelectBack"
        )
    }

    fun callStringMethod(jsMethod: String, value: String){
        jsEngine.callMethod(
            libraryContextName,
            jsMethod,
            value
        )
    }

    fun callMethod(
        javaScriptMethodName: String,
        map: Map<String, Any>
    ): Any? {
        // The map is converted and wrapped as a JavaScript object, and the handler's return value
        // is passed back.
        return jsEngine.callMethod(
            libraryContextName, javaScriptMethodName,
            jsEngine.toObject(
                PaymentOptionMapper.convert(map)
            )
        )
    }

    fun callNumberMethod(jsMethod: String, number: Number){
        jsEngine.callMethod(
            libraryContextName,
            jsMethod,
            number
        )
    }

    fun registerMethod(
        nativeObj: Any,
        nativeMethodName: String,
        vararg parameterTypes: Class<*>
    ): JsMethodRegistration {
        // Registrations are scoped to this context. With no parameter types, the native method
        // takes no arguments.
        return JsMethodRegistration(
            libraryContextName,
            nativeObj,
            nativeMethodName,
            *parameterTypes
        )
    }
}
