/*
 * Collects upload metadata pushed from the JavaScript view model and starts the upload with it.
 * Five observers on "uploading." keys each copy a non-null value into their matching field.
 * beginUpload passes those fields, gsk and the attachments of the UploadDocumentsViewModel to the
 * upload manager, so it sends whatever was last pushed before the call. resetUpload disposes that
 * manager.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.jscore.AbstractBaseObservable
import app.documents.repository.UploadRepository as UploadDataSource
import app.upload.UploadDocumentManager as UploadSubmissionRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

/**
 * Observable class for the upload submission view model.
 */
class UploadSubmissionViewObservable(val gsk: String, repository: UploadDataSource, uploadDocumentsViewModel: UploadDocumentsViewModel) : AbstractBaseObservable(uploadDocumentsViewModel) {
    /**
     * Kept as the concrete type so beginUpload can read its attachments.
     */
    private val documentsViewModel: UploadDocumentsViewModel = uploadDocumentsViewModel
    private val uploadRepository: UploadSubmissionRepository

    /**
     * Each field defaults to an empty string, so a key never pushed from JavaScript is sent to
     * startUpload as "".
     */
    var documentDescription: String = ""
    var documentType: String = ""
    var taskGuid: String = ""
    var claimGuid: String = ""
    var itemGuid: String = ""

    init {
        // The manager receives both the data source and the same view model.
        uploadRepository = UploadSubmissionRepository(repository, uploadDocumentsViewModel)
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("uploading.documentDescription") { value: String? -> initDocumentDescription(value) },
                viewModel.observe("uploading.documentType") { value: String? -> initDocumentType(value) },
                viewModel.observe("uploading.taskGuid") { value: String? -> initTaskGuid(value) },
                viewModel.observe("uploading.claimGuid") { value: String? -> initClaimGuid(value) },
                viewModel.observe("uploading.itemGuid") { value: String? -> initItemGuid(value) }
        )
    }

    fun beginUpload() {
        Logger.tagged("UploadSubmission").debug("beginUpload!")
        // Attachments are read at call time, not captured when the fields are set.
        uploadRepository.startUpload(documentsViewModel.attachments, gsk, documentDescription, documentType, taskGuid, claimGuid, itemGuid)
    }

    fun initDocumentType(value: String?) {
        // Null pushes are skipped, so the field keeps its previous value; the four init methods
        // below follow the same rule.
        value?.let {
            Logger.tagged("UploadSubmission").debug("initDocumentType: $value")
            documentType = value
        }
    }

    fun initItemGuid(value: String?) {
        value?.let {
            Logger.tagged("UploadSubmission").debug("initItemGuid: $value")
            itemGuid = value
        }
    }

    fun initTaskGuid(value: String?) {
        value?.let {
            Logger.tagged("UploadSubmission").debug("initTaskGuid: $value")
            taskGuid = value
        }
    }

    fun initClaimGuid(value: String?) {
        value?.let {
            Logger.tagged("UploadSubmission").debug("initClaimGuid: $value")
            claimGuid = value
        }
    }

    fun initDocumentDescription(value: String?) {
        value?.let {
            Logger.tagged("UploadSubmission").debug("initDocumentDescription: $value")
            documentDescription = value
        }
    }

    fun resetUpload() {
        // Only the manager is disposed; the metadata fields keep their values.
        uploadRepository.dispose()
    }
}
