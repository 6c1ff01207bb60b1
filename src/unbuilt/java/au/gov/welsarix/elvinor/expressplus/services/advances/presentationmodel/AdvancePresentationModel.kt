/*
 * Wraps one advance record, built by the Advance base class from a Rhino Scriptable map, as a
 * list-row view model whose display values are exposed as LiveData. The init block computes each
 * value once from the base-class queries and posts it; none of the shown methods post a value
 * again, so later changes to the record or to isExpanded do not reach observers on their own. The
 * summary joins a fixed sentence with a help-icon glyph, drawn in its icon font through the inner
 * CustomTypefaceSpan. discontinue hands control to the parent AdvancesPresentationModel and then
 * posts a sticky event.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel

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

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.common.events.BackPressedEvent
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.FileUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.advances.events.IAcceptDiscontinueEvent
import au.gov.welsarix.elvinor.expressplus.services.advances.model.Advance
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.HtmlFormatter

import converters.VisibilityConverter

import java.io.IOException

import org.mozilla.javascript.Scriptable

import icons.IconFonts
import icons.IconFormatter

class AdvancePresentationModel(
    context: Context,
    map: Scriptable,
    val advancesPresentationModel: AdvancesPresentationModel
) : Advance(context, map) {

    /**
     * Flipped by toggleExpanded, but in this class it is read only in init, so the checkbox
     * visibility starts as GONE and does not follow later toggles.
     */
    var isExpanded = false
    val layoutId = R.layout.adv_list_view_item_transaction_history
    private val _visibility = MutableLiveData(View.GONE)
    val visibility: LiveData<Int> = _visibility
    private val _buttonVisibility = MutableLiveData(View.GONE)
    val buttonVisibility: LiveData<Int> = _buttonVisibility
    private val _histories = MutableLiveData<List<HistoryItemPresentationModel>>()
    val history: LiveData<List<HistoryItemPresentationModel>> = _histories
    private val _backgroundResId = MutableLiveData(android.R.color.transparent)
    val color: LiveData<Int> = _backgroundResId
    private val _paymentType = MutableLiveData<String>()
    val typeLabel: LiveData<String> = _paymentType
    private val _payDay = MutableLiveData<Spanned>()
    val status: LiveData<Spanned> = _payDay
    private val _message = MutableLiveData<CharSequence>()
    val summary: LiveData<CharSequence> = _message
    private val _checkbox = MutableLiveData(View.GONE)
    val checkboxVisibility: LiveData<Int> = _checkbox
    private val _declaration = MutableLiveData<String>()
    val declaration: LiveData<String> = _declaration
    private val _html = MutableLiveData<String>()
    val style: LiveData<String> = _html

    val helpText = getString(R.string.helpOutlinedIcon)

    /**
     * Runs after every property initializer above, so helpText and all the MutableLiveData fields
     * already exist when used. postValue hands each value to the main thread later, so observers
     * receive these values asynchronously and the model can be constructed off the main thread.
     */
    init {
        _backgroundResId.postValue(resolveBackgroundColor())
        _paymentType.postValue(resolveTypeLabel())
        _payDay.postValue(buildStatusText())
        _message.postValue(buildSummaryText())
        _checkbox.postValue(VisibilityConverter.convert(isExpanded))
        _declaration.postValue(loadDeclaration())
        _html.postValue(buildStyleSheet())
        _visibility.postValue(VisibilityConverter.convert(this.isContentVisible()))
        _buttonVisibility.postValue(VisibilityConverter.convert(isButtonVisible()))
        _histories.postValue(buildHistoryItems())
    }

    /**
     * Not highlighted gives transparent; highlighted and completed gives red if cancelled,
     * otherwise green; highlighted but not completed gives the faint white background.
     */
    fun resolveBackgroundColor(): Int {
        if (!isHighlighted()) {
            return android.R.color.transparent
        }
        return if (isCompleted()) {
            if (isCancelled()) R.color.red_transparent else R.color.green_transparent
        } else {
            R.color.white_08
        }
    }

    /**
     * Completed advances show the Completed label; all others show the final-date label.
     */
    fun resolveTypeLabel(): String {
        return getString(if (isCompleted()) R.string.Completed else R.string.final_date)
    }

    fun postBackPressedEvent() {
        BackPressedEvent().postSticky()
    }

    fun toggleExpanded() {
        // Only flips the flag; no LiveData is posted here.
        isExpanded = !isExpanded
    }

    /**
     * The parent's main change set is refreshed before the sticky event is posted, so a listener
     * that reacts to the event sees the refreshed state.
     */
    fun discontinue() {
        advancesPresentationModel.refreshMainChangeSet()
        IAcceptDiscontinueEvent().postSticky()
    }

    /**
     * On an IOException the failure is logged and null is returned, and init posts that null as
     * the declaration.
     */
    fun loadDeclaration(): String? {
        return try {
            FileUtils.getInstance().readRawText(this.getContext(), R.raw.adv_declaration)
        } catch (err: IOException) {
            DhsLogger.tag(TAG).error(err, "Failed to load declaration.")
            null
        }
    }

    fun buildStyleSheet(): String {
        return "<style type=\"text/css\">html, body {font: sans-serif-light;}\n  .content{margin: auto; position: absolute; top: 0; left: 0; bottom: 0; right: 0;}</style>"
    }

    /**
     * The bold span offsets are fixed: "You have requested to " is 22 characters and "discontinue"
     * is 11, giving 22 to 33, so any change to the sentence needs new offsets.
     */
    fun buildSummaryText(): CharSequence {
        val str = SpannableString("You have requested to discontinue your Regular Family Tax Benefit Advance Payment. ")
        // Bold the word "discontinue"
        str.setSpan(TextAppearanceSpan(this.getContext(), R.style.smallFontBold), 22, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The span covers the whole formatted icon text; if no icon font matches helpText or its
        // typeface cannot be loaded, the glyph is appended without a span.
        val formatter: CharSequence = IconFormatter.format(StringBuilder(helpText))
        val ss = SpannableStringBuilder()
        val result = SpannableString(formatter)
        val customTypeface = IconFonts.findTypeface(helpText)
        if (customTypeface != null) {
            val typeface = customTypeface.getTypeface(getContext())
            if (typeface != null) {
                result.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0, formatter.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        // The sentence comes first and the help icon is appended after its trailing space.
        ss.append(str)
        ss.append(result)
        return ss
    }

    /**
     * Produces a bold "Discontinue" followed by a space and the advance's type name.
     */
    fun buildStatusText(): Spanned {
        return HtmlFormatter.fromHtml("<strong>Discontinue</strong> " + getTypeName())
    }

    /**
     * Each history entry is wrapped in its own HistoryItemPresentationModel; a null history list
     * gives an empty list.
     */
    fun buildHistoryItems(): List<HistoryItemPresentationModel> {
        val items = mutableListOf<HistoryItemPresentationModel>()
        getHistories()?.forEach {
            items += HistoryItemPresentationModel(this.getContext(), it)
        }

        return items
    }

    /**
     * Sets the supplied Typeface object directly on the paint, replacing whatever the family name
     * alone would select; the family passed in here is an empty string.
     */
    inner class CustomTypefaceSpan(family: String?, private val newType: Typeface) :
        TypefaceSpan(family) {
        override fun updateDrawState(ds: TextPaint) {
            applyTypeface(ds, newType)
            DhsLogger.tag(TAG).log("updateDrawState : New Type : $newType")
        }

        /**
         * Applying the same typeface during measurement keeps the measured width equal to the
         * drawn glyph.
         */
        override fun updateMeasureState(paint: TextPaint) {
            applyTypeface(paint, newType)
            DhsLogger.tag(TAG).log("updateDrawState : New Type : $newType")
        }

        fun applyTypeface(paint: Paint, tf: Typeface) {
            paint.typeface = tf
        }
    }

    companion object {
        private const val TAG = "AdvancePresModel"
    }
}
