/*
 * Builds and shows a non-cancelable bottom-sheet declaration dialog, whose caller-supplied layout
 * is inflated into a frame of a shared declaration layout. The show factories run on the main
 * thread through a coroutine. They create the BottomSheetDialog, construct the wrapper (whose init
 * inflates and binds the views), set its view as content, expand the sheet and display it. accept
 * and cancel share one atomic flag, so whichever runs first dismisses the sheet and fires its
 * callback, and any later call does nothing.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import au.gov.welsarix.elvinor.core.BindingVariables
import au.gov.welsarix.elvinor.core.IdResources
import au.gov.welsarix.elvinor.core.LayoutIds
import au.gov.welsarix.elvinor.core.NotificationStrings
import au.gov.welsarix.elvinor.core.databinding.DhsBmDeclarationBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A declaration dialog shown in a bottom sheet, made of a base declaration layout and custom inner content.
 */
class BmDeclarationDialog private constructor(
    private val bottomSheetDialog: BottomSheetDialog,
    private val declarationLayout: Int,
    private val model: Any?,
    val headingText: String?,
    val buttonText: String?,
    private val acceptedCallback: () -> Unit,
    private val cancelledCallback: () -> Unit
) {

    /**
     * Set by the first accept or cancel. compareAndSet limits the two callbacks to one call in
     * total, even if both actions are triggered.
     */
    private val dismissed = AtomicBoolean(false)
    private val view: View

    init {
        val context = bottomSheetDialog.context
        val binding = DataBindingUtil.inflate<DhsBmDeclarationBinding>(
            LayoutInflater.from(context),
            LayoutIds.dhs_bm_declaration, null, false
        )

        // Makes this wrapper's public members, such as headingText, buttonText, accept and cancel,
        // reachable from the layout under the dialog variable.
        binding.setVariable(BindingVariables.dialog, this)

        view = binding.root

        val content: FrameLayout = view.findViewById(IdResources.declarationFrameLayout)
        // With no model, the inner layout is inflated as plain views. Otherwise it is inflated
        // through data binding so the model can be set on it, and the safe call skips that step
        // when no binding is returned.
        if (model == null) {
            LayoutInflater.from(context).inflate(declarationLayout, content, true)
        } else {
            val viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(context),
                declarationLayout, content, true
            )
            viewBinding?.setVariable(BindingVariables.model, model)
        }

        // Back presses and outside touches then do not cancel the sheet, so closing goes through
        // accept or cancel.
        bottomSheetDialog.setCancelable(false)
    }

    fun accept() {
        if (!dismissed.compareAndSet(false, true)) return

        bottomSheetDialog.dismiss()
        acceptedCallback()
    }

    fun cancel() {
        if (!dismissed.compareAndSet(false, true)) return

        bottomSheetDialog.dismiss()
        cancelledCallback()
    }

    companion object {

        @JvmStatic
        fun show(
            context: Context,
            declarationLayout: Int,
            model: Any?,
            headingText: String,
            buttonText: String,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            // Launched on Main so callers on any thread can show the dialog; the dialog is built
            // and appears after show has returned.
            GlobalScope.launch(Dispatchers.Main) {
                val bottomSheetDialog = BottomSheetDialog(context)
                val dialog = BmDeclarationDialog(
                    bottomSheetDialog,
                    declarationLayout,
                    model,
                    headingText,
                    buttonText,
                    acceptedCallback,
                    cancelledCallback
                )
                bottomSheetDialog.setContentView(dialog.view)
                // Routes any cancel of the underlying dialog into cancel, so the cancelled
                // callback runs once and the flag is set.
                bottomSheetDialog.setOnCancelListener { dialog.cancel() }

                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(IdResources.bottomSheet) as? FrameLayout

                // Forces the sheet fully open; if no bottomSheet frame is found, the default state
                // is kept.
                bottomSheet?.let {
                    BottomSheetBehavior
                        .from(it)
                        .state = BottomSheetBehavior.STATE_EXPANDED
                }

                bottomSheetDialog.show()
            }
        }

        @JvmStatic
        fun showDefaultButtons(
            context: Context,
            declarationLayout: Int,
            model: Any?,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            // Fills the heading and button from the default string resources, then delegates to
            // show.
            val headingText = context.getString(NotificationStrings.dhs_widgets_declaration)
            val buttonText = context.getString(NotificationStrings.dhs_widgets_accept)

            show(context, declarationLayout, model, headingText, buttonText, acceptedCallback, cancelledCallback)
        }
    }
}
