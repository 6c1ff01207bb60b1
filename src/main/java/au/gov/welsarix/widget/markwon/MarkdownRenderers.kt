package au.gov.welsarix.widget.markwon

import android.content.Context
import io.noties.markwon.Markwon

/**
 * The app's markdown renderer; links open as [handleUrlClick] opens them.
 */
fun Context.markdownRenderer(): DhsMarkdown =
    DhsMarkdown.Builder(this).withLinkHandler { url -> handleUrlClick(url = url, context = this) }.build()

/** @see markdownRenderer */
fun markdownTextView(context: Context): DhsMarkdown = context.markdownRenderer()

/** The app's markdown renderer whose links open in the browser. */
fun createDhsMarkdown(context: Context): Markwon = createUrlMarkdown(context)
