/*
 * Turns the fields of one Advance, which its base class reads from the script object map, into
 * text, colours and visibility values for the detail, discontinue and history views. Each value is
 * computed from that base data when the model is built, so a changed advance needs a new instance.
 * Accepting a discontinue moves the parent advances model to its next state and then posts an
 * acceptance event. Back presses are posted as an event rather than handled here.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.TextAppearanceSpan
import android.text.style.TypefaceSpan
import android.view.View

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.events.IAcceptDiscontinueEvent
import au.gov.welsarix.elvinor.advances.model.Advance
import au.gov.welsarix.elvinor.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.common.utils.FileUtils

import shared.app.core.common.resources.ColorIds
import shared.app.core.common.resources.LayoutIds
import shared.app.core.common.resources.RawIds
import shared.app.core.common.resources.StringKeys
import shared.app.core.common.resources.StyleIds
import shared.app.core.common.utils.icons.iconfont.Iconify
import shared.app.core.common.utils.icons.iconfont.Utils
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

import java.io.IOException

import org.mozilla.javascript.Scriptable

/**
 * Presentation model for one advance. It shows the repayment date, the discontinue screen and the
 * transaction history. All LiveData values are posted from init; the help text visibility is posted
 * again on each toggle.
 */
class AdvancePresentationModel(private val context: Context, map: Scriptable, private val advancesPresentationModel: AdvancesPresentationModel) : Advance(context, map) {

    private val _liveHistoryNotEmpty = MutableLiveData(View.GONE)
    val liveHistoryNotEmpty: LiveData<Int> = _liveHistoryNotEmpty

    private val _liveHistoryEmpty: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val liveHistoryEmpty: LiveData<Int> = _liveHistoryEmpty

    private val _liveHistoryItems = MutableLiveData<List<HistoryItemPresentationModel>>()
    val liveHistoryItems: LiveData<List<HistoryItemPresentationModel>> = _liveHistoryItems

    private val _liveRepayDateBackgroundColor = MutableLiveData(android.R.color.transparent)
    val liveRepayDateBackgroundColor: LiveData<Int> = _liveRepayDateBackgroundColor

    private val _liveRepayDateText = MutableLiveData<String>()
    val liveRepayDateText: LiveData<String> = _liveRepayDateText

    private val _liveDiscontinueTitle = MutableLiveData<Spanned>()
    val liveDiscontinueTitle: LiveData<Spanned> = _liveDiscontinueTitle

    private val _liveDiscontinueText: MutableLiveData<CharSequence> = MutableLiveData()
    val liveDiscontinueText: LiveData<CharSequence> = _liveDiscontinueText

    private val _liveDiscontinueHelpTextVisible = MutableLiveData(View.GONE)
    val liveDiscontinueHelpTextVisible: LiveData<Int> = _liveDiscontinueHelpTextVisible

    private val _liveDiscontinueDeclaration = MutableLiveData<String>()
    val liveDiscontinueDeclaration: LiveData<String> = _liveDiscontinueDeclaration

    private val _liveDiscontinueDeclarationHeadContent = MutableLiveData<String>()
    val liveDiscontinueDeclarationHeadContent: LiveData<String> = _liveDiscontinueDeclarationHeadContent

    /**
     * Starts hidden and is flipped only by toggleDiscontinueHelpText.
     */
    private var isDiscontinueHelpTextVisible = false

    /**
     * Read at construction and declared above init, so it is ready when buildDiscontinueText runs
     * from init.
     */
    private val helpIcon:String = getResourceString(StringKeys.help_icon)

    val historyItemLayoutId = LayoutIds.advance_history_item

    init {
        _liveRepayDateBackgroundColor.postValue(getRepayDateBackgroundColor())
        _liveRepayDateText.postValue(getRepayDateText())
        _liveDiscontinueTitle.postValue(buildDiscontinueTitle())
        _liveDiscontinueText.postValue(buildDiscontinueText())
        _liveDiscontinueHelpTextVisible.postValue(VisibilityHelper.toVisibility(isDiscontinueHelpTextVisible))
        _liveDiscontinueDeclaration.postValue(loadDeclaration())
        _liveDiscontinueDeclarationHeadContent.postValue(getDeclarationHeadStyle())
        _liveHistoryNotEmpty.postValue(VisibilityHelper.toVisibility(hasTransactionHistory))
        _liveHistoryEmpty.postValue(VisibilityHelper.toVisibility(isTransactionHistoryEmpty))
        _liveHistoryItems.postValue(buildHistoryItems())
    }

    @ColorRes
    private fun getRepayDateBackgroundColor():Int {
        // Without an end day the colour is always transparent. With one, an empty balance gives
        // the rejected colour if the advance was rejected and the empty colour otherwise. An
        // outstanding balance gives the outstanding colour whether rejected or not.
        if (!hasEndDay) {
            return android.R.color.transparent
        }
        return if (isOutstandingBalanceEmpty) {
            if (isRejected) ColorIds.repay_date_rejected else ColorIds.repay_date_balance_empty
        } else ColorIds.repay_date_balance_outstanding
    }

    private fun getRepayDateText(): String {
        // Unlike the colour, the text does not check hasEndDay. It picks between the two strings
        // on the balance alone.
        return if (isOutstandingBalanceEmpty) getResourceString(StringKeys.repay_date_balance_empty)
        else getResourceString(StringKeys.repay_date_balance_outstanding)
    }

    fun dispatchBackPressed() {
        BackPressedEvent().postSticky()
    }

    fun toggleDiscontinueHelpText() {
        isDiscontinueHelpTextVisible = !isDiscontinueHelpTextVisible
        _liveDiscontinueHelpTextVisible.postValue(VisibilityHelper.toVisibility(isDiscontinueHelpTextVisible))
    }

    fun acceptDiscontinue() {
        advancesPresentationModel.showNextState()
        IAcceptDiscontinueEvent().postSticky()
    }

    private fun loadDeclaration(): String? {
        var declaration: String? = null
        try {
            declaration = FileUtils.createInstance().readRawResource(RawIds.discontinue_declaration)
        } catch (e: IOException) {
            Logger.tag(TAG).error(e, "Failed to load declaration.")
        }
        return declaration
    }

    private fun buildDiscontinueText(): CharSequence {
        val resultText = "You have requested to discontinue your Regular Family Tax Benefit Advance Payment. "
        // The highlight range is measured from the prefix strings. "You have requested to " is 22
        // characters, and adding "discontinue" reaches 33, so the span covers indexes 22 to 32.
        // Both literals must change together with resultText.
        val resultSpannableText = SpannableString(resultText)

        // Highlights the word "discontinue"
        resultSpannableText.setSpan(
            TextAppearanceSpan(context,StyleIds.discontinue_text_highlight),
            "You have requested to ".length,
            "You have requested to discontinue".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The help icon key is expanded into its glyph text and drawn with the typeface Iconify
        // returns for that key. The icon is then appended after the sentence, so both appear in
        // one CharSequence.
        val iconText = Utils.replaceIcons(StringBuilder(helpIcon))
        val tf = Iconify.getTypeFace(helpIcon).typeface
        val iconSpannableText = SpannableString(iconText)
        iconSpannableText.setSpan(
            CustomTypefaceSpan("", tf),
            0,
            iconText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val builder = SpannableStringBuilder()
        builder.append(resultSpannableText)
        builder.append(iconSpannableText)

        return builder
    }

    private fun buildDiscontinueTitle() :Spanned {
        // For a type of "FTB" this gives a bold "Discontinue" followed by plain " FTB".
        return HtmlFormatter.fromHtml(
            "<strong>" +
                    "Discontinue" +
                    "</strong>" + " $type"
        )
    }

    private fun buildHistoryItems(): MutableList<HistoryItemPresentationModel> {
        val historyItems = mutableListOf<HistoryItemPresentationModel>()
        val history = transactionHistory
        // A null history yields an empty list. Otherwise each transaction becomes one item model,
        // in the same order.
        if(history != null) {
            for (transactionItem in history) {
                historyItems.add(
                    HistoryItemPresentationModel(
                        context = context,
                        history = transactionItem
                    )
                )
            }
        }
        return historyItems
    }

    private fun getDeclarationHeadStyle(): String {
        // Style markup posted as the declaration head content. It sets light sans-serif text and a
        // .content block pinned to all four edges with auto margins.
        return "<style type=\"text/css\">" +
                "html, body {font: sans-serif-light;}\n" +
                "  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}" +
                "</style>"
    }

    /**
     * As an inner class, each span holds a reference to its AdvancePresentationModel. Both
     * overridden methods set the paint's typeface directly, so the family string passed to
     * TypefaceSpan has no effect.
     */
    inner class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
        TypefaceSpan(family) {
        private fun applyCustomTypeFace(paint: Paint,tf: Typeface?) {
            paint.typeface = tf
        }

        override fun updateDrawState(ds: TextPaint) {
            applyCustomTypeFace(ds, newType)
            Logger.tag(TAG).debug("updateDrawState : New Type : $newType")
        }

        /**
         * Applying the typeface when measuring as well as when drawing keeps the measured glyph
         * width matching what is drawn.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyCustomTypeFace(paint, newType)
            Logger.tag(TAG).debug("updateDrawState : New Type : $newType")
        }
    }

    companion object {
        private const val TAG = "AdvancePresModel"
    }
}
