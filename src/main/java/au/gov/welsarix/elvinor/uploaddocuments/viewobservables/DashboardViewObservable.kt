/*
 * Builds the upload dashboard list from five values that the JS engine view model publishes. Each
 * observed value lands in a property whose setter rebuilds the whole list. The rebuild always runs
 * in the same order: tasks, then the history title, then recent documents, then the upload-other
 * button. A copy of the list is then handed to the adapter on the main thread. Every tap handler
 * first resets the photo attachment id counter and then dispatches its action to the engine.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.text.SpannableString
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.uploaddocuments.viewitems.UploadTaskViewItem
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import app.core.base.features.uploads.viewitems.ChangeListenerViewItem
import app.core.base.feature.upload.holders.HeaderViewHolderItem
import app.core.base.feature.upload.holders.HistoryViewHolderItem
import app.core.base.feature.upload.holders.SectionViewHolderItem
import app.core.base.feature.upload.items.HeaderViewItemType
import app.core.base.feature.upload.items.HistoryEntryItem
import app.core.base.feature.upload.items.SectionTitleViewItemType
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import app.core.common.widget.items.ButtonItem
import app.core.common.widget.items.CardItem2
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.SpacerItem
import app.core.common.widget.items.TitleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DashboardViewObservable(viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {

    /**
     * Scratch buffer that is cleared and refilled on every rebuild and guarded by its own lock;
     * the adapter only ever receives copies of it.
     */
    private val items: MutableList<CardListElement> = mutableListOf()
    /**
     * Each task map must hold String values under "label" and "onTapped", or the casts in addTasks
     * throw during the rebuild.
     */
    var tasks: List<Map<String, Any>>? = null
        set(value) {
            field = value
            refreshItems()
        }

    /**
     * Each entry must hold String values under "description" and "timestamp".
     */
    var recentDocuments: List<Map<String, Any>>? = null
        set(value) {
            field = value
            refreshItems()
        }

    var viewHistoryButton: Map<String, Any>? = null
        set(value) {
            field = value
            refreshItems()
        }

    var uploadOtherButton: Map<String, Any>? = null
        set(value) {
            field = value
            refreshItems()
        }

    @Bindable
    val adapter: DhsRecyclerViewAdapter =
        DhsRecyclerViewAdapter()

    /**
     * Starts true; when false the history header becomes a plain title with no button.
     */
    var historySectionVisible: Boolean = true
        set(value) {
            field = value
            refreshItems()
        }

    init {
        items.isNotEmpty()
        // Registers the four view types this list emits before any data reaches the adapter.
        adapter.registerAdapter(
                HeaderViewItemType.viewType(),
                HeaderViewHolderItem()
        )
        adapter.registerAdapter(
                SectionTitleViewItemType.viewType(),
                SectionViewHolderItem()
        )
        adapter.registerAdapter(
                UploadTaskViewItem.VIEW_TYPE,
                ChangeListenerViewItem()
        )
        adapter.registerAdapter(
                HistoryEntryItem.viewType(),
                HistoryViewHolderItem()
        )
    }

    /**
     * When the section is visible but viewHistoryButton is null, no history header is added at
     * all; when hidden, the plain title is added whatever the button value.
     */
    private fun addHistoryTitle() {
        if (historySectionVisible) {
            viewHistoryButton?.let { button ->
                val actionHandler = ActionHandler()
                // Fills the handler from the engine's button map; its callback forwards what it
                // receives to dispatchAction under the library context name.
                actionHandler.update(button) {
                    viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, it)
                }
                items.add(
                        SectionTitleViewItemType(
                                SpannableString("Upload history"),
                                actionHandler
                        )
                )
            }
        } else {
            items.add(
                    TitleItem("Upload history", ItemSpacing(20, 32, 20))
            )
        }
    }

    private fun addUploadOtherButton() {
        uploadOtherButton?.let {
            items.add(ButtonItem(it, ItemSpacing(20, 16, 20, 16)) {
                showPhotoAttachments()
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, it)
            })
        }
    }

    /**
     * Null adds nothing and an empty list adds a placeholder card; otherwise each entry is
     * followed by a spacer after one leading spacer, so 2 entries give 5 items.
     */
    private fun addRecentDocuments() {
        recentDocuments?.also {
            if (it.isNotEmpty()) {
                items.add(SpacerItem())
                it.forEach {
                    val historyEntryItem = HistoryEntryItem(
                            it["description"] as String,
                            it["timestamp"] as String,
                            ItemSpacing(20, 8, 20, 8)
                    )
                    items.add(historyEntryItem)
                    items.add(SpacerItem())
                }
            } else {
                items.add(
                        CardItem2(
                                SpannableString("No uploaded documents in history."),
                                ItemSpacing(20, 8, 20, 8)
                        )
                )
            }
        }
    }

    /**
     * A null task list adds neither the title nor the placeholder; an empty list adds the title
     * plus a "no tasks" card.
     */
    private fun addTasks() {
        tasks?.also { tasks ->
            items.add(TitleItem(
                    SpannableString("Tasks"),
                    ItemSpacing(20, 16, 20, 8)
            ))
            if (tasks.isNotEmpty()) {
                tasks.forEach {
                    val label = it["label"] as String
                    // Captured per task, so each row dispatches its own action name when tapped.
                    val onTapped = it["onTapped"] as String
                    items.add(
                            UploadTaskViewItem(
                                    "Required",
                                    label,
                                    ItemSpacing(20, right = 20, bottom = 8),
                                    {
                                        showPhotoAttachments()
                                        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, onTapped)
                                    }
                            ))
                }
            } else {
                items.add(CardItem2(
                        SpannableString("You do not have any tasks."),
                        ItemSpacing(20, right = 20)
                ))
            }
        }
    }

    private fun refreshItems() {
        // Holding the lock keeps two setters from interleaving a clear with another rebuild's
        // additions.
        synchronized(items) {
            items.clear()
            addTasks()
            addHistoryTitle()
            addRecentDocuments()
            addUploadOtherButton()
            // Copying means the next clear cannot alter the list already posted to the adapter.
            val snapshot = items.toMutableList()
            GlobalScope.launch(Dispatchers.Main) { adapter.setData(snapshot) }
        }
    }

    private fun showPhotoAttachments() {
        // Restarts attachment numbering at 1 before any task or upload-other action proceeds.
        PhotoAttachmentViewObservable.setIdCounter(1)
    }

    /**
     * Null values clear their section, except the visibility flag, where null is ignored and the
     * previous value stays.
     */
    override fun getObservableIds(): List<String> = listOf(viewModel.observe("dashboard.tasks", callback = { value: List<Map<String, Any>>? -> tasks = value }),
            viewModel.observe("dashboard.isHistorySectionVisible", callback = { value: Boolean? ->
                if (value != null) {
                    historySectionVisible = value
                }
            }),
            viewModel.observe("dashboard.viewHistoryButton", callback = { value: Map<String, Any>? -> viewHistoryButton = value }),
            viewModel.observe("dashboard.recentDocuments", callback = { value: List<Map<String, Any>>? -> recentDocuments = value }),
            viewModel.observe("dashboard.uploadOtherButton", callback = { value: Map<String, Any>? -> uploadOtherButton = value }))

    companion object
}
