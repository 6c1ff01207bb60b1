/*
 * Runs a payment-destination screen whose logic lives in a Rhino JavaScript view model: initRhino
 * loads the scripts and creates that view model from the session JSON stored by setSession, so the
 * session must be set first. Each onNeeds* call fetches from the repository, keeps any parsed
 * result, and passes the raw response string to a named JS callback. Loading visibility is a
 * reference count published as LiveData. updateEntry, onRetrieveFailed and onUpdateSuccess pass
 * outcomes on to the entry model, the stored results and navigation events.
 */
package au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.common.events.HistoryEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger
import au.gov.welsarix.elvinor.expressplus.services.dortavan.events.NavigateToReceipt
import au.gov.welsarix.elvinor.expressplus.services.dortavan.rhino.DortaVanJS
import app.crm.CrmJsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.mozilla.javascript.NativeObject
import payment.PaymentDestination
import repository.PayDestRepository
import java.util.concurrent.atomic.AtomicInteger

class DortaVanPresentationModel(
    private val dortaVanRepository: PayDestRepository,
    private val defaultDispatcher: CoroutineDispatcher
) {

    val title: LiveData<String> get() = titleData
    val visibility: LiveData<Int> get() = visibilityData

    private val titleData = MutableLiveData("Payment details")
    private val visibilityData = MutableLiveData(View.GONE)
    var verifyResult: PaymentDestination? = null
        private set
    var updateResult: PaymentDestination? = null
        private set
    private var errorMessage: String? = null

    var rhinoJs: DortaVanJS? = null
        private set

    /**
     * Counts overlapping requests so the indicator hides only when the last one ends.
     */
    private val loadingCount = AtomicInteger(0)
    private var loadingLocked = false

    private var sessionJson: String? = null

    var entryModel: DortaVanEntryPresentationModel? = null

    private fun loadViewModel() {
        // If UPD is missing this non-null cast throws, and initRhino catches and logs it.
        val upd = rhinoJs?.getProperty(rhinoJs?.getSharedJsScope(), "UPD") as NativeObject
        rhinoJs?.let {
            // The session JSON from setSession is the only argument, so it is null if setSession
            // was never called.
            val model = it.callFunction(upd, "createViewModelWithJSON", arrayOf(sessionJson)) as? NativeObject
            it.viewModel = model
        }
        rhinoJs?.callFunction(rhinoJs?.viewModel, "didRequestDataLoad")
    }

    suspend fun initRhino(context: Context, clean: Boolean) {
        withContext(defaultDispatcher) {
            // An existing engine is kept unless clean is true, which replaces it with a fresh one.
            if (rhinoJs == null || clean) {
                try {
                    rhinoJs = DortaVanJS()
                    rhinoJs?.init(context, scriptPaths)
                    loadViewModel()
                } catch (e: Exception) {
                    AppLogger.tag("DortaVanPM").error(e, "Failed to init Rhino")
                }
            }
        }
    }

    suspend fun onNeedsRetrieve(url: String, accessToken: String) {
        setLoading(true)
        try {
            val result = dortaVanRepository.retrieveDestination(url, accessToken)
            // Only parsing and the JS callback are caught here. A repository failure goes through
            // the outer finally and reaches the caller.
            try {
                // A null parse leaves any earlier verifyResult in place, but the raw response is
                // still forwarded below.
                CrmJsonParser.parseDataObject(result)?.let {
                    verifyResult = dortaVanRepository.toVerifyResult(it)
                }

                rhinoJs?.callFunction(
                    rhinoJs?.viewModel,
                    "didGetRetrieveResponseString",
                    arrayOf<Any>(result)
                )
            } catch (e: Exception) {
                AppLogger.tag("DortaVanPM").debug("Fail to get custPaymentDestDataVerify from result.")
            }
        } finally {
            setLoading(false)
        }
    }

    suspend fun onNeedsUpdate(url: String, json: String, accessToken: String) {
        setLoading(true)
        // Every failure is logged here, including repository errors, so updateResult keeps its old
        // value if the call fails before it is assigned.
        try {
            val result = dortaVanRepository.updateDestination(url, json, accessToken)
            CrmJsonParser.parseDataObject(result)?.let {
                updateResult = dortaVanRepository.toUpdateResult(it)
            }
            rhinoJs?.callFunction(
                rhinoJs?.viewModel,
                "didGetUpdateResponseString",
                arrayOf<Any>(result)
            )
        } catch (e: Exception) {
            AppLogger.tag("DortaVanPM").error(e, "Fail to get custPaymentDestDataReceipt from result.")
        } finally {
            setLoading(false)
        }
    }

    suspend fun onNeedsValidate(url: String, json: String, accessToken: String) {
        setLoading(true)
        try {
            // Validation keeps no result and only hands the raw response to the JS view model.
            val result = dortaVanRepository.validateDestination(url, json, accessToken)
            rhinoJs?.callFunction(
                rhinoJs?.viewModel,
                "didGetValidateResponseString",
                arrayOf<Any>(result)
            )
        } catch (e: Exception) {
            AppLogger.tag("DortaVanPM").error(e, "Failed to validate")
        } finally {
            setLoading(false)
        }
    }

    /**
     * Type 0 sets "answer required" when result is non-empty, and types 1 to 3 set field errors.
     * Any other type changes nothing, but sync still runs.
     */
    fun updateEntry(type: Int, result: String?) {
        when (type) {
            0 -> entryModel?.setAnswerRequired(!result.isNullOrEmpty())
            1 -> entryModel?.setAccountNameError(result)
            2 -> entryModel?.setAccountNumberError(result)
            3 -> entryModel?.setBsbError(result)
        }
        entryModel?.sync()
    }

    fun lockLoading() {
        this.loadingLocked = true
    }

    /**
     * Trace after lockLoading: true takes the count from 0 to 1 and posts VISIBLE, then a second
     * true goes from 1 to 2 with no post. A false goes from 2 to 1 with no post, and another goes
     * from 1 to 0 and posts GONE. postValue lets these run off the main thread.
     */
    fun setLoading(isLoading: Boolean) {
        // Showing the indicator only takes effect after lockLoading(); hiding always counts down
        if (isLoading && !loadingLocked) return
        if (isLoading) {
            if (loadingCount.getAndIncrement() == 0)
                visibilityData.postValue(View.VISIBLE)
        } else {
            // The count never goes below zero, so an extra hide, or any hide before lockLoading,
            // just posts GONE again.
            val count = if (loadingCount.get() > 0) loadingCount.decrementAndGet() else 0
            if (count == 0)
                visibilityData.postValue(View.GONE)
        }
    }

    fun setSession(session: Session) {
        // Kotlin templates turn a null property into the text null inside the quotes.
        sessionJson = "{\"crn\":\"${session.crn}\", " +
                "\"gsk\":\"${session.gsk}\", " +
                "\"baseUrl\":\"${session.baseUrl}\", " +
                "\"systemDate\":\"${session.systemDate}\"}"
    }

    /**
     * Ends one loading count before navigating, just as the request methods do in their finally
     * blocks.
     */
    fun onRetrieveFailed(errors: String) {
        verifyResult?.setPrimary(false)
        errorMessage = errors
        setLoading(false)

        NavigateToReceipt().post()
    }

    /**
     * Fills in the stored update result from the receipt before posting the sticky history event
     * and then the navigation event.
     */
    fun onUpdateSuccess(receipt: Receipt) {
        updateResult?.setPrimary(true)
        updateResult?.setReference(receipt.number)
        updateResult?.setRemark(receipt.dateStampTxt)
        setLoading(false)

        HistoryEvent(receipt).postSticky()
        NavigateToReceipt().post()
    }

    companion object {
        /**
         * initRhino passes these to DortaVanJS.init in this order, with the library scripts before
         * dortavan.js.
         */
        @JvmField
        val scriptPaths: Array<String> = arrayOf(
            "jssrc_dortavan/lib/release/underscore-1.7.0.min.js",
            "jssrc_dortavan/lib/release/uri-templates.min.js",
            "jssrc_dortavan/src/dortavan.js"
        )
    }
}
