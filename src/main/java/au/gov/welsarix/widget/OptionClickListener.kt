/*
 * Adapts a view click into a call of the selection callback with its bound option.
 */
package au.gov.welsarix.widget

import android.view.View
import au.gov.welsarix.elvinor.common.model.Option

class OptionClickListener(private val onOptionSelected: (Option) -> Unit, private val option: Option) : View.OnClickListener {
    override fun onClick(view: View?) {
        onOptionSelected(option)
    }
}
