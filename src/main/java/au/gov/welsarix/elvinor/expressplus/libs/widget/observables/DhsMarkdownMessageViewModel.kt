/*
 * Acts as a text message view model whose body is rendered markdown held in a
 * DhsMarkDownTextViewObservable. It can be filled from a field map, whose "value" string is
 * rendered and whose full map is passed to the parent's update, or filled directly with text that
 * is already rendered or with raw markdown.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget.observables

import android.content.Context
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class DhsMarkdownMessageViewModel(mainDispatcher: CoroutineDispatcher = Dispatchers.Main): TextMessageViewModel() {

    companion object {
        /**
         * Inside the companion, this is the companion object, so the hash comes from its class
         * name and is the same for every instance and subclass.
         */
        val classNameHash: Int = this::class.java.name.hashCode()
    }

    override fun getViewModelId(): Int = classNameHash

    var markdownObservable = DhsMarkDownTextViewObservable()
        private set

    /**
     * A null fieldJs does nothing at all; a map with no string "value" leaves the markdown as it
     * was but still goes on to the parent update.
     */
    fun bindMarkdown(context: Context, dhsMarkdown: DhsMarkdown, fieldJs: Map<String, Any?>?, listener: ((String) -> Unit)? = null) {
        fieldJs?.let {
            (it["value"] as? String)?.let { markdownString ->
                markdownObservable.setTextIfNotNull(
                        dhsMarkdown.renderMarkdown(markdownString)
                )
            }
            @Suppress("UNCHECKED_CAST")
            super.update(context, it as Map<String, Any>, listener)
        }
    }

    /**
     * The same text goes both to the markdown observable and, as a plain string with the colour,
     * to the parent's label.
     */
    fun setRenderedText(text: CharSequence, colour: Int) {
        markdownObservable.setTextIfNotNull(text)
        super.setLabelAndColour(text.toString(), colour)
    }

    /**
     * A new DhsMarkdown is built for each call, so no renderer is kept between calls.
     */
    fun setMarkdown(markDownString: String, context: Context, colour: Int) {
        setRenderedText(DhsMarkdown.Builder(context).build().renderMarkdown(markDownString), colour)
    }
}
