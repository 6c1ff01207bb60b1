/*
 * Turns a receipt state, read from fields under a caller-given key prefix, into display state for
 * a receipt screen: a status view, timestamp, id and crn markdown, message views, action buttons
 * and customer and partner tiles. getReceiptObservable registers one observer per field; each
 * ignores null data and hands non-null data to an update method that writes into the holders this
 * class exposes. The updateResult handler parses the status first, then reuses it to fill the
 * tiles and to colour the status messages. The extra buttons start with the "hidden" flag set and
 * get a label and a tap action only when a matching status or call-to-action label arrives.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.receipt

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.events.FinishEvent
import au.gov.welsarix.elvinor.common.events.LibraryName
import au.gov.welsarix.elvinor.common.events.StartLibraryActivityEvent
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractNextCancelViewObservable
import au.gov.welsarix.widget.enums.ReceiptStatus
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import app.shared.core.common.res.ColorIds
import app.shared.core.common.res.Margins
import app.shared.core.common.res.StringIds
import app.shared.core.common.res.TextStyles
import app.shared.core.common.util.date.format.DateUtil
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.base.util.json.JsonUtils
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.core.ui.tile.content.TileBuilder
import app.shared.core.ui.text.DhsTextHolder
import app.shared.core.ui.text.MessageLiveData
import app.core.common.ui.observable.WebViewObservable

/**
 * The constructor view model is also passed to the superclass, and lifecycleOwner is used only by
 * the two action tiles.
 */
abstract class AbstractReceiptViewObservable(viewModel: MiraVikIncomeViewModel, context: Context, lifecycleOwner: LifecycleOwner): AbstractNextCancelViewObservable(viewModel, context) {

    /**
     * Kept for the isUEIVisible check on SUCCESS and for dispatching a REISUCR10 button's action.
     */
    private val reportViewModel = viewModel
    val headingText = DhsTextHolder(TextStyles.emphasis)
    var statusView = WebViewObservable(context)
    private val spareText = DhsTextHolder()
    val timestampMarkDown = DhsMarkDownTextViewObservable()
    val idMarkDown = DhsMarkDownTextViewObservable()
    val crnMarkDown = DhsMarkDownTextViewObservable()
    val responseMessageView = MessageLiveData()
    val statusMessageView = MessageLiveData()
    val finishButton = ActionHandler()
    val statusText = DhsTextHolder()
    /**
     * The four buttons below are created with the "hidden" flag; updateButtonAndText later gives
     * one a label and a tap block.
     */
    val successButton = ActionHandler().apply {
        update(mapOf("hidden" to true))
    }
    val t406Text = DhsTextHolder()
    val t406Button = ActionHandler().apply {
        update(mapOf("hidden" to true))
    }
    val reisucr10Text = DhsTextHolder()
    val reisucr10Button = ActionHandler().apply {
        update(mapOf("hidden" to true))
    }

    val reportHeadingText = DhsTextHolder()
    val extraActionButton = ActionHandler().apply {
        update(mapOf("hidden" to true))
    }

    val customerActionTile = DhsActionTileViewModel(lifecycleOwner)
    val partnerActionTile = DhsActionTileViewModel(lifecycleOwner)

    /**
     * Both cards start GONE; updateReportTile posts to these, and the read-only LiveData fields
     * below expose the same objects.
     */
    val customerCardVisibility = MutableLiveData(View.GONE)
    var customerCardVisibilityData : LiveData<Int> = customerCardVisibility
    val partnerCardVisibility = MutableLiveData(View.GONE)
    var partnerCardVisibilityData : LiveData<Int> = partnerCardVisibility

    fun updateReceiptDetails(receipt: Map<String, Any?>) {
        Logger.forTag(TAG).debug(receipt.toString())
        // Each receipt entry is run through JsonUtils.toMap and its "params" list is read by
        // position: index 0 is the date and index 1 the time, joined by one space before
        // DateUtil.reported, so params ["d", "t"] gives "d t". A non-string entry becomes "".
        receipt["timestamp"]?.let { JsonUtils.toMap(it) }?.get("params")?.let { params ->
            if (params is ArrayList<*>) {
                val date = (params[0] as? String) ?: ""
                val time = (params[1] as? String) ?: ""
                val dateTimeString = DateUtil.reported(date + " " + time)
                timestampMarkDown.update(context, formatString(StringIds.receiptTimestamp, dateTimeString))
            }
        }
        // The id and crn entries use only params[0]; a missing key or a non-list "params" leaves
        // that markdown unchanged.
        receipt["id"]?.let { JsonUtils.toMap(it) }?.get("params")?.let { value ->
            if (value is ArrayList<*>) {
                val idValue = (value[0] as? String) ?: ""
                idMarkDown.update(context, formatString(StringIds.receiptId, idValue))
            }
        }
        receipt["crn"]?.let { JsonUtils.toMap(it) }?.get("params")?.let { value ->
            if (value is ArrayList<*>) {
                val crnValue = (value[0] as? String) ?: ""
                crnMarkDown.update(context, formatString(StringIds.receiptCrn, crnValue))
            }
        }
    }


    fun updateResultCustomerAndPartnerReport(map: Map<*, *>, isFromPreviousReport: Boolean) {
        Logger.forTag(TAG).debug("updateResultCustomerAndPartnerReport map = $map")
        // A missing or non-string updateResult becomes "" before ReceiptStatus.fromValue parses
        // it.
        val results = (map["updateResult"] as? String) ?: ""
        statusView.updateResult = (results)
        val status = ReceiptStatus.fromValue(results)
        when (status) {
            ReceiptStatus.SUCCESS -> {
                statusView.showStatus(status, getStringResource(StringIds.statusSuccess))
                // The report-again button is set up only when the view model flags UEI as visible
                // and the receipt is not from a previous report; its tap posts a sticky
                // FinishEvent, then a sticky start event for the report employment income library.
                if (reportViewModel.isUEIVisible && !isFromPreviousReport) {
                    updateButtonAndText(statusText, StringIds.reportAgainMessage, successButton, StringIds.reportAgainButton) {
                        FinishEvent(true, 8, null).postSticky()
                        StartLibraryActivityEvent(LibraryName.REPORT_EMPLOYMENT_INCOME).postSticky()
                    }
                }
            }
            ReceiptStatus.FAILED -> {
                statusView.showStatus(status, getStringResource(StringIds.statusFailed))
            }
            ReceiptStatus.HANDOFF -> {
                statusView.showStatus(status, getStringResource(StringIds.statusHandoff))
            }
            // NONE posts its own text to statusMessageView in the default colour, and a later
            // statusMessages entry in the same map posts to that same view again.
            ReceiptStatus.NONE -> {
                statusView.showStatusWithoutMessage(status)
                statusMessageView.postMessage(getStringResource(StringIds.statusNone), context, ContextUtils.getColor(context, ColorIds.statusDefault))
            }
            else -> {
                Logger.forTag(TAG).debug("updateResult status:$results")
            }
        }

        // The customer and partner tiles are handled apart; a missing report key leaves that tile
        // and its card visibility unchanged.
        map["customerReport"]?.let { JsonUtils.toMap(it) }?.let { customerReport ->
            Logger.forTag(TAG).debug("customerReport:$customerReport")
            updateReportTile(customerReport, customerActionTile, customerCardVisibility)
        }

        map["partnerReport"]?.let { JsonUtils.toMap(it) }?.let { partnerReport ->
            Logger.forTag(TAG).debug("partnerReport:$partnerReport")
            updateReportTile(partnerReport, partnerActionTile, partnerCardVisibility)
        }

        map["statusMessages"]?.let { JsonUtils.toList(it) }?.let { messages ->
            updateStatusMessages(messages, status)
        }

    }

    private fun updateStatusMessages(messages: List<Map<String, Any?>>, status: ReceiptStatus) {
        // SUCCESS uses the default background, while every other status, NONE included, takes the
        // status icon colour.
        val backgroundColor = if (status == ReceiptStatus.SUCCESS) ContextUtils.getColor(context, ColorIds.statusDefault) else status.getIconColour(context)
        // Nothing is posted when getMessagesFromList returns null.
        getMessagesFromList(messages)?.let {
            statusMessageView.postMessage(it, context, backgroundColor)
        }
    }


    /**
     * The tile is hidden first; with no string "name" it stays hidden and the card visibility is
     * not touched. With a name, the card is posted VISIBLE, a name header is added, and each
     * balance or date section is added only when present. showTile records whether any section
     * besides the name was added; if none was, GONE is posted. Example: a name and only
     * workBonusBalance give the name, a "Work Bonus" title and the amount, and the card stays
     * visible.
     */
    fun updateReportTile(reportMap: Map<String, Any?>, view: DhsActionTileViewModel, visibility: MutableLiveData<Int>) {
        var showTile = false
        view.hide()
        val customerName = reportMap["name"] as? String
        customerName?.let { name ->
            visibility.postValue(View.VISIBLE)
            val nextPaymentDateContainer = reportMap["nextPaymentDate"]?.let { JsonUtils.toMap(it) }
            // The next payment date is params[0] of the nextPaymentDate map, formatted with
            // formatDateAlternate; the message template comes from that same map's "text".
            val nextPaymentDate = ((nextPaymentDateContainer?.get("params") as? ArrayList<*>)?.get(0) as? String)?.let { date -> formatDateAlternate(date) }
            val nextPaymentAmount = reportMap["nextPaymentAmount"] as? String
            val text = nextPaymentDateContainer?.get("text") as? String
            view.addViews(
                    TileBuilder.Builder().apply {
                        setText(name)
                        setTextStyle(TextStyles.emphasis)
                    }.build()
            )
            // The payment lines need the date, amount and template all present; a null from
            // getFormattedMessage is shown as an empty line.
            if (nextPaymentDate != null && nextPaymentAmount != null && text != null) {
                showTile = true
                view.addViews(
                        buildTextItem(getFormattedMessage(text, nextPaymentDate) ?: ""),
                        buildTextItem(nextPaymentAmount, TextStyles.emphasis)
                )
            }
            (reportMap["incomeBankBalance"] as? String)?.let { amount ->
                showTile = true
                view.addViews(
                        buildTitledTextItem("Income bank", TextStyles.regular, Margins.S),
                        buildTextItem(amount, TextStyles.emphasis))
            }
            (reportMap["workingCreditBalance"] as? String)?.let { amount ->
                showTile = true
                view.addViews(
                        buildTitledTextItem(getStringResource(StringIds.workingCreditTitle), TextStyles.regular, Margins.S),
                        buildTextItem(amount, TextStyles.emphasis))
            }
            (reportMap["workBonusBalance"] as? String)?.let { amount ->
                showTile = true
                view.addViews(
                        buildTitledTextItem("Work Bonus", TextStyles.regular, Margins.S),
                        buildTextItem(amount, TextStyles.emphasis)
                )
            }
            (reportMap["nextReportingDate"] as? String)?.let { date ->
                showTile = true
                view.addViews(
                        buildTitledTextItem(getStringResource(StringIds.nextReportingDateTitle), TextStyles.regular, Margins.S),
                        buildTextItem(formatDateAlternate(date), TextStyles.emphasis)
                )
            }
            // postValue is dispatched on the main thread and only the latest posted value reaches
            // observers, so VISIBLE then GONE in one pass ends as GONE.
            if (!showTile) visibility.postValue(View.GONE)
            // Called once after all addViews calls so the tile refreshes with the full set.
            view.notifyViewsChanged()
        }
    }

    /**
     * Body text defaults to the regular style.
     */
    private fun buildTextItem(string: String, textStyle: Int = TextStyles.regular): TileBuilder =
            createTextItemBuilder(string, textStyle).build()

    private fun createTextItemBuilder(string: String, textStyle: Int): TileBuilder.Builder =
            TileBuilder.Builder().apply {
                setText(string)
                setTextStyle(textStyle)
            }

    /**
     * A titled item is the same text item plus a top margin, which spaces each section from the
     * previous one.
     */
    private fun buildTitledTextItem(string: String, textStyle: Int, marginTop: Int): TileBuilder =
            createTextItemBuilder(string, textStyle).apply {
                setMargins(top = marginTop)
            }.build()

    /**
     * Returns five observers whose keys share the receiptState prefix, so "r" observes
     * "r.updateResult", "r.receipt" and so on. isFromPreviousReport is passed only to the status
     * handler, where it suppresses the report-again button.
     */
    fun getReceiptObservable(receiptState: String, isFromPreviousReport: Boolean = false) = listOf(

            observeMap(hashMapOf("updateResult" to "$receiptState.updateResult",
                    "customerReport" to "$receiptState.customerReport",
                    "partnerReport" to "$receiptState.partnerReport",
                    "statusMessages" to "$receiptState.statusMessages")) { map ->
                map?.let {
                    updateResultCustomerAndPartnerReport(map, isFromPreviousReport)
                }
            },

            viewObserve("$receiptState.receipt") { map: Map<String, Any?>? ->
                map?.let {
                    updateReceiptDetails(map)
                }
            },

            viewObserve("$receiptState.callToActionButtons") { list: List<Map<String, Any?>>? ->
                list?.let {
                    updateCallToActionButtons(list)
                }
            },

            viewObserve("$receiptState.responseMessages") { list: List<Map<String, Any?>>? ->
                list?.let {
                    updateResponseMessages(list)
                }
            }

            , observeButtonAddLabel("$receiptState.finishButton", getStringResource(StringIds.finishButtonLabel), finishButton)
    )

    /**
     * Texts are joined with a blank line: a separator is added before an entry only once the
     * message is non-blank, so ["A", "B"] gives "A\n\nB" and an empty list posts "".
     */
    fun updateResponseMessages(value: List<Map<String, Any?>>) {
        Logger.forTag(TAG).debug(value.toString())
        var message = ""
        for (response: Map<String, Any?> in value) {
            val text = getMessageText(response)
            if (!message.isBlank()) {
                message = message.plus("\n\n")
            }
            message = message.plus(text ?: "")
        }
        responseMessageView.postMessage(message, context, ContextUtils.getColor(context, ColorIds.responseMessage))
    }

    /**
     * Sets the text from the resource, then gives the button the label and an "onTapped" entry,
     * with block passed as the tap handler.
     */
    private fun updateButtonAndText(ucTextView: DhsTextHolder, textResID: Int,
                            ucButton: ActionHandler,
                            buttonTextResID: Int,
                            block: () -> Unit) {
        ucTextView.setText(getStringResource(textResID))
        ucButton.update(mapOf("label" to getStringResource(buttonTextResID), "onTapped" to "onTapped")) { block() }
    }

    /**
     * Buttons are matched by their "label" value, so a repeated label updates the same button
     * again and the later entry wins.
     */
    fun updateCallToActionButtons(value: List<Map<String, Any?>>) {
        Logger.forTag(TAG).debug(value.toString())
        for (response: Map<String, Any?> in value) {
            val label = response["label"] as? String
            when(label) {
                "T406" -> {
                    updateButtonAndText(t406Text, StringIds.familyIncomeEstimateMessage, t406Button, StringIds.familyIncomeEstimateButton) {
                        FinishEvent(true, 8, null).postSticky()
                        StartLibraryActivityEvent(LibraryName.FAMILY_INCOME_ESTIMATE).postSticky()
                    }
                }
                "REISUCR10" -> {
                    updateButtonAndText(reisucr10Text, StringIds.callToActionMessage, reisucr10Button, StringIds.callToActionButton) {
                        (response["onTapped"] as? String)?.let {
                            reportViewModel.dispatchAction(it)
                        }
                    }
                }
                else -> {
                    // Unknown labels are only logged, and their buttons stay as they were.
                    Logger.forTag(TAG).debug("unhandled callToActionButton:$label")
                }
            }
        }
    }

}
