package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import shared.app.lib.ui.holders.SelectInput

/** Binding of layout/sd_study_period_item: a study period, ticked when chosen; a tap flips it. */
class SdStudyPeriodItemBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {

    private val box = root as CheckBox
    private var item: SelectInput? = null
    private var dirty = true

    init {
        root.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId != BindingVariables.item) return false
        item = variable as SelectInput?
        invalidateAll()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        val item = item
        updateRegistration(0, item)
        if (item == null) return
        box.text = item.label
        box.isChecked = item.checked
        box.setOnClickListener { item.toggle() }
    }
}
