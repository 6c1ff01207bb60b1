/*
 * Watches the safetyConcernsText key on the JS view model and puts its text, formatted as
 * markdown, into a bindable message item shown in blue.
 */
package au.gov.welsarix.elvinor.expressplus.services.ppe.ui.unabletoupdate

import android.content.Context

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.resolveColor
import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeViewModel
import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem
import au.gov.welsarix.centrelinkexpressplus.R

class UnableToUpdateViewObservable(
        val context: Context,
        val jsViewModel: PpeViewModel) : AbstractBaseObservable(jsViewModel) {

    @get:Bindable
    val messageItem = MarkDownTextMessageViewItem(viewModel = jsViewModel.getMainViewModel())

    /**
     * Null keeps the previous text. Otherwise the view model formats the string as markdown, and
     * the colour is resolved from bt_elvinor_blue on every update.
     */
    fun updateSafetyConcerns(value: String?) {
        value?.let {
            messageItem.updateText(jsViewModel.formatMarkdown(value), resolveColor(context, R.color.bt_elvinor_blue))
        }
    }

    companion object {
        @JvmStatic
        fun onSafetyConcernsData(observable: UnableToUpdateViewObservable, value: String?) {
            observable.updateSafetyConcerns(value)
        }
    }

    /**
     * Only one key is observed; the list holds the single id that observe returns for it.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe<String>("safetyConcernsText") { onSafetyConcernsData(this, it) }
        )
    }
}
