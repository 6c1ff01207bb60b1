/*
 * Hosts a script engine extension that loads a fixed list of script files, builds a view model in
 * the script from a JSON string and lets Kotlin call into it. init loads the scripts, calls
 * initViewModel with the JSON, caches the vm property and sends it didInitialise. callMethodOnVm
 * and getPropertyOnVm then work on that cached object. Calls from the script back to Kotlin go to
 * a NltrBridgeCallbacks instance registered in getGlobalJavaCallbackMethods.
 */
package au.gov.welsarix.elvinor.nltr.bridge

import android.content.Context
import au.gov.welsarix.elvinor.rcfg.RemoteConfig
import au.gov.welsarix.scriptcommon.lib.DhsJavaMethodCallback
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions

class NltrBridge : V8DhsScriptExtensions() {
    companion object {
        /**
         * Paths are handed to super.init in this order, with the third-party libraries first and
         * nltr.js last.
         */
        private val JAVASCRIPT_FILES = arrayOf(
                "jssrc/lib/release/accounting-0.4.1.min.js",
                "jssrc/lib/release/moment-2.9.0.min.js",
                "jssrc/lib/release/underscore-1.7.0.min.js",
                "jssrc/lib/release/uri-templates.min.js",
                "jssrc/lib/release/mobx-2.1.6.umd.min.js",
                "jssrc/lib/release/uuid.min.js",
                "jssrc/src/nltr-event.js",
                "jssrc/src/nltr-session.js",
                "jssrc/src/nltr-validator.js",
                "jssrc/src/nltr-help.js",
                "jssrc/src/nltr.js")
    }

    override fun getInitJsFunctionName() = ""
    override fun getLibraryContextName() = "nltr"
    override fun initialisationComplete() = Unit
    override fun installCommonDhsFunctionsUnderLibrary() = false
    override fun getJavaCallbackMethods(): List<DhsJavaMethodCallback> = listOf<DhsJavaMethodCallback>()

    /**
     * Stays null until init has read the vm property, so callMethodOnVm and getPropertyOnVm need
     * init to have run first.
     */
    private var vm: Any? = null

    fun callMethodOnVm(methodName: String?, vararg args: Any?): Any {
        return callMethodOn(vm, methodName, *args)
    }

    override fun getGlobalJavaCallbackMethods(): List<DhsJavaMethodCallback> {
        // A fresh invoker is created on each call and holds this bridge so it can turn script
        // error objects into maps with asMap.
        val methodInvoker = NltrBridgeCallbacks(this)

        // Methods of NltrBridgeCallbacks exposed to the script, looked up by name and parameter types
        val methods = mutableListOf<DhsJavaMethodCallback>()
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onRetrieveNonlodgementYears", String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onRetrieveNonlodgementIncome", String::class.java, String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onValidateNonlodgementIncome", String::class.java, String::class.java))
        // Int::class.java is the primitive int and Any::class.java is Object, matching the Kotlin
        // signature onErrorDidOccur(String, Int, Any?).
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onErrorDidOccur", String::class.java, Int::class.java, Any::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onViewModelStateDidChange", String::class.java, String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onCustomerTotalIncomeUpdated", String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onPartnerTotalIncomeUpdated", String::class.java))
        // Registered with no parameter types, as is onUnrecoverableRfcError below, matching their
        // no-argument methods.
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onShowUpdateDeclaration"))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onShowConfirmNeedNotLodgeWithAto", String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onUpdateNonlodgementIncome", String::class.java, String::class.java))
        methods.add(DhsJavaMethodCallback.create(methodInvoker, "onUnrecoverableRfcError"))

        return methods
    }

    fun getPropertyOnVm(name: String?): Any? = getProperty(vm, name)

    fun init(context: Context?, json: String?, remoteConfig: RemoteConfig) {
        super.init(context, NltrBridge.JAVASCRIPT_FILES, remoteConfig)

        // The view model is created inside the script from the JSON before vm can be read, so this
        // call must come before getProperty.
        callLibraryMethod("initViewModel", json)

        vm = getProperty("vm")
        callMethodOn(vm, "didInitialise")
    }
}
