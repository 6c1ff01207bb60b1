package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import au.gov.welsarix.elvinor.common.views.webview.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.core.BindingVariables
import au.gov.welsarix.elvinor.core.BoolResources
import au.gov.welsarix.elvinor.core.IdResources
import au.gov.welsarix.elvinor.core.LayoutIds
import au.gov.welsarix.elvinor.core.NotificationStrings
import au.gov.welsarix.elvinor.core.databinding.DhsDeclarationBinding
import au.gov.welsarix.common.html.HtmlHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Declaration dialog
 *
 * @property bottomSheetDialog is bottom sheet dialog
 * @property headingText is heading text
 * @property buttonText is button text
 * @property acceptedCallback is callback for accept action
 * @property cancelledCallback is callback for cancel action
 */
internal class DeclarationDialog private constructor(
    private val bottomSheetDialog: BottomSheetDialog,
    declarationText: CharSequence,
    val headingText: CharSequence,
    val buttonText: CharSequence,
    private val acceptedCallback: () -> Unit,
    private val cancelledCallback: () -> Unit
) {

    /**
     * Guards both exits, so exactly one of the accept or cancel callbacks runs, and only once.
     */
    private val dismissed = AtomicBoolean(false)

    // The root view for bottom sheet dialog
    private val root: View

    // The web view
    private val webView: WebView

    init {
        val inflater = LayoutInflater.from(bottomSheetDialog.context)
        val binding = DataBindingUtil.inflate<DhsDeclarationBinding>(
            inflater,
            LayoutIds.dhs_declaration,
            null,
            false
        )

        // Exposes this instance to the layout so its views can read the texts and call onAccept or
        // onCancel.
        binding.setVariable(BindingVariables.dialog, this)

        root = binding.root
        webView = root.findViewById(IdResources.declarationTextView)

        // Back presses and outside touches do not close the sheet, so the user leaves through
        // onAccept or onCancel.
        bottomSheetDialog.setCancelable(false)

        // The declaration HTML follows the app's dark theme flag.
        val useDarkTheme = bottomSheetDialog.context.resources.getBoolean(BoolResources.use_dark_theme)
        val theme = HtmlHelper.getTheme(useDarkTheme)

        val declaration = HtmlHelper.buildHtml(theme, declarationText)
        loadDeclaration(declaration)
    }

    private fun loadDeclaration(html: String) {
        val settings = webView.getSettings()
        settings.setTextZoom(100)
        // The web view only renders the supplied string, with caching, images, geolocation and
        // form saving turned off.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.setAppCacheEnabled(false)
        settings.setBlockNetworkImage(true)
        settings.setLoadsImagesAutomatically(false)
        settings.setGeolocationEnabled(false)
        settings.setNeedInitialFocus(false)
        settings.setSaveFormData(false)
        settings.setDefaultTextEncodingName("utf-8")

        // With a null base URL the HTML is loaded as data, and UTF-8 keeps non-ASCII text intact.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    fun onAccept() {
        // The first call wins. A later accept or cancel is ignored, and the sheet is dismissed
        // before the callback runs.
        if (dismissed.compareAndSet(false, true)) {
            bottomSheetDialog.dismiss()
            acceptedCallback()
        }
    }

    fun onCancel() {
        if (dismissed.compareAndSet(false, true)) {
            bottomSheetDialog.dismiss()
            cancelledCallback()
        }
    }

    companion object {

        /**
         * Show declaration dialog
         *
         * @param context is the context
         * @param declarationText is the declaration text
         * @param headingText is heading text
         * @param buttonText is button text
         * @param acceptedCallback is callback for accept action
         * @param cancelledCallback is callback for cancel action
         */
        fun show(
            context: Context,
            declarationText: CharSequence,
            headingText: CharSequence,
            buttonText: CharSequence,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            // Runs on the main thread, so show can be called from any thread.
            GlobalScope.launch(Dispatchers.Main) {
                val bottomSheetDialog = BottomSheetDialog(context)
                val dialog = DeclarationDialog(
                    bottomSheetDialog,
                    declarationText,
                    headingText,
                    buttonText,
                    acceptedCallback,
                    cancelledCallback
                )

                bottomSheetDialog.setContentView(dialog.root)
                // Sends any cancel of the sheet through onCancel so the same single-callback guard
                // applies.
                bottomSheetDialog.setOnCancelListener(CancelListener(dialog))

                // Opens the sheet fully expanded so the whole declaration shows at once. If the
                // sheet frame is not found, its default state is kept.
                val bottomSheet = bottomSheetDialog.findViewById<View>(IdResources.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                bottomSheetDialog.show()
            }
        }

        /**
         * Show declaration dialog with default heading and button text
         *
         * @param context is the context
         * @param declarationText is the declaration text
         * @param acceptedCallback is callback for accept action
         * @param cancelledCallback is callback for cancel action
         */
        fun showDefault(
            context: Context,
            declarationText: CharSequence,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            val headingText = context.getString(NotificationStrings.widgets_ready_to_submit)
            val buttonText = context.getString(NotificationStrings.widgets_accept_and_submit)

            show(
                context,
                declarationText,
                headingText,
                buttonText,
                acceptedCallback,
                cancelledCallback
            )
        }
    }
}
