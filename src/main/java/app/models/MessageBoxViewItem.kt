/*
 * Backs a data-bound message box whose text, title, icon, colour, tap action and visibility are
 * filled from a loosely typed map. bind() takes a snapshot of the current values, reads the map,
 * and then notifies observers only for the properties that differ from the snapshot. The
 * visibility getters hide any part that is empty. A null map leaves the item unchanged.
 */
package app.models

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.annotation.ColorInt
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat
import au.gov.welsarix.widget.markwon.DhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.MarginPaddingData
import au.gov.welsarix.centrelinkexpressplus.R

class MessageBoxViewItem(
    private var colour: Int? = null,
    @Bindable
    var icon: String? = null,
    @Bindable
    var title: Spanned? = null,
    @Bindable
    var message: Spanned? = null,
    val marginPaddingData: MarginPaddingData? = null
) : ObservableModel() {
    companion object Factory {
        val viewType = javaClass.name.hashCode()
    }

    override fun typeId(): Int {
        return viewType
    }

    private var hidden = false

    @Bindable
    @Suppress("unused")
    fun getHiddenVisibility(): Int {
        return if (hidden) GONE else VISIBLE
    }

    fun setHidden(value: Boolean) {
        if (hidden != value) {
            hidden = value
            notifyPropertyChanged(545)
        }
    }

    /**
     * Later steps win, so a colour derived from "level" is replaced by an explicit "colour" entry.
     * Rendering markdown needs a context. When a listener is given, it is passed in as the URL
     * handler. Without a context, the text stays plain.
     */
    fun bind(textMessageFieldJs: Map<String, Any>?, context: Context? = null, listener: ((url: String) -> Unit)? = null) {
        val oldColour = colour
        val oldIcon = icon
        val oldTitle = title
        val oldMessage = message
        val oldHidden = hidden

        if (textMessageFieldJs == null) return

        val messageText = getMessageText(textMessageFieldJs)

        message = if (context != null) {
            if (listener != null) {
                DhsMarkdown.toMarkdownWithHandler(context, messageText, listener)
            } else {
                DhsMarkdown.toMarkdown(context, messageText)
            }
        } else {
            SpannableString(messageText)
        }

        if (context != null) {
            // An unknown or missing level yields null here. That clears any earlier colour unless
            // the map also has a "colour" entry.
            colour = getLevelColor(textMessageFieldJs["level"] as? String, context)
        }

        // A missing or non-Boolean "hidden" entry shows the box. The next four keys overwrite only
        // when they are present with the expected type; otherwise the current values stay.
        setHidden((textMessageFieldJs["hidden"] as? Boolean) ?: false)
        (textMessageFieldJs["onTapped"] as? String)?.let { tapAction = it }
        (textMessageFieldJs["colour"] as? Int)?.let { colour = it }
        (textMessageFieldJs["icon"] as? String)?.let { icon = it }
        (textMessageFieldJs["title"] as? String)?.let { title = SpannableString(it) }

        // Notify bindings only for the properties that changed
        if (colour != oldColour) notifyPropertyChanged(98)
        if (icon != oldIcon) notifyPropertyChanged(236)
        if (title != oldTitle) notifyPropertyChanged(522)
        if (message != oldMessage) notifyPropertyChanged(294)
        if (hidden != oldHidden) notifyPropertyChanged(545)
    }

    private fun getMessageText(map: Map<String,Any>): String {
        // Takes the first key present in the order value, label, message. For example, {label:
        // "A", message: "B"} gives "A". A present key holding a non-String yields "" instead of
        // falling through to the next key.
        return when {
            map.containsKey("value") -> (map["value"] as? String) ?: ""
            map.containsKey("label") -> (map["label"] as? String) ?: ""
            map.containsKey("message") -> (map["message"] as? String) ?: ""
            else -> {
                Logger.tag("MessageBoxViewItem")
                    .log("Failed to find label or value in map: $map")
                ""
            }
        }
    }

    @ColorInt
    private fun getLevelColor(level: String?, context: Context): Int? {
        // Maps the three level names to resource colours; anything else, including null, gives
        // null.
        return when (level) {
            "WARNING" -> context.getColorCompat(R.color.bt_warning_color)
            "ERROR" -> context.getColorCompat(R.color.bt_error_color)
            "INFORMATION" -> context.getColorCompat(R.color.bt_info_color)
            else -> null
        }
    }

    @ColorInt
    @Bindable
    fun getColour(): Int {
        // A null colour binds as 0, which as a colour int is fully transparent.
        return colour ?: 0
    }

    fun setColour(colour: Int?) {
        this.colour = colour
    }

    @Suppress("unused")
    fun getIconVisibility(): Int {
        return if (icon.isNullOrBlank()) GONE else VISIBLE
    }

    @Suppress("unused")
    fun getMessageVisibility(): Int {
        return if (message.isNullOrBlank()) GONE else VISIBLE
    }

    @Suppress("unused")
    fun getTitleVisibility(): Int {
        return if (title.isNullOrBlank()) GONE else VISIBLE
    }

    var tapAction = ""
}
