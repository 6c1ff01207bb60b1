/*
 * Builds and shows a task-style notification dialog (icon, title, subtitle, note, heading, message
 * and a column of buttons) from a fixed layout. Callers configure a Builder, either a preset from
 * the companion (information, warning, error, success) or one filled from a JavaScript-supplied
 * map. build() passes the Builder's values into the private constructor and calls show(). show()
 * creates the Dialog on the main thread and then runs each bind step against its views. Buttons
 * from a map send their onTapped action back to the JSEngine under the given library context name.
 */
package au.gov.welsarix.widget

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import au.gov.welsarix.elvinor.common.events.SNAEvent
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.jscore.JSEngine
import com.google.android.material.button.MaterialButton
import lib.common.base.design.resources.ColourIds
import lib.common.base.design.resources.FontIds
import lib.common.base.design.resources.IdResources
import lib.common.base.design.resources.LayoutIds
import lib.common.base.design.resources.NotificationStrings
import lib.common.base.design.resources.StyleIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import lib.common.base.ui.ColourRes
import lib.common.base.ui.DialogButton
import lib.common.base.ui.TextRes
import app.shared.base.util.json.JsonUtils
import app.shared.core.ui.utils.ContextUtils
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds an immutable snapshot of Builder values; the only way to get an instance is
 * Builder.build(), which also shows it.
 */
class DhsTaskDialog private constructor(
    private val fullScreen: Boolean,
    private val cancelable: Boolean,
    private val icon: ColouredVisible,
    private val title: StyledText,
    private val subtitle: StyledText,
    private val note: StyledText,
    private val heading: StyledText,
    private val message: StyledText,
    private val buttons: List<DialogButton>,
) {

    /**
     * Assigned only inside the coroutine in show(), so every bind helper must run after that
     * assignment; build() returns before it happens because launch queues the work on the main
     * thread.
     */
    private lateinit var dialog : Dialog

    /**
     * Adds one view per non-hidden DialogButton to the button container, in list order; if the
     * layout has no container, nothing is added and the dialog has no buttons.
     */
    private fun addButtons(context: Context) {
        val layout = dialog.findViewById<LinearLayout>(IdResources.buttonContainer)
        if (layout != null) {
            for (dialogButton in buttons) {
                if (dialogButton.isHidden) {
                    continue
                }
                // Lollipop and later get a MaterialButton with a 60dp minimum height; older
                // versions get a plain Button with an 8dp top margin, both themed through the
                // button's themeRes.
                val button: Button = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                        MaterialButton(ContextThemeWrapper(context, dialogButton.themeRes), null, 0).apply {
                            minHeight = ContextUtils.dpToPx(context, 60)
                        }
                    }
                    else -> {
                        Button(ContextThemeWrapper(context, dialogButton.themeRes), null, 0).apply {
                            // A newly constructed view has no layout params yet, so the safe cast
                            // yields null and fresh MATCH_PARENT by WRAP_CONTENT params are
                            // created to carry the margin.
                            val p1 = layoutParams
                            val p = p1 as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            p.topMargin = ContextUtils.dpToPx(context, 8.0f)
                            layoutParams = p
                        }
                    }
                }

                dialogButton.bind(button)
                // Dismisses before running the callback, so a callback that opens another dialog
                // does so after this one is closing; buttons with no onClick just dismiss.
                button.setOnClickListener {
                    dialog.dismiss()
                    dialogButton.onClick?.invoke()
                }
                layout.addView(button)
            }
        }
    }

    /**
     * Header visibility rule: an empty note hides the whole header. A non-empty note is always
     * bound, but title, subtitle and divider show only when the subtitle is also non-empty. For
     * example, the error preset sets a title and no note, so its header is hidden.
     */
    private fun bindText(context: Context) {
        if (note.text.isEmpty) {
            dialog.findViewById<View>(IdResources.header)?.visibility = View.GONE
        } else {
            val titleView = dialog.findViewById<TextView?>(IdResources.title)
            val subTitleView = dialog.findViewById<TextView?>(IdResources.subtitle)
            val dividerView = dialog.findViewById<TextView?>(IdResources.divider)
            val noteView = dialog.findViewById<TextView?>(IdResources.note)
            if (subtitle.text.isEmpty) {
                titleView?.visibility = View.GONE
                subTitleView?.visibility = View.GONE
                dividerView?.visibility = View.GONE
            } else {
                title.text.bindTo(titleView)
                applyTextStyle(context, titleView, title.style, FontIds.titleFont)
                subtitle.text.bindTo(subTitleView)
                applyTextStyle(context, subTitleView, subtitle.style, FontIds.subtitleFont)
            }
            note.text.bindTo(noteView)
        }
    }

    /**
     * LinkMovementMethod makes link spans in the message respond to taps.
     */
    private fun bindMessage() {
        val messageView = dialog.findViewById<TextView?>(IdResources.message)
        messageView?.apply {
            message.text.bindTo(this)
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A visible icon gets its colour through ColourRes.bindTo; a hidden one is set to GONE so it
     * takes no space.
     */
    private fun bindIcon() {
        val iconView = dialog.findViewById<View?>(IdResources.icon)
        if (iconView != null) {
            if (icon.visible) {
                icon.colour.bindTo(iconView)
            } else {
                iconView.visibility = View.GONE
            }
        }
    }

    /**
     * Hidden when its text is empty; builderFromMap always sets heading text, so a map with no
     * "title" replaces the preset heading with an empty string.
     */
    private fun bindHeading() {
        val textView = dialog.findViewById<TextView?>(IdResources.heading)
        if (textView != null) {
            if (heading.text.isEmpty) {
                textView.visibility = View.GONE
            } else {
                heading.text.bindTo(textView)
            }
        }
    }

    /**
     * On API 23+ the style resource is applied as a text appearance. Below that, the style is
     * ignored and only the given font plus a fixed 12dp size are set.
     */
    private fun applyTextStyle(context: Context, view: TextView?, style: Int, fontRes: Int) {
        if (view == null) {
            return
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(style)
        } else {
            view.typeface = ResourcesCompat.getFont(context, fontRes)
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    /**
     * Theme 0 lets Dialog use its default dialog theme; fullScreen picks a framework full-screen
     * theme suited to the API level.
     */
    private fun show(context: Context, layout: Int) {
        GlobalScope.launch (Dispatchers.Main) {
            val theme = when {
                fullScreen -> {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ->
                            android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
                        else -> android.R.style.Theme_Light_NoTitleBar_Fullscreen
                    }
                }
                else -> 0
            }

            // The field must be assigned here before the bind calls below, which all look up views
            // through it.
            dialog = Dialog(context, theme)
            dialog.apply {
                setCancelable(cancelable)
                // Content view must be set before any bind step, because each one finds its views
                // by id in this layout.
                setContentView(layout)
                bindIcon()
                bindText(context)
                bindHeading()
                bindMessage()
                addButtons(context)
                // The window attributes are copied before show(), and the copy with MATCH_PARENT
                // width is assigned back after it so the shown dialog spans the screen width.
                WindowManager.LayoutParams().also {
                    it.copyFrom(window?.attributes)
                    it.width = WindowManager.LayoutParams.MATCH_PARENT
                    show()
                    window?.attributes = it
                }
            }
        }
    }

    /**
     * Immutable icon settings; the with* helpers return modified copies, which is how Builder
     * updates them.
     */
    data class ColouredVisible(
        val colour: ColourRes = ColourRes(ColourIds.defaultIcon),
        val visible: Boolean = true
    ) {
        fun withColour(newColour: ColourRes) = ColouredVisible(colour = newColour, visible = visible)
        fun withVisible(newVisible: Boolean) = ColouredVisible(colour, visible = newVisible)
    }

    /**
     * Defaults to a TextRes with id 0 and an empty string, which the bind steps treat as empty and
     * hide where they check.
     */
    data class StyledText(
        val text: TextRes = TextRes(
            0,
            ""
        ),
        val style: Int = StyleIds.defaultText
    ) {
        fun withStyle(newStyle: Int) = StyledText(text, style = newStyle)
        fun withText(newText: TextRes) = StyledText(text = newText, style = style)
    }

    /**
     * Mutable configuration. The setters ignore null arguments and keep the current value, and
     * they return this so calls can be chained.
     */
    class Builder {

        var fullScreen = false
        var cancelable = false
        var layout: Int = LayoutIds.taskDialog
        var icon = ColouredVisible()
        var title = StyledText(style = StyleIds.defaultTitle)
        var subtitle = StyledText(style = StyleIds.defaultSubtitle)
        var note = StyledText()
        var heading = StyledText()
        var message = StyledText()

        protected val buttons = mutableListOf<DialogButton>()

        /**
         * Replaces, not appends, so a preset's default button is discarded when buttons are set
         * again.
         */
        fun setButtons(vararg buttons: DialogButton): Builder {
            this.buttons.clear()
            this.buttons.addAll(buttons)
            return this
        }

        fun setTitle(@StringRes title: Int?): Builder {
            title?.let {
                this.title = this.title.withText(TextRes(it))
            }
            return this
        }

        fun setTitleStyle(@StyleRes titleStyle: Int?): Builder {
            titleStyle?.let {
                title = title.withStyle(it)
            }
            return this
        }

        /**
         * Wraps a literal string in a TextRes with id 0, unlike setTitle and setHeading, which
         * take a string resource id.
         */
        fun setMessage(resolved: String?): Builder {
            resolved?.let {
                val trr = TextRes(0, it)
                this.message = this.message.withText(trr)
            }
            return this
        }

        fun setSubtitleStyle(@StyleRes subtitleStyle: Int?): Builder {
            subtitleStyle?.let {
                subtitle = subtitle.withStyle(it)
            }
            return this
        }

        fun setIconColour(@ColorRes iconColour: Int?): Builder {
            iconColour?.let {
                icon = icon.withColour(ColourRes(it))
            }
            return this
        }

        /**
         * The icon is already visible by default; this only restores visibility on a Builder whose
         * icon was hidden.
         */
        fun showIcon(): Builder {
            icon = icon.withVisible(true)
            return this
        }

        fun setHeading(@StringRes headingRes: Int?): Builder {
            headingRes?.let {
                heading = heading.withText(TextRes(it))
            }
            return this
        }

        fun setHeadingText(resolved: String?): Builder {
            resolved?.let {
                val trr = TextRes(0, it)
                heading = heading.withText(trr)
            }
            return this
        }

        /**
         * Shows the dialog as a side effect, so each build call displays a new dialog.
         */
        fun build(context: Context): DhsTaskDialog {
            val dialog = DhsTaskDialog(
                fullScreen, cancelable, icon, title, subtitle, note, heading, message, buttons
            )
            dialog.show(context, layout)
            return dialog
        }

    }

    companion object {

        /**
         * Throws ServicesAusException after logging when the key is absent or maps to null.
         */
        private fun Map<String, Any>.requireString(s: String) : String {
            return findString(s) ?: run {
                val error = "Failed to find mandatory value for '$s' in map"
                Logger.forTag("DhsTaskDialog").error(error)
                throw ServicesAusException(SNAEvent(false, false), error)
            }
        }

        /**
         * Returns null for an absent key or a null value; a present non-String value fails the
         * cast with ClassCastException.
         */
        private fun Map<String, Any>.findString(s: String) : String? {
            @Suppress("UNCHECKED_CAST")
            return if (this.containsKey(s)) this.get(s) as String? else null
        }

        /**
         * Reads the "buttons" list. When it is missing or empty, a single default button is
         * returned. Otherwise each entry needs "label" and "type", and a missing one throws here,
         * at build time. The dialog-level "type" and each button's type are combined through
         * DialogButton.kindFor.
         */
        private fun buildButtonsFromJavaScriptMap(map: Map<String, Any>, jsEngine: JSEngine, libraryContextName: String) : List<DialogButton> {
            val result = mutableListOf<DialogButton>()
            val modalStyle = map.findString("type") ?: ""
            val list = (map["buttons"])?.let { JsonUtils.asMapList(it) } ?: emptyList()
            if (list.isEmpty()) {
                result += defaultButton()
            } else {
                list.forEach { jsButton ->
                    result += DialogButton(jsButton.requireString("label"), DialogButton.kindFor(modalStyle, jsButton.requireString("type"))) {
                        // onTapped is read only when the button is clicked. A missing or blank
                        // value logs a warning and does nothing beyond the dismiss already done by
                        // the click listener.
                        val action = jsButton.findString("onTapped")
                        if (action.isNullOrBlank()) {
                            Logger.forTag("DhsTaskDialog").warn("Failed to find 'onTapped' for '${jsButton.requireString("label")}")
                        } else {
                            jsEngine.dispatchAction(libraryContextName, action)
                        }
                    }
                }
            }
            return result
        }

        private fun defaultButton() = DialogButton(NotificationStrings.defaultButtonLabel, DialogButton.defaultType())

        fun errorDialog() : Builder {
            return Builder().also {
                it.showIcon()
                it.setIconColour(ColourIds.errorIcon)
                it.setTitle(NotificationStrings.errorTitle)
                it.setTitleStyle(StyleIds.errorTitle)
                it.setSubtitleStyle(StyleIds.errorSubtitle)
                it.setHeading(NotificationStrings.errorHeading)
                it.setButtons(defaultButton())
            }
        }

        /**
         * Starts from the preset for "type", maps "title" to the heading text, requires "message"
         * (throwing if absent), and replaces the preset buttons with those built from the map.
         */
        fun builderFromMap(details: Map<String, Any>, jsEngine: JSEngine, libraryContextName: String) : Builder {
            return builderForType(details.findString("type")).also {
                it.setHeadingText(details.findString("title") ?: "")
                it.setMessage(details.requireString("message"))
                it.setButtons(*buildButtonsFromJavaScriptMap(details, jsEngine, libraryContextName).toTypedArray())
            }
        }

        /**
         * Matching is case-insensitive through an English-locale uppercase, so "warning" and
         * "Warning" both give warningDialog(). A null type gives informationDialog(); an unknown
         * one is logged and also gives informationDialog().
         */
        private fun builderForType(type: String?) : Builder {
            return when {
                type == null -> informationDialog()
                else -> when (type.toUpperCase(Locale.ENGLISH)) {
                    "INFORMATION" -> informationDialog()
                    "WARNING" -> warningDialog()
                    "ERROR" -> errorDialog()
                    "SUCCESS" -> successDialog()
                    else -> {
                        Logger.forTag("DhsTaskDialog").error("Unrecognised dialog type: '${type.toUpperCase(Locale.ENGLISH)}'")
                        informationDialog()
                    }
                }
            }
        }

        fun informationDialog() : Builder {
            return Builder().also {
                it.showIcon()
                it.setIconColour(ColourIds.informationIcon)
                it.setTitle(NotificationStrings.informationTitle)
                it.setTitleStyle(StyleIds.informationTitle)
                it.setHeading(NotificationStrings.informationHeading)
                it.setButtons(defaultButton())
            }
        }

        /**
         * Uses the default title style and sets no subtitle style, unlike the error and warning
         * presets.
         */
        fun successDialog() : Builder {
            return Builder().also {
                it.showIcon()
                it.setIconColour(ColourIds.successIcon)
                it.setTitle(NotificationStrings.successTitle)
                it.setTitleStyle(StyleIds.defaultTitle)
                it.setHeading(NotificationStrings.successHeading)
                it.setButtons(defaultButton())
            }
        }

        /**
         * JvmOverloads gives Java callers a no-argument overload that uses the default warning
         * heading.
         */
        @JvmOverloads
        fun warningDialog(@StringRes heading: Int = NotificationStrings.warningHeading) : Builder {
            return Builder().also {
                it.showIcon()
                it.setIconColour(ColourIds.warningIcon)
                it.setTitle(NotificationStrings.warningTitle)
                it.setTitleStyle(StyleIds.warningTitle)
                it.setSubtitleStyle(StyleIds.warningSubtitle)
                it.setHeading(heading)
                it.setButtons(defaultButton())
            }
        }

    }

}
