/*
 * Builds a Material bottom sheet dialog that lists one tappable row per option. The static show
 * method runs on the main dispatcher, creates the dialog, wraps it in this class to inflate the
 * layout and wire the taps, then sets the content, expands the sheet and shows it. Picking an
 * option dismisses the dialog and then posts a sticky OptionEvent. The cancel paths only dismiss.
 */
package au.gov.welsarix.centrelinkexpressplus.fragments.secure

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import au.gov.welsarix.elvinor.common.events.OptionEvent
import au.gov.welsarix.elvinor.common.model.Option
import au.gov.welsarix.centrelinkexpressplus.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet that lists options; tapping one dismisses the sheet and posts an [OptionEvent].
 */
class BottomSheetOptionsView(activity: BottomSheetDialog, items: List<Option>) {

    /**
     * Inflated content view, which becomes the dialog's content only when show passes it to
     * setContentView.
     */
    private val view: View
    private val bottomSheetDialog: BottomSheetDialog

    companion object {
        @JvmStatic
        fun show(context: Context, options: List<Option>) {
            // Views are created and the dialog is shown here, so this runs on the main thread; the
            // launch is not tied to any lifecycle.
            GlobalScope.launch(Dispatchers.Main) {
                val bottomSheetDialog = BottomSheetDialog(context, R.style.transparent_dialog)
                val bottomSheetOptionsView = BottomSheetOptionsView(
                    bottomSheetDialog, options
                )
                bottomSheetDialog.setContentView(bottomSheetOptionsView.view)

                bottomSheetDialog.setOnCancelListener {
                    // User tapped back button or tapped on dim area
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setOnDismissListener {
                    Logger.tag("BottomSheetOptionsView").log("userCancelled() called 3")
                    bottomSheetDialog.dismiss()
                }
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                // The safe cast skips forced expansion when the container is missing or is not a
                // FrameLayout.
                val frameLayout = bottomSheet as? FrameLayout
                frameLayout?.let {
                    val bottomSheetBehavior = BottomSheetBehavior.from(it)
                    // Setting the state before show makes the sheet open fully instead of at its
                    // peek height.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                bottomSheetDialog.show()
            }
        }
    }

    init {
        Logger.tag("BottomSheetOptionsView").log("init")

        bottomSheetDialog = activity
        val context: Context = activity.context

        view = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_options, null, false)

        populateOptions(
            context,
            view.findViewById(R.id.bottom_sheet_options_List),
            items
        ) {
            // The dialog is dismissed first, and then the event is posted sticky, so a subscriber
            // that registers later can still receive it.
            bottomSheetDialog.dismiss()
            OptionEvent(it).postSticky()
        }

        // The safe call lets layouts without this id skip the listener.
        view.findViewById<View>(R.id.bottom_sheet_options_Cancel)?.setOnClickListener {
            Logger.tag("BottomSheetOptionsView").log("userCancelled() called 1")

            bottomSheetDialog.dismiss()
        }
        view.findViewById<View>(R.id.bottom_sheet_options_dialog)?.setOnClickListener {
            Logger.tag("BottomSheetOptionsView").log("userCancelled() called 2")

            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Inflates one row per item into root in list order, and an empty list adds nothing. Inflating
     * against root without attaching gives each row the parent's layout params; with a null root
     * the rows are never added.
     */
    fun populateOptions(
        context: Context?,
        root: LinearLayout?,
        items: List<Option>,
        tapHandler: (Option) -> Unit
    ) {
        Logger.tag("BottomSheetOptionsView").log("updateOptionsView List: ${items.size}")

        items.forEach { option ->
            val optionLayout = LayoutInflater.from(context)
                .inflate(R.layout.bottom_sheet_option_item, root, false)

            (optionLayout.findViewById<View>(R.id.title) as TextView).text = option.normalizedTitle
            // Each listener captures its own option, so a tap reports the row's item.
            optionLayout.setOnClickListener {
                tapHandler(option)
            }

            root?.addView(optionLayout)
        }
    }
}
