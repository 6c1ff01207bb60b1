/*
 * Holds markdown-rendered or plain text for data binding, together with a text style, and shows it
 * only when the text is not empty. Both renderMarkdown and setPlainText ignore null input and go
 * through setText, which sends the two change notifications only when the text really differs.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.model.BrowserConfirmDialogDetails
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.showBrowserConfirmDialog
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.centrelinkexpressplus.R

open class DhsMarkDownTextViewObservable() : BaseObservable() {
    /**
     * Two notifications go out, because visibility is worked out from text.
     */
    fun setText(value: CharSequence) {
        if (text != value) {
            text = value
            notifyPropertyChanged(270)
            notifyPropertyChanged(274)
        }
    }

    @get:Bindable
    var text : CharSequence = ""
        private set

    @get:Bindable
    val visibility: Int
        get() = if (text.isNotEmpty()) View.VISIBLE else View.GONE

    @get:Bindable
    var textStyle: Int = R.style.bt_body
        private set

    /**
     * By default, a tapped link opens a browser confirm dialog for its URL; null markdown leaves
     * the current text untouched.
     */
    fun renderMarkdown(context: Context, markdownText: String?, linkCallback: ((String) -> Unit)? = {
        showBrowserConfirmDialog(BrowserConfirmDialogDetails.buildForUrl(context, it))
    }) {
        markdownText ?: return
        this.setText(DhsMarkdown.render(context, markdownText, linkCallback = linkCallback))
    }

    fun setPlainText(text: CharSequence?) {
        text ?: return
        this.setText(text)
    }
}
