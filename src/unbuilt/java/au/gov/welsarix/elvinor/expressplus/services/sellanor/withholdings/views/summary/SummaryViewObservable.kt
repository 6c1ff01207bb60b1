/*
 * Turns values observed from a JS engine into LiveData and view models for a withholding summary
 * screen. Each call to getObservableIds replaces six CompletableDeferred fields and registers
 * observers that complete them. It then launches updateLiveData in the lifecycle scope, which
 * awaits those fields in a fixed order. From them it builds the percent and date text, an action
 * tile, a markdown info message, an update button and a list of future withholding cards for the
 * adapter. The loading indicator stays visible and the content stays hidden until that coroutine
 * has handled every value.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.summary

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.SecondaryButtonWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingViewModel
import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.viewobservables.NextCancelAbstractViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts
import app.models.ActionTileHolder
import app.models.TypedModel
import app.action.tile.ActionTileAdapter
import tileitems.ActionTileItem
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Gets values through the observer helpers of NextCancelAbstractViewObservable; the lifecycle
 * owner scopes both the coroutine and the tile view models built here.
 */
class SummaryViewObservable(viewModel: SellaNorWithholdingViewModel,
                            context: Context,
                            lifecycleOwner: LifecycleOwner,
                            defaultDispatcher: CoroutineDispatcher
                            ): NextCancelAbstractViewObservable(viewModel, context) {

    /**
     * Exposed as vm; its dispatchAction receives every button tap built here, and its
     * mainDispatcher drives the info message view model.
     */
    val vm = viewModel
    private val ctx = context
    private val lifecycleOwner = lifecycleOwner
    /**
     * Runs the updateLiveData coroutine; the adapter is built with the same dispatcher.
     */
    private val dispatcher = defaultDispatcher

    /**
     * Starts VISIBLE so the loading indicator shows before the first value arrives, and is reset
     * to VISIBLE at the start of each round.
     */
    private val loadingVisibilityLiveData = MutableLiveData<Int>(View.VISIBLE)
    val loadingVisibilityData: LiveData<Int> = loadingVisibilityLiveData

    /**
     * Starts GONE and turns VISIBLE only as the last step of updateLiveData.
     */
    private val contentVisibilityLiveData = MutableLiveData<Int>(View.GONE)
    val contentVisibilityData: LiveData<Int> = contentVisibilityLiveData

    /**
     * Set once the currentPercent value resolves, together with the two date LiveData below.
     */
    private val percentTextLiveData = MutableLiveData<String>("")
    private val percentTextData: LiveData<String> = percentTextLiveData

    private val startDateTextLiveData = MutableLiveData<String>("")
    private val startDateTextData: LiveData<String> = startDateTextLiveData

    private val endDateTextLiveData = MutableLiveData<String>("")
    private val endDateTextData: LiveData<String> = endDateTextLiveData

    /**
     * Holds no value until updateLiveData posts the current percent tile.
     */
    private val actionTileLiveData = MutableLiveData<DhsActionTileViewModel>()
    val actionTileData: LiveData<DhsActionTileViewModel> = actionTileLiveData

    /**
     * Holds the card count as text, or an empty string when there are no future cards.
     */
    private val futureCountTextLiveData = MutableLiveData<String>("")
    val futureCountTextData: LiveData<String> = futureCountTextLiveData

    /**
     * Starts true, then holds whether the latest card list is non-empty.
     */
    private val hasFutureCardsLiveData = MutableLiveData<Boolean>(true)
    val hasFutureCardsData: LiveData<Boolean> = hasFutureCardsLiveData

    // The list of data to be rendered within an adapter view
    private val futureWithholdingCards: MutableList<TypedModel> = mutableListOf()
    // The adapter that will know how to render the data list
    val adapter = DhsRecyclerViewAdapter(defaultDispatcher)

    /**
     * Gets its text from buildChangesRemainingText, rendered as markdown.
     */
    val infoMessageViewModel = DhsMarkdownMessageViewModel(vm.mainDispatcher)
    val updateButtonObservable = ButtonModel()

    // CompletableDeferred objects for each observable we're watching
    private var startDateDeferred: CompletableDeferred<String> = CompletableDeferred()
    /**
     * Each of these is completed at most once through completeIfPresent and is replaced with a
     * fresh instance whenever getObservableIds runs.
     */
    private var endDateDeferred: CompletableDeferred<String> = CompletableDeferred()
    private var percentDeferred: CompletableDeferred<String> = CompletableDeferred()
    private var changesRemainingDeferred: CompletableDeferred<String> = CompletableDeferred()
    private var futureWithholdingCardsDeferred: CompletableDeferred<List<Map<String, Any?>>> = CompletableDeferred()
    private var updateButtonDeferred: CompletableDeferred<MutableMap<String, Any?>> = CompletableDeferred()

    init {
        // Register how the adapter renders the action tile items
        adapter.registerViewType(ActionTileItem.viewType(), ActionTileAdapter())
    }

    /**
     * Declare each JS observer for the JS engine objects
     *
     * @return List of JS id names observed by this view
     */
    override fun getObservableIds(): List<String> {
        // Show data refresh indicator
        loadingVisibilityLiveData.postValue(View.VISIBLE)
        // Hide content while refresh data
        contentVisibilityLiveData.postValue(View.GONE)

        // Reset the completable objects after the previous data set is displayed
        startDateDeferred = CompletableDeferred()
        endDateDeferred = CompletableDeferred()
        percentDeferred = CompletableDeferred()
        changesRemainingDeferred = CompletableDeferred()
        futureWithholdingCardsDeferred = CompletableDeferred()
        updateButtonDeferred = CompletableDeferred()

        // The lambdas read the deferred fields through this@SummaryViewObservable when they fire,
        // so a value always completes the instance that the field holds at that moment.
        val dataListener = listOf(
            viewObserveString("currentStartDate") { s ->
                completeIfPresent(this@SummaryViewObservable.startDateDeferred, s)
            },
            viewObserveString("currentEndDate") { s ->
                completeIfPresent(this@SummaryViewObservable.endDateDeferred, s)
            },
            viewObserveString("currentPercent") { s ->
                completeIfPresent(this@SummaryViewObservable.percentDeferred, s)
            },
            viewObserveString("numberOfChangesRemaining") { s ->
                completeIfPresent(this@SummaryViewObservable.changesRemainingDeferred, s)
            },
            viewObserve("futureWithholdingCards") { futureWithholdingCards: List<Map<String, Any?>>? ->
                completeIfPresent(this@SummaryViewObservable.futureWithholdingCardsDeferred,
                    if(futureWithholdingCards != null) SafeCasts.asMapList(futureWithholdingCards) else null)
            },
            viewObserve("updateButton") { buttonMap: Map<String, Any?>? ->
                completeIfPresent(this@SummaryViewObservable.updateButtonDeferred,
                    if(buttonMap != null) SafeCasts.asMutableMap(buttonMap) else null
                )
            }
        )
        // Wait for the observed values and render them once they are available
        lifecycleOwner.lifecycleScope.launch(dispatcher) { updateLiveData() }

        // Returns the six observers, one for each JS id named above.
        return dataListener
    }

    /**
     * Awaits in this order: start date, end date, percent, changes remaining, update button, card
     * list. Nothing is posted until the first four have all arrived, and the content stays hidden
     * until the card list has been rendered.
     */
    private suspend fun updateLiveData() {
        val startDateValue = startDateDeferred.await()
        val endDateValue = endDateDeferred.await()
        val percentValue = percentDeferred.await()
        val changesRemainingValue = changesRemainingDeferred.await()

        // Update the LiveData attributes, this will emit the data and update any bound UI components
        percentTextLiveData.postValue(percentValue)
        startDateTextLiveData.postValue(startDateValue)
        endDateTextLiveData.postValue(endDateValue)

        // The tile pairs the percent label with the value in blue text, and is locked with its
        // divider hidden.
        actionTileLiveData.postValue(DhsActionTileViewModel(lifecycleOwner).apply {
            addViews(
                DhsTextViewWrapper.TextViewWrapperBuilder()
                    .setStringRes(R.string.withholding_percent)
                    .setStyleRes(R.style.bt_body)
                    .build(),
                DhsTextViewWrapper.TextViewWrapperBuilder()
                    .setText(percentValue)
                    .setStyleRes(R.style.bt_body)
                    .setLayoutId(R.layout.view_text_blue)
                    .build()
            )
            lock()
            hideDivider()
        })

        // Support markdown in the content
        val infoText = buildChangesRemainingText(changesRemainingValue)
        // Renders the text with the bt_info_color colour before passing it to the info message
        // view model.
        val markdownMessage = DhsMarkdown.MarkdownRenderer.render(ctx, infoText)
        infoMessageViewModel.setRenderedText(markdownMessage, resolveColor(ctx, R.color.bt_info_color))

        // The map is mutable, so the observed label is always replaced with the local
        // change_withholding_percent string.
        val updateButtonMap = updateButtonDeferred.await()
        updateButtonMap["label"] = getString(R.string.change_withholding_percent)

        // A tap on the update button passes its action to the view model.
        updateButtonObservable.update(updateButtonMap) {
            vm.dispatchAction(it)
        }

        // Update the list of actionTiles
        val futureCardList = futureWithholdingCardsDeferred.await()
        // Update the visibility of the list
        val futureCardCount = futureCardList.size
        // For example, three cards post true and "3", and an empty list posts false and "".
        hasFutureCardsLiveData.postValue(futureCardList.size > 0)
        futureCountTextLiveData.postValue(if(futureCardCount > 0) futureCardCount.toString() else "")
        // Clearing here keeps cards from an earlier round from piling up in the adapter data.
        futureWithholdingCards.clear()

        for(card in futureCardList) {
            // A missing value, or one that is not a String, becomes an empty string.
            val percent = card["percent"] as? String ?: ""
            val startDate = card["startDate"] as? String ?: ""
            val endDate = card["endDate"] as? String ?: ""
            var dateString = startDate
            val onTapped = card["onTapped"] as? String ?: ""
            // For example, startDate "A" with endDate "B" gives "A to B", and an empty endDate
            // leaves the start date alone.
            if (!endDate.isNullOrEmpty()) { dateString = "$startDate to $endDate" }
            // Each card gets a Remove button carrying that card's own onTapped action.
            val buttonMap = mutableMapOf<String, Any>().apply {
                put("label", getString(R.string.remove))
                put("onTapped", onTapped)
            }

            // Create secondary button
            val buttonViewModel = SecondaryButtonWrapper.SecondaryButtonBuilder("cardIndex").build().apply {
                updateButton(buttonMap) {
                    vm.dispatchAction(it)
                }
            }
            // Each card tile shows the percent label, the percent in bold, the date range as a
            // caption and the Remove button, and is locked with its divider hidden.
            futureWithholdingCards.add(ActionTileHolder(DhsActionTileViewModel(lifecycleOwner).apply {
                addViews(
                    DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setStringRes(R.string.withholding_percent)
                        .setStyleRes(R.style.bt_body)
                        .build(),
                    DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText(percent)
                        .setStyleRes(R.style.bt_body_bold)
                        .setMarginBottom(marginRes = R.dimen.bt_spacing_tiny)
                        .build(),
                    DhsTextViewWrapper.TextViewWrapperBuilder()
                        .setText(dateString)
                        .setStyleRes(R.style.bt_caption)
                        .setMarginBottom(marginRes = R.dimen.bt_spacing_tiny)
                        .setMarginTop(marginRes = R.dimen.bt_spacing_regular)
                        .build(),
                    buttonViewModel
                )
                lock()
                hideDivider()
            }))
        }
        // Update the adapter to render the set elements data
        adapter.setData(futureWithholdingCards)

        // Hide the refresh indicator and show the content
        loadingVisibilityLiveData.postValue(View.GONE)
        // Only reached after all six deferreds have completed and the adapter has the new cards.
        contentVisibilityLiveData.postValue(View.VISIBLE)
    }

    /**
     * Completes the deferred with the value, unless the value is null or the deferred is already completed
     */
    private fun <T> completeIfPresent(completable: CompletableDeferred<T>, value: T?) {
        // Null values are ignored so the await keeps waiting. The first non-null value wins, and
        // later values are dropped until getObservableIds installs new deferreds.
        if (value != null && completable.isActive) {
            completable.complete(value)
        }
    }

    /**
     * Return the change_2_times_a_year text plus the markdown line with the remaining number of changes
     * @param remaining The number of remaining changes you have for this year.
     */
    private fun buildChangesRemainingText(remaining: String) : String {
        // For example, "1" gives "…\nYou have **1** change left." and "3" gives "…\nYou have **3**
        // changes left."
        val builder = StringBuilder()
        builder.append(getString(R.string.change_2_times_a_year))
        builder.append("\nYou have **")
        builder.append(remaining)
        builder.append("** change")
        // This compares strings, so only the exact text "1" gets the singular form; "0" and "01"
        // both get "changes".
        if (remaining != "1") {
            builder.append("s")
        }
        builder.append(" left.")
        return builder.toString()
    }
}
