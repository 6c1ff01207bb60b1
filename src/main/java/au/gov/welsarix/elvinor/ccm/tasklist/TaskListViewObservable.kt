/*
 * Turns four view-model properties into the ordered rows of the task list screen and hands them to
 * the adapter. A single observer on `subHeading`, `haveAlreadyProvidedDocuments`, `tasks` and
 * `canSubmit` calls `updateClaimItems`, which rebuilds the whole list from the latest values. Each
 * row is a pair of layout id and model. The text holders, toggle, claim-ready message and button
 * model are created once and reused, so every rebuild overwrites their state rather than creating
 * new models.
 */
package au.gov.welsarix.elvinor.ccm.tasklist

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.ccm.AbstractCcmViewObservable
import au.gov.welsarix.elvinor.ccm.CcmViewModel
import au.gov.welsarix.elvinor.ccm.adapter.CcmAllItemsAdapter
import au.gov.welsarix.elvinor.ccm.model.TaskItem
import core.app.shared.feature.ccm.ColorIds as CcmColorIds
import core.app.shared.feature.ccm.CcmLayoutIds
import core.app.shared.feature.ccm.TextStyles as CcmStyleIds
import core.app.shared.feature.ccm.StringIds
import core.app.shared.feature.ccm.ToggleObservable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.mobile.core.ui.json.JsonUtils
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as DhsTextHolder
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel as MessageLiveData

class TaskListViewObservable(
    private val context: Context,
    private val viewLifecycleOwner: LifecycleOwner,
    private val viewModel: CcmViewModel
) : AbstractCcmViewObservable(viewModel) {

    /**
     * Reused on every rebuild, and its label is replaced each time a task message is shown.
     */
    private val taskMessageHolder = DhsTextHolder(CcmStyleIds.sub_heading_text)
    /**
     * Edits made through the toggle row go back to the view model through `editFinished` with the
     * action and property it reports.
     */
    private val haveAlreadyProvidedDocumentsObservable =
        ToggleObservable { action, property ->
            viewModel.editFinished(action, property)
        }
    /**
     * The markdown and its colour are set once, at construction, so later updates never change
     * this message's text.
     */
    private val claimReadyMessage =
        MessageLiveData().also { data ->
            data.setMarkdown(
                context.getString(StringIds.ccm_claim_ready_msg),
                context,
                ContextUtils.getColor(context, CcmColorIds.claim_ready_text)
            )
        }
    private val subHeadingHolder = DhsTextHolder(CcmStyleIds.sub_heading_text)
    /**
     * One button model is shared across rebuilds and is reconfigured only when `canSubmit` is
     * true.
     */
    private val actionHandler = ActionHandler()
    val adapter = CcmAllItemsAdapter(viewLifecycleOwner)


    /**
     * The four properties are observed as one map, so a change to any of them rebuilds the full
     * list. The keys here must match the keys that `updateClaimItems` reads.
     */
    override val propertiesToObserve: List<String> get() = listOf(
        observeMap(
            hashMapOf(
                "subHeading" to viewModel.jsProperty("subHeading"),
                "haveAlreadyProvidedDocuments" to viewModel.jsProperty("haveAlreadyProvidedDocuments"),
                "tasks" to viewModel.jsProperty("tasks"),
                "canSubmit" to viewModel.jsProperty("canSubmit")
            ),
        ) { value -> updateClaimItems(value) }
    )

    /**
     * Null or an unrecognised type returns null, and the caller then leaves out the sub-heading
     * row.
     */
    fun updateSubHeading(subHeadingType: String?): String? {
        Logger.tag(TAG).debug("updateSubHeading: $subHeadingType")
        return when (subHeadingType) {
            "Required" -> context.getString(StringIds.sub_heading_required)
            "Supplementary" -> context.getString(StringIds.sub_heading_supplementary)
            "Completed" -> context.getString(StringIds.sub_heading_completed)
            else -> null
        }
    }

    /**
     * "Completed" returns null without a warning, while null or unknown types log a warning before
     * returning null, so no task message row is added in either case.
     */
    fun updateTaskMsg(subHeadingType: String?): String? {
        Logger.tag(TAG).debug("updateTaskMsg: $subHeadingType")
        return when (subHeadingType) {
            "Required" -> context.getString(StringIds.task_msg_required)
            "Supplementary" -> context.getString(StringIds.task_msg_supplementary)
            "Completed" -> null
            else -> {
                Logger.tag(TAG).warn("updateSubHeading call with: $subHeadingType")
                null
            }
        }
    }

    /**
     * A null list gives an empty result and null entries are skipped. For example, `[null, {label:
     * "A", isJsci: true}]` gives one `TaskItem` with the JSCI type label, task "A" and a null
     * `onTapped`. A missing label becomes "".
     */
    fun toTaskItems(tasksMap: List<Map<String, Any?>?>?): List<TaskItem> {
        val result: MutableList<TaskItem> = mutableListOf()
        tasksMap?.forEach { map ->
            if (map == null)
                return@forEach
            val label = taskTypeLabel(map)
            val task = (map["label"] as? String) ?: ""
            val onTapped = map["onTapped"] as? String
            result.add(TaskItem(label, task, onTapped))
        }
        return result
    }

    /**
     * Flags are checked in this order, and the first one that equals Boolean `true` wins, so a
     * string "true" does not match. An item with no matching flag gets a null label.
     */
    fun taskTypeLabel(taskItem: Map<String, Any?>): String? =
        when {
            taskItem["isDls"] == true -> context.getString(StringIds.task_type_dls)
            taskItem["isAppointment"] == true -> context.getString(StringIds.task_type_appointment)
            taskItem["isJsci"] == true -> context.getString(StringIds.task_type_jsci)
            taskItem["isPartnerDetailsDocument"] == true -> context.getString(StringIds.task_type_partner_details)
            taskItem["isVerifyRelationshipDocument"] == true
                    || taskItem["isVerifyRelationship"] == true ->
                context.getString(StringIds.task_type_verify_relationship)
            else -> null
        }

    /**
     * When `value` is null, every lookup is null, `updateTaskMsg` logs a warning, and the list is
     * only two spacers: the leading one and the trailing one.
     */
    private fun updateClaimItems(value: Map<*, *>?) {
        Logger.tag(TAG).debug("updateMyClaimItems: " + (value?.size ?: "is empty"))
        val subHeading = value?.get("subHeading") as? String
        val haveAlreadyProvidedDocuments =
            value?.get("haveAlreadyProvidedDocuments")?.let { JsonUtils.toMap(it) }
        val taskItemsSrc =
            value?.get("tasks")?.let { JsonUtils.toList(it) }
        val canSubmit = value?.get("canSubmit") as? Boolean
        val identifiedModels: List<Pair<Int, *>> =
            arrayListOf<Pair<Int, *>>().apply {
                add(Pair(CcmLayoutIds.item_spacer, null))
                // The message row and its spacer are added only for "Required" or "Supplementary".
                updateTaskMsg(subHeading)?.let { message ->
                    taskMessageHolder.setLabel(message)
                    add(Pair(CcmLayoutIds.item_text, taskMessageHolder))
                    add(Pair(CcmLayoutIds.item_spacer, null))
                }
                haveAlreadyProvidedDocuments?.let { map ->
                    haveAlreadyProvidedDocumentsObservable.update(map)
                    if (map["hidden"] != true) {
                        add(
                            Pair(
                                CcmLayoutIds.item_have_already_provided_documents,
                                haveAlreadyProvidedDocumentsObservable
                            )
                        )
                        add(Pair(CcmLayoutIds.item_spacer, null))
                    }
                }
                if (canSubmit == true) {
                    add(Pair(CcmLayoutIds.item_claim_ready, claimReadyMessage))
                    add(Pair(CcmLayoutIds.item_spacer, null))
                }
                val taskItems = toTaskItems(taskItemsSrc)
                // The sub-heading is shown only when at least one task exists, so a sub-heading
                // type with an empty task list shows nothing.
                if (taskItems.size > 0) {
                    updateSubHeading(subHeading)?.let { message ->
                        subHeadingHolder.setLabel(message)
                        add(Pair(CcmLayoutIds.item_text, subHeadingHolder))
                        add(Pair(CcmLayoutIds.item_spacer, null))
                    }
                    addAll(taskItems.map { taskItem ->
                        Pair(
                            CcmLayoutIds.item_task,
                            taskItem.getModel(viewLifecycleOwner, viewModel)
                        )
                    })
                }
                // The back button comes after the tasks and appears only when submission is
                // possible. A tap passes its action to `dispatchAction`.
                if (canSubmit == true) {
                    actionHandler.update(
                        mutableMapOf(
                            "label" to context.getString(StringIds.back_button_label),
                            "hidden" to false,
                            "onTapped" to "didSelectBack"
                        ),
                        { viewModel.dispatchAction(it) })
                    add(Pair(CcmLayoutIds.item_button, actionHandler))
                }

                add(Pair(CcmLayoutIds.item_spacer, null))
            }
        // The adapter gets a freshly built list on every property change.
        adapter.updateItemList(identifiedModels)
    }
}
