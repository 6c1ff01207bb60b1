package au.gov.welsarix.elvinor.expressplus.services.dortavan

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.dortavan.presentationmodel.DortaVanPresentationModel
import au.gov.welsarix.elvinor.expressplus.services.dortavan.rhino.DortaVanJavascriptInterface
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.centrelinkexpressplus.R
import data.PayDestRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/** shared view model for representing the contents of a rhino activity in an android architecture. */
class DortaVanViewModel(
    application: Application,
    dortaVanRepository: PayDestRepository,
    defaultDispatcher: CoroutineDispatcher,
    state: SavedStateHandle
): ViewModel() {
    /** session associated with the financial details services */
    val session: Session = state.get<Session>("session")
            ?: throw IllegalStateException("No value for session supplied to DortaVanViewModel")
    /** payment types supplied with the saved state */
    val paymentTypes: ArrayList<String>? = state.get<ArrayList<String>>("paymentTypes")
    /** associated presentation model */
    val presentationModel = DortaVanPresentationModel(dortaVanRepository, defaultDispatcher)
    /** set by client to support navigation */
    lateinit var navController: NavController

    /** flag set and read by the client */
    var flag: Boolean = false

    /** associated task */
    var task: DHSTask? = null

    /**
     * Registers this instance with the javascript interface before rhino is initialised below.
     */
    init {
        // inject this into the rhino client
        DortaVanJavascriptInterface.setViewModel(this)
        // record the creation of this view model
        Analytics.log("DortaVanViewModel")
        // attach to session & initialize rhino
        viewModelScope.launch {
            // Both steps run in one coroutine, so the session is set before rhino initialises;
            // viewModelScope cancels them if the view model is cleared first.
            presentationModel.setSession(session)
            presentationModel.initRhino(application,true)
        }
    }

    /**
     * determine an appropriate title for the current activity.
     */
    fun buildTitleBundle(id: Int): Bundle {
        var title: String

        when (id) {
            R.id.bankDetailsFragment -> {
                title = "Bank details"
            }
            R.id.verifyFragment -> {
                // A missing verify result counts as no account details, giving "Provide bank
                // details".
                val isUpdate = presentationModel.verifyResult?.hasAccountDetails() ?: false
                title = if (isUpdate) "Confirm bank details" else "Provide bank details"
            }
            R.id.receiptFragment -> {
                title = "Receipt"
            }
            else -> {
                // Any other destination id falls back to this generic title.
                title = "Financial details"
            }
        }

        // Readers of this bundle must look the title up under the same "title" key.
        return Bundle().apply { putString("title", title) }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity message handling
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /** stop loading */
    fun hideLoading() {
        presentationModel.loading = false
    }

    /** launch a request to needRetrieve */
    fun onNeedsRetrieve(url: String) {
        // Each request runs in its own coroutine, so overlapping calls are not ordered; the access
        // token is read from the session when the coroutine runs.
        viewModelScope.launch {
            presentationModel.retrieveDestination(url, session.accessToken)
        }
    }

    /** launch a request to needUpdate */
    fun onNeedsUpdate(url: String, json: String) {
        // Same pattern as retrieve; url and json are passed on as given.
        viewModelScope.launch {
            presentationModel.updateDestination(url, json, session.accessToken)
        }
    }

    /** launch a request to needValidate */
    fun onNeedsValidate(url: String, json: String) {
        viewModelScope.launch {
            presentationModel.validateDestination(url, json, session.accessToken)
        }
    }

    /** message to set the entry path */
    fun submitResult(type: Int, result: String) {
        presentationModel.updateEntry(type, result)
    }

    /** show Errors */
    fun showErrors(errors: String) {
        presentationModel.onRetrieveFailed(errors)
    }

    /** show a receipt */
    fun showReceipt(receipt: Receipt) {
        presentationModel.onUpdateSuccess(receipt)
    }
}
