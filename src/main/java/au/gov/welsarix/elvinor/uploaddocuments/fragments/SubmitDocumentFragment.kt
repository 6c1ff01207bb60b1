/*
 * Runs the document submission. onCreate builds an UploadSubmissionViewObservable around an upload
 * repository from the injected upload service. Each onCreateView then starts an upload before
 * inflating the plain layout. onDestroy resets the upload state, so starting and resetting are
 * paired with view creation and fragment destruction.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import au.gov.welsarix.elvinor.common.utils.EventUtils
import app.shared.common.feature.uploaddocuments.LayoutIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import app.documents.repository.UploadRepository as SubmissionRepository
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.UploadSubmissionViewObservable

class SubmitDocumentFragment : BaseUploadDocumentsFragment() {

    lateinit var submissionViewObservable: UploadSubmissionViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Built once per fragment instance for the session's customer. It is tied to the
        // fragment lifecycle, not the view.
        submissionViewObservable = UploadSubmissionViewObservable(viewModel.session.gsk,
                SubmissionRepository(dependencies().uploadService),
                viewModel).apply {

            listenToLifecycle(this@SubmitDocumentFragment)
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)

        // Called before the upload starts, on every view creation.
        viewModel.onSomethingElseTapped()

        // Runs each time the view is created, so a recreated view starts the upload again.
        submissionViewObservable.beginUpload()

        return inflater.inflate(LayoutIds.submitDocument, container, false)
    }

    override fun onDestroy() {

        super.onDestroy()

        EventUtils.getInstance().eventBus.unregister(
                this)

        // Clears upload state only when the fragment itself is destroyed, not when just its view
        // goes.
        submissionViewObservable.resetUpload()
    }
}
