/*
 * Builds the rows of the report-income summary list from a set of observed values. When an
 * observed value changes, the callback sets up the four add buttons, clears the item list and
 * rebuilds it in a fixed order: period header and messages, the income heading, pay sections,
 * hours sections, then the edit and submit buttons. It then calls refresh. Checks on the view
 * model decide which customer and partner sections are shown and which subtitle text they use. The
 * four ButtonModel fields are created once and reused on every rebuild.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.reportincomesummary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.colorOf
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.adapter.BodyTextDelegate
import app.adapter.IconTextRegularDelegate
import app.adapter.IconTextSolidDelegate
import app.adapter.PaymentSummaryAdapter
import app.adapter.SectionHeaderAdapter
import app.adapter.TextButtonRightAdapter
import app.mapping.asMapList
import app.mapping.asMutableMap
import app.messages.IconTitleCell
import app.messages.IconTitleRow
import app.messages.ServiceCardModel
import app.messages.TitledButtonModel
import app.messages.TitledMessageDataModel
import app.messages.TitleMessage
import app.models.ActionTileHolder
import app.models.MessageBoxViewItem
import app.models.PaddedModel
import app.util2.DateUtils2

class ReportIncomeSummaryViewObservable(private val viewModel: MiraVikIncomeViewModel,
                                        private val lifecycleOwner: LifecycleOwner,
                                        private val context: Context) : AbstractRecyclerViewObservable(viewModel, context) {
    /**
     * These button models are created once and updated in place by setupButton on every change.
     * The section headers built from them only reference them, so the callback sets them up before
     * it adds any section.
     */
    val customerHoursButton = ButtonModel()
    val partnerHoursButton = ButtonModel()
    val customerPayButton = ButtonModel()
    val partnerPayButton = ButtonModel()

    init {
        // Maps each row model's type id to the delegate that draws it. This is done once, at
        // construction, before any observed data arrives.
        recyclerViewAdapter.apply {
            addDelegate(TitledMessageDataModel.typeId(), SectionHeaderAdapter())
            addDelegate(IconTitleCell.typeId(), IconTextSolidDelegate())
            addDelegate(IconTitleRow.typeId(), IconTextRegularDelegate())
            addDelegate(TitledButtonModel.typeId(), TextButtonRightAdapter())
            addDelegate(ServiceCardModel.typeId(), PaymentSummaryAdapter())
            addDelegate(TitleMessage.typeId(), BodyTextDelegate())
        }
    }

    /**
     * A null list skips the section, header included. An empty list shows the header followed by
     * the T67 message. Otherwise each card becomes one tile.
     */
    private fun addHoursSection(cards: List<Map<String, Any>>?, title: String, button: ButtonModel) {
        if (cards != null) {
            items().add(TitledButtonModel(title, button))
            if (cards.isEmpty()) {
                items().add(TitleMessage(stringOf(R.string.T67)))
            } else {
                addHoursCards(cards)
            }
        }
    }

    /**
     * A card without a String "name" is skipped entirely. The other keys only add optional rows
     * below the bold name.
     */
    private fun addHoursCards(cards: List<Map<String, Any>>) {
        for (card in cards) {
            val name = card["name"] as? String
            if (name != null) {
                items().add(ActionTileHolder(DhsActionTileViewModel(lifecycleOwner).apply {
                    addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                            .setText(name)
                            .setStyleRes(R.style.bt_body_bold)
                            .build())
                    val abn = card["abn"] as? String
                    if (abn != null && abn.isNotBlank()) {
                        // The label falls back to "ABN" only when the key is missing or null. Any
                        // other value is interpolated through its string form, so abn "12 345"
                        // with no label gives "ABN 12 345". Blank ABNs add no row.
                        val abnLabel = card["abnLabel"] ?: "ABN"
                        addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText("$abnLabel $abn")
                                .setStyleRes(R.style.bt_sub_heading)
                                .setMarginStart(marginRes = R.dimen.bt_spacing_regular)
                                .build())
                    }
                    val activityType = card["activity_type"] as? String
                    if (activityType != null) {
                        // If filling the template yields null, a row with empty text is still
                        // added.
                        val label = fillTemplate(stringOf(R.string.T154), translate(activityType)) ?: ""
                        addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText(label)
                                .setStyleRes(R.style.bt_sub_heading)
                                .build())
                    }
                    val hours = card["hours"] as? String
                    if (hours != null) {
                        // The presence of the "minutes" key picks the combined hours-and-minutes
                        // row. If the key is present but its value is not a String, no hours row
                        // is shown at all, because there is no fallback to the frequency branch.
                        if (card.containsKey("minutes")) {
                            val minutes = card["minutes"] as? String
                            if (minutes != null) {
                                val formattedHours = formatHoursAndMinutes(hours, minutes)
                                addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                        .setText(formattedHours)
                                        .setStyleRes(R.style.bt_body)
                                        .build())
                            }
                        } else {
                            // Without minutes, a T140 label row and a value row are added. When
                            // the frequency is non-empty, its translation is appended after a
                            // space: hours "20" with frequency "weekly" gives formatHours("20") +
                            // " " + the translated frequency. A null translation leaves a trailing
                            // space.
                            val frequency = card["frequency"] as? String ?: ""
                            val hoursLabel = if (frequency.isNotEmpty()) {
                                val frequencyLabel = translate(frequency) ?: ""
                                formatHours(hours) + " " + frequencyLabel
                            } else {
                                formatHours(hours)
                            }
                            addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                    .setStringRes(R.string.T140)
                                    .setStyleRes(R.style.bt_subhead)
                                    .build(),
                                    DhsTextViewWrapper.TextViewWrapperBuilder()
                                            .setText(hoursLabel)
                                            .setStyleRes(R.style.bt_body)
                                            .build())
                        }
                    }
                    // Only a Boolean true adds the full-time row. A string "true" or a missing key
                    // adds nothing.
                    val fullTime = card["fulltime"] as? Boolean
                    if (fullTime == true) {
                        addViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                .setText(stringOf(R.string.T141))
                                .setStyleRes(R.style.bt_sub_heading)
                                .build())
                    }
                    // A missing, non-String or empty onTapped leaves the tile with no action.
                    // Otherwise a tap dispatches that string to the view model.
                    val onTapped = card["onTapped"] as? String ?: ""
                    if (onTapped.isEmpty()) {
                        clearAction()
                    } else {
                        setAction { viewModel.dispatchAction(onTapped) }
                    }
                    // finish is called after every view has been added to the tile, so it must
                    // stay the last step.
                    finish()
                }, MarginPaddingData(16, 16, 16, 16)))
            }
        }
    }

    /**
     * A null list skips the section. An empty list still adds the header, and addEmployerCards
     * then adds one summary card holding no entries.
     */
    private fun addPaySection(cards: List<Map<String, Any>>?, title: String, button: ButtonModel) {
        if (cards != null) {
            items().add(TitledButtonModel(title, button))
            addEmployerCards(cards)
        }
    }

    /**
     * Returns "" when customer hours are not required. Otherwise: employment plus self-employment
     * gives T186, employment only gives T185, self-employment only gives T184, and neither gives
     * T567.
     */
    private fun buildCustomerSubtitle(): String {
        var subtitle = ""
        if (!viewModel.customerHoursNotRequired()) {
            val defaultSubtitle = stringOf(R.string.T185)
            subtitle = when {
                viewModel.customerHasEmployment() -> if (viewModel.customerHasSelfEmployment()) {
                    stringOf(R.string.T186)
                } else defaultSubtitle
                viewModel.customerHasSelfEmployment() -> stringOf(R.string.T184)
                else -> {
                    stringOf(R.string.T567)
                }
            }
        }
        return subtitle
    }

    /**
     * Follows the same rules as the customer subtitle using the partner checks. Because both
     * produce the same strings, the callback can compare them to avoid a repeated heading.
     */
    private fun buildPartnerSubtitle(): String {
        var subtitle = ""
        if (!viewModel.partnerHoursNotRequired()) {
            val defaultSubtitle = stringOf(R.string.T185)
            subtitle = when {
                viewModel.partnerHasEmployment() -> if (viewModel.partnerHasSelfEmployment()) {
                    stringOf(R.string.T186)
                } else defaultSubtitle
                viewModel.partnerHasSelfEmployment() -> stringOf(R.string.T184)
                else -> {
                    stringOf(R.string.T567)
                }
            }
        }
        return subtitle
    }

    override fun getObservableIds(): List<String> {
        // The keys on the left are the names looked up in resultMap inside the callback; the
        // values on the right are the observed paths. All of them feed one observable, whose id is
        // the only one returned.
        return listOf(observeMap(hashMapOf(
                "customerHoursCards" to "REPORT_INCOME_SUMMARY.customerHoursCards",
                "partnerHoursCards" to "REPORT_INCOME_SUMMARY.partnerHoursCards",
                "customerPayCards" to "REPORT_INCOME_SUMMARY.customerPayCards",
                "partnerPayCards" to "REPORT_INCOME_SUMMARY.partnerPayCards",
                "addHoursButton" to "REPORT_INCOME_SUMMARY.addHoursButton",
                "addHoursPartnerButton" to "REPORT_INCOME_SUMMARY.addHoursPartnerButton",
                "addPayButton" to "REPORT_INCOME_SUMMARY.addPayButton",
                "addPayPartnerButton" to "REPORT_INCOME_SUMMARY.addPayPartnerButton",
                "readOnly" to "REPORT_INCOME_SUMMARY.readOnly",
                "editButton" to "REPORT_INCOME_SUMMARY.editButton",
                "readyToSubmitButton" to "REPORT_INCOME_SUMMARY.readyToSubmitButton",
                "stpImportMessage" to "REPORT_INCOME_SUMMARY.stpImportMessage"
        ), deepOption) { resultMap ->
            resultMap?.get("addPayButton")?.asMutableMap()?.let { setupButton(stringOf(R.string.T63), customerPayButton, it) }
            // Each button is set up only when its map is present. A missing key leaves the button
            // as it was from the previous update. Pay buttons get the T63 label and hours buttons
            // get T68.
            resultMap?.get("addHoursButton")?.asMutableMap()?.let { setupButton(stringOf(R.string.T68), customerHoursButton, it) }
            resultMap?.get("addPayPartnerButton")?.asMutableMap()?.let { setupButton(stringOf(R.string.T63), partnerPayButton, it) }
            resultMap?.get("addHoursPartnerButton")?.asMutableMap()?.let { setupButton(stringOf(R.string.T68), partnerHoursButton, it) }
            // The whole list is cleared and rebuilt on every change, so each rebuild must add
            // every row again.
            items().clear()
            // The header block is added only when periodStartDate is non-empty. The range text
            // needs both dates; otherwise the header shows empty text.
            if (viewModel.periodStartDate().length > 0 && viewModel.periodStartDate().length > 0) {
                var dateDisplay = ""
                if (viewModel.periodStartDate().length > 0 && viewModel.periodEndDate().length > 0) {
                     dateDisplay = DateUtils2.formatDateRange(viewModel.periodStartDate(), viewModel.periodEndDate())
                }

                items().add(TitledMessageDataModel(stringOf(R.string.T59), dateDisplay))
                // A non-String or empty value shows no box. Otherwise the markdown is rendered
                // inside a success-coloured message box.
                val stpImportMessage = resultMap?.get("stpImportMessage") as? String ?: ""
                if (stpImportMessage.isNotEmpty()) {
                    val message = DhsMarkdown.toSpanned(context, stpImportMessage)
                    items().add(MessageBoxViewItem(colorOf(context, R.color.bt_success_color),
                            message = message,
                            marginPadding = MarginPaddingData(16, 16, 16, 16)))
                }

                // The partner notice is shown unless readOnly is exactly true. A missing or
                // non-Boolean readOnly counts as editable.
                if (viewModel.partnerNotRequiredToReport()) {
                    val readOnly: Boolean? = resultMap?.get("readOnly") as? Boolean
                    if (readOnly == true) {
                        DhsLogger.tag(TAG).info("Not adding not required to report for partner as we're in read only mode.")
                    } else {
                        val message = DhsMarkdown.toSpanned(context, stringOf(R.string.T572))
                        items().add(MessageBoxViewItem(colorOf(context, R.color.bt_elvinor_blue),
                                message = message,
                                marginPadding = MarginPaddingData(16, 16, 16, 16)))
                    }
                }
            }

            // The income heading is added on every rebuild, even when resultMap is null.
            items().add(IconTitleCell(context.getString(R.string.fa_usd_circle), stringOf(R.string.T60)))

            // pay cards for customer and partner
            resultMap?.let { map ->
                map["customerPayCards"]?.asMapList()?.let {
                    addPaySection(it, stringOf(R.string.T61), customerPayButton)
                }

                if (!viewModel.partnerNotRequiredToReport()) {
                    map["partnerPayCards"]?.asMapList()?.let {
                        if (viewModel.hasPartner()) {
                            addPaySection(it, stringOf(R.string.T64), partnerPayButton)
                        }
                    }
                }
            }

            // This padding row is added when either person needs hours, even if no hours section
            // follows.
            if (!viewModel.customerHoursNotRequired() || !viewModel.partnerHoursNotRequired()) {
                items().add(PaddedModel(MarginPaddingData(marginStart = 16, marginEnd = 16)))
            }

            // hours cards for customer and partner
            if (viewModel.hasPartner()) {
                // With a partner, the customer clock row is added only when customerHoursCards
                // resolves to a list. In the no-partner branch, the row is added before the
                // lookup.
                resultMap?.get("customerHoursCards")?.asMapList()?.let { cards ->
                    if (!viewModel.customerHoursNotRequired()) {
                        items().add(IconTitleRow(context.getString(R.string.fa_clock), buildCustomerSubtitle()))
                        addHoursSection(cards, stringOf(R.string.T66), customerHoursButton)
                    }
                }

                if (!viewModel.partnerNotRequiredToReport() && !viewModel.partnerHoursNotRequired()) {
                    // The partner clock row is skipped when its text matches the customer's. For
                    // example, when both are employed only, both produce T185 and one row is
                    // shown. When customer hours are not required, the customer subtitle is "" and
                    // the partner row still appears.
                    if (buildCustomerSubtitle() != buildPartnerSubtitle()) {
                        items().add(IconTitleRow(context.getString(R.string.fa_clock), buildPartnerSubtitle()))
                    }
                    resultMap?.get("partnerHoursCards")?.asMapList()?.let { cards ->
                        if (viewModel.hasPartner()) {
                            addHoursSection(cards, stringOf(R.string.T69), partnerHoursButton)
                        }
                    }
                }
            } else {
                if (!viewModel.customerHoursNotRequired()) {
                    items().add(IconTitleRow(context.getString(R.string.fa_clock), buildCustomerSubtitle()))
                    resultMap?.get("customerHoursCards")?.asMapList()?.let { cards ->
                        addHoursSection(cards, stringOf(R.string.T66), customerHoursButton)
                    }
                }
            }

            // The edit button is added before ready-to-submit, so both stay at the end of the list
            // in that order.
            addButtonCard(resultMap, "editButton", R.string.T106)
            addButtonCard(resultMap, "readyToSubmitButton", R.string.T70)

            // Called only after the list is fully rebuilt.
            refresh()
        })
    }

    /**
     * The label from the resource overwrites any "label" value in the observed map. A button whose
     * "hidden" is exactly true is not added, and a missing key adds nothing.
     */
    private fun addButtonCard(resultMap: Map<*, *>?, observableName: String, buttonLabel: Int) {
        if (resultMap != null) {
            resultMap[observableName]?.asMutableMap()?.let { button ->
                button["label"] = stringOf(buttonLabel)

                if (button["hidden"] as? Boolean != true) {
                    val buttonModel = asButtonModel(button)
                    items().add(buttonModel)
                }
            }
        }
    }

    /**
     * Fewer than two cards (zero or one) produce one summary card holding the whole list. Two or
     * more produce one card each: three employers give three models, each holding a single-element
     * list.
     */
    private fun addEmployerCards(cards: List<Map<String, Any>>) {
        if (cards.size < 2) {
            addEmployerCard(cards)
        } else {
            for (item in cards) {
                addEmployerCard(listOf(item))
            }
        }
    }

    /**
     * Each model carries both self-employment flags. The click handler marks partner or customer
     * selection on the view model before dispatching the path, so the selection is already set
     * when the action is handled.
     */
    private fun addEmployerCard(cards: List<Map<String, Any>>) {
        items().add(ServiceCardModel(
                customerSelfEmployed = viewModel.customerHasSelfEmployment(),
                partnerSelfEmployed = viewModel.partnerHasSelfEmployment(),
                cards = cards,
                onValueClicked = { path: String ->
                    // Actions on partner cards carry "CardPartner" in their path
                    viewModel.selectPartnerCard(path.contains("CardPartner"))
                    viewModel.dispatchAction(path)
                }))
    }
}
