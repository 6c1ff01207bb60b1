package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import au.gov.welsarix.tortaren.viewobservables.NextCancelViewObservable
import au.gov.welsarix.tortaren.viewobservables.OptionViewObservable

/**
 * Base of the study details module's bindings (its DataBinderMapperImpl maps each layout to one):
 * the layout's views with expressions (tags binding_1 … binding_N), the screen's observable (set
 * under viewObservable, observable or item) and the models it shows, which rebind the views when
 * they change. The views every question screen shares: binding_1 next and binding_2 cancel (a
 * NextCancelViewObservable), binding_3 the options (an OptionViewObservable); a layout's own
 * binding binds the rest in [bind]. A layout without those views binds only what it has.
 */
abstract class SdBinding(component: DataBindingComponent?, root: View, bindingCount: Int) :
    ViewDataBinding(component, root, FIELD_COUNT) {

    private val views: Array<Any?> = mapBindings(component, root, bindingCount, null, null)
    private var data: Any? = null
    private var dirty = true
    private var field = 0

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
        if (variableId == BindingVariables.viewObservable || variableId == BindingVariables.observable ||
            variableId == BindingVariables.item) {
            data = variable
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
        val data = data ?: return
        watch(data as? Observable)
        if (data is NextCancelViewObservable) {
            button(1, data.nextButtonViewModel)
            button(2, data.cancelButtonViewModel)
        }
        if (data is OptionViewObservable) {
            options(3, data.optionsViewModel)
        }
        bind(data)
    }

    /** The layout's own views. */
    protected open fun bind(data: Any) {}

    /** A change of the model rebinds the views. */
    protected fun watch(model: Observable?) {
        if (field < FIELD_COUNT) updateRegistration(field++, model)
    }

    protected fun text(index: Int, text: CharSequence?) {
        view<TextView>(index)?.text = text
    }

    protected fun label(index: Int, model: DhsLabelObservable) {
        watch(model)
        view<TextView>(index)?.apply {
            text = model.label
            visibility = model.visibility
        }
    }

    protected fun label(index: Int, model: IconButtonModel) {
        watch(model)
        view<TextView>(index)?.apply {
            text = model.getLabel()
            visibility = model.getHiddenVisibility()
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

    /** One radio button an option: a tap selects it. */
    protected fun options(index: Int, model: SelectionListModel) {
        watch(model)
        val group = view<RadioGroup>(index) ?: return
        group.removeAllViews()
        model.options.getModels().forEachIndexed { i, option ->
            group.addView(RadioButton(group.context).apply {
                text = option.getLabel()
                isChecked = option.isSelected()
                setOnClickListener { model.onIndexChanged(i) }
            })
        }
    }

    /** The script's value, unless the field already shows it; the screen attaches the field. */
    protected fun field(index: Int, model: TextFieldModel) {
        watch(model)
        val editText = view<EditText>(index) ?: return
        val value = model.value ?: ""
        if (value != editText.text.toString()) editText.setText(value)
    }

    /** The date the script holds; a typed date is chosen when the keyboard's done key is pressed. */
    protected fun date(index: Int, model: DatePickerModel) {
        watch(model)
        val editText = view<EditText>(index) ?: return
        editText.hint = model.getLabel()
        editText.error = model.error.ifEmpty { null }
        if (model.getValue() != editText.text.toString()) editText.setText(model.getValue())
        editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) model.selectDate(v.text.toString())
            false
        }
    }

    private companion object {
        const val FIELD_COUNT = 16
    }
}
