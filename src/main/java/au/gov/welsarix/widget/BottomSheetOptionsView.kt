/*
 * Shows a list of options in a bottom sheet dialog and reports the user's pick. The companion's
 * show builds the dialog on the main thread, and the constructor inflates the layout and adds one
 * row per option. show then attaches the cancel and dismiss listeners, forces the sheet open and
 * shows it. Tapping a row dismisses the dialog and posts an OptionEvent for that option, while
 * tapping Cancel or the outer dialog view only dismisses it.
 */
package au.gov.welsarix.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BottomSheetOptionsView constructor(private val dialog: BottomSheetDialog, options: List<Option>) {
    /**
     * Assigned in init; show hands it to the dialog as the content view.
     */
    private val contentView: View
    companion object {
        @JvmStatic
        fun show(context: Context, options: List<Option>) {
            // Runs on Dispatchers.Main, so the dialog is built and shown on the UI thread; show
            // returns before the dialog appears.
            GlobalScope.launch (Dispatchers.Main) {
                val dialog = BottomSheetDialog(context, R.style.transparent_dialog)
                val createdView = BottomSheetOptionsView(dialog, options)
                dialog.setContentView(createdView.contentView)
                dialog.setOnCancelListener(DismissOnCancelListener(dialog))

                dialog.setOnDismissListener(LogDismissListener(dialog))

                // The sheet frame can only be found after setContentView; if it is missing or not
                // a FrameLayout, the sheet keeps its default state.
                val bottomSheet = dialog.findViewById<View>(au.gov.welsarix.elvinor.ha.R.id.design_bottom_sheet) as? FrameLayout
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                dialog.show()
            }
        }
    }

    init {
        Logger.tag("BottomSheetOptionsView").log("init")
        val context = dialog.context
        contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_options, null, false)

        val optionsListView = contentView.findViewById<LinearLayout>(R.id.bottom_sheet_options_List)

        // The selection callback dismisses the dialog first and then posts the chosen option as a
        // sticky event.
        populateOptionsView(context, optionsListView, options) {
            dialog.dismiss()
            OptionEvent(it).postSticky()
        }


        // Either view may be absent from the layout; a missing id simply leaves that tap
        // unhandled.
        val cancelView = contentView.findViewById<View>(R.id.bottom_sheet_options_Cancel)
        cancelView?.setOnClickListener {
            Logger.tag("BottomSheetOptionsView").log("userCancelled() called 1")
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.bottom_sheet_options_dialog)?.setOnClickListener {
            Logger.tag("BottomSheetOptionsView").log("userCancelled() called 2")
            dialog.dismiss()
        }
    }



    private fun populateOptionsView(context: Context, container: LinearLayout?, list: List<Option>, onOptionSelected: (Option) -> Unit) {
        Logger.tag("BottomSheetOptionsView").log("updateOptionsView List: ${list.size}")


        for (option: Option in list) {
            // Inflated against the container but not attached to it, because addView attaches it
            // below; with a null container, rows are built but never added.
            val optionView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_option_item, container, false)
            val title = optionView.findViewById<TextView>(au.gov.welsarix.elvinor.ha.R.id.title)
            title.text = option.normalizedTitle
            optionView.setOnClickListener(OptionClickListener(onOptionSelected, option))
            container?.addView(optionView)
        }
    }
}
