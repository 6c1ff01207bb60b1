/*
 * Turns server-supplied data for the taxable income step into LiveData and action tiles.
 * getObservableIds subscribes to four named items on the view model. On each update the info
 * message is rendered as markdown, the intro text is passed on as plain text, the table title
 * becomes the tile group header and the income cards rebuild the tiles. Visibility values start at
 * GONE and switch to VISIBLE only for non-blank text. Tapping a tile sends that card's onTapped
 * action back through the view model.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.taxableincome

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ActionTileGroupModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.actiontile.DhsTextViewWrapper
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsActionTile
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.asMapList

class TaxableIncomeViewObservable(val context: Context,
                                  viewModel: NonLodgementTaxReturnViewModel,
                                  val lifecycleOwner: LifecycleOwner
) : AbstractNonLodgementTaxReturnNextButtonViewObservable(context, viewModel){
    private val infoVisibilityData = MutableLiveData(View.GONE)
    val infoVisibility: LiveData<Int> = infoVisibilityData

    /**
     * Has no initial value, so infoText observers get nothing until a non-blank message has been
     * rendered.
     */
    private val infoTextData = MutableLiveData<Spanned>()
    val infoText: LiveData<Spanned> = infoTextData

    private val introTextData = MutableLiveData("")
    val introText: LiveData<String> = introTextData

    private val introVisibilityData = MutableLiveData(View.GONE)
    val introVisibility: LiveData<Int> = introVisibilityData

    /**
     * Uses the view lifecycle owner passed in, the same one each tile view model receives.
     */
    val cardAdapter = ActionTileGroupModel(lifecycleOwner)
    // Any link in the info message opens the payroll information help dialog
    val dhsMarkdown = DhsMarkdown.Builder(context)
            .setOnLinkClick { _ -> DhsDialog.setPositiveButton(R.string.dhs_widgets_ok)
                    .setTitle(R.string.nltr_payroll_information)
                    .setMessage(R.string.nltr_payroll_information_help)
                    .show(context)
            }
            .build()

    /**
     * Clears every existing tile first, so each incomeCards update replaces the whole set. Tiles
     * are posted once, after all of them are added.
     */
    private fun addActionTiles(incomeDetailsList: List<Map<String, Any>>) {
        cardAdapter.clearTiles()
        IncomeDetail.parseList(incomeDetailsList).forEach {
            val cardData = DhsActionTileViewModel(lifecycleOwner)
            cardData.begin()
            cardData.addView(createSubHeadingText(it.label))
            cardData.addView(createBodyText(it.value))

            // The third line is optional. An empty stpValue, which includes a missing key, adds
            // only the label and value lines.
            if (it.stpValue.isNotEmpty()){
                cardData.addView(createSmallBodyText(it.stpValue))
            }

            // Here it is the IncomeDetail for this tile, so each tile dispatches its own action.
            // If the map had no onTapped string, that action is an empty string.
            cardData.setOnClick { viewModel.dispatchAction(it.onTapped) }
            cardData.end()

            val tile = DhsActionTile(context)
            tile.setContent(cardData)

            cardAdapter.addTile(tile)
        }
        cardAdapter.postTiles()
    }

    private fun createBodyText(value: String) : DhsTextViewWrapper {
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

    private fun createSmallBodyText(value: String) : DhsTextViewWrapper {
        return DhsTextViewWrapper.TextViewWrapperBuilder()
            .setText(value)
            .setStyleRes(R.style.bt_body_small)
            .build()
    }

    /**
     * postValue lets this run off the main thread. A null or blank message only hides the box and
     * leaves the last rendered text in infoText.
     */
    private fun setInfoMessage(infoMessage: String?){
        if (infoMessage.isNullOrBlank()){
            infoVisibilityData.postValue(View.GONE)
        } else {
            infoTextData.postValue(dhsMarkdown.render(infoMessage))
            infoVisibilityData.postValue(View.VISIBLE)
        }
    }

    /**
     * As with the info message, blank input hides the intro but keeps the previous text.
     */
    private fun setIntroMessage(newIntroductionMessage: String?){
        if (newIntroductionMessage.isNullOrBlank()){
            introVisibilityData.postValue(View.GONE)
        } else {
            introTextData.postValue(newIntroductionMessage)
            introVisibilityData.postValue(View.VISIBLE)
        }
    }

    /**
     * Returns one subscription id covering all four items. The callback does nothing when the
     * delivered map is null.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observeItemsInMap(
                hashMapOf(
                    namedObservablePair("infoMessage"),
                    namedObservablePair("introText"),
                    namedObservablePair("tableTitle"),
                    namedObservablePair("incomeCards")
                )) {data ->
            data?.apply {
                setInfoMessage(data["infoMessage"] as? String)
                setIntroMessage(data["introText"] as? String)
                // The as? casts turn an absent or wrongly typed value into null before
                // callIfNotNull gets it.
                callIfNotNull(data["tableTitle"] as? String) { cardAdapter.setHeader(it) }
                callIfNotNull(data["incomeCards"]?.asMapList()) { addActionTiles(it) }
            }
        })
    }

}
