package au.gov.welsarix.elvinor.expressplus.libs.widget.markwon

/** The markdown laid out left to right as it is, or led by a right-to-left mark. */
fun String.toMarkdown(leftToRight: Boolean): String = if (leftToRight) this else "\u200F$this"
