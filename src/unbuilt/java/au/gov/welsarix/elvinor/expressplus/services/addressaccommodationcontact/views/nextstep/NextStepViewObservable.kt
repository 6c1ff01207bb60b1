/*
 * Supplies the data for the next-step page: an information text, an instructional label and text,
 * a carer task card, task items shown through a delegating adapter, and upload and close buttons.
 * init configures the buttons and registers the adapter delegates by view type. getObservableIds
 * clears the inherited items and subscribes each section to its HOME.NEXT_STEPS key. The task
 * observer rebuilds items and pushes them into the adapter on each update.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.nextstep

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.common.events.FinishEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.events.LibraryName
import au.gov.welsarix.elvinor.expressplus.libs.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter.CartAdapter
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.adapter.NextStepAdapter
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.IntroductionViewObservable
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexActivity
import cards.CartItem
import cards.DashCard
import cards.TaskItem

/**
 * This class is responsible for data population for the next step page
 */
class NextStepViewObservable(
    private val context: Context,
    lifecycleOwner: LifecycleOwner,
    aacViewModel: AddressAccommodationContactViewModel):
    IntroductionViewObservable(aacViewModel)
{
    val informationText = DhsMarkDownTextViewObservable()

    /**
     * This is null until HOME.NEXT_STEPS.carersTask delivers a non-null map, and is replaced with
     * a new DashCard on each later map.
     */
    var carerTask: DashCard? = null
    val instructionalLabel = DhsLabelObservable()
    val instructionalText = DhsMarkDownTextViewObservable()

    val uploadButton = ButtonModel()
    val closeButton = ButtonModel()


    init
    {
        // The trailing lambda is the tap handler; here it posts a sticky StartLibraryActivityEvent
        // for UPLOAD_DOCUMENT.
        uploadButton.update(
            observableData = mapOf(
                "label" to "Upload now",
                "hidden" to false,
                "onTapped" to "buttonTapped"
            )
        ){
            StartLibraryActivityEvent(LibraryName.UPLOAD_DOCUMENT).postSticky()
        }

        closeButton.update(
            observableData = mapOf(
                "label" to "Close",
                "hidden" to false,
                "onTapped" to "buttonTapped"
            )
        ){
            // Close does not finish the screen itself; it dispatches didSelectFinish to the view
            // model.
            aacViewModel.dispatchAction("didSelectFinish")
        }


        // Delegates are keyed by view type, so CartItem and TaskItem entries in items are matched
        // to CartAdapter and NextStepAdapter respectively.
        adapter.registerDelegate(CartItem.viewType(), CartAdapter())
        adapter.registerDelegate(TaskItem.viewType(), NextStepAdapter(lifecycleOwner))
    }


    override fun getObservableIds(): List<String>
    {
        // Clearing here drops items from an earlier call, but the adapter only sees the change
        // once the task observer next fires.
        items.clear()

        // Links in the information text that the helper reports as external go to
        // showBrowserConfirmDialog, with details built for that URL.
        return listOf(
            viewObserveMarkDownTextDispatchAction(
                "HOME.NEXT_STEPS.informationText" ,
                informationText,
                context,
                newExternalUrlListener = {
                    showBrowserConfirmDialog(
                        BrowserConfirmDialogDetails.buildForUrl(context, it)
                    )
                }
                ),

            observeTaskItems(),
            observeCarersTask(),
            viewObserveLabelValue()
        )
    }


    /**
     * Observe for the CarersTask
     * */
    fun observeCarersTask() = viewModel.observe(
        "HOME.NEXT_STEPS.carersTask",
        onNext = { carersTask: Map<String, Any>? ->
            carersTask?.let { setCarerTask(it) }
        }
    )

    /**
     * Local function to receive the listOfTasks data from the view model
     * Populate this list to the observable adapter
     */
    fun observeTaskItems() = viewModel.observe(
        "HOME.NEXT_STEPS.listOfTasks",
        onNext = { listOfTasks: ArrayList<Map<String, Any>>? ->

            listOfTasks?.let {
                // Each update replaces the list rather than appending to it: two updates of 3
                // tasks leave 3 items, not 6. A null value leaves items unchanged, but items is
                // still passed to the adapter.
                items.clear()
                populateTaskItems(it)
            }

            adapter.setItems(items)
        }
    )

    private fun setCarerTask(task: Map<String, Any>)
    {
        // title and description must be Strings and hidden must be a Boolean; a missing or
        // mistyped entry throws a cast exception. hidden is passed straight through as
        // validationVisibility.
        carerTask = DashCard(
            context = context,
            title = task["title"] as String,
            description = task["description"] as String,
            validationVisibility = task["hidden"] as Boolean,
            buttons = ButtonModel().apply {
                // The card's button is created hidden, and its tap handler is the lambda below.
                update(mapOf(
                    "hidden" to true,
                    "onTapped" to "onTapped"
                )) {
                    // The handler starts UpdateTortaRexActivity with the view model's session,
                    // then posts a sticky FinishEvent(false).
                    context.startActivity(UpdateTortaRexActivity.createIntent(context, viewModel.session))
                    FinishEvent(false).postSticky()
                }
            }
        )
    }

    /**
     * Function to populate each task item to a list.
     * This list will be bound to the adapter method.
     */
    private fun populateTaskItems(tasks: ArrayList<Map<String, Any>>)
    {
        // Each task map becomes one TaskItem, in list order. getFormUrl uses a safe cast, so a
        // missing or non-String value gives null instead of the exception that title or
        // description would throw.
        tasks.forEach { task ->
            items.add(
                TaskItem(
                    context,
                    task["title"] as String,
                    task["description"] as String,
                    task["getFormUrl"] as? String
                )
            )
        }
    }

    fun viewObserveLabelValue() = viewModel.observe(
        "HOME.NEXT_STEPS.instructionalText",
        onNext = { dhsText: Map<String, Any>? ->

            dhsText?.let {
                // Both label and value must be present Strings; the markdown text is given the
                // context to build its content.
                instructionalLabel.setOptionalLabel(dhsText["label"] as String)
                instructionalText.setMarkDownText(context, dhsText["value"] as String)
            }

        }
    )

}
