/*
 * Turns the view model's introText and financialYearList entries into a markdown intro and a group
 * of tappable tiles, one per financial year. A single subscription in getObservableIds reads both
 * entries, posts the list's visibility, sets the group header from the label and rebuilds the
 * tiles from the value list through showObvaLin. Each tile tap sends that year's onTapped action
 * back through viewModel.dispatchAction. Only this class writes mutableVisibility, and others get
 * it read-only as visibility.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.financialyear

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.mapping.asMapList
import app.mapping.asMutableMap
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class FinancialYearViewObservable(
    private val context: Context,
    viewModel: NonLodgementTaxReturnViewModel,
    private val lifecycleOwner: LifecycleOwner
) : AbstractNonLodgementTaxReturnViewObservable(viewModel) {

    /**
     * Starts as GONE, so the list stays hidden until a non-empty value arrives.
     */
    private val mutableVisibility = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = mutableVisibility

    val introText = DhsMarkDownTextViewObservable()
    val tileList = ActionTileGroupModel(lifecycleOwner)

    override fun getObservableIds(): List<String?> {
        return listOf(
                viewModel.observeItemsInMap(hashMapOf(
                        namedObservablePair("introText"),
                        namedObservablePair("financialYearList")
                )) { newValues: Map<String, Any?>? ->

                    newValues?.let {
                        callIfNotNull(it["introText"] as? String) {
                            introText.renderMarkdown(context, it)
                        }

                        // A missing or non-map financialYearList falls back to an empty map, so
                        // label and value both read as null instead of throwing.
                        val financialYearList: Map<String, Any?> = it["financialYearList"]?.asMutableMap() ?: emptyMap()
                        val data: List<Map<String, Any?>>? = financialYearList["value"]?.asMapList()

                        // Visibility is decided on the raw list: null or empty posts GONE, and a
                        // list of two year maps posts VISIBLE. postValue delivers the change to
                        // observers on the main thread.
                        mutableVisibility.postValue(visibilityForList(data))

                        callIfNotNull(financialYearList["label"] as? String) { label ->
                            tileList.setHeader(label)
                        }

                        // When value is absent, the previous tiles are not cleared; they are only
                        // hidden by the GONE posted above.
                        callIfNotNull(data) { list ->
                            showObvaLin(list)
                        }
                    }
                })
    }

    private fun showObvaLin(financialYearList: List<Map<String, Any?>>) {
        // Clearing first means each update replaces the whole tile set instead of appending to it.
        tileList.clearTiles()
        val obvaLin = FinancialYear.factory(financialYearList)
        // Covers a non-empty list that yields no FinancialYear objects, which visibilityForList
        // had already marked VISIBLE.
        if (obvaLin.isEmpty()) {
            mutableVisibility.postValue(View.GONE)
        }
        obvaLin
            .forEach { financialYear ->
                val cardData = DhsActionTileViewModel(lifecycleOwner).apply {
                    // Each tile model is reset, given one bold label and one sub-heading per
                    // sublabel, given its tap action, and committed before it is wrapped in a
                    // DhsActionTile.
                    reset()

                    // Heading
                    addText(buildBoldText(financialYear.label))

                    // Sub Heading
                    financialYear.sublabels.forEach {
                        addText(buildSubHeadingText(it))
                    }

                    // Tap action
                    setClickAction {
                        // The captured financialYear means each tile dispatches its own year's
                        // onTapped action.
                        viewModel.dispatchAction(financialYear.onTapped)
                    }

                    commit()
                }
                tileList.addTiles(
                    DhsActionTile(context).apply {
                        setContent(cardData)
                    }
                )
            }

        // Posted once after the loop, so the group receives the full set rather than one tile at a
        // time.
        tileList.postTiles()
    }

    private fun buildBoldText(value: String): DhsTextViewWrapper {
        return DhsTextViewWrapper.TextViewWrapperBuilder()
            .setText(value)
            .setStyleRes(R.style.bt_body_bold)
            .build()
    }

    private fun buildSubHeadingText(value: String): DhsTextViewWrapper {
        return DhsTextViewWrapper.TextViewWrapperBuilder()
            .setText(value)
            .setStyleRes(R.style.bt_sub_heading)
            .build()
    }

    private fun visibilityForList(data: List<Map<String, Any?>>?) = when {
        data.isNullOrEmpty() -> View.GONE
        else -> View.VISIBLE
    }
}
