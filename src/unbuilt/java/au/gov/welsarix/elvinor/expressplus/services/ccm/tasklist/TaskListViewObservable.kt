/*
 * Turns claim task data, read as four script properties from CcmViewModel, into an ordered list of
 * layout-and-model rows for a RecyclerView adapter. A single map observer registered in
 * getObservableIds calls updateMyClaimItems on every change, which rebuilds the whole row list and
 * hands it to itemsAdapter. The label, radio, markdown and button models are fields created once
 * and updated on each rebuild, so the same instances are bound again with new values. Task maps
 * become TaskItem rows through toTaskItems and taskActionLabel.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.tasklist

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.expressplus.services.ccm.CcmViewModel
import au.gov.welsarix.elvinor.expressplus.services.ccm.adapter.CcmAllItemsAdapter
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.TaskItem
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.TaskStatusModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap

class TaskListViewObservable(private val context: Context,
                             private val viewLifecycleOwner: LifecycleOwner,
                             private val viewModel: CcmViewModel
                             ) : AbstractCcmViewObservable(viewModel) {

    private val taskMessage = DhsLabelObservable(R.style.bt_body_bold)
    /**
     * Actions raised by the status model go back through the view model's dispatchAction.
     */
    private val alreadyProvidedDocuments = TaskStatusModel { method, params -> viewModel.dispatchAction(method, params) }
    /**
     * The claim-ready markdown is set once at construction because its text never depends on the
     * observed data.
     */
    private val claimReadyMessage = DhsMarkdownMessageViewModel(viewModel.mainDispatcher).apply {
        setMarkdown(context.getString(R.string.ccm_claim_ready_msg), context, context.getColorCompat(R.color.bt_elvinor_blue))
    }
    private val subHeading = DhsLabelObservable(R.style.bt_body_bold)
    private val backButton = ButtonModel()

    private val itemsAdapter = CcmAllItemsAdapter(viewLifecycleOwner)

    fun getAdapter() = itemsAdapter

    /**
     * All four properties are observed as one map, so a change to any of them triggers a full
     * rebuild using the current values of all four.
     */
    override fun getObservableIds() = listOf(
        observeMap(hashMapOf(
            "subHeading" to viewModel.jsProperty("subHeading"),
            "haveAlreadyProvidedDocuments" to viewModel.jsProperty("haveAlreadyProvidedDocuments"),
            "tasks" to viewModel.jsProperty("tasks"),
            "canSubmit" to viewModel.jsProperty("canSubmit")
        )) {
            updateMyClaimItems(it)
        }
    )

    /**
     * Null or any unrecognised type returns null, which makes the caller skip the heading row.
     */
    private fun subHeadingText(subHeadingType: String?): String? {
        DhsLogger.tag(TAG).d("updateSubHeading: $subHeadingType")
        return when (subHeadingType) {
            "Required" -> context.getString(R.string.ccm_required_tasks)
            "Supplementary" -> context.getString(R.string.ccm_supplementary_tasks)
            "Completed" -> context.getString(R.string.ccm_completed_tasks)
            else -> null
        }
    }

    /**
     * "Completed" returns null silently, while any other unknown or null type also returns null
     * but logs a warning first. Either way, no message row is added.
     */
    private fun taskMessageText(subHeadingType: String?): String? {
        DhsLogger.tag(TAG).d("updateTaskMsg: $subHeadingType")
        return when (subHeadingType) {
            "Required" -> context.getString(R.string.ccm_task_required_msg)
            "Supplementary" -> context.getString(R.string.ccm_task_supplementary_msg)
            "Completed" -> null
            else -> {
                DhsLogger.tag(TAG).w("updateSubHeading call with: $subHeadingType")
                null
            }
        }
    }

    /**
     * A null list gives an empty result and null entries are skipped. For each task, a missing
     * label becomes "" and a non-string onTapped becomes null. For example, [{label: "A", isDls:
     * true}, null] yields one TaskItem with the upload-document action label.
     */
    fun toTaskItems(tasksMap: List<Map<String, Any?>?>?): List<TaskItem> =
        mutableListOf<TaskItem>().apply {
            tasksMap?.onEach { taskItem ->
                taskItem?.run {
                    add(
                        TaskItem(
                            taskActionLabel(this), this["label"] as? String ?: "",
                            this["onTapped"] as? String))
                }
            }
        }

    /**
     * Flags are checked in order and the first true one wins, so a task with both isDls and isJsci
     * set gets the upload-document label. A missing or non-Boolean flag counts as false, and null
     * is returned when none match.
     */
    fun taskActionLabel(taskItem: Map<String, Any?>) = when {
        taskItem["isDls"] as? Boolean == true -> context.getString(R.string.ccm_upload_document)
        taskItem["isAppointment"] as? Boolean == true -> context.getString(R.string.ccm_bool_appointment)
        taskItem["isJsci"] as? Boolean == true -> context.getString(R.string.ccm_job_seeker_snapshot)
        taskItem["isPartnerDetailsDocument"] as? Boolean == true -> context.getString(R.string.ccm_confirm_relationship)
        taskItem["isVerifyRelationshipDocument"] as? Boolean == true || taskItem["isVerifyRelationship"] as? Boolean == true -> context.getString(R.string.ccm_verify_relationship)
        else -> null
    }

    private fun updateMyClaimItems(value: Map<*, *>?) {
        DhsLogger.tag(TAG).d("updateMyClaimItems: ${value?.size ?: "is empty"}")
        val subHeadingType = value?.get("subHeading") as? String
        val alreadyProvidedDocumentsList = value?.get("haveAlreadyProvidedDocuments")?.asMutableMap()
        val tasks = value?.get("tasks")?.asMapList()
        val canSubmit = value?.get("canSubmit") as? Boolean
        // Each pair holds a layout resource id and the model bound to it. Spacer rows carry null.
        val itemList = mutableListOf<Pair<Int, Any?>>()
        var addedItem = false
        itemList.add(Pair(R.layout.ccm_bt_space_regular, null))

        taskMessageText(subHeadingType)?.let {
            taskMessage.optionalLabel = it
            itemList.add(Pair(R.layout.dhs_text_view_bindable, taskMessage))
        }

        // The model is updated even when hidden, so it holds the latest values if a later update
        // shows it.
        alreadyProvidedDocumentsList?.run {
            alreadyProvidedDocuments.update(this)
            // Shown unless explicitly hidden
            if ((this["hidden"] as? Boolean) != true) {
                itemList.add(Pair(R.layout.ccm_bt_space_regular, null))
                itemList.add(Pair(R.layout.ccm_radio_button, alreadyProvidedDocuments))
                addedItem = true
            }
        }

        if (canSubmit == true) {
            itemList.add(Pair(R.layout.ccm_bt_space_regular, null))
            itemList.add(Pair(R.layout.dhs_markdown_text_message_box, claimReadyMessage))
            addedItem = true
        }

        // A spacer closes the radio or claim-ready block only when one of them was added,
        // separating it from the tasks below.
        if (addedItem) {
            itemList.add(Pair(R.layout.ccm_bt_space_regular, null))
        }

        val taskItems = toTaskItems(tasks)
        // The heading is shown only when at least one task exists. For example, "Required" with an
        // empty task list shows the message row but no heading.
        if (taskItems.isNotEmpty()) {
            subHeadingText(subHeadingType)?.let {
                subHeading.optionalLabel = it
                itemList.add(Pair(R.layout.dhs_text_view_bindable, subHeading))
            }
            itemList.addAll(taskItems.map {
                // A new observable is created for each task on every rebuild.
                Pair(R.layout.dhs_item_action_tile, it.getObservable(viewLifecycleOwner, viewModel))
            })
        }

        // The back button appears only when the claim can be submitted. Tapping it dispatches
        // "didSelectBack" through the view model.
        if (canSubmit == true) {
            backButton.update(mutableMapOf(
                "label" to context.getString(R.string.ccm_back_to_claim_details_button),
                "hidden" to false,
                "onTapped" to "didSelectBack")
            ) { m -> viewModel.dispatchAction(m) }
            itemList.add(Pair(R.layout.dhs_button_secondary, backButton))
        }
        itemList.add(Pair(R.layout.ccm_bt_space_regular, null))

        // The whole row list is replaced on every update rather than patched.
        itemsAdapter.updateItemList(itemList)
    }
}
