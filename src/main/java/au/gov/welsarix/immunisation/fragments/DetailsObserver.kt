/*
 * LiveData observer that hands each emitted list of label-text items, null included, straight to a
 * LabelTextListView's setValues.
 */
package au.gov.welsarix.immunisation.fragments

import androidx.lifecycle.Observer
import au.gov.welsarix.widget.ui.LabelTextListView
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class DetailsObserver(private val view: LabelTextListView) : Observer<List<LabelTextItem>?> {

    override fun onChanged(details: List<LabelTextItem>?) {
        view.setValues(details)
    }
}
