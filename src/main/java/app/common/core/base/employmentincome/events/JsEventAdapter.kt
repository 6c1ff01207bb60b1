package app.common.core.base.employmentincome.events

import android.content.Context
import au.gov.welsarix.jscore.events.JsAlertEvent
import au.gov.welsarix.jscore.events.JsConfirmEvent

/**
 * Localises the income report script's dialogs: a text that names one of the app's strings is
 * replaced by that string in the current language; any other text is kept.
 */
object JsEventAdapter {

    fun alert(context: Context, event: JsAlertEvent): JsAlertEvent = JsAlertEvent(
        localise(context, event.okButtonText),
        localise(context, event.heading),
        localise(context, event.message),
        event.messages,
        event.type,
        event.onOkButtonClickListener,
        event.isCancelable
    )

    fun confirm(context: Context, event: JsConfirmEvent): JsConfirmEvent = JsConfirmEvent(
        localise(context, event.okButtonText),
        localise(context, event.cancelButtonText),
        localise(context, event.heading),
        localise(context, event.message),
        event.messages,
        event.onOkButtonClickListener,
        event.onCancelButtonClickListener
    )

    private fun localise(context: Context, text: String?): String? {
        if (text.isNullOrEmpty() || !text.matches(Regex("[A-Za-z_][A-Za-z0-9_]*"))) return text
        val id = context.resources.getIdentifier(text, "string", context.packageName)
        return if (id != 0) context.getString(id) else text
    }
}
