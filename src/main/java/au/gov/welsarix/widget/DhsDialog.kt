/*
 * Builds and shows a modal Android dialog from a layout resource, filling in a title, an icon, a
 * subtitle, a message and a set of generated buttons. Callers get a Builder, usually from one of
 * the companion factories that preset texts, an icon and one button. They adjust it with chained
 * setters and call build, which creates the DhsDialog and shows it straight away. Showing runs on
 * the main dispatcher: it picks a theme, sets the content view, styles whichever known views the
 * layout holds and adds buttons that dismiss the dialog before running their callback.
 */
package au.gov.welsarix.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.button.MaterialButton
import app.core.common.design.res.FontIds
import app.core.common.design.res.IconIds
import app.core.common.design.res.IdResources
import app.core.common.design.res.LayoutIds
import app.core.common.design.res.NotificationStrings
import app.core.common.design.res.StyleIds
import app.core.common.ui.DialogButton
import app.core.common.ui.DialogText
import app.core.common.ui.IconStyle
import app.shared.core.ui.utils.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Popup dialog, configured and shown through [Builder]
 */
class DhsDialog private constructor(private val fullscreen: Boolean,
                private val cancelable: Boolean,
                private val titleStyle: DialogText,
                private val iconStyle: IconStyle,
                private val titleAppearance: Int,
                private val subtitle: DialogText,
                private val messageStyle: DialogText,
                private val buttons: List<DialogButton>) {

    /**
     * Assigned inside the coroutine launched by show, not in the constructor, so dismiss works
     * only after that coroutine has run on the main thread.
     */
    private lateinit var dialog: Dialog

    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Every view lookup is null-checked, so a layout may leave out the title, icon, subtitle,
     * message or button container, and that part is simply skipped.
     */
    private fun show(ctx: Context, layout: Int) {
        // Dispatchers.Main puts all view work on the main thread whichever thread build is called
        // from; GlobalScope ties the work to no lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            val androidVersion = Build.VERSION.SDK_INT
            // Theme 0 when not fullscreen makes Dialog use the context's default dialog theme;
            // fullscreen uses the Material fullscreen theme from API 21 (LOLLIPOP) up and the
            // older light fullscreen theme below that.
            val theme = if (fullscreen)
                when (androidVersion) {
                    in Build.VERSION_CODES.LOLLIPOP  .. Int.MAX_VALUE -> android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
                                                             else -> android.R.style.Theme_Light_NoTitleBar_Fullscreen
            } else 0
            dialog = Dialog(ctx, theme)
            dialog.setCancelable(cancelable)
            dialog.setContentView(layout)

            val titleView   = dialog.findViewById<TextView>(IdResources.dialogTitle)
            val iconView    = dialog.findViewById<View>   (IdResources.dialogIcon)
            val subtitleView= dialog.findViewById<TextView>(IdResources.dialogSubtitle)
            val messageView = dialog.findViewById<TextView>(IdResources.dialogMessage)

            titleView?.let {
                titleStyle.style(it)
                // setTextAppearance(int) without a Context exists only from API 23 (M), so older
                // versions get the title font and a fixed 24dp size set by hand instead; on that
                // branch the 24dp replaces any size set by titleStyle.style just above.
                when (androidVersion) {
                    in Build.VERSION_CODES.M .. Int.MAX_VALUE -> it.setTextAppearance(titleAppearance)
                                                       else -> {
                                                           it.typeface = ResourcesCompat.getFont(ctx, FontIds.titleFont)
                                                           it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                                                       }
                }
                iconStyle.applyTo(it)
            }

            iconView?.let {
                iconStyle.style(it)
            }

            if (subtitleView != null) {
                subtitle.style(subtitleView)
                // The check reads the view's text after styling, so whatever text the style put
                // there decides; an empty one makes the row GONE so it takes no space.
                if (TextUtils.isEmpty(subtitleView.text)) {
                    subtitleView.visibility = View.GONE
                }
            }

            if (messageView != null) {
                messageStyle.style(messageView)
                // Without LinkMovementMethod, link spans in a Spanned or Spannable message would
                // be drawn but would not respond to taps.
                messageView.movementMethod = LinkMovementMethod.getInstance()
            }

            // Buttons are appended in list order; hidden ones are skipped entirely rather than
            // added as invisible views.
            dialog.findViewById<LinearLayout>(IdResources.dialogButtons)?.let { linearLayout ->
                buttons.forEach { b ->
                    if (!b.isHidden) {
                        //Create dialog button, programmatically
                        val button: Button
                        // Same API 21 cut as the theme choice; the ContextThemeWrapper applies
                        // b.style as the button's theme, and the 0 defStyleAttr means no default
                        // button style attribute is looked up.
                        if (androidVersion >= 21) {
                            //Material design background
                            button = MaterialButton(ContextThemeWrapper(ctx, b.style), null, 0)
                            // Here no layout params are set, so addView gives the button the
                            // LinearLayout's default params.
                            button.minHeight = ContextUtils.dpToPxInt(ctx, 60)
                        } else {
                            //Standard android background
                            button = Button(ContextThemeWrapper(ctx, b.style), null, 0)

                            //Need to add margin for buttons to be separated
                            val p = button.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            // A freshly made button has no layout params yet, so the as? cast
                            // yields null and new MATCH_PARENT by WRAP_CONTENT params are made;
                            // the 8dp top margin separates each button from the one above.
                            p.topMargin = ContextUtils.dpToPx(ctx, 8f)
                            button.layoutParams = p
                        }

                        // Runs after the button type, height and margin are fixed, so whatever
                        // b.applyTo sets is layered on top of them.
                        b.applyTo(button)

                        // The dialog is dismissed before the callback runs, so it is already
                        // closed when the callback starts, even if that callback opens another
                        // dialog or throws.
                        button.setOnClickListener {
                            dialog.dismiss()
                            b.onClick?.invoke()
                        }
                        linearLayout.addView(button)
                    }
                }
            }

            // Copying the window's current attributes means only the width changes; they are
            // written back after show, and the dialog is shown only when ctx is an Activity that
            // is not finishing, so any other context leaves it built but never displayed.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            if (ctx is Activity && !ctx.isFinishing) {
                dialog.show()
                dialog.window?.attributes = layoutParams
            }
        }
    }

    class Builder {

        /**
         * Defaults used when no factory or setter changes them; fullscreen and cancelable both
         * start false.
         */
        private var fullscreen = false
        private var layout        = LayoutIds.dialogDefault
        private var titleStyle    = DialogText(NotificationStrings.defaultTitle)
        private var iconStyle     = IconStyle(IconIds.defaultIcon)
        private var titleAppearance = StyleIds.titleTextAppearance
        /**
         * Named title but passed to the constructor as subtitle, so setTitleResId and setTitleText
         * change the subtitle line, while the top title comes from titleStyle via setTitleStyle.
         */
        private var title         = DialogText(NotificationStrings.defaultSubtitle)
        private var message       = DialogText(NotificationStrings.defaultMessage)
        private val buttons       = mutableListOf<DialogButton>()
        private var cancelable    = false

        /**
         * Replaces rather than appends: createAlert().setButtons(a, b) shows a and b without the
         * preset button, and setButtons() with no arguments leaves no buttons.
         */
        fun setButtons      (vararg buttons : DialogButton)  = apply { this.buttons.clear(); this.buttons.addAll(buttons) }
        fun setCancelable   (c : Boolean)              = apply { cancelable    = c                               }
        /**
         * Setters taking nullable values ignore null and keep the previous value, so passing an
         * absent resource id leaves the factory's preset in place.
         */
        fun setIconStyle(iconResId: Int?)              = apply { iconResId   ?.let { iconStyle = IconStyle(it)  } }
        fun setFullscreen   (b : Boolean)              = apply { fullscreen    = b                               }
        fun setTitleStyle   (r : Int?)                 = apply { r           ?.let { titleStyle = DialogText(it) } }
        fun setLayout       (r : Int?)                 = apply { r           ?.let { layout     = it             } }
        /**
         * Each message setter replaces the whole message DialogText, so the last of
         * setMessageText, setMessageSpanned, setMessageSpannable or setMessageStyle called wins;
         * only this one takes a non-null argument.
         */
        fun setMessageSpannable(message : Spannable)   = apply {               this.message = DialogText(0, null, message, null) }
        fun setMessageSpanned(s : Spanned?)            = apply { s           ?.let { message    = DialogText(0, null, null, it) } }
        fun setMessageStyle (r : Int?)                 = apply { r           ?.let { message    = DialogText(it) } }
        fun setMessageText  (s : String?)              = apply { s           ?.let { message    = DialogText(0, s, null, null) } }
        fun setTitleResId   (r : Int?)                 = apply { r           ?.let { title      = DialogText(it) } }
        fun setTitleText    (s : String?)              = apply { s           ?.let { title      = DialogText(0, s, null, null) } }
        /**
         * Building also shows: every call creates and shows a new dialog from the builder's
         * current values, so calling build twice shows two.
         */
        fun build (context: Context) : DhsDialog {
            val dialog = DhsDialog(
                fullscreen = fullscreen,
                cancelable = cancelable,
                titleStyle = titleStyle,
                iconStyle  = iconStyle,
                titleAppearance = titleAppearance,
                subtitle      = title,
                messageStyle    = message,
                buttons    = buttons)

            // Returns before the launched coroutine runs, so the returned object's dialog field
            // may not be set yet.
            dialog.show(context, layout)

            return dialog
        }
    }

    /**
     * Each factory starts from a fresh Builder, so the texts, icon and button set there can still
     * be replaced by chained setters before build.
     */
    companion object {

        /**
         * The builder(): the caller sets the texts; a caller that sets no button
         * gets the information dialog's OK, which closes it.
         */
        fun createDefault(): Builder = Builder().setButtons(DialogButton(NotificationStrings.infoButton, DialogButton.infoStyle()))

        /**
         * Uses the defaultButton label rather than infoButton, with the info icon and the help
         * title.
         */
        fun createHelp(): Builder {
            val b = Builder()
            b.setTitleStyle(NotificationStrings.helpTitle)
            b.setIconStyle(IconIds.infoIcon)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.infoStyle()))
            return b
        }

        /**
         * Same icon and button as createHelp but keeps the builder's default title and subtitle.
         */
        fun createInfo(): Builder {
            val b = Builder()
            b.setIconStyle(IconIds.infoIcon)
            b.setButtons(DialogButton(NotificationStrings.infoButton, DialogButton.infoStyle()))
            return b
        }

        /**
         * createConfirm and createWarning share the confirm icon and the defaultButton label and
         * differ in title, subtitle and button style.
         */
        fun createConfirm(): Builder {
            val b = Builder()
            b.setTitleStyle(NotificationStrings.confirmTitle)
            b.setIconStyle (IconIds.confirmIcon)
            b.setTitleResId(NotificationStrings.confirmSubtitle)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.confirmStyle()))
            return b
        }

        fun createWarning(): Builder {
            val b = Builder()
            b.setTitleStyle(NotificationStrings.warningTitle)
            b.setIconStyle (IconIds.confirmIcon)
            b.setTitleResId(NotificationStrings.warningSubtitle)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.warningStyle()))
            return b
        }

        /**
         * Switches to the custom layout and never sets a title style, so the default title stays;
         * acceptText labels the single alert-style button.
         */
        fun createCustom(acceptText: Int = NotificationStrings.infoButton): Builder {
            val b = Builder()
            b.setLayout     (LayoutIds.dialogCustom)
            b.setIconStyle  (IconIds.alertIcon)
            b.setTitleResId (NotificationStrings.customSubtitle)
            b.setButtons(DialogButton(acceptText, DialogButton.alertStyle()))
            return b
        }

        fun createAlert(): Builder {
            val b = Builder()
            b.setTitleStyle(NotificationStrings.alertTitle)
            b.setIconStyle (IconIds.alertIcon)
            b.setTitleResId(NotificationStrings.alertSubtitle)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.alertStyle()))
            return b
        }

        /**
         * Repeats the builder's defaults for title, icon and subtitle, so it differs from a bare
         * Builder only in its one choice-style button.
         */
        fun createChoice(): Builder {
            val b = Builder()
            b.setTitleStyle(NotificationStrings.defaultTitle)
            b.setIconStyle (IconIds.defaultIcon)
            b.setTitleResId(NotificationStrings.defaultSubtitle)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.choiceStyle()))
            return b
        }

        /**
         * @param title string resource id, shown as the subtitle
         */
        @JvmOverloads
        fun createWithTitle(title: Int = NotificationStrings.titledSubtitle): Builder {
            // @JvmOverloads gives Java callers a no-argument overload that uses titledSubtitle;
            // the top title is always set to warningTitle.
            val b = Builder()
            b.setTitleStyle(NotificationStrings.warningTitle)
            b.setIconStyle (IconIds.titledIcon)
            b.setTitleResId(title)
            b.setButtons(DialogButton(NotificationStrings.defaultButton, DialogButton.titledStyle()))
            return b
        }
    }
}
