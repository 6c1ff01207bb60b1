package au.gov.welsarix.elvinor.expressplus.libs.widget.markwon

/** A phone number as a markdown link that dials it ("131 202" links to tel:131202). */
fun phoneNumberMarkdown(number: String): String = "[$number](tel:${number.replace(" ", "")})"
