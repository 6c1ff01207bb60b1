/*
 * Drives a claim summary screen whose title, paragraph, add button and list of card tiles all
 * depend on the current state of `viewModel`. Card maps arriving under "cardList" are turned into
 * action tiles on an IO coroutine. The tiles reach the employers adapter once, through a single
 * subject. The `empty` flag and the no-item text report whether any cards exist. A "partnerName"
 * update triggers a main-thread refresh of the markdown paragraph and the bold title, while the
 * add button is set up once at construction.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import androidx.annotation.StyleRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.core.claims.res.IdResources
import app.common.core.claims.res.StringIds
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import app.base.common.widget.status.ClaimStatusIcons
import app.core.base.observables.text.EmptyObservable
import shared.app.core.widget.text.TextObservable
import app.base.common.widget.tiles.StatusItem
import shared.app.core.ui.tile.content.TileBuilder as TextItem
import app.base.common.widget.util.toMapList
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.State
import au.gov.welsarix.elvinor.claims.jspstreamline.adapters.EmployersAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class SummaryViewObservable(
    val lifecycleOwner: LifecycleOwner,
    context: Context,
    claimsViewModel: ClaimsViewModel
) : NextCancelViewObservable(context, claimsViewModel) {

    /**
     * Written only through `postValue`, because the callbacks that set it run on an IO coroutine;
     * observers read the public `empty` view.
     */
    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty

    /**
     * A SingleSubject succeeds at most once, so whichever tile list reaches it first is the only
     * one the adapter ever gets.
     */
    private val itemModelsSubject = SingleSubject.create<List<DhsActionTileViewModel>>()
    val employersAdapter = EmployersAdapter(lifecycleOwner, itemModelsSubject)
    val markDownObservable = DhsMarkDownTextViewObservable()
    val boldTextModel = TextObservable(IdResources.bt_body_bold)
    val textModel = TextObservable()
    val infoModel = EmptyObservable()
    val subheadModel = TextObservable(IdResources.bt_subhead)
    val buttonModel = ButtonObservable()

    /**
     * The label is read once here, so it reflects the state at construction, and an empty string
     * is used when no label is found; tapping dispatches "didSelectAdd" to `claimsViewModel`.
     */
    init {
        buttonModel.update(mutableMapOf(
            "label" to (addLabel ?: ""),
            "hidden" to false,
            "onTapped" to "didSelectAdd"
        )) { claimsViewModel.dispatchAction("didSelectAdd") }
    }

    /**
     * Both employer states share one label. Any other state, including a null one, falls through
     * to `findLabel` with the state's name, or null when there is no state.
     */
    private val addLabel: String?
        get() =
            when (viewModel.state) {
                State.CLAIM_PARTNER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_add_employer_label)
                State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_add_employer_label)
                State.CLAIM_SAVINGS_SUMMARY -> context.getString(StringIds.claims_add_account_label)
                State.CLAIM_DEPENDENT_CHILDREN_SUMMARY -> context.getString(StringIds.claims_add_dependent_label)
                State.CLAIM_SHARER_DETAILS_SUMMARY -> context.getString(StringIds.claims_add_sharers_label)
                else -> null
            } ?: findLabel(viewModel.state?.name)

    /**
     * Has no fallback: states not listed give null, and that null is passed straight to
     * `textModel.setContent`.
     */
    private val noItemText: String?
        get() =
            when (viewModel.state) {
                State.CLAIM_PARTNER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_employer_no_item)
                State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_employer_no_item)
                State.CLAIM_SAVINGS_SUMMARY -> context.getString(StringIds.claims_savings_no_item)
                State.CLAIM_DEPENDENT_CHILDREN_SUMMARY -> context.getString(StringIds.claims_dependents_children_no_item)
                State.CLAIM_SHARER_DETAILS_SUMMARY -> context.getString(StringIds.claims_sharing_no_item)
                else -> null
            }

    override fun getObservableIds(): List<String> = listOf(
                viewObserve<List<Map<String, Any>>>("cardList") {
                    // For a non-null list, the callback reports the tile count: zero shows the
                    // no-item text and sets `empty` to true, while three cards set `empty` to
                    // false and leave the text as it is.
                    it?.toMapList()?.let { list ->
                        updateEmployerList(lifecycleOwner, list, itemModelsSubject) { itemCount ->
                            if (itemCount == 0) textModel.setContent(noItemText)
                            _empty.postValue(itemCount == 0)
                        }
                    } ?: run {
                        // A null value, or a null result from `toMapList`, is treated the same as
                        // an empty list.
                        textModel.setContent(noItemText)
                        _empty.postValue(true)
                    }
                },
                observeMap(hashMapOf("partnerName" to "partnerName")) {
                    updateTextOnMainThread(it)
                }
            )

    private fun checkState() {
        // No state needs extra handling here.
        when (viewModel.state) {
            else -> {}
        }
    }

    private fun logState() {
        viewModel.state?.let {
        }
    }

    private fun updateTextOnMainThread(it: Map<*, *>?) {
        // A missing or non-String value becomes null, which selects the "your" wording for
        // dependent children.
        val partnerName = it?.get("partnerName") as? String

        // The paragraph and title are refreshed on the main thread, because this callback gives no
        // guarantee about which thread it runs on.
        GlobalScope.launch(Dispatchers.Main) {
            updateParagraph(partnerName)
            updateTitle()
            checkState()
            logState()
        }

    }

    /**
     * Only the five summary states have a title; for any other state the current title is left
     * unchanged.
     */
    private fun updateTitle() {
        val title = when (viewModel.state) {
            State.CLAIM_PARTNER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_title_partner_employments)
            State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_title_your_employments)
            State.CLAIM_SAVINGS_SUMMARY -> context.getString(StringIds.claims_title_savings_or_investment)
            State.CLAIM_DEPENDENT_CHILDREN_SUMMARY -> context.getString(StringIds.claims_title_dependents)
            State.CLAIM_SHARER_DETAILS_SUMMARY -> context.getString(StringIds.claims_title_sharers)
            else -> null
        }
        title?.let { boldTextModel.setText(it) }
    }

    /**
     * "NONE" and any unknown or null status both give an empty label.
     */
    private fun getStatusLabel(status: String?): String {
        return when (status) {
            "NEWLY_ADDED" -> context.getString(StringIds.claims_new_label)
            "REMOVED" -> context.getString(StringIds.claims_removed_label)
            "UPDATE_REQUIRED" -> context.getString(StringIds.claims_update_required_label)
            "NONE" -> ""
            else -> ""
        }
    }

    /**
     * The sharers state gives null, so the markdown keeps its previous content. States not listed
     * fall back to `findLabel`.
     */
    private fun updateParagraph(partnerName: String?) {
        val mainText = when (viewModel.state) {
            State.CLAIM_PARTNER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_partner_employer_summary_paragraph)
            State.CLAIM_CUSTOMER_EMPLOYER_SUMMARY -> context.getString(StringIds.claims_employer_summary_paragraph)
            State.CLAIM_SAVINGS_SUMMARY -> context.getString(StringIds.claims_question_saving_summary)
            // Partner wording is used only when a non-empty partner name was received; otherwise
            // the customer's own wording is used.
            State.CLAIM_DEPENDENT_CHILDREN_SUMMARY ->
                if (partnerName.isNullOrEmpty())
                    context.getString(StringIds.claims_question_dependent_children_summary_your).format()
                else
                    context.getString(StringIds.claims_question_dependent_children_summary_your_partner).format(getPartnerNameOrDefault(partnerName))
            State.CLAIM_SHARER_DETAILS_SUMMARY -> null /* no paragraph for sharers */
            else -> findLabel(viewModel.state?.name)
        }
        mainText?.let {
            markDownObservable.update(context, it)
        }
    }

    /**
     * Runs on IO. A null list reports a count of zero and emits nothing to the subject, so the
     * adapter stays waiting.
     */
    private fun updateEmployerList(lifecycleOwner: LifecycleOwner, list: List<Map<String, Any>>?, singleSubject: SingleSubject<List<DhsActionTileViewModel>>, onDataLoaded: ((Int) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.IO) {
            if (list == null) {
                onDataLoaded?.invoke(0)
                return@launch
            }
            // Builds one tile per card map, in list order; each tile's tap action string is passed
            // to `viewModel.dispatchAction`.
            val itemModels = list.map { item ->
                DhsActionTileViewModel(lifecycleOwner).also {
                    updateDataNameLabel(it, item, IdResources.bt_body_large, IdResources.bt_body, IdResources.bt_sub_heading) { onTapped -> viewModel.dispatchAction(onTapped) }
                }
            }
            // Once the subject holds a value, later lists build tiles but neither emit them nor
            // call `onDataLoaded`, so `empty` is not updated for them. The count is reported
            // before emitting.
            if (!singleSubject.hasValue()) {
                onDataLoaded?.invoke(itemModels.size)
                singleSubject.onSuccess(itemModels)
            }
        }
    }

    /**
     * Adds views in a fixed order: the status icon, then name, label, description and
     * extraDescription rows. A key that is absent or null skips its row.
     */
    private fun updateDataNameLabel(
        tileModel: DhsActionTileViewModel,
        map: Map<String, Any>?,
        @StyleRes titleStyle: Int,
        @StyleRes subTextStyle: Int,
        @StyleRes statusStyle: Int,
        onTappedListener: (action: String) -> Unit
    ) {
        // One status string drives both the icon style and its label; for example, "REMOVED" gives
        // style "DISABLE" with the removed label.
        val icon = ClaimStatusIcons.create(mapStatusToStyle(map?.get("status") as? String), mutableMapOf(
            "label" to getStatusLabel(map?.get("status") as? String)
        ))
        // The icon is added even when the style and label are empty.
        tileModel.addViews(StatusItem(icon))

        (map?.get("name") as String?)?.let { name ->
            tileModel.addViews(TextItem.Builder().apply {
                setText(name)
                setTextStyle(titleStyle)
            }.build())
        }

        (map?.get("label") as String?)?.let { label ->
            tileModel.addViews(TextItem.Builder().apply {
                setText(label)
                setTextStyle(subTextStyle)
            }.build())
        }

        (map?.get("description") as String?)?.let { description ->
            tileModel.addViews(TextItem.Builder().apply {
                setText(description)
                setTextStyle(subTextStyle)
            }.build())
        }

        (map?.get("extraDescription") as String?)?.let { description ->
            tileModel.addViews(TextItem.Builder().apply {
                setText(description)
                setTextStyle(subTextStyle)
            }.build())
        }

        // A card without an "onTapped" string dispatches an empty action.
        tileModel.setOnClick {
            onTappedListener((map?.get("onTapped") as? String) ?: "")
        }
        // Called once, after every view has been added, so the tile refreshes a single time.
        tileModel.notifyViewsChanged()
    }

    // Maps a card status to the name of its icon style.
    private fun mapStatusToStyle(status: String?): String {
        // For example, "UPDATE_REQUIRED" gives "WARNING". "NONE", null and unknown values give an
        // empty style, which matches the empty label from `getStatusLabel`.
        return when(status) {
            "NONE" -> ""
            "NEWLY_ADDED" -> "SUCCESS"
            "REMOVED" -> "DISABLE"
            "UPDATE_REQUIRED" -> "WARNING"
            else -> ""
        }
    }
}
