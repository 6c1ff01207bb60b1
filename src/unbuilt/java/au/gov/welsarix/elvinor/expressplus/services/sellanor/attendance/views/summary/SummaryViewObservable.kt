/*
 * Prepares the list shown on the attendance summary screen. getObservableIds launches a coroutine
 * on the lifecycle scope and registers two observers, for "childName" and "weeklySummary"; each
 * completes a one-shot deferred with its first non-null value. listenForData waits for both, then
 * adds a name message and, for each week, a label followed by one action tile per attendance
 * entry, or a single no-details message. It then hands the list to the adapter and clears loading.
 * Visibility is set to VISIBLE when observation starts and to GONE when it stops.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary

import app.action.tile.ActionTileAdapter
import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.Spannable.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColor
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getString
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.PillTileWrapper
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceViewObservable
import au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.viewmodels.SellaNorAttendanceViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList
import app.mapping.asMutableMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.models.LabelTileModel
import app.models.MessageBoxViewItem
import app.models.PillViewItem
import app.models.SpannableMessage
import app.models.TypedModel
import tiles.ActionTileItem

class SummaryViewObservable(
    viewModel: SellaNorAttendanceViewModel,
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    mainDispatcher: CoroutineDispatcher,
) : SellaNorAttendanceViewObservable(viewModel) {

    /**
     * Starts true and is posted false only after listenForData has given the adapter its rows.
     */
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    /**
     * GONE until observation starts; onObservationStarted and onObservationStopped switch it.
     */
    private val _visibility = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = _visibility

    /**
     * Each deferred keeps only the first non-null value, and later emissions of the same key are
     * ignored.
     */
    private val nameDeferred = CompletableDeferred<String>()
    private val summaryDeferred = CompletableDeferred<List<Map<String, Any>>>()
    /**
     * Rows are appended in display order and never removed in this class.
     */
    private val items: MutableList<TypedModel> = mutableListOf()
    /**
     * Registers the action-tile view type so that ActionTileItem rows are bound by an
     * ActionTileAdapter.
     */
    val adapter = DhsRecyclerViewAdapter(mainDispatcher).apply {
        registerViewType(ActionTileItem.ActionTileViewType.viewType(), ActionTileAdapter())
    }

    init {
        mutableValue.postValue("Attendance")
    }

    private val _title = MutableLiveData("")
    val title: LiveData<String> = _title

    override fun getObservableIds(): List<String> {
        // The coroutine suspends in listenForData until both deferreds below have completed.
        lifecycleOwner.lifecycleScope.launch {
            listenForData()
        }
        return listOf(
            viewObserveString("childName") { newName ->
                if (newName != null && !nameDeferred.isCompleted) {
                    nameDeferred.complete(newName)
                }
            },
            viewObserve("weeklySummary") { summary: List<Map<String, Any>>? ->
                if (summary != null && !summaryDeferred.isCompleted) {
                    summaryDeferred.complete(summary)
                }
            }
        )
    }

    override fun onObservationStopped() {
        super.onObservationStopped()
        _visibility.postValue(View.GONE)
    }

    override fun onObservationStarted() {
        super.onObservationStarted()
        _visibility.postValue(View.VISIBLE)
    }

    /**
     * Adds one message box in the info colour with the no-details text and a top margin of 16.
     */
    fun addNoDetails() {
        val color = getColor(context, R.color.bt_info_color)
        items.add(
            MessageBoxViewItem(
                color = color,
                message = SpannedString(getString(context, R.string.att_no_details)),
                marginPaddingData = MarginPaddingData(
                    marginTop = 16
                )
            )
        )
    }

    fun handleWeeklyData(weeklySummary: List<Map<String, Any>>?) {
        // A null summary and an empty one both lead to the no-details message. A non-empty list
        // whose entries lack usable details produces only week labels.
        if (weeklySummary != null && weeklySummary.isNotEmpty()) {
            for (weekData in weeklySummary) {
                // A missing or non-string week still adds a label, with empty text.
                val week = weekData["week"] as? String ?: ""
                items.add(
                    LabelTileModel(
                        week,
                        marginPadding = MarginPaddingData(
                            marginTop = 16,
                            marginBottom = 8
                        ),
                    )
                )
                weekData["weekDetails"]?.asMapList()?.forEach { weekDetail ->
                    val onTapped = weekDetail["onTapped"] as? String ?: ""
                    // Entries without an attendanceDetails map are skipped; return@forEach ends
                    // only this iteration, not the loop or the method.
                    val attendanceDetail = weekDetail["attendanceDetails"]?.asMutableMap() ?: return@forEach
                    val status = attendanceDetail["statusCode"] as? String ?: ""
                    val sessionHours = attendanceDetail["sessionHours"] as? String ?: ""
                    val providerCrn = attendanceDetail["providerCrn"] as? String ?: ""
                    val sessionFees = attendanceDetail["sessionFees"] as? String ?: ""
                    val providerName = attendanceDetail["providerName"] as? String ?: ""
                    // Missing or non-string fields become empty strings. An empty statusCode falls
                    // to the else branch below and shows Received.
                    val careType = attendanceDetail["careType"] as? String ?: ""
                    // Map the attendance status code to the pill shown on the tile
                    val heldForReview = when (status) {
                        "MANUAL",
                        "NOPROC",
                        "NOTAPP",
                        "WITNAP" -> PillViewItem.StatusFactory.heldForReview("Held for Review")
                        "DISPUT" -> PillViewItem.StatusFactory.disputed("Disputed")
                        else -> PillViewItem.StatusFactory.received("Received")
                    }
                    // Tile content runs pill, provider name, care type, session hours, then fees.
                    // The fee gets a literal dollar sign, so "45.00" shows as bold "$45.00" after
                    // the plain label.
                    val actionTile = DhsActionTileViewModel(lifecycleOwner)
                    actionTile.addContent(
                        PillTileWrapper(heldForReview),
                        DhsTextViewWrapper.TextViewWrapperBuilder().setText(providerName)
                            .applyMargin(marginBottom = R.dimen.bt_spacing_small)
                            .setStyleRes(R.style.bt_body_bold).build(),
                        DhsTextViewWrapper.TextViewWrapperBuilder().setText(careType)
                            .applyMargin(marginBottom = R.dimen.bt_spacing_tiny)
                            .setStyleRes(R.style.bt_body).build(),
                        DhsTextViewWrapper.TextViewWrapperBuilder().setText(
                            SpannableStringBuilder()
                                .append("Session Hours ")
                                .append(sessionHours, StyleSpan(BOLD), SPAN_INCLUSIVE_EXCLUSIVE)
                        )
                            .applyMargin(marginBottom = R.dimen.bt_spacing_tiny)
                            .setStyleRes(R.style.bt_caption).build(),

                        DhsTextViewWrapper.TextViewWrapperBuilder().setText(
                            SpannableStringBuilder()
                                .append("Total fees charged ")
                                .append("\$$sessionFees", StyleSpan(BOLD), SPAN_INCLUSIVE_EXCLUSIVE)
                        )
                            .applyMargin(marginBottom = R.dimen.bt_spacing_tiny)
                            .setStyleRes(R.style.bt_caption).build()
                    )
                    // The click sends the entry's onTapped action, the week label and the provider
                    // CRN to the view model; an empty onTapped is still sent.
                    actionTile.setOnClick {
                        viewModel.dispatchAction(onTapped, week, providerCrn)
                    }
                    actionTile.update()
                    val attendanceTile = ActionTileItem(actionTile)
                    items.add(attendanceTile)
                }
            }
        } else {
            addNoDetails()
        }
    }

    // Waits for both the child's name and the weekly summary before filling the list
    private suspend fun listenForData() {
        // Both values must arrive before any row is added. Awaiting them in turn finishes once the
        // later of the two completes.
        val name = nameDeferred.await()
        val weeklySummary = summaryDeferred.await()
        // An empty name adds no message, so the list starts directly with the first week label.
        if (name.isNotEmpty()) {
            items.add(
                SpannableMessage(name)
            )
        }

        handleWeeklyData(weeklySummary)
        // The adapter gets the list only when it is fully built. postValue then passes the loading
        // change on to the main thread.
        adapter.data = items
        _loading.postValue(false)
    }
}
