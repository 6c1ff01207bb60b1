/*
 * Builds the upload history list from JavaScript data and passes document opens to a download
 * manager. An observer on "history.historyItems" calls initHistoryItems, which rebuilds the held
 * items as UploadHistoryItem entries and hands them to the adapter. The binder for that view type
 * is registered on the adapter in init. Clicking an item downloads its document using gsk and the
 * application context.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import app.shared.core.features.uploads.binders.UploadHistoryBinder
import app.documents.repository.DownloadRepository as UploadHistoryDataSource
import app.upload.DocumentDownloadManager as UploadHistoryRepository
import app.shared.core.features.uploads.items.UploadHistoryItem
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.widget.items.CardListElement

/**
 * Observable class for the upload history list.
 */
class UploadHistoryViewObservable(val gsk: String, repository: UploadHistoryDataSource, viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
    private val context: Context
    private val historyRepository: UploadHistoryRepository = UploadHistoryRepository(repository)

    @Bindable
    val adapter = DhsRecyclerViewAdapter()
    private var items = mutableListOf<CardListElement>()

    init {
        // The application context is taken once from the DHSApplication singleton at construction.
        context = DHSApplication.getInstance().applicationContext
        // Registered in init so the binder for this view type exists before any setData call.
        adapter.registerAdapter(UploadHistoryItem.viewType(), UploadHistoryBinder())
    }

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("history.historyItems") { value: List<Map<String, Any>>? -> initHistoryItems(value) }
        )
    }

    fun openDocument(docID: String) = historyRepository.downloadDocument(gsk, docID, context)

    /**
     * Only disposes the download manager; the list and adapter are left as they are.
     */
    fun reload() = historyRepository.dispose()

    fun initHistoryItems(value: List<Map<String, Any>>?) {
        Logger.tagged("DashboardViewObserv...").debug("initHistoryItems: $value")
        // A null list leaves the current items and adapter untouched.
        if (value != null) {
            // The items held are replaced by the new entries, and the adapter then receives
            // the whole list.
            items.clear()
            value.forEach {
                // Each map must hold Strings for category, name, source and date, while documentId
                // may be null here. The source gets a prefix, so "app" is shown as "Uploaded via
                // app".
                items.add(UploadHistoryItem(it["category"] as String,
                        it["name"] as String,
                        "Uploaded via ${it["source"] as String}",
                        it["date"] as String,
                        it["documentId"] as String?
                    ) {
                    // The document id is read again when the click happens, cast as a non-null
                    // String.
                    openDocument(it["documentId"] as String)
                })
            }

            adapter.setData(items)
        }
    }
}
