/*
 * Drives a document upload as a three-stage chain: each attachment is uploaded, the returned
 * content URLs are merged into one document, and the merged document is submitted as a task to get
 * a receipt. startUpload stores the request values in fields that the later stages read, opens one
 * timing action and starts the uploads. Each stage's success calls the next stage, and errors from
 * each stage reach the view model as an "uploadFailed" action. All subscriptions are held in one
 * group, which dispose cancels.
 */
package app.upload

import analytics.Analytics
import app.documents.repository.UploadRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.elvinor.uploaddocuments.services.models.DlsTask
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetJson
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.UploadSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AttachmentType
import rxext.plusAssign
import tracking.AnalyticsAction
import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import rx.composite.DisposableGroup
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UploadDocumentManager(
    private val repository: UploadRepository,
    private val viewModel: UploadDocumentsViewModel
) {
    /**
     * Holds every subscription the three stages create, so dispose cancels whichever stage is
     * still running.
     */
    private val disposables = DisposableGroup()
    /**
     * One upload Single per attachment, in attachment order; it is cleared at each startUpload
     * before refilling, and uploadSets reads it by index.
     */
    private val pendingRequests = arrayListOf<Single<UploadSetResponse>>()

    /**
     * Set by startUpload and read later when the merge and submit requests are built; gsk goes
     * into both requests.
     */
    var gsk: String = ""
    var documentDesc: String = ""
    private var documentType: String = ""
    var taskGuid: String = ""
    private var claimGuid: String = ""
    private var itemGuid: String = ""

    /**
     * Spans the whole submit: opened in trackSubmitStart and closed, with the time elapsed since
     * startTime, in reportUploadTime.
     */
    private var timingAction: AnalyticsAction? = null
    private var startTime: Long = 0

    /**
     * Every attachment that is not a PDF counts as a photo, so 2 images and 1 PDF log
     * UploadMethodPhoto = 2 and UploadMethodDocument = 1.
     */
    private fun trackSubmitStart(attachments: ArrayList<AbstractAttachmentViewObservable>) {
        startTime = System.currentTimeMillis()

        var photoCount = 0
        var docCount = 0
        attachments.forEach {
            if (AttachmentType.PDF == it.type) docCount++
            else photoCount++
        }

        DhsLogger.getLogger("UploadDocumentManager").info("UploadSubmit")
        DhsLogger.getLogger("UploadDocumentManager").info("UploadMethodPhoto = %d", photoCount)
        DhsLogger.getLogger("UploadDocumentManager").info("UploadMethodDocument = %d", docCount)
        DhsLogger.getLogger("UploadDocumentManager").info("FormType = '%s'", documentType)

        timingAction = Analytics.enterAction("UploadSubmit")
        timingAction?.reportValue("UploadMethodPhoto", photoCount)
        timingAction?.reportValue("UploadMethodDocument", docCount)
        timingAction?.reportValue("FormType", documentType)
    }

    fun startUpload(
        attachments: ArrayList<AbstractAttachmentViewObservable>,
        gsk: String,
        documentDesc: String,
        documentType: String,
        taskGuid: String,
        claimGuid: String,
        itemGuid: String
    ) {
        this.gsk = gsk
        this.documentDesc = documentDesc
        this.documentType = documentType
        this.taskGuid = taskGuid
        this.claimGuid = claimGuid
        this.itemGuid = itemGuid

        // Must run after documentType is stored, since it is reported as FormType, and before the
        // uploads start, since it sets startTime.
        trackSubmitStart(attachments)

        pendingRequests.clear()
        attachments.forEach {
            pendingRequests.add(repository.upload(it))
        }

        uploadSets(pendingRequests)
    }

    private fun dispatchFailure(message: String) {
        viewModel.dispatchAction("uploadFailed", message)
    }

    private fun reportError(e: Throwable?) {
        dispatchFailure(e?.message ?: "Error uploading document")
    }

    fun dispose() {
        disposables.dispose()
    }

    /**
     * Sends the merge request, then builds a one-task submit payload from the merged document's
     * URL, MIME type and partner, plus the values stored by startUpload. If any of those three
     * fields is missing, no submit is made.
     */
    fun mergeSet(body: MergeRequest) {
        val analyticsAction = Analytics.enterAction("MergeSet")

        val dlsTasks = arrayListOf<DlsTask>()
        disposables += repository.merge(body)
            .doFinally {
                analyticsAction.leaveAction()
            }
            .subscribe({ response ->

                response.error?.let { dispatchFailure(it) }

                response.d?.let { data ->
                    val url = data.getMergeSetResult()?.resultData?.contentUrl
                    val mimeType = data.getMergeSetResult()?.resultData?.mimeType
                    val docPartner = data.getMergeSetResult()?.resultData?.docPartner

                    if (url != null && mimeType != null && docPartner != null) {
                        val dlsTask = DlsTask(
                            dlsrItemGuid = itemGuid,
                            docTypeText = documentDesc,
                            docContentUrl = url,
                            docMimeType = mimeType,
                            docType = documentType,
                            docPartner = docPartner,
                            docTaskGuid = taskGuid
                        )
                        dlsTasks.add(dlsTask)

                        val submitSetJson = SubmitSetJson(
                            claimGuid = claimGuid,
                            dlsTasks = dlsTasks
                        )

                        // The task list goes to the server as a JSON string inside JSON, not as
                        // nested fields.
                        val submitSetGData: String = GsonBuilder()
                            .disableHtmlEscaping()
                            .create()
                            .toJson(submitSetJson)

                        submitSet(
                            SubmitSetRequest(
                                GSK = gsk,
                                JSON = submitSetGData
                            )
                        )
                    }
                }
            }, {
                // A merge error ends the chain here, so the overall upload time is reported now;
                // on the other path, submitSet's doFinally reports it.
                DhsLogger.getLogger("UploadDocumentManager").errorWithStack(it, "MergeSet failed: $it")
                reportUploadTime()
                reportError(it)
            })
    }

    /**
     * Runs after a successful merge; doFinally reports the total upload time whether the submit
     * succeeds or fails.
     */
    fun submitSet(submitRequest: SubmitSetRequest) {
        val analyticsAction = Analytics.enterAction("SubmitSet")

        disposables += repository.submit(submitRequest)
            .doFinally {
                analyticsAction.leaveAction()
                reportUploadTime()
            }
            .subscribe({ response ->
                val receiptNo = response.d?.submitSetResult?.data?.receiptNo
                val timeStamp = response.d?.submitSetResult?.data?.timeStamp

                // Success is dispatched only when both the receipt number and the timestamp are
                // present.
                receiptNo?.let { receiptNo ->
                    timeStamp?.let { timeStamp ->
                        viewModel.dispatchAction("uploadSuccessful", receiptNo, timeStamp)
                        viewModel.handleReceiptNo(receiptNo)
                        viewModel.handleTimeStamp(timeStamp)
                    }
                }
            }, {
                reportError(it)
            })
    }

    private fun reportUploadTime() {
        val endTime = System.currentTimeMillis()
        // This is the number of milliseconds since trackSubmitStart; for example, a start of 1000
        // and an end of 4500 give UploadTime = 3500.
        val time = (endTime - startTime).toInt()

        DhsLogger.getLogger("UploadDocumentManager").info("UploadTime = %d", time)
        timingAction?.reportValue("UploadTime", time)
        timingAction?.leaveAction()
    }

    /**
     * concatMapEager subscribes to the inner streams ahead of time but emits results in index
     * order, so the response list matches the attachment order even when a later upload finishes
     * first. With three attachments, the uploads start at 0, 100 and 200 ms. The merge is sent
     * only on completion, which needs every upload to succeed; the first error ends the stream and
     * goes to reportError.
     */
    private fun uploadSets(documentRequests: ArrayList<Single<UploadSetResponse>>) {
        val analyticsAction = Analytics.enterAction("UploadSet")

        val uploadSetResponseList = arrayListOf<UploadSetResponse>()

        disposables += Observable.range(0, documentRequests.size)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .concatMapEager { i ->
                // Each request starts 100 ms after the previous one
                Observable
                    .timer(i * 100L, TimeUnit.MILLISECONDS)
                    .flatMapSingle { documentRequests[i] }
            }
            .delay(100L, TimeUnit.MILLISECONDS)
            .doOnComplete {
                sendMergeRequest(uploadSetResponseList)
            }
            .doFinally {
                analyticsAction.leaveAction()
            }
            .subscribe(
                {
                    uploadSetResponseList.add(it)
                },
                {
                    DhsLogger.getLogger("UploadDocumentManager").warn("Upload Fail:", it)
                    reportError(it)
                }
            )
    }

    /**
     * One MergeJson is added per upload response, in the same order; a response without a URL or
     * MIME type still adds an entry with nulls, which default Gson leaves out of the JSON.
     */
    private fun sendMergeRequest(uploadSetResponseList: List<UploadSetResponse>) {
        val baseUrlList: MutableList<MergeJson> = ArrayList()

        for (resultResponse in uploadSetResponseList) {
            val contentUrl = resultResponse.d?.uploadSetResult?.resultData?.contentUrl
            val mimeType = resultResponse.d?.uploadSetResult?.resultData?.mimeType
            baseUrlList.add(MergeJson(contentUrl, mimeType))
        }

        // The list is serialised to a JSON array string and sent in JSON.
        val gData: String = GsonBuilder()
            .disableHtmlEscaping()
            .create()
            .toJson(baseUrlList)

        mergeSet(
            MergeRequest(
                GSK = gsk,
                JSON = gData
            )
        )
    }

    companion object
}
