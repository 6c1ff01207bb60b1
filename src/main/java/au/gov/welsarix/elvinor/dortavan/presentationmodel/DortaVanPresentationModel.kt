/*
 * Holds the state of a payment-details screen whose logic runs as JavaScript inside Rhino.
 * initRhino loads the scripts off the main thread and then builds the JS view model from the
 * session JSON and asks it to load data. Each onNeeds method shows the spinner, calls the service,
 * hides the spinner on the UI thread, then passes the raw response string to a JS callback on a
 * background thread; retrieve and update responses are also parsed into verify and receipt data.
 * onJsResult copies JS field results into the entry model, while onUpdateFailed and
 * onReceiptReceived record the outcome and post navigation events. One instance is kept in
 * application storage through getInstance, and the continuations reach the JS through it.
 */
package au.gov.welsarix.elvinor.dortavan.presentationmodel

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.core.feature.common.data.json.JsonResponseParser
import app.shared.core.feature.dortavan.BR
import app.core.common.data.paydest.model.PayDestUpdateResult as DortaVanData
import app.shared.core.feature.dortavan.repository.DortaVanRepository
import app.shared.core.feature.dortavan.repository.DortaVanRepositoryImpl
import app.shared.core.feature.dortavan.service.DortaVanService
import app.shared.core.feature.dortavan.service.DortaVanServiceFactory
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.common.events.HistoryEvent
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.dortavan.events.NavigateToReceipt
import au.gov.welsarix.elvinor.dortavan.rhino.DortaVanJS
import bolts.Continuation
import bolts.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.Serializable
import org.mozilla.javascript.NativeObject

class DortaVanPresentationModel : BaseObservable(), Serializable {

    private val dortaVanRepository: DortaVanRepository = DortaVanRepositoryImpl()
    private val dortaVanService: DortaVanService = DortaVanServiceFactory.create()

    val title: LiveData<String>
        get() = _title
    private val _title = MutableLiveData<String>("Payment details")

    private var updateFailError: String? = null
    private var sessionJSONString: String? = null
    /**
     * Receives field results in onJsResult; while null, those results are dropped.
     */
    var dortaVanEntryPresentationModel: DortaVanEntryPresentationModel? = null
    /**
     * Assigned only in initRhino; its dortaVanObject is filled in by createViewModel once the
     * scripts have loaded.
     */
    var dortaVanJS: DortaVanJS? = null
        private set

    /**
     * Bound to the spinner view and changed only through setLoading.
     */
    @get:Bindable
    var loadingVisibility = View.GONE

    /**
     * Filled from the retrieve response and marked unsuccessful by onUpdateFailed.
     */
    var custpaymentdestidata_verify: DortaVanData? = null
    /**
     * Filled from the update response and completed with receipt details by onReceiptReceived.
     */
    var custPaymentDestiData_receipt: DortaVanData? = null
    private var initialingDone: Boolean = false

    fun initRhino() {
        // dortaVanJS is assigned before the background init starts, so a second call made while
        // scripts are still loading also returns early.
        if (dortaVanJS != null) return

        dortaVanJS = DortaVanJS()
        // The continuation gets no executor, so createViewModel is not moved to the UI thread.
        Task.callInBackground {
            dortaVanJS?.init(*jsScripts)
        }.continueWith {
            // On failure dortaVanJS stays non-null, so later initRhino calls return early and
            // loading is not retried.
            if (it.isFaulted || it.isCancelled) {
                Logger.withTag(TAG).error("Failed to init Rhino", it.error)
            } else {
                createViewModel()
            }
        }
    }

    fun onNeedsRetrieve(url: String) {
        setLoading(true)
        // The first continuation runs on the UI thread to hide the spinner and rethrows any error,
        // so the second, background continuation sees a faulted task and rethrows too.
        dortaVanService.retrieve(url).continueWith(
                {
                    setLoading(false)
                    if (it.isFaulted || it.isCancelled) {
                        Logger.withTag(TAG).exception(it.error, "onNeedsRetrieve Failed to retrieve")
                        throw it.error
                    } else {
                        it.result
                    }
                }, Task.UI_THREAD_EXECUTOR).continueWith(
                {
                    if (it.isFaulted || it.isCancelled) {
                        throw it.error
                    } else {
                        try {
                            // A null parse result leaves the verify data unchanged, and a parse
                            // exception is only logged; the JS callback below still receives the
                            // raw string either way.
                            JsonResponseParser.parse(it.result)?.let {
                                custpaymentdestidata_verify = dortaVanRepository.toVerifyData(it)
                            }
                        } catch (e: Exception) {
                            Logger.withTag(TAG).error("Fail to get custpaymentdestidata_verify from result.")
                        }
                        // Goes through the stored instance rather than this, so nothing is called
                        // if that instance has no JS set up.
                        getInstance().dortaVanJS?.run { callFunction(dortaVanObject, "didGetRetrieveResponseString", it.result) }
                    }
                    // Returning null completes the chain with no value.
                    null
                }, Task.BACKGROUND_EXECUTOR)
    }

    fun onNeedsUpdate(url: String, json: String) {
        setLoading(true)
        dortaVanService.update(url, json).continueWith(
                {
                    setLoading(false)
                    if (it.isFaulted || it.isCancelled) {
                        Logger.withTag(TAG).exception(it.error, "onNeedsUpdate Failed to retrieve")
                        throw it.error
                    } else {
                        it.result
                    }
                }, Task.UI_THREAD_EXECUTOR).continueWith(
                {
                    if (it.isFaulted || it.isCancelled) {
                        throw it.error
                    } else {
                        try {
                            // Same handling as retrieve: only a successful parse replaces the
                            // receipt data.
                            JsonResponseParser.parse(it.result)?.let { custPaymentDestiData_receipt = dortaVanRepository.toReceiptData(it) }
                        } catch (e: Exception) {
                            Logger.withTag(TAG).error("Fail to get custPaymentDestiData_receipt from result.")
                        }
                        getInstance().dortaVanJS?.run { callFunction(dortaVanObject, "didGetUpdateResponseString", it.result) }
                    }
                    null
                }, Task.BACKGROUND_EXECUTOR)
    }

    fun onNeedsValidate(url: String, json: String) {
        setLoading(true)
        dortaVanService.validate(url, json).continueWith(
                {
                    setLoading(false)
                    if (it.isFaulted || it.isCancelled) {
                        Logger.withTag(TAG).exception(it.error, "onNeedsValidate Failed to retrieve")
                        throw it.error
                    } else {
                        it.result
                    }
                }, Task.UI_THREAD_EXECUTOR).continueWith(ValidateResponseHandler, Task.BACKGROUND_EXECUTOR)
    }

    /**
     * Unlike retrieve and update, the validate response is not parsed into DortaVanData. Only the
     * raw string reaches the JS.
     */
    object ValidateResponseHandler : Continuation<String, Void> {
        override fun then(task: Task<String>): Void? {
            if (task.isFaulted || task.isCancelled) {
                throw task.error
            } else {
                getInstance().dortaVanJS?.run { callFunction(dortaVanObject, "didGetValidateResponseString", task.result) }
            }
            return null
        }
    }

    // Routes a result from the JS model to the matching field of the entry screen.
    fun onJsResult(type: Int, result: String?) {
        // Type 0 sets answerRequired true for any non-empty result, so "" or null gives false;
        // types 1 to 3 set the matching error text, and any other type changes nothing but still
        // triggers the sync below.
        when (type) {
            0 -> dortaVanEntryPresentationModel?.answerRequired = !result.isNullOrEmpty()
            1 -> dortaVanEntryPresentationModel?.accountNameError = result
            2 -> dortaVanEntryPresentationModel?.bsbNumberError = result
            3 -> dortaVanEntryPresentationModel?.accountNumberError = result
        }
        dortaVanEntryPresentationModel?.syncWithJs()
    }

    fun markInitialingDone() {
        initialingDone = true
    }

    // The spinner is only shown once initialisation has finished.
    fun setLoading(isLoading: Boolean) {
        // Posting to the main dispatcher lets this be called from any thread while the property
        // change is raised on the UI thread.
        GlobalScope.launch(Dispatchers.Main) {
            // For example, setLoading(true) before markInitialingDone leaves the spinner GONE.
            loadingVisibility = if (isLoading && initialingDone) View.VISIBLE else View.GONE
            notifyPropertyChanged(BR.loadingVisibility)
        }
    }

    fun setSession(crn: String, gsk: String, baseUrl: String, systemDate: String) {
        // Read by createViewModel when the JS model is built, so it must be set before script
        // loading finishes to take effect.
        this.sessionJSONString = """{"crn":"$crn", "gsk":"$gsk", "baseUrl":"$baseUrl", "systemDate":"$systemDate"}"""
    }

    fun onUpdateFailed(errors: String) {
        // If no verify data was parsed, only the error text is kept and navigation still happens.
        custpaymentdestidata_verify?.setSuccessful(false)
        this.updateFailError = errors
        NavigateToReceipt().post()
    }

    fun onReceiptReceived(receipt: Receipt) {
        custPaymentDestiData_receipt?.setSuccessful(true)
        custPaymentDestiData_receipt?.setReceiptNumber(receipt.number)
        custPaymentDestiData_receipt?.setReceiptDate(receipt.dateTxt)
        // Posted sticky so a subscriber that registers later still receives the receipt.
        HistoryEvent(receipt).postSticky()
        NavigateToReceipt().post()
    }

    fun callJsFunction(functionName: String): Any? {
        // Returns null when Rhino has not been set up.
        return dortaVanJS?.callFunction(dortaVanJS?.dortaVanObject, functionName)
    }

    private fun createViewModel() {
        // Reads the UPD global from the shared scope and calls its factory with the session JSON.
        val jsClass = dortaVanJS?.getProperty(dortaVanJS?.sharedJsScope, "UPD") as NativeObject
        // A safe cast, so a non-object result leaves dortaVanObject null.
        dortaVanJS?.dortaVanObject = dortaVanJS?.callFunction(jsClass, "createViewModelWithJSON", sessionJSONString) as? NativeObject
        callJsFunction("didRequestDataLoad")
    }

    companion object {
        private const val TAG = "DortaVanPM"
        /**
         * Passed in this order to DortaVanJS.init.
         */
        val jsScripts = arrayOf(
                "jssrc/lib/release/underscore-1.7.0.min.js",
                "jssrc/lib/release/uri-templates.min.js",
                "jssrc/src/dortavan.js")
        /**
         * Key under which the single instance is stored.
         */
        private const val dortaVanModelName = "DortaVanPM"

        @JvmStatic
        fun removeModel() {
            // After removal, the next getInstance call creates a new model with no Rhino set up.
            DHSApplication.getInstance().removeStoredObject(dortaVanModelName)
        }

        @JvmStatic
        fun getInstance(): DortaVanPresentationModel {
            DHSApplication.getInstance().run {
                // The safe cast means a missing entry or one of another type is replaced by a new
                // model.
                var pdpm = getStoredObject(dortaVanModelName) as? DortaVanPresentationModel
                if (pdpm == null) {
                    pdpm = DortaVanPresentationModel()
                    setSessionObject(dortaVanModelName, pdpm)
                }
                return pdpm
            }
        }
    }
}
