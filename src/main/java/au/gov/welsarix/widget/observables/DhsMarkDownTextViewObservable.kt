package au.gov.welsarix.widget.observables

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.markwon.handleUrlClick
import shared.app.core.design.res.BindingVariables
import shared.app.core.design.res.ResourceDefaults
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * A model for text rendered from markdown, along with whether it is visible.
 */
open class DhsMarkDownTextViewObservable : BaseObservable() {

    // The text to display.
    @get:Bindable
    var text: CharSequence = ""
        set(value) {
            // Equal values send no notifications. Both properties are notified because
            // textVisibility is derived from text.
            if (field != value) {
                field = value
                notifyPropertyChanged(BindingVariables.text)
                notifyPropertyChanged(BindingVariables.textVisibility)
            }
        }

    // The text appearance the binding gives the view.
    @get:Bindable
    val textStyle: Int = R.style.bt_body

    // A resource ID offered to the binding.
    @get:Bindable
    val resId: Int = ResourceDefaults.markdown_text

    /** @return the display visibility of the text. */
    @get:Bindable
    val textVisibility: Int
        get() = if (text.isNotEmpty()) View.VISIBLE else View.GONE

    // Renders the markdown through [DhsMarkdown]; does nothing if [value] is null.
    fun update(
            context: Context,
            value: String?,
            apiCall: ((url: String) -> Unit)? = { url -> handleUrlClick(url = url, context = context) }
    ) {
        // A null value keeps the current text. An empty string is still rendered, which hides the
        // view.
        value ?: return
        text = DhsMarkdown.toMarkdownWithHandler(context, value, apiCall)
    }

    /** @see text */
    fun setTextIfNotNull(value: CharSequence?) {
        // Null cannot clear the text; pass an empty value to hide it.
        value ?: return
        text = value
    }
}
