/*
 * Data binding adapter that lets layouts set labelTextListEntries on a LabelTextListView. The
 * entries, which may be null, are passed on together with a fixed item layout.
 */
package app.binding

import androidx.databinding.BindingAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView
import au.gov.welsarix.centrelinkexpressplus.R

object LabelTextListBindings {

    @BindingAdapter("labelTextListEntries")
    @JvmStatic
    fun bindEntries(labelTextListView: LabelTextListView, entries: List<IconButtonModel>?) {
        labelTextListView.setEntries(entries, R.layout.aac_dashboard_label_text_item)
    }
}
