/*
 * Drives the income summary screen from the values the view model observes under infoMessage,
 * tableTitle and incomeCards. The callback registered in getObservableIds runs on each update. It
 * renders the info message as markdown and shows or hides it, sets the card group header, and
 * rebuilds the income cards. Each card comes from an IncomeDetail, shows its label, value and an
 * optional STP value, and dispatches that detail's onTapped action to the view model when tapped.
 * The layout reads the cards, info text and visibility through the public getters.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.incomesummary

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList

class IncomeSummaryViewObservable(private val context: Context, viewModel: NonLodgementTaxReturnViewModel, private val lifecycleOwner: LifecycleOwner) : AbstractNonLodgementTaxReturnNextButtonViewObservable(context, viewModel) {
    /*
    * Information text view
    * */
    private val visibility : MutableLiveData<Int> = MutableLiveData(View.GONE)
    /**
     * Read-only view for the layout, starting as GONE so no info box shows before the first
     * message arrives.
     */
    private val visibilityData : LiveData<Int> = visibility

    private val infoText : MutableLiveData<CharSequence> = MutableLiveData()
    private val infoTextData : LiveData<CharSequence> = infoText

    /*
     * Income summary list of cards
     * */
    private val cardList = ActionTileGroupModel(lifecycleOwner)

    /**
     * Any link tapped in the rendered info text opens the same payroll information dialog,
     * whatever the link's target, instead of following it.
     */
    private val markdown=
        DhsMarkdown.Builder(context)
            .setLinkClickHandler { _ ->
                DhsDialog.Companion
                    .positiveButton(R.string.dhs_widgets_ok)
                    .title(R.string.nltr_payroll_information)
                    .message(R.string.nltr_payroll_information_help)
                    .show(context)
            }
            .build()

    private fun addActionTiles(incomeDetailsList: List<Map<String, Any?>>) {
        // Clearing first makes each update replace the whole set of cards rather than append to
        // the old ones.
        cardList.clearTiles()

        val incomeList = IncomeDetail.fromMapList(incomeDetailsList)

        incomeList.forEach { incomeDetail ->
            val content = DhsActionTileViewModel(lifecycleOwner)

            // configure the text for the action tile
            content.run {
                reset()
                addTextView(createSubHeadingText(incomeDetail.label))
                addTextView(createBodyText(incomeDetail.value))
                // The STP line is added only when stpValue is non-blank, because
                // createSmallBodyText returns null otherwise.
                createSmallBodyText(incomeDetail.stpValue)?.let{
                    addTextView(it)
                }

                // add on tapped callback
                setOnTapped {
                    // Each tile captures its own detail, so tapping it dispatches that detail's
                    // onTapped string, which is empty if the map lacked it.
                    getViewModel().dispatchAction(incomeDetail.onTapped)
                }

                commit()
            }

            // create the action tile
            val actionTile = DhsActionTile(context)
            // set the tile content
            actionTile.setContent(content)

            cardList.addTiles(actionTile)
        }

        cardList.postTiles()
    }

    private fun createBodyText(value: String) :DhsTextViewWrapper {
        return DhsTextViewWrapper.TextViewWrapperBuilder()
            .setText(value)
            .setStyleRes(R.style.bt_body)
            .build()
    }

    private fun createSubHeadingText(value: String) : DhsTextViewWrapper {
        return DhsTextViewWrapper.TextViewWrapperBuilder()
            .setText(value)
            .setStyleRes(R.style.bt_sub_heading)
            .build()
    }

    private fun createSmallBodyText(value: String?) : DhsTextViewWrapper? {
        return if (value.isNullOrBlank()) null
        else  {
            DhsTextViewWrapper.TextViewWrapperBuilder()
                .setText(value)
                .setStyleRes(R.style.bt_body_small)
                .build()
        }
    }

    private fun updateInfoText(newInfoText: String?) {
        // A null, empty or whitespace-only message only hides the box and leaves the previous text
        // in infoText.
        if (newInfoText.isNullOrBlank()) {
            visibility.postValue(View.GONE)
        } else {
            // postValue lets this run off the main thread, and the rendered text is posted before
            // visibility becomes VISIBLE.
            infoText.postValue(markdown.render(newInfoText)).also {visibility.postValue(View.VISIBLE) }
        }
    }

    fun getCardList() = cardList

    fun getInfoText() = infoTextData

    fun getInfoVisibility() = visibilityData

    /**
     * Returns the single id from registering one callback for all three keys, and the callback
     * does nothing when the map itself is null.
     */
    override fun getObservableIds(): List<String>  = listOf(
         getViewModel().observeItemsInMap(
             hashMapOf(
                 Observe("infoMessage"),
                 Observe("tableTitle"),
                 Observe("incomeCards")
             )
         ) { map ->
             map?.let {
                 // infoMessage is passed even when missing, so removing it hides the box, while
                 // the title and cards go through callIfNotNull and are only applied when present
                 // with the expected type.
                 updateInfoText(map["infoMessage"] as? String)
                 callIfNotNull(map["tableTitle"] as? String) {
                     cardList.setHeader(it)
                 }
                 callIfNotNull(map["incomeCards"]?.asMapList()) { actionTilesList ->
                     addActionTiles(actionTilesList)
                 }
             }
         }
     )
}
