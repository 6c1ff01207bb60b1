package app.documents.repository

import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.MergeResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetRequest
import au.gov.welsarix.elvinor.uploaddocuments.services.models.SubmitSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.services.models.UploadSetResponse
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.AbstractAttachmentViewObservable
import io.reactivex.rxjava3.core.Single

/**
 * The three document-lodgement calls, in the order a submission makes them: upload each
 * attachment, merge the uploads, submit the merged document.
 */
abstract class BaseRepository {
    abstract fun upload(attachment: AbstractAttachmentViewObservable): Single<UploadSetResponse>
    abstract fun merge(body: MergeRequest): Single<MergeResponse>
    abstract fun submit(body: SubmitSetRequest): Single<SubmitSetResponse>
}
