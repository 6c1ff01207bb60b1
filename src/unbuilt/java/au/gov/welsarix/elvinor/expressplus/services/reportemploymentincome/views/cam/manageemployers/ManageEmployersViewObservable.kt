/*
 * Turns three view-model entries into the rows of a recycler list and into a screen-title
 * LiveData. Each emission clears the inherited controlModels and rebuilds it. The rows are a
 * section label with one action tile per named employer, or a message when the list is empty,
 * followed by an add-employer button. It then notifies the adapter. One isCarer flag picks between
 * carer and non-carer strings throughout.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.manageemployers

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.ActionTileDelegate
import app.mapping.SafeCasts
import app.messages.ActionTile
import app.models.LabelTileModel
import app.models.MessageModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractRecyclerViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

internal class ManageEmployersViewObservable(
    private val viewModel: MiraVikIncomeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    context: Context
) : AbstractRecyclerViewObservable(viewModel, context) {

    private val buttonModel = ButtonModel()
    /**
     * The initial value is an empty string, so observers receive "" before the first mapping
     * emission.
     */
    private val textData: MutableLiveData<String> = MutableLiveData("")
    val text: LiveData<String> = textData

    init {
        // Register tiles
        adapter.addDelegate(ActionTile.viewType(), ActionTileDelegate())
    }

    /**
     * Returns the same LiveData instance as text.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun textLiveData(): LiveData<String> = text

    /**
     * A single id is returned. The lambda reads values by the left-hand keys, each bound to a
     * MANAGE_EMPLOYER path on the right.
     */
    override fun getObservableIds(): List<String> {
        return listOf(observeMap(hashMapOf(
            "isCarer" to "MANAGE_EMPLOYER.isCarer",
            "employerList" to "MANAGE_EMPLOYER.employerList",
            "addEmployerButton" to "MANAGE_EMPLOYER.addEmployerButton"
            )) {
                // A missing or non-Boolean isCarer falls back to false, which selects the
                // non-carer strings.
                val isCarer = it?.get("isCarer") as? Boolean ?: false
                // postValue may run off the main thread. If several posts land before delivery,
                // only the last is kept.
                textData.postValue(if (isCarer) getString(R.string.T151) else getString(R.string.T74))

                // always clear the controls when recomposing the view
                controlModels.clear()

                // compose labels and action tiles describing employers details
                it?.get("employerList")?.let { employers ->
                    SafeCasts.asMapList(employers)?.let {
                        // If employerList is absent or not a map list, no header, tiles or empty
                        // message are added at all. An empty list still shows the message.
                        setActionTileCard(isCarer, it)
                    }
                }

                // compose add employer button
                it?.get("addEmployerButton")?.let { button ->
                    SafeCasts.asMutableMap(button)?.let {
                        val buttonTextRes = if (isCarer) R.string.T150 else R.string.T73
                        // The button is appended after any employer controls, so it follows them
                        // in controlModels.
                        addButton(controlModels, it, buttonTextRes)
                    }
                }

                // Notification comes only after the whole list is rebuilt, so the adapter never
                // sees a half-filled list.
                notifyControlsChanged()
            }
        )
    }

    private fun setActionTileCard(isCarer: Boolean, employers: List<Map<String, Any?>>) {

        if (employers.isNotEmpty()) {

            // compose section label header
            controlModels.add(LabelTileModel(getString(
                when {
                    isCarer -> R.string.T163
                    viewModel.useAlternateHeading() -> R.string.T208
                    else -> R.string.T171
                }
            )))

            // compose action tiles
            employers.forEach {
                // This runs before the name check, so every entry needs a String action; a missing
                // or non-String value throws.
                val action = it["action"] as String

                // Each tile gets its own ButtonModel. Its callback forwards what it receives to
                // viewModel.dispatchAction.
                val action_button = ButtonModel().apply {
                    update(mapOf(
                        "label" to getString(R.string.T172),
                        "hidden" to false,
                        "onTapped" to action
                    )) {
                        viewModel.dispatchAction(it)
                    }
                }

                // Entries without a String name get no tile, but the header is still added. With
                // two entries where one is nameless, the result is the header and one tile.
                if (it["name"] is String) {

                    controlModels.add(ActionTile(
                        marginPadding = MarginPaddingData(marginTop = 16, marginBottom = 16),
                        actionTileViewModel = DhsActionTileViewModel(lifecycleOwner).apply {
                            // action tile heading
                            (it["name"] as? String)?.let {
                                addTextViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                    .setText(it)
                                    .setStyleRes(R.style.bt_body_bold)
                                    .build())
                            }

                            // Optional ABN display
                            (it["abn"] as? String)?.let { abn ->
                                if(abn.isNotBlank()) {
                                    // With abn "12 345" and no abnLabel, the line reads "ABN 12
                                    // 345". A blank abn adds no line.
                                    val abnLabel = it["abnLabel"] as? String ?: "ABN"
                                    addTextViews(DhsTextViewWrapper.TextViewWrapperBuilder()
                                        .setText("$abnLabel $abn")
                                        .setStyleRes(R.style.bt_body)
                                        .build())
                                }
                            }

                            // action tile hint
                            (it["activityType"] as? String)?.let {
                                // When lookupText returns null, an empty text view is still added
                                // rather than being left out.
                                addTextViews(
                                    DhsTextViewWrapper.TextViewWrapperBuilder()
                                        .setText(lookupText(it) ?: "")
                                        .setStyleRes(R.style.bt_sub_heading)
                                        .build()
                                )
                            }

                            // These three calls run only after the heading, ABN and hint text
                            // views have been added in this block.
                            applyLayout()

                            bindContent()

                            refresh()

                        },
                        buttonModel = action_button)
                    )
                }
            }
        }
        else {
            // no employers: show a message instead of tiles
            controlModels.add(
                MessageModel(getString(if (isCarer) R.string.T277 else R.string.T206),
                    marginPadding = MarginPaddingData(16,16,16,16))
            )
        }

    }
}
