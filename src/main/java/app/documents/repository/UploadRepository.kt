/*
 * Sends one attachment to UploadService as a raw request body with its headers, and exposes the
 * service's merge and submit calls. Every call runs its request on Schedulers.io() and delivers
 * the result on the Android main thread, so subscribers can update views directly. The attachment
 * type sets the MIME value the same way for the body and the headers: PDF gives application/pdf
 * and IMAGE gives image/jpeg.
 */
package app.documents.repository

import app.upload.UploadService
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger as DhsLogger
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.UploadSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractAttachmentViewObservable
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AttachmentType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Repository class responsible for uploading attachments and for merging and submitting the uploaded set
 */
class UploadRepository(val service: UploadService) : BaseRepository() {

    /**
     * Reads the whole attachment into a byte array with readBytes before wrapping it.
     * toMediaTypeOrNull gives null for a string it cannot parse, and does not throw.
     */
    fun createRequestBody(
        attachment: AbstractAttachmentViewObservable
    ): RequestBody {
        val mimeType = when (attachment.type) {
            AttachmentType.PDF -> "application/pdf"
            AttachmentType.IMAGE -> "image/jpeg"
        }
        DhsLogger.tag(TAG).log("createRequestBody: ${mimeType}")
        return attachment.readBytes().toRequestBody(mimeType.toMediaTypeOrNull())
    }

    /**
     * Content-Type and mimetype always carry the same value. The file name comes from uploadName
     * for a PDF but from name for an image, so the two types can report different names.
     */
    fun buildHeaders(
        attachment: AbstractAttachmentViewObservable
    ): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        // Both values are set by the when below, for PDF and for IMAGE.
        var mimeType = ""
        var fileName = ""

        when (attachment.type) {
            AttachmentType.PDF -> {
                fileName = attachment.uploadName
                mimeType = "application/pdf"
            }
            AttachmentType.IMAGE -> {
                fileName = attachment.name
                mimeType = "image/jpeg"
            }
        }

        headers["Content-Type"] = mimeType
        headers["mimetype"] = mimeType
        headers["filename"] = fileName
        return headers
    }

    /**
     * Triggers the call to the upload document endpoint
     * @return: single that emits the UploadSetResponse of the uploaded attachment
     */
    override fun upload(
        attachment: AbstractAttachmentViewObservable
    ): Single<UploadSetResponse> {
        // The headers and the body are built as soon as upload is called, not at subscription. So
        // readBytes runs on the caller's thread, and only the network request moves to io.
        return service.uploadSet(buildHeaders(attachment), createRequestBody(attachment)).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Uses the same threading as upload: the request runs on io and the response arrives on the
     * main thread.
     */
    override fun merge(body: MergeRequest): Single<MergeResponse> =
        service.mergeSet(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun submit(body: SubmitSetRequest): Single<SubmitSetResponse> =
        service.submitSet(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    companion object {
        private const val TAG = "UploadDocRepository"
    }
}
