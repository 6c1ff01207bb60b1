/*
 * A form control that inflates a fixed layout of four text views (label, placeholder value,
 * selected-value dropdown and hint) and copies a SpinnerViewModel's LiveData onto them.
 * bindViewModel must run before a tap can do anything, because until then onClick finds no options
 * and returns. A tap opens a single-choice AlertDialog built from the view model's options and
 * passes the picked index back through select. The highlighted and valuePresent flags remember the
 * last state applied, so backgrounds and visibilities change only on a transition.
 */
package au.gov.welsarix.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import app.core.base.resources.generated.LayoutIds
import app.core.base.resources.generated.NotificationIcons
import app.core.base.ui.model.SpinnerViewModel

class DhsSpinner(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), View.OnClickListener {

    // The child views only exist once the layout has been inflated
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(LayoutIds.dhsSpinner, this, true)
    }

    /**
     * Kotlin runs init blocks and property initializers in textual order, so these lookups see the
     * inflated children; indices 0 to 3 must match the layout's child order, and a non-TextView
     * child throws ClassCastException at construction.
     */
    private val labelView: TextView = getChildAt(0) as TextView
    private val valueView: TextView = getChildAt(1) as TextView
    private val dropdownView: TextView = getChildAt(2) as TextView
    private val hintView: TextView = getChildAt(3) as TextView
    /**
     * Stays null until bindViewModel, and onClick treats null as having no options.
     */
    private var viewModel: SpinnerViewModel? = null
    /**
     * Both flags start false, so a first false highlight or empty selection changes nothing, while
     * a first true or non-empty value applies the change.
     */
    private var highlighted = false
    private var valuePresent = false

    init {
        setOnClickListener(this)
    }

    fun bindViewModel(viewModel: SpinnerViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel

        // Each observer ignores null so the field keeps its last value, and all observers are
        // scoped to lifecycleOwner; calling bindViewModel again adds a further set of observers.
        viewModel.labelVisibility().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            labelView.visibility = it
        })
        viewModel.labelText().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            labelView.text = it
        })
        // labelText and labelSpannedText both write labelView.text, so whichever emits last is
        // shown.
        viewModel.labelSpannedText().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            labelView.text = it
        })
        viewModel.spinnerVisibility().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            // This sets visibility on the whole control rather than on one child.
            visibility = it
        })
        viewModel.valueText().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            valueView.text = it
        })
        viewModel.hintText().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            hintView.text = it
        })
        viewModel.hintVisibility().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            hintView.visibility = it
        })
        viewModel.isHighlighted().observe(lifecycleOwner, Observer {
            if (it == null) return@Observer
            // Example: true then true swaps the backgrounds once, and a later false restores the
            // default backgrounds on both views.
            if (it == true) {
                if (!highlighted) {
                    highlighted = true
                    ViewCompat.setBackground(valueView,
                        ContextCompat.getDrawable(context, NotificationIcons.highlightedBackground))
                    ViewCompat.setBackground(dropdownView,
                        ContextCompat.getDrawable(context, NotificationIcons.highlightedBackground))
                }
            } else if (highlighted) {
                highlighted = false
                ViewCompat.setBackground(valueView,
                    ContextCompat.getDrawable(context, NotificationIcons.defaultBackground))
                ViewCompat.setBackground(dropdownView,
                    ContextCompat.getDrawable(context, NotificationIcons.defaultBackground))
            }
        })
        viewModel.selectedText().observe(lifecycleOwner, Observer {
            // A null or empty selection shows the placeholder value view and hides the dropdown
            // text; any non-empty text does the reverse.
            if (it != null && it.isNotEmpty()) {
                if (!valuePresent) {
                    valuePresent = true
                    valueView.visibility = GONE
                    dropdownView.visibility = VISIBLE
                }
            } else if (valuePresent) {
                valuePresent = false
                valueView.visibility = VISIBLE
                dropdownView.visibility = GONE
            }
            // This runs on every emission, so a null selection also clears the dropdown text.
            dropdownView.text = it
        })
    }

    override fun onClick(v: View?) {
        val list = viewModel?.options() ?: emptyArray()

        // With no options, or before binding, the tap opens nothing.
        if (list.isEmpty()) return

        val checked = viewModel?.selectedIndex() ?: 0

        with(AlertDialog.Builder(context)) {
            // Picking an item forwards its position in the list and closes the dialog at once,
            // with no confirm step.
            setSingleChoiceItems(list, checked) { dialog, which ->
                viewModel?.select(which)
                dialog.dismiss()
            }
            // The title is the placeholder value text, not the label.
            setTitle(valueView.text)
            create().show()
        }
    }
}
