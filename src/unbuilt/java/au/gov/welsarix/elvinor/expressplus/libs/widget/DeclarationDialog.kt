/*
 * Shows a declaration as HTML in a bottom sheet and reports whether the user accepted or cancelled
 * it. The companion's show builds the sheet on the given dispatcher inside the lifecycle scope
 * found for the context. The constructor inflates the layout, binds the instance to it and loads
 * the text into the WebView. Accept and cancel share one flag, so only the first of them to run
 * dismisses the sheet and calls its callback.
 */
package au.gov.welsarix.elvinor.expressplus.libs.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.HtmlHelper
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.databinding.DhsDeclarationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lifecycle.ContextLifecycleResolver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Instances are made only through show, which also installs them as the sheet's content; the two
 * callbacks are held until accept or cancel runs one of them.
 */
internal class DeclarationDialog private constructor(
    private val bottomSheetDialog: BottomSheetDialog,
    declarationText: CharSequence,
    private val heading: CharSequence,
    private val buttonLabel: CharSequence,
    private val acceptedCallback: () -> Unit,
    private val cancelledCallback: () -> Unit
) {

    companion object {
        /**
         * Takes the heading and button label from string resources and passes them to show, so
         * callers supply only the declaration and the callbacks.
         */
        fun showWithDefaultButtons(
            context: Context,
            mainDispatcher: CoroutineDispatcher,
            declarationText: CharSequence,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            val heading = context.getString(R.string.dhs_widgets_ready_to_submit)
            val buttonText = context.getString(R.string.dhs_widgets_accept_and_submit)
            show(context, mainDispatcher, declarationText, heading, buttonText, acceptedCallback, cancelledCallback)
        }

        fun show(
            context: Context,
            mainDispatcher: CoroutineDispatcher,
            declarationText: CharSequence,
            headingText: CharSequence,
            buttonText: CharSequence,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            // If no lifecycle owner is found for the context, the chain stops at null: no sheet
            // appears and neither callback is ever called.
            ContextLifecycleResolver.findLifecycleOwner(context)
                ?.lifecycleScope
                ?.launch(mainDispatcher) {
            val bottomSheetDialog = BottomSheetDialog(context)
                    val declarationDialog = DeclarationDialog(
                        bottomSheetDialog,
                        declarationText,
                        headingText,
                        buttonText,
                        acceptedCallback,
                        cancelledCallback
            )
            bottomSheetDialog.setContentView(declarationDialog.root)
            // The init block makes the sheet non-cancelable, so back presses and outside touches
            // never reach this listener. Any cancel of the dialog still goes through cancel, which
            // keeps the flag and the callback in step.
            bottomSheetDialog.setOnCancelListener {
                        declarationDialog.cancel()
                    }

                    // Every step here is null-safe, so if the view is missing or is not a
                    // FrameLayout, nothing more is done to the sheet.
                    bottomSheetDialog
                        .findViewById<View>(R.id.design_bottom_sheet)
                        ?.let { it as? FrameLayout }
                        ?.let { BottomSheetBehavior.from(it) }
                        ?.d0(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetDialog.show()
        }
        }
    }

    /**
     * Set by whichever of accept or cancel runs first. Because compareAndSet is atomic, a double
     * tap, or a tap that races a cancel, runs only one callback.
     */
    private val handled = AtomicBoolean(false)
    private val root: View
    private val webView: WebView

    init {
        // The view is inflated without a parent so the dialog can take it as its content view.
        // Binding this instance gives the layout access to its public methods.
        this.root = DataBindingUtil.inflate<DhsDeclarationBinding>(
            LayoutInflater.from(bottomSheetDialog.context),
            R.layout.dhs_declaration,
            null,
            false
        )
            // 142 is the binding variable id that receives this dialog
            .apply { setVariable(142, this@DeclarationDialog) }
            .root

        this.webView = root.findViewById(R.id.declarationTextView)
        bottomSheetDialog.setCancelable(false)
        // The isTablet resource chooses which HtmlHelper template wraps the declaration text.
        val isTablet = bottomSheetDialog.context.resources.getBoolean(R.bool.isTablet)
        loadHtml(
            HtmlHelper.buildHtml(
                HtmlHelper.template(isTablet),
                declarationText
            )
        )
    }

    fun buttonText(): CharSequence = buttonLabel

    fun headingText(): CharSequence = heading

    private fun loadHtml(html: String) {
        // Restrict what the WebView does with the content
        with(webView.settings) {
            // Always get the content fresh instead of from the cache
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Don't load any images
            blockNetworkImage = true
            loadsImagesAutomatically = false

            // No geolocation data should be accessed
            setGeolocationEnabled(false)

            // Do not focus on anything in the content
            setNeedInitialFocus(false)

            // Do not add any data to the default form storage
            saveFormData = false

            defaultTextEncodingName = "utf-8"

            // Ignore font scaling and keep the text at 100%
            textZoom = 100
        }

        // With a null base URL, relative URLs in the page have nothing to resolve against. The
        // utf-8 here matches defaultTextEncodingName above.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    /**
     * The sheet is dismissed before the callback, so it is already closing when acceptedCallback
     * runs. Any call after the first handled one returns silently.
     */
    fun accept() {
        if(handled.compareAndSet(false, true).not()) {
            return
        }
        Logger.tag("DeclarationDialog").log("userAgreed() called")
        bottomSheetDialog.dismiss()
        acceptedCallback()
    }

    /**
     * Reached from the sheet's cancel listener or called directly. It mirrors accept but runs
     * cancelledCallback instead.
     */
    fun cancel() {
        if (handled.compareAndSet(false, true).not()) {
            return
        }
        Logger.tag("DeclarationDialog").log("userCancelled() called")
        bottomSheetDialog.dismiss()
        cancelledCallback()
    }
}
