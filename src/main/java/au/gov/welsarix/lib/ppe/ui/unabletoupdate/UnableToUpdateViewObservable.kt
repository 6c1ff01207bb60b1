/*
 * Holds one bindable message item for the unable-to-update screen. Each new safetyConcernsText
 * value from the view model is converted from Markdown by the PpeViewModel and written into that
 * same item, with the information banner background colour.
 */
package au.gov.welsarix.lib.ppe.ui.unabletoupdate

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.ppe.PpeViewModel
import au.gov.welsarix.lib.ppe.viewitems.MarkDownTextMessageViewItem
import common.app.base.lib.ppe.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.getColorCompat

internal class UnableToUpdateViewObservable(
  private val context: Context,
  private val jsViewModel: PpeViewModel
) : AbstractBaseObservable(jsViewModel) {

  @Bindable
  val messageViewItem = MarkDownTextMessageViewItem()

  override fun getObservableIds() = listOf(
    viewModel.observe("safetyConcernsText", callback = ::onSafetyConcernsChanged)
  )

  private fun onSafetyConcernsChanged(value: String?) {
    // A null value returns early, so the item keeps whatever it last showed.
    val safetyConcernsText = value ?: return
    messageViewItem.update(jsViewModel.convertMarkdown(safetyConcernsText), context.getColorCompat(R.color.bannerInformationBackground))
  }
}
