package au.gov.welsarix.widget.markwon

import android.content.Context

import io.noties.markwon.Markwon

/**
 * Markdown renderer whose links open their URL in the browser.
 */
fun createUrlMarkdown(context: Context): Markwon = Markwon.create(context)
