/*
 * Lists past uploads in a RecyclerView. onCreate builds an UploadHistoryViewObservable from the
 * session value gsk, a download repository over the injected download service, and the shared view
 * model. onViewCreated attaches that observable's adapter and a divider to the list, so each
 * recreated view reuses the same adapter. onDestroy calls reload on the observable as the fragment
 * is torn down.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import app.documents.repository.DownloadRepository as UploadHistoryRepository
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.UploadHistoryViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration as ListDividerDecoration

class UploadHistoryFragment : BaseUploadDocumentsFragment() {

    lateinit var viewObservable: UploadHistoryViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Created per fragment, not per view, so data loaded by the adapter survives view
        // recreation.
        viewObservable = UploadHistoryViewObservable(viewModel.session.gsk,
            UploadHistoryRepository(dependencies().downloadService),
            viewModel).apply {

            listenToLifecycle(this@UploadHistoryFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.uploadHistory, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips setup when the layout has no view with that id.
        view.findViewById<RecyclerView>(NavDestinationIds.uploadHistoryList)?.apply {
            adapter = viewObservable.adapter
            // Each new view gets one decoration; it is added to a freshly inflated list, not to an
            // earlier one.
            addItemDecoration(ListDividerDecoration(context))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the superclass teardown, once the fragment itself is destroyed.
        viewObservable.reload()
    }
}
