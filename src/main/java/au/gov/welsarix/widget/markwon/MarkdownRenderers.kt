package au.gov.welsarix.widget.markwon

import android.content.Context

/**
 * The app's markdown renderer; links open as [handleUrlClick] opens them.
 */
fun Context.markdownRenderer(): DhsMarkdown =
    DhsMarkdown.Builder(this).withLinkHandler { url -> handleUrlClick(url = url, context = this) }.build()

/** @see markdownRenderer */
fun markdownTextView(context: Context): DhsMarkdown = context.markdownRenderer()
