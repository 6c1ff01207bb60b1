/*
 * Backs a document-upload screen: it reads task details from saved state, keeps a list of photo
 * and PDF attachments whose combined size is capped, and holds the state behind the "something
 * else" analytics event. Building it starts a background coroutine that registers native function
 * sets with a JS engine, loads a bundled script from assets and calls its `init`. The observable
 * ids collected at the end of that coroutine are un-observed in `onCleared`. Rejected attachments
 * are reported by posting events on `eventBus` rather than by return values.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractJsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSCommonFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSDhsNativeFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSGlobalFunctions
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSSetup
import au.gov.welsarix.elvinor.expressplus.libs.jscore.helpers.JSRemoteService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.UploadDocumentsJsCallback
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.AttachmentTooLargeEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.DuplicateFileAttachedEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.NavigateUpEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.events.UploadLimitExceededEvent
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.AbstractAttachmentViewObservable
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.PdfAttachmentViewObservable
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.PhotoAttachmentViewObservable
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UploadDocumentsViewModel(
    application: Application,
    jsRemoteService: JSRemoteService,
    private val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle

) : AbstractJsEngineViewModel(application, state, JS_OBSERVABLE) {
    /**
     * The custom getter calls `DhsLogger.tag` again on every access instead of storing one logger.
     */
    private val logger get() = DhsLogger.tag("UploadDocumentVM")

    // Task details
    val taskId = state.get<String>("taskID")
    /**
     * When this is null, `getDocumentDetails` returns null and the session params sent to the
     * script carry no `documentDetails` entry.
     */
    val taskGuid = state.get<String>("taskGuid")
    val claimGuid = state.get<String>("claimGuid")
    val taskDescription = state.get<String>("taskDescription")
    val taskType = state.get<String>("taskType")

    /**
     * Filled only after the JS `init` call in `initJsEngine` completes; `onCleared` passes these
     * ids to `unObserve`.
     */
    private val observableIds = ArrayList<String>()
    val attachments = ArrayList<AbstractAttachmentViewObservable>()

    /**
     * Set true by `setPhotoAttachment` and false by `setImageUri`, so it reflects whichever of the
     * two was called last.
     */
    var usingPhoto = true

    /**
     * Captured when the view model is built; `onCleared` subtracts it from the current time to log
     * time spent on the screen.
     */
    val startTimeMillis = System.currentTimeMillis()

    /**
     * Gates `trackSomethingElseTapped`: `enableDocumentCheck` sets it and clears help, and
     * `resetDocumentCheck` clears it along with help and the check kind.
     */
    val documentCheckActive = AtomicBoolean(false)
    val documentHelp = AtomicBoolean(false)
    var documentCheck = ""

    private var timeStamp: String? = null

    companion object {
        /**
         * 10,000,000 bytes (decimal megabytes). It caps both a single file and the combined total
         * in `addAttachment`, and is the denominator in `getUploadPercent`.
         */
        private const val maxUploadSizeBytes = (10 * 1000 * 1000).toLong()
        private const val JS_OBSERVABLE = "dhs-document-lodgement-service"
        private const val JS_FILE = "jssrc_upload/dist/$JS_OBSERVABLE.umd.js"
    }

    fun setTimeStamp(timeStamp: String) {
        this.timeStamp = timeStamp
    }

    fun onSomethingElseTapped() {
        trackSomethingElseTapped()
    }

    /**
     * Declared above the `init` block so it is already assigned when `init` passes it to
     * `initJsEngine`; Kotlin runs property initialisers and `init` blocks in source order.
     */
    var viewObservable = UploadDocumentsViewObservable(this, mainDispatcher)

    init {
        logger.verbose("init")

        initialiseJsEngine {
            initJsEngine(application, jsRemoteService, viewObservable)
        }
    }

    fun trackSomethingElseTapped() {
        // Nothing is logged or sent unless `enableDocumentCheck` ran after the last reset.
        if (!documentCheckActive.get()) return

        val helpSelected = if (documentHelp.get()) "True" else "False"
        logger.warn("UploadSomethingElseTapped")
        logger.warn("DocumentHelp = '%s'", helpSelected)
        logger.warn("DocumentCheck = '%s'", documentCheck)
        Analytics.logEvent("UploadSomethingElseTapped", mapOf(
            "DocumentHelp" to helpSelected,
            "DocumentCheck" to documentCheck
        ))
    }

    fun setAttachmentUri(newUri: Uri) {
        // Does nothing if `setPhotoAttachment` has not been called.
        photoAttachment?.updateUri(newUri)
    }

    fun setManualDocumentCheck() {
        documentCheck = "Manual"
    }
    fun setHelpChecked() {
        documentHelp.set(true)
    }
    fun setOtherDocumentCheck() {
        documentCheck = "Other"
    }
    fun setBarcodeDocumentCheck() {
        documentCheck = "Barcode"
    }

    fun resetDocumentCheck() {
        documentCheckActive.set(false)
        documentHelp.set(false)
        documentCheck = ""
    }

    fun enableDocumentCheck() {
        documentCheckActive.set(true)
        documentHelp.set(false)
    }

    /**
     * Checks run in this order: duplicate (by `contains`, so by the item's equality), single file
     * over the cap, then the new total over the cap. For example, 6,000,000 bytes attached plus a
     * 5,000,000-byte file passes the single-file check, but the total of 11,000,000 posts
     * `UploadLimitExceededEvent`.
     */
    fun addAttachment(attachmentItem: AbstractAttachmentViewObservable) {
        if (attachments.contains(attachmentItem)) {
            logger.warn("User tried to attach the same file ('${attachmentItem.name}') more than once.")
            eventBus.post(DuplicateFileAttachedEvent())
            return
        }

        val newFileSize = attachmentItem.getFileSize()

        if (newFileSize > maxUploadSizeBytes) {
            eventBus.post(AttachmentTooLargeEvent())
            return
        }

        val existingTotalUploadSize = getTotalUploadSize()
        val totalUploadSize = existingTotalUploadSize + newFileSize

        if (totalUploadSize > maxUploadSizeBytes) {
            logger.warn("New file size ($newFileSize) would bump total upload size (currently $existingTotalUploadSize) over the maximum upload size $maxUploadSizeBytes. Not adding file to upload list")
            eventBus.post(UploadLimitExceededEvent(maxUploadSizeBytes, existingTotalUploadSize, newFileSize))
            return
        }

        if (attachmentItem is PdfAttachmentViewObservable) {
            // The post-increment gives the first PDF 0 and the second 1. Neither removals nor
            // `clearAttachments` reset the counter, so later PDFs keep getting new numbers that
            // `removePdfAttachment` matches on.
            attachmentItem.pages = pdfAttachmentCount++
        }
        attachments.add(attachmentItem)
    }

    fun clearAttachments(){
        attachments.clear()
    }
    private fun removeAttachment(attachmentItem: AbstractAttachmentViewObservable){
        attachments.remove(attachmentItem)
    }

    fun removePhotoAttachment(){
        photoAttachment?.let { removeAttachment(it) }
    }

    fun removePdfAttachment(docId: Int){
        // Iterate over a copy so removing does not invalidate the iterator
        attachments.toList().forEach {
            // Every PDF whose number equals `docId` is removed; if none match, the list is left
            // unchanged.
            if (it is PdfAttachmentViewObservable && it.getPages() == docId)
            {
                removeAttachment(it)
            }
        }
    }

    private var imageUri: Uri? = null

    // Photo attachment used for updating the image uri
    private var photoAttachment: PhotoAttachmentViewObservable? = null

    /**
     * Stores the photo so `setAttachmentUri` can update it later, and takes its current uri as the
     * image uri.
     */
    fun setPhotoAttachment(image: PhotoAttachmentViewObservable){
        photoAttachment = image
        imageUri = image.getUri()
        usingPhoto = true
    }

    fun setImageUri(imageUri: Uri) {
        this.imageUri = imageUri
        usingPhoto = false
    }

    var pdfAttachmentCount = 0

    private var receiptNo: String? = null

    fun setReceiptNo(receiptNo: String) {
        this.receiptNo = receiptNo
    }

    fun getImageUri(): Uri? {
        return imageUri
    }

    /**
     * Returns null without a task guid. Optional fields are added only when present, under the
     * keys `description` and `type` rather than their saved-state names.
     */
    private fun getDocumentDetails(): Map<String, String>? {
        if (taskGuid == null)
            return null

        val details = LinkedHashMap<String, String>() // Preserves insertion order

        details["taskGuid"] = taskGuid
        claimGuid?.let { details["claimGuid"] = it }
        taskDescription?.let { details["description"] = it }
        taskType?.let { details["type"] = it }

        logger.verbose("getDocumentDetails: $details")
        return details
    }

    override fun onCleared() {
        logger.verbose("onCleared")
        // Ids are spread as varargs; if the JS setup coroutine has not finished, the list is still
        // empty.
        jsEngine.unObserve(JS_OBSERVABLE, *observableIds.toTypedArray())
        // Elapsed milliseconds since construction, narrowed to Int for the event payload.
        Analytics.logEvent("UploadDocumentTime", mapOf("time" to (System.currentTimeMillis() - startTimeMillis).toInt()))
        super.onCleared()
    }

    private fun getSessionParams(): Map<String, Any> {
        // Each `+=` builds a new map, and a pair whose key already exists replaces the earlier
        // value. The barcode flag is always added as true.
        var result: Map<String, Any> = getSession().asMap() + Pair("isBarcodeScanningAllowed", true)

        taskId?.let { result += Pair("taskID", it) }

        getDocumentDetails()?.let { result += Pair("documentDetails", it) }

        return result
    }

    fun getUploadPercent(): Int {
        // Integer arithmetic truncates: 2,500,000 bytes gives 25, and 99,999 bytes gives 0.
        return (getTotalUploadSize() * 100 / maxUploadSizeBytes).toInt()
    }

    fun getTotalUploadSize(): Long {
        // `reduce` throws on an empty list, so the empty case returns 0 first.
        return if (attachments.isEmpty()) 0 else
        attachments.map { it.getFileSize() }.reduce { acc, next -> acc + next }
    }

    fun hasAttachments(): Boolean {
        return attachments.isNotEmpty()
    }

    private suspend fun loadJsSource(application: Application): String {
        return withContext(ioDispatcher) {
            // Reads the whole script on the IO dispatcher; `use` closes the reader even if reading
            // fails.
            application.assets.open(JS_FILE).bufferedReader().use { it.readText() }
        }
    }

    fun navigateUp() {
        eventBus.post(NavigateUpEvent())
    }

    private fun initJsEngine(application: Application, jsRemoteService: JSRemoteService, uploadDocumentsViewObservable: UploadDocumentsViewObservable) {
        // Runs off the main thread, so construction returns before the engine is ready. Global
        // functions are registered before the script loads and the other sets after it; the
        // callback receives the session params as they stand at this moment.
        viewModelScope.launch(defaultDispatcher) {
            jsEngine.also { jsEngine ->
                JSSetup.registerMethods(jsEngine, JSGlobalFunctions(jsEngine))

                jsEngine.loadScript(loadJsSource(application), JS_OBSERVABLE)

                JSSetup.registerMethods(jsEngine, JSDhsNativeFunctions(
                    jsEngine,
                    application,
                    jsRemoteService,
                    getSession(),
                    JS_OBSERVABLE,
                    viewModelScope,
                    mainDispatcher,
                    ioDispatcher
                ))

                JSSetup.registerMethods(
                    jsEngine,
                    JSCommonFunctions(JS_OBSERVABLE, application, jsEngine, jsRemoteService, getSession())
                )

                JSSetup.registerMethods(
                    jsEngine,
                    UploadDocumentsJsCallback(
                        getSessionParams(),
                        this@UploadDocumentsViewModel
                    )
                )

                // `init` is called only after all four function sets are registered.
                jsEngine.callMethod(JS_OBSERVABLE, "init")

                // Collected only after `init` returns.
                observableIds.addAll(uploadDocumentsViewObservable.getObservableIds())
            }
        }
    }
}
