/*
 * Turns four values observed under "hoursVM" into one ordered list of cards for a RecyclerView.
 * Each callback parses its map, builds elements and calls setSection, which replaces one keyed
 * section and rebuilds the flat itemViews list in the fixed order summary, activities, next,
 * cancel. Only the cancel-button callback pushes itemViews to the adapter, so changes to other
 * sections reach the screen when a cancel-button value next arrives. Taps on cards and buttons are
 * sent back to the JS engine as named actions.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.caresummary

import android.content.Context
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.lib.updatecaringdetails.adapters.ActivityCardAdapterDelegate
import au.gov.welsarix.lib.updatecaringdetails.adapters.SummaryCardAdapterDelegate
import au.gov.welsarix.lib.updatecaringdetails.cards.ActivityCardData
import au.gov.welsarix.lib.updatecaringdetails.cards.SummaryCardData
import app.core.common.widget.items.CardListElement
import app.core.common.widget.items.DividerItem as DividerElement
import com.app.shared.widget.elements.SubmitButtonElement as PrimaryButtonElement
import com.app.shared.widget.elements.CancelButtonElement as SecondaryButtonElement
import shared.app.common.ui.layout.ItemSpacing
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter

class CareSummaryViewObservable(val context: Context, jsViewModel: JsEngineViewModel) : AbstractBaseObservable(jsViewModel) {

    /**
     * Cards are rebuilt from the sections below, in section order, whenever a section is replaced.
     */
    private val itemViews = mutableListOf<CardListElement>()
    /**
     * A linked map keeps its first insertion order even when a key is put again, so sections
     * render in this order whatever order the callbacks fire in; the empty seeds mean a section
     * not yet received adds nothing.
     */
    private val sections = linkedMapOf<String, List<CardListElement>>(
        SECTION_SUMMARY to emptyList(),
        SECTION_ACTIVITIES to emptyList(),
        SECTION_NEXT to emptyList(),
        SECTION_CANCEL to emptyList(),
    )
    val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()

    init {
        // Each card data type's view type is mapped to the delegate that draws it.
        adapter.registerAdapter(ActivityCardData.viewType(), ActivityCardAdapterDelegate())
        adapter.registerAdapter(SummaryCardData.viewType(), SummaryCardAdapterDelegate())
    }

    override fun getObservableIds() =
        listOf(
            viewModel.observe("hoursVM.personalCareTotal", callback = ::initPersonalCareTotal),
            viewModel.observe("hoursVM.personalCareActivities", callback = ::initPersonalCareActivities),
            viewModel.observe("hoursVM.nextButton", callback = ::initNextButton),
            viewModel.observe("hoursVM.cancelButton", callback = ::initCancelButton),
        )

    private fun initPersonalCareTotal(values: Map<String, Any>?) {
        if (values != null) {
            // The casts expect error, label and value to be present with these types; a missing or
            // mistyped key makes the cast throw.
            val isError = values[ERROR] as Boolean
            val label: String = values[LABEL] as String
            val finalValue: String = values[VALUE] as String

            // For example error = true picks the error background colour and bolds the value;
            // false picks the normal background and plain text.
            val summaryCard =
                SummaryCardData(
                    backgroundColour = ContextUtils.getColour(
                        context,
                        if (isError) R.color.summary_error_background else R.color.summary_background,
                    ),
                    label = label,
                    value = finalValue,
                    boldValueString = isError,
                    itemSpacing = ItemSpacing(bottom = 16),
                )

            setSection(SECTION_SUMMARY, listOf(summaryCard, DividerElement()))
        }
    }

    /**
     * Rebuilding the whole flat list each time keeps itemViews equal to the sections joined in
     * order, e.g. summary 2 items + activities 6 + next 1 + cancel 1 gives 10.
     */
    private fun setSection(key: String, items: List<CardListElement>) {
        sections[key] = items
        itemViews.clear()
        sections.values.forEach { itemViews.addAll(it) }
    }

    private fun initPersonalCareActivities(values: Map<String, Any>?) {
        if (values != null) {
            // Each entry must hold label, sublabel and onTapped as strings or its cast throws.
            val elements = values[ELEMENTS] as List<Map<String, Any>>
            val activityItems = mutableListOf<CardListElement>()

            // Every entry yields a card followed by a divider, so 3 entries give 6 elements and an
            // empty list clears the section.
            elements.forEach { map ->
                ActivityCardData.let {
                    ActivityCardData(
                        primaryText = map[LABEL] as String,
                        secondaryText = map[SUB_LABEL] as String,
                    ) { dispatchAction(map[ON_TAPPED] as String) }.let { data ->
                        activityItems.add(data)
                        activityItems.add(DividerElement())
                    }
                }
            }
            setSection(SECTION_ACTIVITIES, activityItems)
        }
    }

    private fun initNextButton(values: Map<String, Any>?) {
        // The whole map goes to the button element, and whatever string its callback gives is
        // dispatched.
        if (values != null) {
            values.let { data ->
                setSection(
                    SECTION_NEXT,
                    listOf(PrimaryButtonElement(data) { dispatchAction(it) }),
                )
            }
        }
    }

    private fun initCancelButton(values: Map<String, Any>?) {
        // A null value leaves the cancel section and the adapter untouched.
        values?.let { map ->

            setSection(
                SECTION_CANCEL,
                listOf(SecondaryButtonElement(map) { dispatchAction(it) }),
            )

            // The only place the adapter gets data, so it also carries any earlier summary,
            // activity and next changes.
            adapter.setData(itemViews)
        }
    }

    /**
     * Actions run in the view model's library context, so the name only has to be unique within
     * that context.
     */
    private fun dispatchAction(jsMethod: String) = viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)

    companion object {
        private const val ERROR = "error"
        private const val LABEL = "label"
        private const val VALUE = "value"
        private const val ELEMENTS = "elements"
        private const val SUB_LABEL = "sublabel"
        private const val ON_TAPPED = "onTapped"
        private const val SECTION_SUMMARY = "summary"
        private const val SECTION_ACTIVITIES = "activities"
        private const val SECTION_NEXT = "next"
        private const val SECTION_CANCEL = "cancel"
    }
}
