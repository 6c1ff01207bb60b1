/*
 * Shows a bottom sheet where the user picks between the two entries of options, with a hint and
 * two visibility values bound to that choice. The companion's show finds a lifecycle owner for the
 * context and, inside its scope on the given dispatcher, creates the BottomSheetDialog, constructs
 * this class and sets its inflated root as the content. It then pins the sheet in the expanded
 * state. Constructing the class inflates the layout with data binding and binds this instance into
 * it. Each toggle change stores the chosen option string on the radio group and notifies three
 * bindable ids, so the layout reads the getters below again.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import databinding.UploadDialogFormCodeTitleBinding
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.LinearRadioGroup
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColour
import au.gov.welsarix.centrelinkexpressplus.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import lifecycle.ContextLifecycleResolver
import app.models.MessageBoxViewItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Dialog representation of [R.layout.upload_dialog_form_code_title]
 *
 * Use [show] to display the dialog.
 *
 * Use [defaultSelected] to get the [String] of the option selected as a default, [options]
 * is the list of strings found in the dialog and can be cross referenced here.
 * */
internal class FormCodeTitleDialog private constructor(
    val title: String,
    private val bottomSheetDialog: BottomSheetDialog,
    defaultSelection: Int
) : BaseObservable() {

    /**
     * Must be declared before formCodeToggle, because Kotlin runs initialisers in declaration
     * order and formCodeToggle looks its view up in this root.
     */
    private val rootView: View

    init {
        rootView = DataBindingUtil.inflate<UploadDialogFormCodeTitleBinding>(
            LayoutInflater.from(bottomSheetDialog.context),
            R.layout.upload_dialog_form_code_title,
            null,
            false
        ).apply {
            // Binding variable id of this dialog in the generated BR class
            setVariable(307, this@FormCodeTitleDialog)
        }.root
    }

    /**
     * The radio group's value holds the selected option string and is the only selection state
     * this class keeps.
     */
    private val formCodeToggle: LinearRadioGroup =
        rootView.findViewById<LinearRadioGroup>(R.id.lrb_code_form_toggle)
            .apply {
                setOnCheckedChangeListener(::onFormOptionChecked)
            }

    /**
     * Only options positions 0 and 1 exist, so any other defaultSelection throws
     * IndexOutOfBoundsException while the dialog is being built.
     */
    val defaultSelected: String = options[defaultSelection]

    /**
     * i is used directly as a position in options, for example 1 gives "Form title", so an i
     * outside 0..1 throws.
     */
    private fun onFormOptionChecked(group: RadioGroup, i: Int) {
        formCodeToggle.value = options[i]
        // Bindable property ids in the generated BR class
        notifyPropertyChanged(525)
        notifyPropertyChanged(95)
        notifyPropertyChanged(295)
    }

    /**
     * VISIBLE only while the value equals options[0]; "Form title" or any unexpected value gives
     * GONE.
     */
    @Bindable
    fun getFormCodeVisibility() = if (getSelectedValue() != options[0]) View.GONE else View.VISIBLE

    /**
     * A new item is built on every call, so each notification gives the current colour and hint
     * text.
     */
    @Bindable
    fun getFormCodeHint(): MessageBoxViewItem = MessageBoxViewItem(
        colour = rootView.context.getColour(R.color.bt_elvinor_blue),
        message = buildHintSpannable()
    )

    private fun buildHintSpannable(): Spannable {
        val value = getSelectedValue()
        val text = when (value) {
            options[0] /* Form code */ -> {
                "The Elvinor form code is located at the bottom left of the form"
            }
            options[1] /* Form title */ -> {
                "The Elvinor form title is located at the top right of the form"
            }
            else -> {
                // Used for any value that matches neither option; from show this is the string
                // "Elvinor form".
                title
            }
        }

        // The style span runs from 0 to the text length, so it covers the whole hint.
        return SpannableString(text).apply {
            setSpan(
                TextAppearanceSpan(rootView.context, R.style.bt_body),
                0,
                this.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * VISIBLE only for options[1]. If the value matches neither option, both this and the form
     * code visibility are GONE.
     */
    @Bindable
    fun getFormTitleVisibility() = if (getSelectedValue() == options[1]) View.VISIBLE else View.GONE

    fun getSelectedValue(): String {
        // Logs on every read with an empty tag, so each binding refresh writes a debug line.
        DhsLogger.tag("").debug("formCodeTitle: ${formCodeToggle.value}")
        return formCodeToggle.value
    }

    fun onCloseClicked() {
        // Dismisses the bottom sheet passed to the constructor.
        bottomSheetDialog.dismiss()
    }

    companion object {
        /** Possible list of options to select. Order here matches order in the dialog UI */
        val options = listOf(
            "Form code",
            "Form title"
        )

        /**
         * Construct a [FormCodeTitleDialog] and launch from it a context.
         *
         * @param context       [Context] in which the context is part of is a [LifecycleOwner]
         * @param defaultSelect [Int] of the [options] position that should be chosen as default.
         */
        @JvmStatic
        fun show(
            context: Context,
            defaultSelect: Int,
            mainDispatcher: CoroutineDispatcher
        ) {
            // With no lifecycle owner found, the safe calls skip the launch and no dialog is
            // shown, silently.
            val lifecycleOwner = ContextLifecycleResolver.findLifecycleOwner(context)
            lifecycleOwner?.lifecycleScope?.launch(mainDispatcher) {
                val bottomSheetDialog = BottomSheetDialog(context)
                // A missing window throws inside the launched coroutine, after show has already
                // returned.
                val window =
                    bottomSheetDialog.window ?: throw RuntimeException("Failed to get dialog window")

                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )

                val formType = "Elvinor form"
                // The dialog instance is reachable only through the binding set on its root view,
                // which keeps it attached to the content.
                bottomSheetDialog.setContentView(
                    FormCodeTitleDialog(
                        formType,
                        bottomSheetDialog,
                        defaultSelect
                    ).rootView
                )

                // The sheet container is looked up after setContentView; if it is not found, the
                // sheet is shown without the expanded-state setup.
                bottomSheetDialog
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    ?.let { bottomSheetLayout ->
                        BottomSheetBehavior.from(bottomSheetLayout).apply {
                            // Set before show so the sheet opens fully expanded rather than at its
                            // peek height.
                            this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                            this@apply.W(false)
                            s(object :
                                BottomSheetBehavior.BottomSheetCallback() {

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                }

                                // Keeps the sheet expanded whatever state it is moved to
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    if (newState != BottomSheetBehavior.STATE_EXPANDED) {
                                        this@apply.state = BottomSheetBehavior.STATE_EXPANDED
                                    }
                                }
                            })
                        }
                    }
                // Called last, after content and behaviour are configured, inside the same
                // coroutine.
                bottomSheetDialog.show()
            }
        }
    }
}
