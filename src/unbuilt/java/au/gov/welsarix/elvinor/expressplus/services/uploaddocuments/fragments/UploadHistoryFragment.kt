/*
 * Fragment that lists upload history in a RecyclerView fed by UploadHistoryViewObservable.
 * onCreateView builds the observable from the session's gsk, a DownloadRepository over the
 * download DAO, the session holder and the injected main dispatcher. It then inflates the layout.
 * onViewCreated runs afterwards and attaches the observable's adapter, so the observable must
 * already exist by then.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadHistoryViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import app.documents.repository.DownloadRepository

class UploadHistoryFragment : BaseFragment() {
    /**
     * This is assigned in onCreateView and read in onViewCreated and onDestroy, so any earlier
     * access throws.
     */
    private lateinit var viewObservable: UploadHistoryViewObservable

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewObservable = UploadHistoryViewObservable(
            sessionHolder.session.gsk,
            DownloadRepository(databaseHolder.downloadDao),
            sessionHolder,
            mainDispatcher
        ).also {
            it.listenToLifecycle(viewLifecycleOwner)
        }

        return inflater.inflate(R.layout.dhs_recycler_view_sans_padding, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewObservable.refreshHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup is nullable, so a layout without recyclerView skips this setup instead of
        // crashing.
        view.findViewById<RecyclerView?>(R.id.recyclerView)?.apply {
            adapter = viewObservable.adapter
            addItemDecoration(GrayDividerDecoration(context, true))
        }
    }
}
