/*
 * Sets up upload submission when its view is created. An UploadSubmissionViewObservable gets the
 * session's gsk, a repository over the upload API and the shared view model, and onDestroy
 * releases it. The inflated layout is returned without a binding to the observable.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.EventBusManager
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadSubmissionViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.documents.repository.UploadRepository

class SubmitDocumentFragment : AbstractUploadDocumentFragment() {

    private lateinit var submissionViewObservable: UploadSubmissionViewObservable

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested inside onCreateView, so the request is repeated each time the view is
        // recreated.
        setHasOptionsMenu(true)

        // Each view creation builds a new observable and overwrites the field, so onDestroy
        // releases only the latest one.
        submissionViewObservable = UploadSubmissionViewObservable(
            viewModel.session.gsk,
            UploadRepository(dependencies().uploadApi()),
            viewModel
        ).apply {
            listenToLifecycle(viewLifecycleOwner)
        }

        viewModel.onSomethingElseTapped()

        return inflater.inflate(R.layout.upload_fragment_submission, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.getInstance().getBus().unregister(this@SubmitDocumentFragment)
        // Released only if onCreateView assigned the lateinit field before the fragment is
        // destroyed.
        if (::submissionViewObservable.isInitialized) submissionViewObservable.release()
    }
}
