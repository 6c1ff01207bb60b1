/*
 * Feeds the next-steps screen from the view model: information text, a label with instructional
 * text, a carer task and a task list, each from its own HOME.NEXT_STEPS key. Task maps become
 * TaskItem entries in adapterItems, which is handed to the inherited adapter. The two buttons are
 * fixed at construction and, when tapped, post an event or dispatch a view-model action. Reading
 * initialObservedProperties clears the list and registers all four observations.
 */
package au.gov.welsarix.addressaccommodationcontact.views.nextstep

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToCarersEvent
import au.gov.welsarix.addressaccommodationcontact.events.TransitionToDLSEvent
import au.gov.welsarix.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import au.gov.welsarix.widget.markwon.handleUrlClick
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.common.modules.aac.binding.TaskItemBinding
import app.common.modules.aac.binding.TaskKeysBinding
import app.common.modules.aac.tasks.CarerTask
import app.common.modules.aac.tasks.TaskItem
import app.common.modules.aac.tasks.TaskKeys
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable as TextHolder

class NextStepViewObservable(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    aacViewModel: AddressAccommodationContactViewModel
) : IntroductionViewObservable(aacViewModel) {

    val informationText = DhsMarkDownTextViewObservable()
    val label = TextHolder()
    val instructionalText = DhsMarkDownTextViewObservable()
    var carerTask: CarerTask? = null
    /**
     * The label and visibility are fixed here, not observed. Tapping posts a sticky
     * TransitionToDLSEvent.
     */
    val uploadButton = ActionHandler().apply {
        update(
            mapOf("label" to "Upload now", "hidden" to false, "onTapped" to "buttonTapped"),
            {
                TransitionToDLSEvent("").postSticky()
            }
        )
    }
    val closeButton = ActionHandler().apply {
        update(
            mapOf("label" to "Close", "hidden" to false, "onTapped" to "buttonTapped"),
            {
                // Close dispatches didSelectFinish to the view model instead of posting an event.
                aacViewModel.dispatchAction("didSelectFinish")
            }
        )
    }

    init {
        // Each row type is bound before any data arrives; only TaskItemBinding needs the lifecycle
        // owner.
        adapter.registerAdapter(TaskKeys.TYPE, TaskKeysBinding())
        adapter.registerAdapter(TaskItem.TYPE, TaskItemBinding(lifecycleOwner))
    }

    fun observeCarersTask(): String {
        return aacViewModel.observe(
            "HOME.NEXT_STEPS.carersTask"
        ) { value: Map<String, Any>? ->
            value?.let {
                updateCarerTask(value)
            }
        }
    }

    fun observeTaskItems(): String {
        return aacViewModel.observe(
            "HOME.NEXT_STEPS.listOfTasks"
        ) { value: ArrayList<Map<String, Any>>? ->
            value?.let {
                // A non-null list replaces the earlier items. For two maps, the list is cleared,
                // two TaskItems are added, and setData receives those two.
                adapterItems.clear()
                addTaskItems(value)
            }
            // Hand the collected items to the adapter, even when no tasks arrived
            adapter.setData(adapterItems)
        }
    }

    /**
     * Builds the carer task from title, description and hidden; a missing or mistyped value makes
     * its cast throw. Its tap action is created hidden and posts a sticky TransitionToCarersEvent.
     * The task is stored in carerTask, not added to adapterItems.
     */
    fun updateCarerTask(value: Map<String, Any>?) {
        value?.let {
            carerTask = CarerTask(
                context,
                title = it["title"] as String,
                action = ActionHandler().apply {
                    update(mapOf("hidden" to true, "onTapped" to "onTapped")) {
                        TransitionToCarersEvent().postSticky()
                    }
                },
                description = it["description"] as String,
                hidden = it["hidden"] as Boolean
            )
        }
    }

    /**
     * Appends without clearing, so callers wanting a replacement clear first. title and
     * description must be Strings; the URL from getFormUrl becomes null when absent or not a
     * String.
     */
    fun addTaskItems(value: ArrayList<Map<String, Any>>?) {
        value?.let {
            value.forEach { map ->
                adapterItems.add(
                    TaskItem(
                        context,
                        title = map["title"] as String,
                        description = map["description"] as String,
                        formUrl = map["getFormUrl"] as? String
                    )
                )
            }
        }
    }

    fun observeLabelValue(): String {
        return aacViewModel.observe("HOME.NEXT_STEPS.instructionalText") { value: Map<String, Any>? ->
            value?.let {
                // label and value must both be Strings in one map; value goes to the markdown
                // holder along with context.
                label.setOptionalLabel(value["label"] as String)
                instructionalText.update(context, value["value"] as String)
            }
        }
    }

    override val initialObservedProperties: List<String>
        get() {
        // Drops items left from an earlier observation before observing again.
        adapterItems.clear()
        // Task items are observed before the carer task and the label, and link taps in the
        // information text go to handleUrlClick. Because this is a getter, every read clears the
        // list and registers the four observations again.
        return listOf(
            viewObserveMarkDownTextDispatchAction(
                "HOME.NEXT_STEPS.informationText",
                informationText,
                context,
                linkCallback = { handleUrlClick(it, context) }
            ),
            observeTaskItems(),
            observeCarersTask(),
            observeLabelValue()
        )
    }
}
