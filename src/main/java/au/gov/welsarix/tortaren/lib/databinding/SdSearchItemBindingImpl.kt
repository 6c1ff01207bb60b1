package au.gov.welsarix.tortaren.lib.databinding

import android.view.View
import android.widget.CheckedTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.base.studydetails.res.BindingVariables
import io.reactivex.subjects.Subject
import shared.app.base.ui.model.SearchItem

/**
 * Binding of layout/sd_search_item: one search result (its label, checked when it is the one
 * picked); a tap sends the row's position to the adapter's click subject.
 */
class SdSearchItemBindingImpl(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 1) {

    private val label = root as CheckedTextView
    private var item: SearchItem? = null
    private var position = 0
    private var clicks: Subject<Int>? = null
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

    @Suppress("UNCHECKED_CAST")
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            BindingVariables.item -> item = variable as SearchItem?
            BindingVariables.position -> position = variable as Int
            BindingVariables.itemClickSubject -> clicks = variable as Subject<Int>?
            else -> return false
        }
        invalidateAll()
        return true
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        invalidateAll()
        return true
    }

    override fun executeBindings() {
        dirty = false
        val item = item ?: return
        updateLiveDataRegistration(0, item.selected)
        label.text = item.item.label
        label.isChecked = item.selected.value == true
        val position = position
        val clicks = clicks
        label.setOnClickListener { clicks?.onNext(position) }
    }
}
