/*
 * Shows a bottom sheet that cannot be dismissed by back press or outside tap, wraps a
 * caller-supplied declaration layout inside a common frame, and reports the user's choice through
 * one of two callbacks. The model, if given, is data-bound into the declaration layout. The show
 * method builds the sheet on the main thread and constructs the wrapper, whose init inflates and
 * binds the views. It then sets the wrapper's root as content, forces the sheet expanded and
 * displays it. The frame binds the wrapper as its dialog variable, so its binding expressions can
 * reach accept and cancel. The shared dismissed flag lets only the first of those two calls
 * dismiss the sheet and run a callback.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.core.BindingVariables
import au.gov.welsarix.elvinor.core.IdResources
import au.gov.welsarix.elvinor.core.LayoutIds
import au.gov.welsarix.elvinor.core.databinding.DhsBsWidgetsDeclarationBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bottom sheet dialog for declarations
 */

class BsDeclarationDialog private constructor(
    private val dialog: BottomSheetDialog,
    private val declarationLayout: Int,
    private val model: Any?,
    private val acceptedCallback: () -> Unit,
    private val cancelledCallback: () -> Unit
) {
    /**
     * Flipped once by whichever of accept or cancel runs first; compareAndSet turns any later
     * call, such as a second tap, into a no-op, so at most one callback ever runs.
     */
    private val dismissed = AtomicBoolean(false)
    /**
     * Root of the inflated frame; assigned in init and handed to setContentView by show.
     */
    private val root: View

    // Announce accept
    fun accept() {
        if (!dismissed.compareAndSet(false, true)) {
            return
        }
        // The sheet is dismissed before the callback runs, so the callback sees it already
        // closing.
        dialog.dismiss()
        acceptedCallback()
    }

    // Cancel
    fun cancel() {
        if (!dismissed.compareAndSet(false, true)) {
            return
        }
        dialog.dismiss()
        cancelledCallback()
    }

    /**
     * Runs during construction; dismissed is declared above it and is already initialised, and
     * root must be assigned here because it is a val with no initialiser.
     */
    init {
        val context = dialog.context
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with no parent and attachToParent false, because show attaches the root later
        // through setContentView.
        val bsDeclaration = DataBindingUtil.inflate<DhsBsWidgetsDeclarationBinding>(
            layoutInflater,
            LayoutIds.dhs_bs_widgets_declaration,
            null,
            false
        )

        // Bind
        bsDeclaration.setVariable(BindingVariables.dialog, this)
        root = bsDeclaration.root

        // Content
        val content = root.findViewById<FrameLayout>(IdResources.declarationFrameLayout)
        // Without a model the declaration layout is inflated plainly into the frame; with one it
        // goes through data binding so the model variable can be set.
        if (model == null) {
            layoutInflater.inflate(declarationLayout, content, true)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                declarationLayout, content, true
            )
            // The safe call skips setVariable when no binding object comes back.
            binding?.setVariable(BindingVariables.model, model)
        }

        // Not cancellable
        dialog.setCancelable(false)

    }

    companion object {
        // Show
        @JvmStatic
        fun show(
            context: Context,
            declarationLayout: Int,
            model: Any?,
            acceptedCallback: () -> Unit,
            cancelledCallback: () -> Unit
        ) {
            // Runs on the main dispatcher, so callers may call show from any thread; show returns
            // before the sheet appears.
            GlobalScope.launch(Dispatchers.Main) {
                // Create dialog
                val dialog = BottomSheetDialog(context)
                val dhsBsDialog =
                    BsDeclarationDialog(dialog, declarationLayout, model, acceptedCallback, cancelledCallback)
                dialog.setContentView(dhsBsDialog.root)
                // Routes any cancel of the dialog into cancel(), so the cancelled callback runs
                // once and the dismissed flag is set.
                dialog.setOnCancelListener { dhsBsDialog.cancel() }
                // If no view with this id is found, or it is not a FrameLayout, the sheet keeps
                // its default state.
                val bottomSheet = dialog.findViewById<View>(IdResources.bottomSheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                dialog.show()
            }
        }
    }
}
