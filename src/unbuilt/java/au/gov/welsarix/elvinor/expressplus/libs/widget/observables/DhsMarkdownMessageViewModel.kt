package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.markdownFor
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel
import kotlinx.coroutines.CoroutineDispatcher

open class DhsMarkdownMessageViewModel(mainDispatcher: CoroutineDispatcher): TextMessageViewModel(mainDispatcher = mainDispatcher) {

    companion object {
        /**
         * Inside the companion, this is the companion object, so the hash comes from the
         * companion's class name. It is shared by all instances.
         */
        val classNameHash: Int = this::class.java.name.hashCode()
    }

    override fun getViewType(): Int = classNameHash

    var markdownObservable = DhsMarkDownTextViewObservable()
        private set

    fun bindMarkdown(context: Context, dhsMarkdown: DhsMarkdown, fieldJs: Map<String, Any?>?, listener: ((String) -> Unit)? = null) {
        // A null fieldJs does nothing, including the base bind. The markdown is set before the
        // base bind runs.
        fieldJs?.let {
            (it["value"] as? String)?.let { markdownString ->
                markdownObservable.setPlainText(
                        dhsMarkdown.render(markdownString)
                )
            }
            super.bind(context, it, listener)
        }
    }

    /**
     * The observable keeps the styled text. The base model gets only its plain string.
     */
    fun setRenderedText(text: CharSequence, colour: Int) {
        markdownObservable.setPlainText(text)
        super.setMessageText(text.toString(), colour)
    }

    fun setMarkdown(markDownString: String, context: Context, colour: Int) {
        setRenderedText(markdownFor(context).render(markDownString), colour)
    }
}
