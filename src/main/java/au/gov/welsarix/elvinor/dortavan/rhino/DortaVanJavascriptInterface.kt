/*
 * Exposes a JavaScript bridge object to a Rhino scope and turns the script's callbacks into calls
 * on the DortaVanPresentationModel singleton or into sticky events. init must run on a scope
 * before the script can call anything. It collects the public methods of this class whose names
 * start with "on", wraps each as a FunctionObject and publishes them together under UPD_BRIDGE.
 * The callbacks share one flag, isRetrieve, which records whether the last request was a retrieve
 * and so decides how a later system error is reported.
 */
package au.gov.welsarix.elvinor.dortavan.rhino

import androidx.annotation.Keep

import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.common.events.SessionTimeoutEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.dortavan.events.OnDataLoadedEvent
import au.gov.welsarix.elvinor.dortavan.events.UpdateDortaVanTaskIsComplete
import au.gov.welsarix.elvinor.dortavan.presentationmodel.DortaVanPresentationModel

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import java.io.Serializable

import org.mozilla.javascript.FunctionObject
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

@Keep
class DortaVanJavascriptInterface : Serializable {
    companion object {
        /**
         * Lives in the companion, so it is shared by every scope and caller. onNeedsRetrieve sets
         * it to true, onNeedsUpdate and onNeedsValidate set it to false, and only
         * onDidReceiveSystemError reads it.
         */
        private var isRetrieve: Boolean = false
        private const val TAG = "DortaVanJS"

        /**
         * Field codes passed to onJsResult, so that one presentation-model method can tell which
         * validation result arrived.
         */
        const val PAYMENT_TYPES = 0
        const val ACCOUNT_NAME = 1
        const val BSB = 2
        const val ACCOUNT_NUMBER = 3

        @JvmStatic
        @Keep
        fun init(scope: Scriptable) {
            val obj = NativeObject()

            // The companion functions appear in this list only as the static methods that
            // @JvmStatic adds to this class.
            val methods = DortaVanJavascriptInterface::class.java.methods
            for (m in methods) {
                if (m.name.startsWith("on")) {
                    // Each function is registered under the Java method's own name, so renaming a
                    // callback also renames it for the script.
                    val f = FunctionObject(m.name, m, obj)
                    obj.put(m.name, obj, f)
                }
            }
            val name = "UPD_BRIDGE"
            scope.put(name, scope, obj)
        }

        @JvmStatic
        @Keep
        fun onAccountNameValidationResult(result: String) {
            Logger.tag(TAG).debug("onAccountNameValidationResult")
            DortaVanPresentationModel.getInstance().onJsResult(ACCOUNT_NAME, result)
        }

        @JvmStatic
        @Keep
        fun onAccountNumberValidationResult(result: String) {
            Logger.tag(TAG).debug("onAccountNumberValidationResult")
            DortaVanPresentationModel.getInstance().onJsResult(ACCOUNT_NUMBER, result)
        }

        @JvmStatic
        @Keep
        fun onBsbValidationResult(result: String) {
            Logger.tag(TAG).debug("onBsbValidationResult")
            DortaVanPresentationModel.getInstance().onJsResult(BSB, result)
        }

        @JvmStatic
        @Keep
        fun onDataLoaded() {
            Logger.tag(TAG).debug("onDataLoaded")
            OnDataLoadedEvent().postSticky()
        }

        @JvmStatic
        @Keep
        fun onDidReceiveSystemError(response: String) {
            Logger.tag(TAG).error("Got an SNA.")
            // A system error that follows a retrieve is reported as data loaded. After an update
            // or a validate, or before any request has been made, it posts SNAEvent(false)
            // instead.
            if (isRetrieve) {
                OnDataLoadedEvent().postSticky()
            } else {
                AppLog.log( "DortaVanJavascriptInterface.onDidReceiveSystemError")
                SNAEvent(false).postSticky()
            }
        }

        @JvmStatic
        @Keep
        fun onKillCSHCTask() {
            Logger.tag(TAG).error("onKillCSHCTask")
        }

        @JvmStatic
        @Keep
        fun onLog(message: String) {
            Logger.tag(TAG).debug(message)
        }

        @JvmStatic
        @Keep
        fun onNeedsRetrieve(url: String) {
            Logger.tag(TAG).debug("onNeedsRetieve")
            isRetrieve = true
            DortaVanPresentationModel.getInstance().onNeedsRetrieve(url)
        }

        @JvmStatic
        @Keep
        fun onNeedsUpdate(url: String, json:String) {
            Logger.tag(TAG).debug("onNeedsUpdate")
            isRetrieve = false
            DortaVanPresentationModel.getInstance().onNeedsUpdate(url, json)
        }

        @JvmStatic
        @Keep
        fun onNeedsValidate(url: String, json: String) {
            Logger.tag(TAG).debug("onNeedsValidate")
            isRetrieve = false
            DortaVanPresentationModel.getInstance().onNeedsValidate(url, json)
        }

        @JvmStatic
        @Keep
        fun onPaymentTypesValidationResult(result: String) {
            Logger.tag(TAG).debug("onPaymentTypesValidationResult")
            DortaVanPresentationModel.getInstance().onJsResult(PAYMENT_TYPES, result)
        }

        @JvmStatic
        @Keep
        fun onSessionTimeout(error:String) {
            Logger.tag(TAG).error("System Timeout $error")
            SessionTimeoutEvent().postSticky()
        }

        @JvmStatic
        @Keep
        fun onUpdatedWithError(errors: String) {
            Logger.tag(TAG).debug("onUpdatedWithError")
            DortaVanPresentationModel.getInstance().onUpdateFailed(errors)
        }

        @JvmStatic
        @Keep
        fun onUpdatedWithReceipt(receiptNumber: String, receiptTS: String, receiptAction: String, outcome: String) {
            Logger.tag(TAG).debug("onUpdatedWithReceipt")
            // The completion event is posted before the Receipt is built and passed on. Receipt
            // takes the action and the outcome before the timestamp, which differs from this
            // callback's parameter order.
            UpdateDortaVanTaskIsComplete().postSticky()

            val receipt = Receipt(receiptNumber, receiptAction, outcome, receiptTS, Receipt.Library.PAYMENT_DESTINATION)
            DortaVanPresentationModel.getInstance().onReceiptReceived(receipt)
        }
    }
}
