/*
 * Shows a help bottom sheet whose web view content comes from helpText. Links clicked inside it
 * are handed to a callback instead of loading in place. Title, close text and help text are public
 * properties, so the bound layout can read them through the dialog variable. Every public entry
 * point funnels into showFull. showFull fills in a missing title or close text from string
 * resources and creates the dialog on the main thread. It then sets window layout flags, builds
 * the wrapper and shows the sheet. Whenever a drag begins, the sheet snaps back to expanded.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import au.gov.welsarix.elvinor.common.views.webview.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.core.BindingVariables
import au.gov.welsarix.elvinor.core.IdResources
import au.gov.welsarix.elvinor.core.LayoutIds
import au.gov.welsarix.elvinor.core.NotificationStrings
import au.gov.welsarix.elvinor.core.databinding.DhsBsHtmlHelpBinding
import au.gov.welsarix.widget.markwon.handleUrlClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A null linkCallback lets links load normally in the web view; showFull, however, always passes a
 * non-null lambda.
 */
class BsHelpDialog private constructor(
    val title: String,
    val closeText: String,
    private val dialog: BottomSheetDialog,
    val helpText: String,
    private val linkCallback: ((String) -> Unit)?
) {

    /**
     * Root of the inflated help layout; showFull installs it with setContentView.
     */
    private val root: View

    // Construct
    init {
        val layoutInflater = LayoutInflater.from(dialog.context)
        // Inflated detached; the dialog attaches it once showFull sets it as content.
        val bsDialog = DataBindingUtil.inflate<DhsBsHtmlHelpBinding>(
            layoutInflater,
            LayoutIds.dhs_bs_html_help,
            null,
            false
        )

        // Bind
        bsDialog.setVariable(BindingVariables.dialog, this)
        root = bsDialog.root

        // Closeable at any time
        dialog.setCancelable(true)

        // Links in the help content go to the link callback
        val webView = root.findViewById<WebView>(IdResources.webView)
        // Both the URL-string overload and the WebResourceRequest overload are overridden, so
        // links are intercepted whichever one the platform calls.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: android.webkit.WebView?, url: String?): Boolean =
                when {
                    // If no callback or no url, don't break link
                    linkCallback == null || url == null -> {
                        // Falling back to super lets the WebView load the link itself. Through
                        // showFull the callback is never null, so this branch is reached only when
                        // url is null.
                        super.shouldOverrideUrlLoading(view, url)
                    }

                    // Otherwise hand the url to the callback
                    else -> {
                        // Returning true tells the WebView the link was handled, so it does not
                        // navigate.
                        linkCallback.invoke(url)
                        true
                    }
                }

            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView?,
                request: WebResourceRequest?
            ): Boolean = when {

                // If no callback or no url, don't break link
                linkCallback == null || request == null -> {
                    super.shouldOverrideUrlLoading(view, request)
                }

                // Otherwise hand the url to the callback
                else -> {
                    // The request's URI is turned into a string so both overloads feed the same
                    // String callback.
                    val url = request.url.toString()
                    linkCallback.invoke(url)
                    true
                }
            }
        }
    }

    // Dismiss the dialog
    fun dismiss() {
        // Plain dismiss, which does not go through the dialog's cancel path.
        dialog.dismiss()
    }

    companion object {

        // Show with title and close word from notification strings
        @JvmStatic
        fun show(
            context: Context,
            helpText: String
        ) {
            // Passes no title or close text, so showFull uses the dhs_help and dhs_close strings;
            // links open through handleUrlClick with this context.
            showWithLinkCallback(context, helpText) { url ->
                handleUrlClick(url, context)
            }
        }

        @JvmStatic
        fun showWithTitles(
            context: Context,
            helpText: String,
            title: String?,
            closeText: String?
        ) {
            // A null title or closeText falls back to the string resources inside showFull; links
            // go to handleUrlClick.
            showFull(context, helpText, title, closeText) { url ->
                handleUrlClick(url, context)
            }
        }

        @JvmStatic
        fun showWithLinkCallback(
            context: Context,
            helpText: String,
            linkCallback: ((String) -> Unit)?
        ) {
            // Title and close text are always null here, so the default strings are used.
            showFull(context, helpText, null, null, linkCallback)
        }

        @JvmStatic
        fun showFull(
            context: Context,
            helpText: String,
            title: String?,
            closeText: String?,
            linkCallback: ((String) -> Unit)?
        ) {
            // Main dispatcher, because the dialog and its views must be created on the UI thread;
            // show returns before the sheet is displayed.
            GlobalScope.launch(Dispatchers.Main) {

                // Basic parameters
                val dialogTitle = title ?: context.getString(NotificationStrings.dhs_help)
                // Each value falls back on its own: title "Payments" with closeText null gives
                // "Payments" and the dhs_close string.
                val dialogCloseText = closeText ?: context.getString(NotificationStrings.dhs_close)

                // Create dialog
                val dialog = BottomSheetDialog(context)
                // A missing window throws inside the coroutine, so nothing is shown.
                val window = dialog.window
                    ?: throw RuntimeException("Failed to get dialog window")
                // With the same value as flags and mask, only these two flags are set and every
                // other window flag is left unchanged.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                )
                // The constructor receives a lambda that forwards to linkCallback. When
                // linkCallback is null, a clicked link is still consumed and nothing happens.
                val dhsBsDialog =
                    BsHelpDialog(
                        dialogTitle,
                        dialogCloseText,
                        dialog,
                        helpText
                    ) { url ->
                        linkCallback?.invoke(url)
                    }
                dialog.setContentView(dhsBsDialog.root)
                // Without a FrameLayout under this id, the sheet is neither forced expanded nor
                // locked.
                val bottomSheet = dialog.findViewById<View>(IdResources.bottomSheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED

                    // Always displayed expanded
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // As soon as the user starts dragging, the state is pushed back to
                            // expanded, so the sheet cannot be dragged down to collapse; it still
                            // closes by cancelling, since it is cancellable.
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        // Slide progress is not needed; only drag starts are acted on.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    })
                }
                dialog.show()
            }
        }
    }
}
