/*
 * Builds the upload dashboard as one flat list of typed rows for a RecyclerView adapter, using
 * values the JS engine publishes under dashboard keys. getObservableIds subscribes to five keys,
 * and each callback stores its value through a setter. Every setter calls refreshItems, which
 * clears the shared items list and refills it in a fixed section order, then hands a copy to the
 * adapter on the main dispatcher. Taps on rows and buttons send action strings back to the JS
 * engine; task and upload-other taps set the photo attachment mode first.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.text.SpannableString
import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.AttachmentListAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.ButtonItemAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.RecentDocumentAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.adapters.TaskItemAdapter
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewitems.UploadTaskViewItem
import dashboard.AttachmentGroup
import dashboard.DateDescription
import dashboard.TextViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.models.ActionButtonModel
import app.models.MessageModel
import app.models.PaddedModel
import app.models.SpannableMessage
import app.models.TypedModel

class DashboardViewObservable(
    viewModel: JsEngineViewModel,
    private val mainDispatcher: CoroutineDispatcher
) :
    AbstractBaseObservable(viewModel) {

    /**
     * Raw task entries from the JS engine; null hides the Tasks section entirely, while an empty
     * list shows the section with a no-tasks message.
     */
    private var tasks: List<Map<String, Any?>>? = null
    /**
     * Starts true, so before the engine sends a value the history section takes its button form,
     * which only appears once viewHistoryButton is set.
     */
    private var historySectionVisible = true

    /**
     * Recently uploaded files
     */
    private var recentDocuments: List<Map<String, Any?>>? = null

    /**
     * View history button observable
     */

    private var viewHistoryButton: Map<String, Any>? = null


    /**
     * Upload other documents button observable
     */
    private var uploadOtherButton: Map<String, Any>? = null



    /**
     * Single working list reused by every refresh; only refreshItems clears and refills it, and
     * the adapter is given copies of it rather than this instance.
     */
    private var items = mutableListOf<TypedModel>()

    /**
     * Computed once during construction, while items is still empty, so it holds "Upload
     * Document"; as a val it is not recomputed by later refreshes.
     */
    @Bindable
    private val uploadButtonLabel: String = if (items.isEmpty()) "Upload Document" else "Upload something else"

    @Bindable
    val adapter = DhsRecyclerViewAdapter(mainDispatcher)

    /**
     * Maps four row view types to the sub-adapters that draw them, before any data arrives.
     */
    init {
        adapter.register(AttachmentGroup.viewType(), AttachmentListAdapter())
        adapter.register(TextViewModel.viewType(), ButtonItemAdapter())
        adapter.register(UploadTaskViewItem.viewType(), TaskItemAdapter())
        adapter.register(DateDescription.viewType(), RecentDocumentAdapter())
    }

    /**
     * Adds a "Tasks" header followed by either a no-tasks message or one Required row per task, so
     * two tasks give three rows. Nothing is added while tasks is null.
     */
    private fun addTasks() {
        tasks?.let { daTasks ->
            items.add(
                SpannableMessage(
                    SpannableString("Tasks"),
                    MarginPaddingData(20, 16, 20, 8)

                )
            )
            if (daTasks.isEmpty()) {
                items.add(
                    MessageModel(
                        SpannableString("You do not have any tasks."),
                        MarginPaddingData(20, 0, 20)
                    )
                )
            } else {
                // label and onTapped are hard casts: a missing or non-String value throws and
                // stops the refresh.
                daTasks.forEach { task ->
                    val label = task["label"] as String
                    val jsAction = task["onTapped"] as String

                    items.add(
                        UploadTaskViewItem(
                            "Required",
                            label,
                            MarginPaddingData(20, 0, 20, 8)
                        ) {
                            // The mode is set first, then the task's stored onTapped action is
                            // dispatched in the view model's JS context.
                            launchPhotoAttachment()
                            viewModel.jsEngine.dispatchAction(viewModel.contextName, jsAction)
                        }
                    )
                }
            }
        }
    }

    /**
     * Shared by task and upload-other taps; sets mode 1 through a call on
     * PhotoAttachmentViewObservable itself, not on an instance.
     */
    private fun launchPhotoAttachment() {
        PhotoAttachmentViewObservable.setMode(1)
    }

    /**
     * Each public setter stores the new value and rebuilds the whole list, so a change to any
     * single key redraws every section.
     */
    fun setTasks(tasks: List<Map<String, Any?>>?) {
        this.tasks = tasks
        refreshItems()
    }

    /**
     * Private wrapper used by the observer callback that only forwards to setTasks; the other
     * update functions follow the same pattern for their setters.
     */
    private fun updateTasks(tasks: List<Map<String, Any?>>?) {
        setTasks(tasks)
    }

    fun setHistorySectionVisible(historySectionVisible: Boolean) {
        this.historySectionVisible = historySectionVisible
        refreshItems()
    }

    fun setViewHistoryButton(viewHistoryButton: Map<String, Any>?) {
        this.viewHistoryButton = viewHistoryButton
        refreshItems()
    }

    private fun updateViewHistoryButton(viewHistoryButton: Map<String, Any>?) {
        setViewHistoryButton(viewHistoryButton)
    }

    fun setUploadOtherButton(uploadOtherButton: Map<String, Any>?) {
        this.uploadOtherButton = uploadOtherButton
        refreshItems()
    }

    private fun updateUploadOtherButton(uploadOtherButton: Map<String, Any>?) {
        setUploadOtherButton(uploadOtherButton)
    }

    /**
     * Appends the upload-other button last, and only when its data is present; a tap sets the
     * photo attachment mode and then dispatches the action the button model passes to the
     * callback.
     */
    private fun addUploadOtherButton() {
        uploadOtherButton?.let { buttonData ->
            items.add(
                ActionButtonModel(buttonData, MarginPaddingData(20, 16, 20, 16)) {
                    launchPhotoAttachment()
                    viewModel.jsEngine.dispatchAction(viewModel.contextName, it)
                }
            )
        }
    }


    /**
     * Null adds nothing, and an empty list adds a no-history message. Otherwise a PaddedModel goes
     * before the first document and after each one, so two documents give five rows: pad, doc,
     * pad, doc, pad.
     */
    private fun addRecentDocuments() {
        recentDocuments?.let { rd ->
            if (rd.isEmpty()) {
                items.add(
                    MessageModel(
                        SpannableString("No uploaded documents in history."),
                        MarginPaddingData(20, 8, 20, 8),
                    )
                )
            } else {
                items.add(PaddedModel())
                // description and timestamp are hard casts and throw if either is absent or not a
                // String.
                rd.forEach { doc ->
                    items.add(
                        DateDescription(
                            doc["description"] as String,
                            doc["timestamp"] as String,
                            MarginPaddingData(20, 8, 20, 8),
                        )
                    )
                    items.add(PaddedModel())
                }
            }
        }
    }

    /**
     * There are three outcomes. Visible with button data gives an "Upload history" header carrying
     * a ButtonModel that dispatches its action. Visible without button data adds nothing. Hidden
     * gives a plain "Upload history" header with a larger top margin and no button.
     */
    private fun addHistorySection() {
        if (historySectionVisible) {
            viewHistoryButton?.let { buttonData ->
                val buttonModel = ButtonModel()
                // A fresh ButtonModel is built on every refresh, so no button state carries over
                // from earlier renders.
                buttonModel.update(buttonData) {
                    viewModel.jsEngine.dispatchAction(viewModel.contextName, it)
                }
                items += TextViewModel(SpannableString("Upload history"), buttonModel)
            }
        } else {
            items += SpannableMessage(
                "Upload history",
                MarginPaddingData(20, 32, 20)
            )
        }
    }

    private fun updateRecentDocuments(recentDocuments: List<Map<String, Any?>>?) {
        setRecentDocuments(recentDocuments)
    }

    fun setRecentDocuments(recentDocuments: List<Map<String, Any?>>?) {
        this.recentDocuments = recentDocuments
        refreshItems()
    }

    /**
     * Row order is fixed: tasks, history, recent documents, then the upload-other button. The list
     * is cleared and refilled in place, and a copy of it is handed to the adapter.
     */
    private fun refreshItems() {
        items.clear()
        addTasks()
        addHistorySection()
        addRecentDocuments()
        addUploadOtherButton()
        // The copy leaves the list given to the adapter untouched when a later refresh clears and
        // refills items, whether or not the coroutine has run yet.
        val snapshot = items.toMutableList()

        // Adapter updates are posted to mainDispatcher inside viewModelScope, so they do not run
        // once that scope is cancelled.
        viewModel.viewModelScope.launch(mainDispatcher) {
            adapter.setData(snapshot)
        }
    }

    companion object

    /**
     * Registers one observer per dashboard key and returns the ids from viewModel.observe. A null
     * visibility value is ignored and the previous flag is kept. A null for any other key is
     * stored and passed on to the rebuild.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe(
                "dashboard.tasks",
            ) { tasks: List<Map<String, Any?>>? -> updateTasks(tasks) },
            viewModel.observe(
                "dashboard.isHistorySectionVisible",
            ) { visible: Boolean? -> visible?.let { setHistorySectionVisible(it) } },
            viewModel.observe(
                "dashboard.viewHistoryButton",
            ) { button: Map<String, Any>? -> updateViewHistoryButton(button) },
            viewModel.observe(
                "dashboard.recentDocuments",
            ) { documents: List<Map<String, Any?>>? -> updateRecentDocuments(documents) },
            viewModel.observe(
                "dashboard.uploadOtherButton",
            ) { button: Map<String, Any>? -> updateUploadOtherButton(button) },
        )
    }
}
