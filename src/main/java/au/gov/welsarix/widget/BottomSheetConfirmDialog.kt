/*
 * Builds and shows a bottom-sheet confirmation dialog whose body is a caller-supplied layout,
 * data-bound to a model when one is given. launchShow creates the BottomSheetDialog on the main
 * dispatcher and then builds this wrapper, whose init inflates the frame layout and the content.
 * It sets the wrapper's view as the dialog content and routes cancelling to the negative path. The
 * frame layout is bound to this instance, which exposes the texts, visibility properties and click
 * methods. The positive and negative paths share one dismissed flag, so only the first of them
 * dismisses the dialog and runs its callback.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.lib.common.design.core.BindingVariables
import app.lib.common.design.core.R
import app.lib.common.design.core.databinding.BottomSheetConfirmBinding
import app.lib.common.ui.views.ViewGroupHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomSheetConfirmDialog private constructor(
    context: Context,
    private val dialog: BottomSheetDialog,
    private val contentLayout: Int,
    private val model: Any?,
    val headingText: String,
    val negativeButtonText: String,
    val positiveButtonText: String,
    private val negativeCallback: (() -> Unit)?,
    private val positiveCallback: (() -> Unit)?,
    private val shareCallback: (() -> Unit)?
) {
    private val contentView: View
    /**
     * Set by whichever of onPositiveClick or onNegativeClick runs first and never reset, so each
     * instance runs at most one of the positive and negative callbacks.
     */
    private val dismissed = AtomicBoolean()

    init {
        val inflater = LayoutInflater.from(dialog.context)
        // The frame is inflated with no parent because launchShow attaches it later through
        // setContentView.
        val binding = DataBindingUtil.inflate<BottomSheetConfirmBinding>(inflater, R.layout.bottom_sheet_confirm, null, false)
        binding.setVariable(BindingVariables.dialog, this)
        contentView = binding.root

        // fl_content is the slot in the frame layout that receives the caller's content layout.
        val container = contentView.findViewById<FrameLayout>(R.id.fl_content)
        dialog.setCancelable(true)

        // With no model, the content is inflated as a plain view and added by hand. With a model,
        // data binding attaches it straight to the container (attachToRoot is true) and the model
        // is set as its model variable.
        if (model == null) {
            val fragmentView = LayoutInflater.from(context).inflate(contentLayout, container, false)
            container.addView(fragmentView)
            (fragmentView as? ViewGroup)?.let { ViewGroupHelper.prepare(it) }
        } else {
            // The safe calls below let a null binding pass without setting the model or preparing
            // the view.
            val contentBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), contentLayout, container, true)
            contentBinding?.setVariable(BindingVariables.model, model)
            (contentBinding?.root as? ViewGroup)?.let { ViewGroupHelper.prepare(it) }
        }
    }

    /**
     * An empty negativeButtonText hides the negative button: "" gives View.GONE, while "Cancel"
     * gives View.VISIBLE.
     */
    val negativeButtonVisibility: Int get() = if (negativeButtonText.isNotEmpty()) View.VISIBLE else View.GONE

    /**
     * The share button shows only when a share callback was passed, and show always passes null.
     */
    val shareButtonVisibility: Int get() = if (shareCallback != null) View.VISIBLE else View.GONE

    fun onPositiveClick() {
        /*
        The dialog can be dismissed by a button or by cancelling it.
        Using a compareAndSet ensures we only action once
        */
        if (!dismissed.compareAndSet(false, true)) {
            return
        }

        // The dialog is dismissed before the callback, so the callback runs with the sheet already
        // closing.
        dialog.dismiss()
        positiveCallback?.invoke()
    }

    fun onNegativeClick() {
        // This uses the same one-shot guard as onPositiveClick. It is also reached from the cancel
        // listener set in launchShow, so a cancel and a button press cannot both run callbacks.
        if (!dismissed.compareAndSet(false, true)) {
            return
        }

        dialog.dismiss()
        negativeCallback?.invoke()
    }

    /**
     * This path is unguarded and does not dismiss, so share can run any number of times while the
     * sheet stays open.
     */
    fun onShareClick() {
        shareCallback?.invoke()
    }

    companion object {
        @JvmStatic
        @Suppress("unused")
        fun show(context: Context, contentLayout: Int, model: Any?, headingText: String, negativeButtonText: String, positiveButtonText: String, negativeCallback: (() -> Unit)?, positiveCallback: (() -> Unit)?) {
            // Same as launchShow with no share action.
            launchShow(context, contentLayout, model, headingText, negativeButtonText, positiveButtonText, negativeCallback, positiveCallback, null)
        }

        @JvmStatic
        @Suppress("unused")
        fun launchShow(context: Context, contentLayout: Int, model: Any?, headingText: String, negativeButtonText: String, positiveButtonText: String, negativeCallback: (() -> Unit)?, positiveCallback: (() -> Unit)?, shareFunction: (() -> Unit)?) {
            // Launch on Main to ensure that dialog creation happens on UI thread
            GlobalScope.launch(Dispatchers.Main) {
                // The dialog and wrapper are built inside the coroutine, so the call returns
                // before the sheet exists.
                val dialog = BottomSheetDialog(context)
                val bottomSheetDialog = BottomSheetConfirmDialog(context, dialog, contentLayout, model, headingText, negativeButtonText, positiveButtonText, negativeCallback, positiveCallback, shareFunction)

                dialog.setContentView(bottomSheetDialog.contentView)
                // Cancelling the dialog is treated as a negative answer.
                dialog.setOnCancelListener { bottomSheetDialog.onNegativeClick() }


                // Prevent dialog colapsed on swipe down gesture
                val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The sheet opens fully expanded and cannot be hidden by dragging.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setHideable(false)
                    // react to user scrolls
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }

                        // Any other state, such as dragging or collapsed, is pushed straight back
                        // to expanded, so the sheet snaps back instead of collapsing.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // expand again as soon as it handled anything different
                            if (newState != BottomSheetBehavior.STATE_EXPANDED) behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    })
                    dialog.show()
                }
            }
        }
    }
}
