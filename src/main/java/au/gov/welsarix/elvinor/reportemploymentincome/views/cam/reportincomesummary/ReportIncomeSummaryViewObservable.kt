/*
 * Builds the report income summary list for a RecyclerView from one map observation keyed by eight
 * names, and registers a ready-to-submit button observation alongside it. On each emission the
 * four add-activity buttons are set up first. The item list is then cleared and rebuilt in order:
 * header and optional date picker, activity hint, customer and partner pay sections, a separator,
 * and the customer and partner hours sections, finishing with setAdapter. View model flags read
 * during the rebuild decide which sections appear. The four ActionHandler fields are shared
 * between the button setup and the section title rows, and hour cards become action tiles whose
 * taps dispatch strings back to the view model.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.reportincomesummary

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import au.gov.welsarix.centrelinkexpressplus.R
import app.shared.common.feature.income.binders.ActionsCardViewBinder
import app.shared.common.feature.income.binders.ActivityDetailsViewBinder
import app.shared.common.feature.income.binders.ReportIncomeSummaryHoursViewBinder
import app.shared.common.feature.income.binders.ReportIncomeSummaryPayViewBinder
import app.shared.common.feature.income.binders.ReportIncomeSummaryTitleViewBinder
import app.shared.common.feature.income.binders.ReportIncomeSummaryViewBinder
import app.shared.common.feature.income.items.ActionsCardViewItem
import app.shared.common.feature.income.items.ActivityDetailsViewItem
import app.shared.common.feature.income.items.ReportIncomeSummaryHoursViewItem
import app.shared.common.feature.income.items.ReportIncomeSummaryPayViewItem
import app.shared.common.feature.income.items.ReportIncomeSummaryTitleViewItem
import app.shared.common.feature.income.items.ReportIncomeSummaryViewItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import shared.app.common.ui.layout.ItemSpacing
import app.shared.core.modules.employmentincome.binders.ItemBinder
import app.shared.core.modules.employmentincome.viewtypes.ItemTypes
import shared.app.core.ui.tile.content.TileBuilder
import app.shared.core.ui.items.CardItem as ActionTileDetailsViewItem
import app.core.common.widget.items.DatePickerModel
import app.core.common.widget.items.DividerItem as InterLevelSeparatorModel
import shared.app.core.widget.util.toMapString as jsonToMap
import app.core.common.utils.json.toMapList as jsonToMapList
import androidx.core.content.ContextCompat.getColor
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel

/**
 * lifecycleOwner is used only to create each DhsActionTileViewModel in setActionTileCard.
 */
class ReportIncomeSummaryViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    context: Context
) : AbstractRecyclerViewObservable(viewModel, context) {
    /**
     * Returns two observation ids. The first pairs each short key with its REPORT_INCOME_SUMMARY
     * path, and the callback reads data by those short keys. The second observes the
     * readyToSubmitButton path with the report activity label.
     */
    override fun getObservableIds(): List<String> =
        listOf(
            observeMap(
                hashMapOf(
                    "customerHoursCards" to "REPORT_INCOME_SUMMARY.customerHoursCards",
                    "partnerHoursCards" to "REPORT_INCOME_SUMMARY.partnerHoursCards",
                    "customerPayCards" to "REPORT_INCOME_SUMMARY.customerPayCards",
                    "partnerPayCards" to "REPORT_INCOME_SUMMARY.partnerPayCards",
                    "addHoursButton" to "REPORT_INCOME_SUMMARY.addHoursButton",
                    "addHoursPartnerButton" to "REPORT_INCOME_SUMMARY.addHoursPartnerButton",
                    "addPayButton" to "REPORT_INCOME_SUMMARY.addPayButton",
                    "addPayPartnerButton" to "REPORT_INCOME_SUMMARY.addPayPartnerButton"
                )
            ) { data: Map<*, *>? ->
                if (data != null) {
                    // Button setup runs only when data is non-null and before the list is cleared.
                    // A key that is missing or does not convert to a map leaves that button
                    // untouched. Both pay buttons share one label and both hours buttons share
                    // another.
                    data["addPayButton"]?.jsonToMap()?.let {
                        sendAction(getStringResource(R.string.rei_employment_add_activity_button_label), myPayButton, it)
                    }
                    data["addHoursButton"]?.jsonToMap()?.let {
                        sendAction(getStringResource(R.string.rei_employment_activity_hours_add_activity_button_label), myHoursButton, it)
                    }
                    data["addPayPartnerButton"]?.jsonToMap()?.let {
                        sendAction(getStringResource(R.string.rei_employment_add_activity_button_label), partnerPayButton, it)
                    }
                    data["addHoursPartnerButton"]?.jsonToMap()?.let {
                        sendAction(getStringResource(R.string.rei_employment_activity_hours_add_activity_button_label), partnerHoursButton, it)
                    }
                }

                // The list is rebuilt from scratch on every emission, so each item reflects the
                // current flags. Without this clear, every emission would append another full copy
                // of the summary.
                viewItems.clear()

                // The header needs a non-empty dateRange. Its subtitle is the formatted range only
                // when contextName is also non-empty, otherwise an empty string; for example, a
                // set range with an empty contextName gives the label over a blank subtitle.
                if (dateRange.isNotEmpty() && dateRange.isNotEmpty()) {
                    viewItems.add(
                        ReportIncomeSummaryViewItem(
                            getStringResource(R.string.rei_report_income_summary_for_label),
                            if (dateRange.isNotEmpty() && contextName.isNotEmpty()) formatMixedDateRange(dateRange, contextName) else ""
                        )
                    )
                    // The date picker prompt is added under the header only once loadingComplete
                    // is true, and its text is parsed as markdown from a string resource.
                    if (viewModel.loadingComplete) {
                        val parsedSpannedHtml =
                            DhsMarkdown.toMarkdown(context, getStringResource(R.string.rei_report_income_summary_date_picker_point_and_choose_label))
                        val dateColour = getColor(context, R.color.textColorBlack)
                        val month = DatePickerModel(
                            message = parsedSpannedHtml,
                            spacing = ItemSpacing(16, 16, 16, 16)
                        )
                        viewItems.add(month)
                    }
                }

                // This hint row is added on every rebuild, whatever data or flags arrive, so even
                // a null map yields it.
                viewItems.add(
                    ActivityDetailsViewItem(
                        context.getString(R.string.fa_usd_circle),
                        getStringResource(R.string.rei_report_income_summary_activity_hint)
                    )
                )


                // Customer pay cards need only a present, convertible key. An empty list still
                // produces the title and an empty pay item.
                data?.get("customerPayCards")?.jsonToMapList()?.let {
                    setPayCards(
                        it,
                        getStringResource(R.string.rei_employment_pay_title_customer),
                        myPayButton
                    )
                }

                // Partner pay cards need loadingComplete false and modalShown true. For example,
                // loadingComplete=false with modalShown=false drops them even when partnerPayCards
                // has entries.
                if (viewModel.loadingComplete.not())
                    data?.get("partnerPayCards")?.jsonToMapList()?.let {
                        if (viewModel.modalShown) {
                            setPayCards(
                                it,
                                getStringResource(R.string.rei_employment_pay_title_partner),
                                partnerPayButton
                            )
                        }
                    }
                // The separator is skipped only when dialogShown and upgradeShown are both true;
                // every other combination adds it.
                if (!(viewModel.dialogShown && viewModel.upgradeShown)) {
                    viewItems.add(InterLevelSeparatorModel())
                }
                // Without modalShown, the customer hours header is added whenever dialogShown is
                // false, even if customerHoursCards is absent. The partner hours section is never
                // built on this path.
                if (!viewModel.modalShown) {
                    if (!viewModel.dialogShown) {
                        viewItems.add(
                            ReportIncomeSummaryHoursViewItem(
                                context.getString(R.string.fa_clock),
                                hoursSubtitle
                            )
                        )
                        data?.get("customerHoursCards")?.jsonToMapList()?.let {
                            addHoursCards(
                                it,
                                getStringResource(R.string.rei_report_income_summary_hours_title_customer),
                                myHoursButton
                            )
                        }
                    }
                } else {
                    // With modalShown, the customer hours header appears only together with
                    // present customer hours data, and only while dialogShown is false.
                    data?.get("customerHoursCards")?.jsonToMapList()?.let {
                        if (!viewModel.dialogShown) {
                            viewItems.add(
                                ReportIncomeSummaryHoursViewItem(
                                    context.getString(R.string.fa_clock),
                                    hoursSubtitle
                                )
                            )
                            addHoursCards(
                                it,
                                getStringResource(R.string.rei_report_income_summary_hours_title_customer),
                                myHoursButton
                            )
                        }
                    }

                    // Partner hours also need loadingComplete false and upgradeShown false.
                    if (viewModel.loadingComplete.not() && !viewModel.upgradeShown) {
                        // The partner header is added only when its subtitle text differs from the
                        // customer one. If both resolve to the same text, only the customer header
                        // is shown.
                        if (hoursSubtitle != partnerHoursSubtitle) {
                            viewItems.add(
                                ReportIncomeSummaryHoursViewItem(
                                    context.getString(R.string.fa_clock),
                                    partnerHoursSubtitle
                                )
                            )
                        }
                        data?.get("partnerHoursCards")?.jsonToMapList()?.let {
                            if (viewModel.modalShown) {
                                addHoursCards(
                                    it,
                                    getStringResource(R.string.rei_report_income_summary_hours_title_partner),
                                    partnerHoursButton
                                )
                            }
                        }
                    }
                }
                // Runs at the end of every emission, after all items for this rebuild are in the
                // list.
                setAdapter()
            },
            observePrimaryButtonWithMarginViewItem(
                "REPORT_INCOME_SUMMARY.readyToSubmitButton",
                getStringResource(R.string.rei_employment_report_activity))
        )

    private val contextName: String
        get() = viewModel.contextName

    /**
     * Read from viewModel.jsSource on each access, so every rebuild sees the current value.
     */
    private val dateRange: String
        get() = viewModel.jsSource

    /**
     * Each handler is passed to sendAction in the callback and is also attached to its section's
     * title row in the same rebuild.
     */
    val myHoursButton: ActionHandler = ActionHandler()
    val partnerHoursButton: ActionHandler = ActionHandler()

    /**
     * Computed on each read. With dialogShown it is empty. Otherwise remoteConfigFetched and
     * jsEngineReady pick the text: remoteConfigFetched=true with jsEngineReady=false yields the
     * max-hours-reached string, and remoteConfigFetched=false with jsEngineReady=true yields the
     * max activity types string.
     */
    private val hoursSubtitle: String
        get() {
            if (viewModel.dialogShown) {
                return ""
            }
            val maxHoursReached = getStringResource(R.string.rei_max_hours_reached_for_actions)
            return when {
                !viewModel.remoteConfigFetched ->
                    if (!viewModel.jsEngineReady) getStringResource(R.string.rei_check_for_any_paid_work)
                    else getStringResource(R.string.rei_max_activity_types)
                viewModel.jsEngineReady -> getStringResource(R.string.rei_max_activity_types_title)
                else -> maxHoursReached
            }
        }

    /**
     * Uses the same selection as hoursSubtitle, but driven by upgradeShown, chatStarted and
     * chatAvailable. For example, chatStarted=false with chatAvailable=false gives the
     * check-for-paid-work string.
     */
    private val partnerHoursSubtitle: String
        get() {
            if (viewModel.upgradeShown) {
                return ""
            }
            val maxHoursReached = getStringResource(R.string.rei_max_hours_reached_for_actions)
            return when {
                !viewModel.chatStarted ->
                    if (!viewModel.chatAvailable) getStringResource(R.string.rei_check_for_any_paid_work)
                    else getStringResource(R.string.rei_max_activity_types)
                viewModel.chatAvailable -> getStringResource(R.string.rei_max_activity_types_title)
                else -> maxHoursReached
            }
        }

    /**
     * myPayButton goes to the customer pay title row and partnerPayButton to the partner one.
     */
    val myPayButton: ActionHandler = ActionHandler()
    val partnerPayButton: ActionHandler = ActionHandler()

    /**
     * Runs once per instance at construction, after the button fields above have been created.
     */
    init {
        // Each summary item type is drawn by its own binder
        adapter.registerAdapter(ReportIncomeSummaryViewItem.viewType(), ReportIncomeSummaryViewBinder())
        adapter.registerAdapter(ActivityDetailsViewItem.viewType(), ActivityDetailsViewBinder())
        adapter.registerAdapter(ReportIncomeSummaryHoursViewItem.viewType(), ReportIncomeSummaryHoursViewBinder())
        adapter.registerAdapter(ReportIncomeSummaryTitleViewItem.viewType(), ReportIncomeSummaryTitleViewBinder())
        adapter.registerAdapter(ReportIncomeSummaryPayViewItem.viewType(), ReportIncomeSummaryPayViewBinder())
        adapter.registerAdapter(ActionsCardViewItem.viewType(), ActionsCardViewBinder())
        adapter.registerAdapter(ItemTypes.type, ItemBinder())
    }

    /**
     * Adds nothing for a null list. Otherwise it adds a title row carrying the given button and
     * one pay item holding the whole list, so an empty list still yields both rows.
     */
    fun setPayCards(
        value: List<Map<String, Any?>>?,
        title: String,
        button: ActionHandler
    ) {

        value?.let {
            viewItems.add(
                ReportIncomeSummaryTitleViewItem(
                    title = title,
                    buttonHandler = button
                )
            )
            // jsEngineReady and chatAvailable are copied in at build time, and later changes show
            // only after the next rebuild. The action handler sets timeSlotsLoaded before
            // dispatching, true exactly when the action string contains CardPartner, so whatever
            // dispatchAction triggers already sees the updated flag.
            viewItems.add(
                ReportIncomeSummaryPayViewItem(
                    fragActionHandler = { fragAction ->
                        viewModel.timeSlotsLoaded = fragAction.contains("CardPartner")
                        viewModel.dispatchAction(fragAction)
                    },
                    map = value,
                    isReady = viewModel.jsEngineReady,
                    isChatAvailable = viewModel.chatAvailable
                )
            )
        }
    }

    /**
     * Null adds nothing. A non-null list always gets its title row, followed either by a single
     * no-outstanding-hours card when empty or by one tile per named entry.
     */
    fun addHoursCards(value: List<Map<String, Any?>>?, title: String, button: ActionHandler) {
        value?.let {
            viewItems.add(ReportIncomeSummaryTitleViewItem(title = title, buttonHandler = button))
            when {
                value.isEmpty() -> {
                    viewItems.add(ActionsCardViewItem(getStringResource(R.string.rei_no_outstanding_activity_hours)))
                }
                else -> {
                    setActionTileCard(value)
                }
            }
        }
    }

    /**
     * An entry becomes a tile only if its name is a String; other entries add nothing. A non-empty
     * list with no named entries therefore leaves just the title row from addHoursCards.
     */
    fun setActionTileCard(value: List<Map<String, Any?>>) {

        value.forEach {
            (it["name"] as? String)?.let { name ->
                viewItems.add(
                    ActionTileDetailsViewItem(
                        spacing = ItemSpacing(16, 16, 16, 16),
                        tile = DhsActionTileViewModel(lifecycleOwner).apply {
                            // Rows are added in a fixed order: name, ABN, activity type, hours,
                            // full time. Each optional row appears only when its value has the
                            // expected type.
                            addViews(
                                TileBuilder.Builder().apply { setText(name); setTextStyle(R.style.TileTitle) }.build()
                            )
                            // A non-string or blank abn adds no row. Otherwise the value is shown
                            // after an ABN prefix.
                            if ((it["abn"] as? String)?.isNotBlank() == true) {
                                addViews(TileBuilder.Builder().apply { setText("ABN ${it["abn"]}"); setTextStyle(R.style.TileDetail) }.build())
                            }
                            (it["activity_type"] as? String)?.let {
                                // Inside this let, it is the activity type string, not the entry
                                // map. A null result from getFormattedMessage is shown as an empty
                                // row.
                                addViews(TileBuilder.Builder().apply { setText(getFormattedMessage(getStringResource(R.string.rei_activity_types_description_notification), formatActivityType(it)) ?: ""); setTextStyle(R.style.TileDetail) }.build())
                            }
                            (it["hours"] as? String)?.let { hours ->
                                if (it.containsKey("minutes")) {
                                    // When the minutes key exists but its value is not a String,
                                    // including null, no hours row is added at all, even though
                                    // hours is present.
                                    val hoursAndMinutes = it["minutes"] as? String
                                    hoursAndMinutes?.let { minutes ->
                                        addViews(TileBuilder.Builder().apply { setText(formatHoursAndMinutes(hours, minutes)); setTextStyle(R.style.TileHours) }.build())
                                    }
                                } else {
                                    // Entries without a minutes key use formatHours. In both cases
                                    // hours must be a String, or no hours row appears.
                                    addViews(TileBuilder.Builder().apply { setText(formatHours(hours)); setTextStyle(R.style.TileHours) }.build())
                                }

                            }
                            (it["fulltime"] as? Boolean)?.let {
                                // Only an explicit true adds the full-time row; false or a
                                // non-Boolean value adds nothing.
                                if (it == true) {
                                    addViews(TileBuilder.Builder().apply { setText(getStringResource(R.string.rei_employment_activity_hours_fulltime)); setTextStyle(R.style.TileDetail) }.build())
                                }
                            }
                        }.apply {
                            // A tap dispatches the entry's onTapped string if one is present. A
                            // missing or non-string onTapped makes the tap do nothing.
                            setClickListener {
                                (it["onTapped"] as? String)?.let {
                                    viewModel.dispatchAction(it)
                                }

                            }
                            // Called once, after every row has been added to the tile.
                            notifyViewsChanged()
                        }
                    )
                )
            }

        }
    }
}
