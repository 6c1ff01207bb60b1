/*
 * Turns the JavaScript list at "history.historyItems" into DetailModel rows shown through a
 * recycler adapter. The adapter has a HistoryListAdapter delegate registered at construction. Each
 * callback rebuilds the item list from the maps. Tapping a row asks DocumentDownloadManager to
 * download that document, using gsk and the application context.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.content.Context
import app.documents.repository.DownloadRepository
import app.models.TypedModel
import app.upload.DocumentDownloadManager
import au.gov.welsarix.elvinor.expressplus.libs.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.HistoryListAdapter
import kotlinx.coroutines.CoroutineDispatcher
import timeline.DetailModel

/**
 * Observable for the upload history list
 */
class UploadHistoryViewObservable internal constructor(
  private val gsk: String,
  repository: DownloadRepository,
  viewModel: JsEngineViewModel,
  mainDispatcher: CoroutineDispatcher
) : AbstractBaseObservable(viewModel) {

  private val historyRepository = DocumentDownloadManager(repository)
  private val context: Context = DHSApplication.getInstance().applicationContext
  private val items: MutableList<TypedModel> = mutableListOf()
  val adapter = DhsRecyclerViewAdapter(mainDispatcher)

  init {
    // Registers the delegate before any data arrives, so DetailModel rows have a binder when
    // setData runs.
    adapter.addDelegate(DetailModel.viewType(), HistoryListAdapter())
  }

  override fun getObservableIds(): List<String> {
    return listOf(viewModel.observe(id = "history.historyItems", action = ::initHistoryItems))
  }

  private fun openDocument(docID: String) {
    historyRepository.downloadDocument(gskId = gsk, docID = docID, context = context)
  }

  fun refreshHistory() {
    // Disposes the download manager only; the rows are not reloaded here.
    historyRepository.dispose()
  }

  private fun initHistoryItems(value: List<Map<String, Any>>?) {
    DhsLogger.tag("DashboardViewObserv...").debug("initHistoryItems: $value")
    // A null value keeps the previous rows, while an empty list clears them.
    value?.let { items ->
      this.items.clear()
      // Each map needs string category, name, source and date or the cast throws; documentId may
      // be null for the icon.
      for (item in items) {
        this.items.add(
          DetailModel(
            description = item["category"] as String,
            title = item["name"] as String,
            status = "Uploaded via ${item["source"] as String}",
            statusDate = item["date"] as String,
            icon = item["documentId"] as String?,
            onClick = { openDocument(item["documentId"] as String) }
          )
        )
      }
      // Passes a new copy, so clearing items on the next callback does not change the list the
      // adapter holds.
      adapter.setData(this.items.toMutableList())
    }
  }

  internal companion object
}
