/*
 * Shows a bottom-sheet dialog that toggles between two labels, "Form code" and "Form title", and
 * updates help text and visibility flags to match the choice. The instance serves as the
 * data-binding model of its own inflated layout. The radio group listener writes the chosen label
 * into the group's value and notifies three @Bindable properties, and their getters re-read
 * selectedValue. show() builds the dialog on the main dispatcher, sets window flags, inserts the
 * content, holds the sheet expanded and displays it.
 */
package au.gov.welsarix.elvinor.uploaddocuments

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil

import au.gov.welsarix.widget.LinearRadioGroup

import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import app.client.ui.feature.uploads.databinding.UploadDialogFormCodeTitleBinding
import app.shared.common.feature.uploaddocuments.LayoutIds
import app.shared.common.feature.uploaddocuments.NavDestinationIds
import app.shared.core.features.uploads.ColorResources
import app.shared.core.features.uploads.TextAppearanceResources
import app.shared.core.ui.picker.DatePickerModel
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The constructor is private, so instances come only from show(), which passes the hosting dialog
 * and the index of the default label.
 */
class FormCodeTitleDialog private constructor(
    val title: String,
    private val dialog: BottomSheetDialog,
    i: Int
) : BaseObservable() {

    private val rootView: View
    private val radioGroup: LinearRadioGroup
    /**
     * Fixed once from labels[i], so i must be 0 or 1 or the lookup throws; unlike selectedValue,
     * it does not follow later toggles.
     */
    val selectedLabel: String

    init {
        val binding = DataBindingUtil.inflate<UploadDialogFormCodeTitleBinding>(
            LayoutInflater.from(dialog.context),
            LayoutIds.upload_dialog_form_code_title,
            null,
            false
        )
        // Binding this object as the layout's model lets the layout read the @Bindable getters
        // declared below.
        binding.setVariable(BindingIds.model, this)
        rootView = binding.root
        radioGroup = rootView.findViewById(NavDestinationIds.lrb_code_form_toggle)
        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                radioGroup.value = labels[checkedId]
                // These notifications make data binding re-read the three properties that derive
                // from selectedValue.
                notifyPropertyChanged(BindingIds.formCodeVisibility)
                notifyPropertyChanged(BindingIds.helpText)
                notifyPropertyChanged(BindingIds.formTitleVisibility)
            }
        })
        selectedLabel = labels[i]
    }

    fun onCloseClicked() {
        dialog.dismiss()
    }

    val formCodeVisibility: Int
        /**
         * Visible only while "Form code" is selected; any other value, including one outside
         * labels, hides it.
         */
        @Bindable
        get() = if (selectedValue != labels[0]) View.GONE else View.VISIBLE

    val helpText: DatePickerModel
        @Bindable
        get() {
            // A new DatePickerModel is built on each read, pairing the help colour with freshly
            // styled text.
            val colour = ContextUtils.getColor(rootView.context, ColorResources.help_text)
            val helpText = buildHelpText()
            return DatePickerModel(colour, text = helpText)
        }

    /**
     * Picks a fixed sentence for each of the two labels and falls back to the dialog title for any
     * other value, so an unmatched value shows "Elvinor form".
     */
    fun buildHelpText(): Spannable {
        val selected = selectedValue
        val value =
            if (selected == labels[0]) {
                "The Elvinor form code is located at the bottom left of the form"
            } else if (selected == labels[1]) {
                "The Elvinor form title is located at the top right of the form"
            } else {
                title
            }
        val spannableString = SpannableString(value)
        // One span from 0 to the full length styles the whole string with the help text
        // appearance.
        spannableString.setSpan(
            TextAppearanceSpan(rootView.context, TextAppearanceResources.help_text),
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }

    val formTitleVisibility: Int
        /**
         * For a value matching neither label, both this and formCodeVisibility are GONE.
         */
        @Bindable
        get() = if (selectedValue == labels[1]) View.VISIBLE else View.GONE

    /**
     * Reads the radio group on every access so the bindable getters reflect the latest toggle;
     * each read is also logged.
     */
    val selectedValue: String
        get() {
            Logger.d("formCodeTitle: " + radioGroup.value)
            return radioGroup.value
        }

    companion object {
        val labels = listOf("Form code", "Form title")

        @JvmStatic
        fun show(context: Context, defaultSelect: Int) {
            // All view work runs in a coroutine on the main dispatcher, so show() returns before
            // the sheet exists and may be called from any thread.
            GlobalScope.launch(Dispatchers.Main) {
                val dialog = BottomSheetDialog(context)
                val window = dialog.getWindow()
                if (window != null) {
                    // The flags are passed as their own mask, so these two are set and no other
                    // window flags change.
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    )
                } else {
                    // With no window, the exception is thrown inside the coroutine before any
                    // content is set.
                    throw RuntimeException("Failed to get dialog window")
                }
                val formCodeTitleDialog = FormCodeTitleDialog("Elvinor form", dialog, defaultSelect)
                dialog.setContentView(formCodeTitleDialog.rootView)
                val bottomSheet = dialog.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
                // If the Material sheet container is not found, the sheet keeps its default
                // behaviour.
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // 3 is the expanded state; the sheet is kept expanded
                    behavior.state = 3
                    // Not hideable, and the callback pulls any other state back to 3, so closing
                    // relies on dismissing the dialog, as onCloseClicked does.
                    behavior.isHideable = false
                    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState != 3) {
                                behavior.state = 3
                            }
                        }

                        override fun onSlide(bottomSheet: View, f: Float) {}
                    })
                }
                dialog.show()
            }
        }
    }
}
