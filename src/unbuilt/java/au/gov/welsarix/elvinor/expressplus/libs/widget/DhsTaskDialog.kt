/*
 * Builds and shows a task-style modal dialog with a coloured stripe, an optional row of icon,
 * status and due text, a title, a message body with clickable links, and a row of buttons.
 * TaskDialogBuilder gathers these settings as immutable StyledText and ColouredVisible values. Its
 * build() creates the dialog object and calls show at once. show launches a coroutine on the given
 * dispatcher in the lifecycle scope resolved from the context, then creates the Dialog, sets its
 * layout, and has each apply step fill or hide one part. Companion factories preset the builder
 * for each dialog kind, and fromJavaScriptMap turns a script-engine map into a builder.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import au.gov.welsarix.elvinor.expressplus.libs.common.events.SNAEvent
import au.gov.welsarix.elvinor.expressplus.libs.core.ServicesAusException
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JSEngine
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.toPx
import au.gov.welsarix.centrelinkexpressplus.R

import com.google.android.material.button.MaterialButton

import java.util.Locale

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import lifecycle.ContextLifecycleResolver
import app.mapping.asMapList

/**
 * Holds the settings fixed by the builder; no view exists until show's coroutine runs.
 */
class DhsTaskDialog(private val fullscreen: Boolean,
                    private val cancelable: Boolean,
                    private val stripe: ColouredVisible,
                    private val icon: StyledText,
                    private val status: StyledText,
                    private val due: StyledText,
                    private val title: StyledText,
                    private val message: StyledText,
                    private val buttons: List<DialogButton>,
                    private val mainDispatcher: CoroutineDispatcher) {

    /**
     * Assigned only inside show's coroutine, and every apply method reads it, so they must run
     * after that assignment or Kotlin throws UninitializedPropertyAccessException. If no lifecycle
     * owner is found, it is never assigned.
     */
    private lateinit var dialog: Dialog

    private fun addButtons(context: Context) {
        // If the layout has no button container, no buttons are added and the dialog shows without
        // them.
        val buttonLayout = dialog.findViewById<LinearLayout>(R.id.ll_dialog_buttons) ?: return

        buttons.forEach { current ->
            if (!current.isLabelEmpty()) { // build only if not empty
                // The button's style is applied by wrapping the context in a theme, and
                // defStyleAttr is 0. Buttons keep the order of the list.
                MaterialButton(ContextThemeWrapper(context, current.style), null, 0).apply {

                    // Sets a minimum height of 60, converted by toPx.
                    minHeight = context.toPx(60)

                    current.applyLabel(this)

                    setOnClickListener {
                        // The dialog is dismissed before the optional listener runs. A null
                        // listener makes the button only close the dialog.
                        dialog.dismiss()
                        current.clickListener?.invoke()
                    }
                }.also {
                    buttonLayout.addView(it)
                }
            }
        }
    }

    /**
     * The due text controls the whole row. If due is empty, ll_date_due is hidden and the method
     * returns before icon or status are touched. If due is set but status is empty, the icon,
     * status and bullet are hidden and only the due text shows.
     */
    private fun applyStatusStyling(context: Context) {
        val dateDueSection = dialog.findViewById<View>(R.id.ll_date_due)

        if (due.text.isEmpty()) {
            dateDueSection?.visibility = View.GONE
            return
        }

        val iconTextView = dialog.findViewById<TextView>(R.id.tv_task_modal_icon)
        val statusTextView = dialog.findViewById<TextView>(R.id.tv_status)
        val bulletTextView = dialog.findViewById<TextView>(R.id.tv_bullet)
        val dueTextView = dialog.findViewById<TextView>(R.id.tv_due)

        if (status.text.isEmpty()) {
            iconTextView?.visibility = View.GONE
            statusTextView?.visibility = View.GONE
            bulletTextView?.visibility = View.GONE

        } else {
            // The icon and status each get their own style, with a fixed fallback font for each.
            icon.text.applyTo(iconTextView)
            setTextStyle(context, iconTextView, icon.style, R.font.fa_solid_900)

            status.text.applyTo(statusTextView)
            setTextStyle(context, statusTextView, status.style, R.font.droid_sans_bold)
        }

        due.text.applyTo(dueTextView)
    }

    /**
     * LinkMovementMethod lets link spans in the message respond to taps. Without it, links would
     * show but do nothing.
     */
    private fun linkifyBody() {
        dialog.findViewById<TextView>(R.id.tv_modal_body)?.let { messageTextView ->
            message.text.applyTo(messageTextView)
            messageTextView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A visible stripe gets the configured background colour. Otherwise it is removed from the
     * layout with GONE rather than left as blank space.
     */
    private fun applyStripe() {
        dialog.findViewById<View>(R.id.v_stripe)?.let { stripeView ->
            if (stripe.visible) {
                stripe.colour.applyBackground(stripeView)
            } else {
                stripeView.visibility = View.GONE
            }
        }
    }

    /**
     * An empty title hides the title view. For example, fromJavaScriptMap passes "" when the map
     * has no title.
     */
    private fun applyLargeText() {
        dialog.findViewById<TextView>(R.id.tv_large_text)?.let { largeTextView ->
            if (title.text.isEmpty()) {
                largeTextView.visibility = View.GONE
            } else {
                title.text.applyTo(largeTextView)
            }
        }
    }

    private fun setTextStyle(context: Context, textView: TextView?, style: Int, typeFace: Int) {
        // findViewById can return null when the layout lacks the id, so a missing view is skipped.
        if(textView == null) {
            return
        }

        // On API 23 and later the style resource sets the look. Older versions fall back to a
        // fixed font and a size of 12 scaled points.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(style)
        } else {
            textView.typeface = ResourcesCompat.getFont(context, typeFace)
            textView.textSize = 12f
        }
    }

    private fun show(context: Context, layout: Int) {
        // When the context yields no lifecycle owner, nothing is launched and the dialog is never
        // created or shown.
        val lifecycle = ContextLifecycleResolver.lifecycleOwnerFor(context)?.lifecycleScope
        if(lifecycle != null) {
            lifecycle.launch(mainDispatcher) {
                // Theme 0 leaves Dialog to use the default dialog theme of the context.
                val appTheme = if (fullscreen) {
                    android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
                } else {
                    0
                }

                dialog = Dialog(context, appTheme)

                dialog.setCancelable(cancelable)
                dialog.setContentView(layout)

                // These steps need the content view set just above, because each one looks up
                // views in it.
                applyStripe()
                applyStatusStyling(context)
                applyLargeText()
                linkifyBody()
                addButtons(context)

                // Current window attributes are copied so only the width changes, to MATCH_PARENT.
                // They are written back after show(), once the window is showing.
                WindowManager.LayoutParams().apply {
                    copyFrom(dialog.window?.attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    dialog.show()
                    dialog.window?.attributes = this
                }
            }
        }
    }

    /**
     * Defaults to a visible blue stripe; the with methods return changed copies.
     */
    data class ColouredVisible(val colour: ColourState = ColourState(R.color.bt_elvinor_blue),
                               val visible: Boolean = true) {
        fun withColour(newColour: ColourState) = ColouredVisible(newColour, visible)
        fun withVisibility(newVisibility: Boolean) = ColouredVisible(colour, newVisibility)
    }

    /**
     * Defaults to empty text in the bt_body style; the with methods return changed copies.
     */
    data class StyledText(val text: LabelText = LabelText(text = ""),
                          @StyleRes val style: Int = R.style.bt_body) {
        fun withStyle(newStyle: Int) = StyledText(text, newStyle)
        fun withText(newText: LabelText) = StyledText(newText, style)
    }

    /**
     * Every setter taking a nullable value ignores null and keeps the earlier value, so calls can
     * be chained with optional inputs. No method here changes fullscreen, cancelable or layout
     * from their defaults.
     */
    class TaskDialogBuilder {

        private var fullscreen: Boolean = false
        private var cancelable: Boolean = false
        @LayoutRes private var layout: Int = R.layout.dhs_dialog_task_modal
        private var stripe: ColouredVisible = ColouredVisible()
        private var icon: StyledText = StyledText(style = R.style.InlineModalSuccessIcon)
        private var status: StyledText = StyledText(style = R.style.bt_caption)
        private var due: StyledText = StyledText()
        private var title: StyledText = StyledText()
        private var message: StyledText = StyledText()
        private val buttons: MutableList<DialogButton> = ArrayList()

        /**
         * Replaces the whole list rather than appending, so this drops a preset OK button.
         */
        fun setButtons(vararg buttons: DialogButton): TaskDialogBuilder {
            this.buttons.clear()
            this.buttons.addAll(buttons)
            return this
        }

        fun setIconRes(@StringRes iconText: Int?): TaskDialogBuilder {
            if (iconText != null) {
                icon = icon.withText(LabelText(iconText))
            }
            return this
        }

        fun setIconStyle(@StyleRes iconStyle: Int?): TaskDialogBuilder {
            if (iconStyle != null) {
                icon = icon.withStyle(iconStyle)
            }
            return this
        }

        fun setMessageText(messageText: String?): TaskDialogBuilder {
            if (messageText != null) {
                message = message.withText(LabelText(text = messageText))
            }
            return this
        }

        fun setStatusStyle(@StyleRes statusTextStyle: Int?): TaskDialogBuilder {
            if (statusTextStyle != null) {
                status = status.withStyle(statusTextStyle)
            }
            return this
        }

        fun setStripeColour(@ColorRes stripeColourRes: Int?): TaskDialogBuilder {
            if (stripeColourRes != null) {
                stripe = stripe.withColour(ColourState(stripeColourRes))
            }
            return this
        }

        /**
         * Only turns the stripe on; the colour stays as set.
         */
        fun showStripe(): TaskDialogBuilder {
            stripe = stripe.withVisibility(true)
            return this
        }

        fun setTitleRes(@StringRes titleText: Int?): TaskDialogBuilder {
            if (titleText != null) {
                title = title.withText(LabelText(titleText))
            }
            return this
        }

        fun setTitleText(titleText: String?): TaskDialogBuilder {
            if (titleText != null) {
                title = title.withText(LabelText(text = titleText))
            }
            return this
        }

        /**
         * Showing happens as part of build, so the caller gets back a dialog already queued for
         * display.
         */
        fun build(context: Context, mainDispatcher: CoroutineDispatcher): DhsTaskDialog {
            return DhsTaskDialog(fullscreen,
                    cancelable,
                    stripe,
                    icon,
                    status,
                    due,
                    title,
                    message,
                    buttons,
                    mainDispatcher).apply { show(context, layout) }
        }
    }

    companion object {

        /**
         * A missing key and a key mapped to null both give null. A non-string value makes the cast
         * throw ClassCastException.
         */
        private fun findValue(details: Map<String, Any?>, key: String): String? {
            return if (details.containsKey(key)) {
                details[key] as String?
            } else {
                null
            }
        }

        /**
         * When the value is missing or null, this logs the key and throws ServicesAusException
         * instead of returning a default.
         */
        private fun requireValue(details: Map<String, Any?>, key: String): String {
            return findValue(details, key) ?: run {
                val message = "Failed to find mandatory value for " +
                        "'$key' in map"

                Logger.tag("DhsTaskDialog").d(message)
                throw ServicesAusException(SNAEvent(false, false), message)
            }
        }

        /**
         * Every preset factory shows the stripe, sets its colour, icon text, icon style and title,
         * and puts in one OK button. The error and warning factories also set a status style.
         */
        fun informationBuilder(): TaskDialogBuilder {
            val builder = TaskDialogBuilder()

            builder.showStripe()
            builder.setStripeColour(R.color.bs_styles_information)
            builder.setIconRes(R.string.dhs_widgets_info_circle)
            builder.setIconStyle(R.style.InlineModalInformationIcon)
            builder.setTitleRes(R.string.dhs_widgets_information)
            builder.setButtons(okButton())

            return builder
        }

        fun errorBuilder(): TaskDialogBuilder {
            val builder = TaskDialogBuilder()

            builder.showStripe()
            builder.setStripeColour(R.color.bs_styles_error)
            builder.setIconRes(R.string.dhs_widgets_cross_circle)
            builder.setIconStyle(R.style.InlineModalErrorIcon)
            builder.setStatusStyle(R.style.bt_caption_error)
            builder.setTitleRes(R.string.dhs_widgets_error)
            builder.setButtons(okButton())

            return builder
        }

        fun successBuilder(): TaskDialogBuilder {
            val builder = TaskDialogBuilder()

            builder.showStripe()
            builder.setStripeColour(R.color.bs_styles_success)
            builder.setIconRes(R.string.dhs_widgets_check_circle)
            builder.setIconStyle(R.style.InlineModalSuccessIcon)
            builder.setTitleRes(R.string.dhs_widgets_success)
            builder.setButtons(okButton())

            return builder
        }

        /**
         * With JvmOverloads, Java callers also get a version with no arguments that uses the
         * default warning title.
         */
        @JvmOverloads
        fun warningBuilder(@StringRes title: Int = R.string.dhs_widgets_warning): TaskDialogBuilder {
            val builder = TaskDialogBuilder()

            builder.showStripe()
            builder.setStripeColour(R.color.bs_styles_warning)
            builder.setIconRes(R.string.dhs_widgets_exclamation_circle)
            builder.setIconStyle(R.style.InlineModalWarningIcon)
            builder.setStatusStyle(R.style.bt_caption_bold)
            builder.setTitleRes(title)
            builder.setButtons(okButton())

            return builder
        }

        /**
         * Matching ignores case by upper-casing in the English locale, so "warning" maps to
         * warningBuilder. A null type gives the information builder. An unknown type such as
         * "notice" is logged and also gives the information builder.
         */
        private fun builderForType(type: String?): TaskDialogBuilder {
            return if (type == null) {
                informationBuilder()
            } else {
                when (val upper = type.uppercase(Locale.ENGLISH)) {
                    "INFORMATION" -> informationBuilder()
                    "WARNING" -> warningBuilder()
                    "ERROR" -> errorBuilder()
                    "SUCCESS" -> successBuilder()
                    else -> {
                        Logger.tag("DhsTaskDialog").d("Unrecognised dialog type: '$upper'")
                        informationBuilder()
                    }
                }
            }
        }

        private fun buildButtonsFromJavaScriptMap(details: Map<String, Any?>, jsEngine: JSEngine, libraryContextName: String): List<DialogButton> {
            val result = mutableListOf<DialogButton>()

            // A missing dialog type becomes "" before it is passed to styleFor with each button's
            // own type.
            val type = findValue(details, "type") ?: ""

            // A map with no buttons, or an empty list, yields a single OK button.
            val buttonList = details["buttons"]?.asMapList() ?: emptyList()

            if(buttonList.isEmpty()) {
                result.add(okButton())
            } else {
                buttonList.forEach { jsButton ->

                    result.add(
                        DialogButton(
                            label = requireValue(jsButton, "label"),

                            style = DialogButton.styleFor(type,
                                requireValue(jsButton, "type")),

                            clickListener = {
                                val selector = findValue(jsButton, "onTapped")

                                if(selector.isNullOrBlank()) {
                                    // This requireValue call runs at tap time. The label was
                                    // already required when the button was built, so it normally
                                    // resolves.
                                    Logger.tag("DhsTaskDialog").f("Failed to find 'onTapped' for '${requireValue(jsButton, "label")}")
                                } else {
                                    jsEngine.dispatchAction(libraryContextName, selector)
                                }
                            }
                        ))
                }
            }

            return result
        }

        /**
         * message is mandatory and throws if it is absent. title is optional, but a missing title
         * sets "" over the preset title, which then hides the title view.
         */
        fun fromJavaScriptMap(details: Map<String, Any?>,
                              jsEngine: JSEngine,
                              libraryContextName: String,
                              ): TaskDialogBuilder {

            val builder = builderForType(findValue(details, "type"))

            builder.setTitleText(findValue(details, "title") ?: "")
            builder.setMessageText(requireValue(details, "message"))
            // The list from the map replaces the OK button set by the preset factory.
            builder.setButtons(*buildButtonsFromJavaScriptMap(details, jsEngine, libraryContextName).toTypedArray())

            return builder
        }

        /**
         * Every preset uses this same primary information button style, whatever the dialog kind.
         */
        private fun okButton(): DialogButton {
            return DialogButton(
                    R.string.dhs_widgets_ok,
                    R.style.bt_button_primary_modal_information
            )
        }

    }
}
