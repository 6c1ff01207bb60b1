package au.gov.welsarix.widget.markwon

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.widget.TextView

import shared.core.common.resources.values.dimen
import shared.core.common.ui.markdown.UrlHandlerPlugin
import shared.core.common.ui.markdown.UrlLinkResolver
import shared.core.common.ui.util.ContextUtils

import kotlin.jvm.JvmStatic

import o.a.b.q_2

import r.a.a.c
import r.a.a.e
import r.a.a.q.b

class DhsMarkdown private constructor(private val markwon: c) {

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

    fun parse(input: String): q_2 = markwon.b(input)

    /**
     * Same result as renderNode(parse(input)).
     */
    fun renderMarkdown(input: String): Spanned = markwon.c(markwon.b(input))

    fun renderNode(node: q_2): Spanned = markwon.c(node)

    fun setMarkdown(view: TextView, markdown: String) = markwon.d(view, markdown)

    fun setParsedMarkdown(view: TextView, markdown: Spanned) = markwon.e(view, markdown)

    fun toSpanned(input: String): Spanned = markwon.f(input)

    /**
     * Data-class equality and hashCode use only context, so two builders with different plugins
     * compare equal.
     */
    data class Builder(
        val context: Context
    ) {
        private val markwonBuilder = c.a(context)

        /**
         * Adds the link plugins and the heading theme; clicked links are passed to [handler]
         */
        fun withLinkHandler(handler: ((String) -> Unit)? = null): Builder {
            markwonBuilder.a(UrlHandlerPlugin(context))
            markwonBuilder.a(object: r.a.a.a() {
                override fun j(builder: e.b) {
                    // The handler is passed on even when null.
                    builder.k(UrlLinkResolver(handler))
                }

                override fun h(builder: b.a) {
                    builder.C(0)
                    builder.E(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    builder.D(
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
                    builder.A(ContextUtils.dpToPixels(context, 5))
                    builder.F(ContextUtils.dimenToPixels(context, dimen.markdown_spacing))
                }
            })

            return this
        }

        // Each call builds a new DhsMarkdown from the plugins registered so far.
        fun build() = DhsMarkdown(markwonBuilder.build())
    }

}
