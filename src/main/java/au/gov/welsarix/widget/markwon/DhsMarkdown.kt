package au.gov.welsarix.widget.markwon

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.widget.TextView

import au.gov.welsarix.centrelinkexpressplus.R.dimen
import shared.core.common.ui.markdown.UrlHandlerPlugin
import shared.core.common.ui.markdown.UrlLinkResolver
import app.core.common.ui.util.ContextUtils

import kotlin.jvm.JvmStatic

import org.commonmark.node.Node

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme

class DhsMarkdown private constructor(private val markwon: Markwon) {

    companion object {
        @JvmStatic
        fun toMarkdownWithHandler(
            context: Context,
            markdownText: String,
            handler: ((String) -> Unit)? = null
        ): Spanned {
            // A new builder and renderer are made on every call. Nothing is cached between calls.
            val builder = Builder(context)
            builder.withLinkHandler(handler)
            val markdown = builder.build()

            return markdown.toSpanned(markdownText)
        }

        /**
         * Create spanned text from markdown.
         */
        @JvmStatic
        fun toMarkdown(context: Context, markdownText: String): Spanned {
            // Links go through a confirmation dialog before anything is opened.
            return toMarkdownWithHandler(context, markdownText, { handleUrlClick(it, context) })
        }

    }

    fun parse(input: String): Node = markwon.parse(input)

    /**
     * Same result as renderNode(parse(input)).
     */
    fun renderMarkdown(input: String): Spanned = markwon.render(markwon.parse(input))

    fun renderNode(node: Node): Spanned = markwon.render(node)

    fun setMarkdown(view: TextView, markdown: String) = markwon.setMarkdown(view, markdown)

    fun setParsedMarkdown(view: TextView, markdown: Spanned) = markwon.setParsedMarkdown(view, markdown)

    fun toSpanned(input: String): Spanned = markwon.toMarkdown(input)

    /**
     * Data-class equality and hashCode use only context, so two builders with different plugins
     * compare equal.
     */
    data class Builder(
        val context: Context
    ) {
        private val markwonBuilder = Markwon.builder(context)

        /**
         * Adds the link plugins and the heading theme; clicked links are passed to [handler]
         */
        fun withLinkHandler(handler: ((String) -> Unit)? = null): Builder {
            markwonBuilder.usePlugin(UrlHandlerPlugin(context))
            markwonBuilder.usePlugin(object: AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    // The handler is passed on even when null.
                    builder.linkResolver(UrlLinkResolver(handler))
                }

                override fun configureTheme(builder: MarkwonTheme.Builder) {
                    builder.headingBreakHeight(0)
                    builder.headingTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    builder.headingTextSizeMultipliers(
                        floatArrayOf(
                            1.1f,
                            1.0f,
                            0.9f,
                            1.1f,
                            1.1f,
                            1.1f
                        )
                    )
                    // Converted from dp using this context, so the spacing follows its display
                    // density.
                    builder.blockMargin(ContextUtils.dpToPixels(context, 5))
                    builder.thematicBreakHeight(ContextUtils.dimenToPixels(context, dimen.markdown_spacing))
                }
            })

            return this
        }

        // Each call builds a new DhsMarkdown from the plugins registered so far.
        fun build() = DhsMarkdown(markwonBuilder.build())
    }

}
