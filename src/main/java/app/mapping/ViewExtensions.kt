/*
 * View, text and date helpers shared by screens: loose value defaults, margins, visibility, truthy
 * strings and bidi wrapping. Two Rx bindings keep a text field model and a clear button in step
 * with a search field. Each binding returns its Disposable, and the caller must keep and dispose
 * it to stop updates.
 */
package app.mapping

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.text.BidiFormatter
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.dpToPx
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding4.widget.TextViewEditorActionEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.InitialValueObservable
import rx.android.AndroidSchedulers

/**
 * Any value that is not a Boolean, including null, gives the default.
 */
fun Any?.asBooleanOr(default: Boolean): Boolean = this as? Boolean ?: default
fun Any?.asStringOr(default: String): String = this as? String ?: default

/**
 * Replaces the view's layout params with margin params carrying the given margins.
 */
fun View.applyMarginPadding(marginPaddingData: MarginPaddingData) {

    // The view must already have layout params; only width and height are copied, so
    // parent-specific fields such as gravity or weight are lost.
    val layoutParams = ViewGroup.MarginLayoutParams(layoutParams.width, layoutParams.height)

    // Each margin is given in dp and converted to pixels with the view's context as receiver.
    context.apply {
        layoutParams.setMargins(
            dpToPx(marginPaddingData.marginLeft),
            dpToPx(marginPaddingData.marginTop),
            dpToPx(marginPaddingData.marginRight),
            dpToPx(marginPaddingData.marginBottom)
        )
    }
    // Assigning the params, rather than mutating the old ones, makes the view request a new
    // layout.
    this.layoutParams = layoutParams
}

/** The same helpers for callers that name them as members of ViewExtensions. */
object ViewExtensions {
    @JvmStatic fun applyMarginPadding(view: View, marginPaddingData: MarginPaddingData) = view.applyMarginPadding(marginPaddingData)
    @JvmStatic fun asBooleanOr(value: Any?, default: Boolean): Boolean = value.asBooleanOr(default)
    @JvmStatic fun asStringOr(value: Any?, default: String): String = value.asStringOr(default)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Plain strings and null are never clickable; a Spanned is clickable if any ClickableSpan covers
 * any part of it.
 */
val CharSequence?.hasClickableSpans: Boolean
    get() = this is Spanned && this.getSpans(0, this.length, ClickableSpan::class.java).isNotEmpty()

/**
 * Lowercasing with the English locale keeps "TRUE" matching under locales with special case rules;
 * " Y " and "True" are truthy, while "yes" and "1" are not.
 */
fun String.isTruthy(): Boolean = when (this.toLowerCase(Locale.ENGLISH).trim()) {
    "x", "y", "true" -> true
    else -> false
}

val String.wrapBidi: String
    get() = BidiFormatter.getInstance().unicodeWrap(this)

/**
 * Only null is mapped to null; a non-null string that cannot be parsed still throws
 * ParseException.
 */
fun SimpleDateFormat.parseDateOrNull(dateString: String?): Date? = dateString?.let(::parse)

fun DateFormat.formatDateOrNull(date: Date?): String? = date?.let(::format)

fun SimpleDateFormat.formatSimpleDateOrNull(date: Date?): String? = date?.let(::format)

/**
 * By default the view is inflated with this group's layout params but not attached to it.
 */
fun ViewGroup.inflateLayout(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/**
 * Copies each text change into [searchTextInput], passes it to [callback] and shows [view]
 * only while there is text.
 */
fun InitialValueObservable<TextViewAfterTextChangeEvent>.bindSearchText(
    view: View,
    searchTextInput: TextFieldModel,
    time: Long = 200L,
    callback: ((String) -> Any)? = null
): Disposable =
    skipInitialValue()
        .debounce(time, TimeUnit.MILLISECONDS)
        .serialize()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { event ->
            val text = event.view.text.toString()
            // The model is updated before the callback runs, so the callback can read the new
            // value from it.
            searchTextInput.value = text
            callback?.invoke(text)

            // Show the clear button only when there is text
            val length = event.view.text.length
            // Text events skip the field's starting text and fire only after 200 ms without typing
            // by default, then reach the main thread before any view is touched.
            view.visibility =
                if (length > 0) View.VISIBLE else View.GONE
        }

/**
 * On each editor action, commits the text of [searchTextInput] and shows [clearSearchTextButton]
 * only while there is text.
 */
fun Observable<TextViewEditorActionEvent>.bindClearOnEditorAction(
    searchTextInput: TextFieldModel,
    clearSearchTextButton: View
): Disposable =
    this.map { v -> v.view.text.isNotEmpty() }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { hasText ->
            searchTextInput.commitEditText()
            // The text check ran when the action fired, before switching to the main thread.
            clearSearchTextButton.visibility = if (hasText) View.VISIBLE else View.GONE
        }
