/*
 * Holds the state behind the upload-documents screen and runs a JavaScript engine context that
 * drives the upload. The init block creates the screen's observable, then hands setJsEngine to
 * initialiseJsEngine; setJsEngine registers native functions, loads the bundled script, calls its
 * "init" and records the observable ids. Attachments pass through addAttachment, which enforces
 * one byte limit per file and in total, and reports refusals as events on the event bus. Analytics
 * actions record which document-check option was chosen, whether help was requested, and how long
 * the screen lived.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewmodels

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.uploaddocuments.UploadDocumentsJsCallback
import au.gov.welsarix.elvinor.uploaddocuments.events.AttachmentTooLargeEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.DuplicateFileAttachedEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.uploaddocuments.events.UploadLimitExceededEvent
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.UploadDocumentsViewObservable
import au.gov.welsarix.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.jscore.JSCommonFunctions
import au.gov.welsarix.jscore.JSDhsNativeFunctions
import au.gov.welsarix.jscore.JSEngine
import au.gov.welsarix.jscore.JSGlobalFunctions
import au.gov.welsarix.jscore.JSSetup
import au.gov.welsarix.jscore.model.Session
import app.core.common.analytics.actions.NotificationPublisher
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadDocumentsViewModel(
    val context: Context,
    val session: Session,
    private val taskId: String?,
    private val taskGuid: String?,
    private val claimGuid: String?,
    private val taskDescription: String?,
    private val taskType: String?
) : AbstractJsEngineViewModel(JS_CONTEXT_NAME) {

    /**
     * Page number given to the next PDF added; in this class it only grows, so page numbers are
     * not reused after a removal or a clear.
     */
    var nextPdfIndex: Int = 0

    /**
     * Filled once the script's init has run, and passed to unObserve in onCleared.
     */
    private val observableIds = ArrayList<String>()

    /**
     * Duplicates are detected with contains, so two items count as the same file when equals says
     * so.
     */
    val attachments = ArrayList<AbstractAttachmentViewObservable>()
    private var photoAttachment: PhotoAttachmentViewObservable? = null
    private var imageUri: Uri? = null
    private var imageFromCamera: Boolean = true

    /**
     * Creation time in milliseconds, used by onCleared to report how long the screen was alive.
     */
    private val startTime = System.currentTimeMillis()

    private var observable: UploadDocumentsViewObservable

    // Keep track of whether the options to upload documents are visible to the user so that an
    // "UploadSomethingElseTapped" event is only reported if the options to
    // upload the document have been shown.
    private val optionsVisible: AtomicBoolean = AtomicBoolean(false)
    private val helpRequested: AtomicBoolean = AtomicBoolean(false)
    /**
     * Stays empty until one of the setCheck methods runs; resetUploadState empties it again.
     */
    private var documentCheckValue: String = ""


    fun onSomethingElseTapped() {
        reportSomethingElseTapped()
    }

    /**
     * Does nothing unless enableOptions has run since the last resetUploadState; it logs and
     * reports the help flag and the check value.
     */
    fun reportSomethingElseTapped() {
        if (!optionsVisible.get()) return
        val helpRequestString = if (helpRequested.get()) "True" else "False"
        Logger.tag(LOG_TAG).i("UploadSomethingElseTapped")
        Logger.tag(LOG_TAG).i("DocumentHelp = '%s'", helpRequestString)
        Logger.tag(LOG_TAG).i("DocumentCheck = '%s'", documentCheckValue)
        val action = NotificationPublisher.getInstance().enterAction("UploadSomethingElseTapped")
        action.reportValue("DocumentHelp", helpRequestString)
        action.reportValue("DocumentCheck", documentCheckValue)
        action.leaveAction()
    }

    init {
        Logger.tag(LOG_TAG).d("init")
        libraryContextName = JS_CONTEXT_NAME
        // Made first: the engine's set-up may run to its end within initialiseJsEngine, and it
        // reads the observable's ids.
        observable = UploadDocumentsViewObservable(this)
        // setJsEngine is passed as the callback to run once the engine is ready.
        initialiseJsEngine { setJsEngine() }

    }

    fun handleReceiptNo(receiptNo: String) {
    }

    fun handleTimeStamp(timeStamp: String) {
    }

    /**
     * Has no effect until setPhotoAttachment has stored a photo.
     */
    fun updateAttachedPhoto(uri: Uri) {
        photoAttachment?.uri = uri
    }

    // UI events:

    fun navigateUp() {
        getEventBus().post(NavigateUpEvent())
    }

    fun setCheckManual() {
        documentCheckValue = CHECK_MANUAL
    }

    fun setCheckBarcode() {
        documentCheckValue = CHECK_BARCODE
    }

    fun setCheckOther() {
        documentCheckValue = CHECK_OTHER
    }

    fun markHelpRequested() {
        helpRequested.set(true)
    }

    /**
     * Clears both flags and the check value, so later taps are not reported until enableOptions
     * runs again.
     */
    fun resetUploadState() {
        optionsVisible.set(false)
        helpRequested.set(false)
        documentCheckValue = ""
    }

    /**
     * Shows the options and starts a fresh help flag, but keeps any check value already chosen.
     */
    fun enableOptions() {
        optionsVisible.set(true)
        helpRequested.set(false)
    }

    /**
     * The checks run in order: duplicate, single-file size, then running total; the first to fail
     * posts its event and the item is not added. Example: with 3,000,000 bytes attached, a
     * 2,500,000-byte file would make 5,500,000, over 5,000,000, so UploadLimitExceededEvent is
     * posted. A total of exactly 5,000,000 is still accepted.
     */
    fun addAttachment(attachmentItem: AbstractAttachmentViewObservable) {
        // Check for the same file being selected/attached more than once.
        if (attachments.contains(attachmentItem)) {
            Logger.tag(LOG_TAG).i("User tried to attach the same file ('${attachmentItem.name}') more than once.")
            getEventBus().post(DuplicateFileAttachedEvent())
            return
        }

        // Check for a single upload size limit.
        val attachmentSize = attachmentItem.sizeBytes
        if (attachmentSize > MAX_UPLOAD_SIZE_BYTES) {
            getEventBus().post(AttachmentTooLargeEvent())
            return
        }

        // Check for the total upload limit being exceeded with the addition of this file.
        val currentUploadSize = getTotalUploadSize()
        val wouldBeTotalUploadSize = currentUploadSize + attachmentSize
        if (wouldBeTotalUploadSize > MAX_UPLOAD_SIZE_BYTES) {
            Logger.tag(LOG_TAG).i("New file size (${attachmentSize}) would bump total upload size (currently ${currentUploadSize}) over the maximum upload size $MAX_UPLOAD_SIZE_BYTES. Not adding file to upload list")
            getEventBus().post(UploadLimitExceededEvent(MAX_UPLOAD_SIZE_BYTES, currentUploadSize, attachmentSize))
            return
        }

        if (attachmentItem is PdfAttachmentViewObservable) {
            // Post-increment, so the first PDF gets page 0 and the next one page 1.
            attachmentItem.page = nextPdfIndex++
        }

        attachments.add(attachmentItem)
    }

    fun clearAttachments() {
        attachments.clear()
    }

    fun removeAttachment(attachmentItem: AbstractAttachmentViewObservable) {
        attachments.remove(attachmentItem)
    }

    fun removePhotoAttachment() {
        photoAttachment?.let { removeAttachment(it) }
    }

    fun removePdfAttachment(pagetoRemove: Int) {
        // Iterates over a copy so that removing from attachments inside the loop does not disturb
        // the iteration; every PDF with a matching page is removed.
        attachments.toList().forEach {
            if (it is PdfAttachmentViewObservable) {
                if (it.page == pagetoRemove) {
                    removeAttachment(it)
                }
            }
        }
    }

    /**
     * Only remembers the photo and marks the image as camera-taken; the photo is not added to
     * attachments here.
     */
    fun setPhotoAttachment(image: PhotoAttachmentViewObservable) {
        photoAttachment = image
        imageUri = image.uri
        imageFromCamera = true
    }

    fun setImageUri(uri: Uri) {
        imageUri = uri
        imageFromCamera = false
    }

    fun getImageUri(): Uri? {
        return imageUri
    }

    /**
     * Returns null when there is no taskGuid; claimGuid, description and type are added only when
     * not null.
     */
    fun getDocumentDetails(): Map<String, String>? {
        if (taskGuid != null) {
            val details = mutableMapOf<String, String>()
            details["taskGuid"] = taskGuid
            claimGuid?.let { details["claimGuid"] = it }
            taskDescription?.let { details["description"] = it }
            taskType?.let { details["type"] = it }
            Logger.tag(LOG_TAG).d("getDocumentDetails: $details")
            return details
        }
        return null
    }

    private fun buildParams(): Map<String, Any> {
        // Barcode scanning is only allowed from Android 21.
        var params = session.asMap() + Pair("isBarcodeScanningAllowed", Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        taskId?.let {
            params += Pair("taskID", taskId)
        }
        // Add in any task details.
        getDocumentDetails()?.let {
            params += Pair("documentDetails", it)
        }
        return params
    }

    override fun onCleared() {
        Logger.tag(LOG_TAG).d("onCleared")
        // Unobserves the ids collected after init, then reports the screen's lifetime in
        // milliseconds, cut to an Int.
        val jsEngine = jsEngine
        jsEngine.unObserve(JS_CONTEXT_NAME, *observableIds.toTypedArray())
        val timeTaken = (System.currentTimeMillis() - startTime).toInt()
        val action = NotificationPublisher.getInstance().enterAction("UploadDocumentTime")
        action.reportValue("time", timeTaken)
        action.leaveAction()
        super.onCleared()
    }

    fun getUploadPercent() : Int {
        // Long integer division truncates: 2,500,000 bytes gives 100 * 2,500,000 / 5,000,000 = 50,
        // and anything under 50,000 bytes gives 0.
        val total = 100 * getTotalUploadSize() / MAX_UPLOAD_SIZE_BYTES
        return total.toInt()
    }

    fun getTotalUploadSize() : Long {
        // reduce throws on an empty list, hence the early return of zero.
        if (attachments.isEmpty()) {
            return 0L
        } else {
            return attachments.map { it.sizeBytes }.reduce { acc, l -> acc + l }
        }

    }

    fun getObservableProperty() : UploadDocumentsViewObservable {
        return observable
    }

    fun hasAttachments(): Boolean {
        return !attachments.isEmpty()
    }

    fun isImageFromCamera(): Boolean {
        return imageFromCamera
    }

    suspend fun loadJavaScriptSource(): String {
        // Reads the bundled script from the app assets on the IO dispatcher, so the caller's
        // thread is not blocked.
        return withContext(Dispatchers.IO) {
            context.assets.open(
                "jssrc/dist/$JS_CONTEXT_NAME.umd.js"
            ).bufferedReader(Charsets.UTF_8).use { it.readText() }
        }
    }

    private fun setJsEngine() {
        // Order matters here: the global functions are registered before the script loads, the
        // native, common and upload callbacks are registered after it, the script's "init" is
        // called last, and only then are the observable ids collected for onCleared.
        viewModelScope.launch {
            val jsEngine: JSEngine = jsEngine
            val jsGlobalFunctions = JSGlobalFunctions(jsEngine)
            JSSetup.registerMethods(jsEngine, jsGlobalFunctions)
            val javaScriptSource = loadJavaScriptSource()
            jsEngine.loadScript(javaScriptSource, JS_CONTEXT_NAME)
            JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(jsEngine, context, session.remoteConfig, JS_CONTEXT_NAME))
            JSSetup.registerMethods(jsEngine, JSCommonFunctions(JS_CONTEXT_NAME, context, jsEngine, session.remoteConfig))
            // buildParams runs here, so the callback gets the session values and task details as
            // they stand when the engine is set up.
            JSSetup.registerMethods(jsEngine, UploadDocumentsJsCallback(buildParams(), this@UploadDocumentsViewModel))
            jsEngine.callMethod(JS_CONTEXT_NAME, "init")
            observableIds.addAll(getObservableProperty().getObservableIds())
        }
    }

    companion object {
        private const val LOG_TAG = "UploadDocumentVM"

        private const val JS_CONTEXT_NAME = "dhs-document-lodgement-service"

        /**
         * One limit in bytes, applied both to each file and to the running total of all
         * attachments.
         */
        private const val MAX_UPLOAD_SIZE_BYTES = 5000000

        /**
         * These strings are what is reported as DocumentCheck in the UploadSomethingElseTapped
         * action.
         */
        private const val CHECK_MANUAL = "Manual"
        private const val CHECK_BARCODE = "Barcode"
        private const val CHECK_OTHER = "Other"

    }
}
