package au.gov.welsarix.update.employment.income.databinding

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.shared.core.features.updateincome.ui.resources.BindingVariables
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DropdownModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ExplanationTextModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsSpannableText
import au.gov.welsarix.update.employment.income.viewobservables.NextCancelViewObservable
import au.gov.welsarix.widget.models.TextMessageViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

/**
 * Base of the update employment income screens' bindings (update_income_fragment_*, mapped by
 * [UpdateIncomeBinderMapper]): the screen's view observable (variable viewObservable), the layout's
 * views with expressions (tags binding_1 … binding_N) and the models they show, which rebind the
 * views when they change (and a typed text changes its field). A next/cancel screen's binding_1 is Next and binding_2 Cancel (unless
 * [nextCancel] is false: the receipt shows neither); a layout's own binding binds the rest in [bind]. The screens also attach their edit texts (by id): a finished
 * edit goes to the flow as well.
 */
abstract class UpdateIncomeScreenBinding(component: DataBindingComponent?, root: View, bindingCount: Int) :
    ViewDataBinding(component, root, FIELD_COUNT) {

    var viewObservable: Any? = null
        private set
    private val views: Array<Any?> = mapBindings(component, root, bindingCount, null, null)
    private var dirty = true
    private var field = 0
    private val typedInto = HashSet<EditText>()

    init {
        for (i in 1 until views.size) (views[i] as View?)?.tag = null
        setRootTag(root)
        invalidateAll()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <V : View> view(index: Int): V? = views.getOrNull(index) as V?

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == BindingVariables.viewObservable) {
            viewObservable = variable
            invalidateAll()
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        field = 0
        val data = viewObservable ?: return
        if (nextCancel && data is NextCancelViewObservable) {
            button(1, data.nextButton)
            button(2, data.cancelButton)
        }
        bind(data)
    }

    protected open val nextCancel = true

    /** The layout's own views. */
    protected abstract fun bind(data: Any)

    private fun watch(model: Observable?) {
        if (field < FIELD_COUNT) updateRegistration(field++, model)
    }

    private fun watch(model: LiveData<*>?) {
        if (field < FIELD_COUNT) updateLiveDataRegistration(field++, model)
    }

    protected fun label(index: Int, model: DhsLabelObservable) {
        watch(model)
        view<TextView>(index)?.apply {
            TextViewCompat.setTextAppearance(this, model.textStyle)
            text = model.label
            visibility = model.visibility
        }
    }

    protected fun label(index: Int, model: DhsSpannableText) {
        watch(model.text)
        watch(model.visibility)
        view<TextView>(index)?.apply {
            text = model.text.value
            visibility = model.visibility.value ?: View.GONE
        }
    }

    /** Rendered markdown; its links are tappable. */
    protected fun label(index: Int, model: DhsMarkDownTextViewObservable) {
        watch(model)
        view<TextView>(index)?.apply {
            text = model.text
            visibility = model.textVisibility
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    protected fun label(index: Int, model: TextMessageViewModel) {
        watch(model)
        view<TextView>(index)?.apply {
            text = model.label
            visibility = model.getVisibility()
        }
    }

    protected fun button(index: Int, model: ButtonModel) {
        watch(model)
        view<TextView>(index)?.apply {
            text = model.getLabel()
            visibility = model.getVisibility()
            setOnClickListener { model.onClick() }
        }
    }

    /**
     * A field: its label (at [index]), its edit text (the view after it: what the user types is the
     * field's value, which tells the flow) and its error (the view after that).
     */
    protected fun field(index: Int, model: TextFieldModel) {
        watch(model)
        label(index, model)
        val editText = view<EditText>(index + 1) ?: return
        if (typedInto.add(editText)) {
            editText.doAfterTextChanged { model.value = it?.toString() ?: "" }
        }
        val value = model.value ?: ""
        if (value != editText.text.toString()) editText.setText(value)
    }

    private fun label(index: Int, model: ExplanationTextModel) {
        view<TextView>(index)?.apply {
            text = model.getLabel()
            visibility = if (text.isEmpty()) View.GONE else model.getVisibility()
        }
        view<TextView>(index + 2)?.apply {
            text = model.error
            visibility = if (model.isErrorVisible()) View.VISIBLE else View.GONE
        }
    }

    /** One radio button an option: a tap chooses it. */
    protected fun options(index: Int, model: DropdownModel) {
        watch(model)
        val group = view<RadioGroup>(index) ?: return
        group.removeAllViews()
        model.values.forEachIndexed { i, label ->
            group.addView(RadioButton(group.context).apply {
                text = label
                isChecked = i == model.selectedIndex
                setOnClickListener { model.onOptionSelected(i) }
            })
        }
    }

    /** A question (its label at [index], the error two after): one radio button an option, a tap chooses it. */
    protected fun options(index: Int, model: SelectionListModel) {
        watch(model)
        label(index, model)
        val group = view<RadioGroup>(index + 1) ?: return
        group.removeAllViews()
        model.options.getModels().forEachIndexed { i, option ->
            group.addView(RadioButton(group.context).apply {
                text = option.getLabel()
                isChecked = option.isSelected()
                setOnClickListener { model.onIndexChanged(i) }
            })
        }
    }

    /**
     * A date field: its label, the date the script holds (a typed date is chosen when the
     * keyboard's done key is pressed) and its error.
     */
    protected fun date(index: Int, model: DatePickerModel) {
        watch(model)
        label(index, model)
        val editText = view<EditText>(index + 1) ?: return
        if (model.getValue() != editText.text.toString()) editText.setText(model.getValue())
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) model.selectDate(v.text.toString())
            false
        }
    }

    private companion object {
        const val FIELD_COUNT = 24
    }
}
