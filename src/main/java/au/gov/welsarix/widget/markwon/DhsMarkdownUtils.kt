/*
 * Turns phone numbers and the Services Australia domain in raw markdown into markdown links, and
 * handles link clicks by confirming them in a dialog. handleUrlClick is the click entry point; it
 * calls showUrlConfirm and then openUrlConfirmDialog, whose confirm button calls openUrl.
 * openCustomTabConfirmDialog opens the URL in a Custom Tab instead and falls back to openUrl if
 * that throws. The linkify functions work on markdown source, so they have to run before
 * rendering.
 */
package au.gov.welsarix.widget.markwon

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import au.gov.welsarix.widget.DhsDialog

import shared.app.base.resources.values.NotificationStrings
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.core.common.ui.DialogButton

//region Link handling
private fun toTelLink(phoneNumber: String): String {
    var number = phoneNumber

    // Remove leading space, add it back later
    var leadingSpace = ""
    // A match may begin with a space. The space is kept outside the brackets to preserve spacing;
    // for example, " **1800 123 456**" becomes " [**1800 123 456**](tel:1800123456)".
    if (number.startsWith(" ")) {
        leadingSpace = " "
        number = number.substring(1)
    }

    /**
     * Remove spaces and asterisks, add "tel:" URI
     */
    return leadingSpace + "[" + number + "](tel:" + number.replace("[ *]".toRegex(), "") + ")"
}

/**
 * Returns Unit in both branches; a null url or context is only logged and no dialog is shown.
 */
fun handleUrlClick(url: String?, context: Context?) = if (url != null && context != null) {
    showUrlConfirm(NotificationStrings.urlDialogMessage, url, context)
} else {
    Logger.tag("DhsMarkdownUtils").error("Either the url ('$url') or the context is null.")
}

fun openUrl(url: String, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW)
    // NEW_TASK is needed when the context is not an Activity, because Android refuses to start an
    // activity from such a context without it.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent.data = Uri.parse(url)
    context.startActivity(intent)
}

fun showUrlConfirm(message: Int, url: String, context: Context) {
    openUrlConfirmDialog(message, NotificationStrings.urlDialogTitle, url = url, context = context)
}

fun openUrlConfirmDialog(
    message: Int,
    title: Int = NotificationStrings.urlDialogTitle,
    confirmText: Int = NotificationStrings.confirmButton,
    cancelText: Int = NotificationStrings.cancelButton,
    url: String,
    context: Context
) {
    // The URL is opened only from the confirm button; the cancel button just dismisses the dialog.
    DhsDialog.createWithTitle(title)
        .setMessageStyle(message)
        .setButtons(
            DialogButton(
                confirmText,
                DialogButton.confirmPositive()
            ) { openUrl(url, context) },
            DialogButton(cancelText, DialogButton.cancelDismiss())
        )
        .build(context)
}

fun openCustomTabConfirmDialog(message: Int, url: String, context: Context) =
    DhsDialog.createDefault()
        .setMessageStyle(message)
        .setButtons(
            DialogButton(
                NotificationStrings.confirmButton,
                DialogButton.confirmPositive()
            ) {
                try {
                    val customTabIntent: CustomTabsIntent = CustomTabsIntent.Builder().apply {
                        setToolbarColor(Color.parseColor("#0079CA"))
                    }.build()
                    customTabIntent.launchUrl(context, Uri.parse(url))
                } catch (e: Exception) {
                    Logger.tag("CustomTabConfirmDialog")
                        .exception(e, "Failed to launch custom tab for '$url'")
                    openUrl(url, context)
                }
            },
            DialogButton(
                NotificationStrings.cancelButton,
                DialogButton.cancelDismiss()
            )
        ).build(context)
//endregion

fun linkServicesAustralia(rawMarkdown: String): String {
    val website = "servicesaustralia.gov.au"
    // Skips occurrences already inside a link or address (after a word character, '.', '/' or '[').
    val regex = Regex("(?<![\\w./\\[])" + Regex.escape(website))
    return rawMarkdown.replace(regex, "[$website](https://www.$website)")
}

/**
 * Finds telephone numbers and replace the text with a transformed one with brackets and a link
 * into a telephone number.
 *
 *  e.g. 13 36 14 becomes [13 36 14](tel:133614)
 */
fun linkifyPhoneNumbers(rawMarkdown: String): String {
    var output = rawMarkdown
    try {
        // A number is matched after a space, after a space plus "**", or at the start of the
        // input. It starts with 13 or 18 plus up to two digits, then a space and digits or spaces
        // ending in a digit. Trailing "**" and "]" are captured so that numbers already used as
        // link text can be recognised.
        val regex = """((?: | \*\*|^)(?:13|18)[0-9]{0,2} [0-9 ]+[0-9](?:\*\*)*[]]*)""".toRegex()
        val matches = regex.findAll(rawMarkdown)

        // Matches are replaced from the last to the first, so the ranges of earlier matches keep
        // their offsets while later text grows.
        for (i in matches.count() - 1 downTo 0) {
            val match = matches.elementAt(i)
            val group = match.groups[1]
            if (group != null) {
                // A trailing ']' means the number is already link text, so it is left unchanged.
                if (!group.value.endsWith("]")) {
                    // replace the existing string with the link
                    val linkReplacement = toTelLink(group.value)
                    output = output.replaceRange(group.range, linkReplacement)
                }
            }
        }

        return output
    } catch (e: Exception) {
        Logger.tag("DhsMarkdownUtils")
            .exception(e, "Failed to run regex for telephone numbers over '$rawMarkdown'")
    }
    return output
}

/**
 * Helper method to return a [DhsMarkdown] built for the provided context whose links
 * are opened after a confirmation dialog
 */
fun getDhsMarkDownToOpenUrl(context: Context): DhsMarkdown = DhsMarkdown.Builder(context).apply {
    // Uses the same handler as DhsMarkdown.toMarkdown, but the built instance can be reused for
    // many texts.
    withLinkHandler { url -> handleUrlClick(url, context) }
}.build()
