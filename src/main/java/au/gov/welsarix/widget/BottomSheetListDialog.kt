/*
 * Shows a bottom sheet that lists strings under a heading and reports which row the user picks.
 * show creates the BottomSheetDialog on the main dispatcher and builds this wrapper. Its init
 * inflates the list layout, binds the heading and fills a RecyclerView through the item adapter.
 * Picking a row passes its position to itemSelectedCallback and then dismisses the dialog. The
 * cross button and cancelling both go through cancelDialog, which runs dismissCallback at most
 * once per instance.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.lib.common.design.core.BindingVariables
import app.lib.common.design.core.R
import app.lib.common.design.core.databinding.BottomSheetListBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.BottomSheetListAdapter as ItemAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration as ItemDividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomSheetListDialog private constructor(
    context: Context,
    private val dialog: BottomSheetDialog,
    private val items: List<String>,
    private val headingText: String,
    private val itemSelectedCallback: (position: Int) -> Unit,
    private val dismissCallback: (() -> Unit)?
) {
    private val contentView: View
    /**
     * Only cancelDialog reads or sets this flag; picking an item leaves it untouched.
     */
    private val dismissed = AtomicBoolean()

    init {
        val binding = DataBindingUtil.inflate<BottomSheetListBinding>(LayoutInflater.from(dialog.context), R.layout.bottom_sheet_list, null, false)
        binding.setVariable(BindingVariables.headingText, headingText)
        contentView = binding.root

        dialog.setCancelable(true)

        contentView.findViewById<View>(R.id.bottom_sheet_cross_button).setOnClickListener {
            cancelDialog()
        }

        val adapter = ItemAdapter().apply {
            // The position is reported before dismissing, so the callback runs while the sheet is
            // still showing. This path calls neither cancelDialog nor dismissCallback.
            setItems(items) { it ->
                itemSelectedCallback.invoke(it)
                dialog.dismiss()
            }
        }

        contentView.findViewById<RecyclerView>(R.id.rv_bottom_sheet_list)
            .apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                itemAnimator = DefaultItemAnimator()
                this.adapter = adapter
                // The items are set once at construction, so the list contents do not change the
                // RecyclerView's size afterwards.
                setHasFixedSize(true)
                addItemDecoration(ItemDividerDecoration(context))
            }
    }

    /**
     * The cross button and the cancel listener both lead here. The flag turns a second call into a
     * no-op, so dismissCallback runs once.
     */
    fun cancelDialog() {
        if (!dismissed.compareAndSet(false, true)) {
            return
        }

        dialog.dismiss()
        dismissCallback?.invoke()
    }

    companion object {
        @Suppress("unused")
        fun show(
            context: Context,
            model: List<String>,
            headingText: String,
            itemSelectedCallback: (position: Int) -> Unit,
            dismissCallback: (() -> Unit)?) {
            // Launch on Main to ensure that dialog creation happens on UI thread
            GlobalScope.launch(Dispatchers.Main) {
                val dialog = BottomSheetDialog(context)
                val bottomSheetDialog = BottomSheetListDialog(context, dialog, model, headingText, itemSelectedCallback, dismissCallback)

                dialog.setContentView(bottomSheetDialog.contentView)
                dialog.setOnCancelListener {bottomSheetDialog.cancelDialog()}

                // The sheet is forced open only when its container is a FrameLayout. Unlike the
                // confirm dialog, it stays hideable and has no state callback, so it can still be
                // dragged away.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                (bottomSheet as? FrameLayout)?.let {
                    BottomSheetBehavior.from(it).apply {
                        setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }

                // Unlike the confirm dialog, this sheet is shown whether or not the container was
                // found.
                dialog.show()
            }
        }
    }
}
