/*
 * A LinearLayout that rebuilds its children from a list of items, inflating one data-bound row per
 * item from the given layout and binding the item to it.
 */
package au.gov.welsarix.widget.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.core.base.resources.generated.BindingVariables
import app.core.base.resources.generated.LayoutIds
import app.core.base.ui.helper.ViewUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LabelTextListView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    fun setValues(values: List<LabelTextItem>?, layoutID: Int = LayoutIds.labelTextItem) {
        // The rebuild runs on the main thread, possibly after setValues has returned, and is not
        // tied to any lifecycle.
        GlobalScope.launch(Dispatchers.Main) {
            removeAllViews()

            // Null hides the view, while an empty list shows it with no rows.
            if (values == null) {
                ViewUtils.hide(this@LabelTextListView)
            } else {
                ViewUtils.show(this@LabelTextListView)

                for (k in values) {
                    val binding: ViewDataBinding =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context),
                            layoutID, this@LabelTextListView, false
                        )

                    // The row layout must declare the item binding variable; otherwise setVariable
                    // returns false and the row stays unbound.
                    binding.setVariable(BindingVariables.item, k)

                    addView(binding.root)
                }
            }
        }
    }
}
