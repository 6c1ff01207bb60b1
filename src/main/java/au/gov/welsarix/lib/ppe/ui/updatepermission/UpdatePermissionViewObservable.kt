/*
 * Builds the update-permission list. The body text, safety-concerns text and modify-permission
 * button values from the view model each append an item to one shared list. The list reaches the
 * adapter only when the button callback runs. Markdown strings are converted by the PpeViewModel
 * first.
 */
package au.gov.welsarix.lib.ppe.ui.updatepermission

import android.content.Context
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.ppe.PpeViewModel
import au.gov.welsarix.lib.ppe.viewitems.MarkDownTextMessageViewItem
import au.gov.welsarix.widget.adapters.DhsRecyclerViewAdapter
import au.gov.welsarix.widget.models.TextMessageViewModel
import common.app.base.lib.ppe.adapters.MarkDownTextMessageViewBinder
import common.app.base.lib.ppe.adapters.SpannedTextViewBinder
import common.app.base.lib.ppe.items.SpannedTextViewItem
import common.app.base.ui.cards.ButtonElement
import app.core.common.widget.items.CardListElement
import shared.app.common.ui.layout.ItemSpacing

class UpdatePermissionViewObservable(
  private val context: Context,
  private val jsViewModel: PpeViewModel
) : AbstractBaseObservable(jsViewModel) {

  /**
   * Public so the fragment can attach it to its RecyclerView.
   */
  val adapter: DhsRecyclerViewAdapter = DhsRecyclerViewAdapter()

  /**
   * Items appear in the order the callbacks run. Each non-null value appends a new item, and no
   * item is ever removed.
   */
  private val items: MutableList<CardListElement> = mutableListOf()

  /**
   * Pairs each item type key with the binder that draws items of that type.
   */
  init {
    adapter.registerAdapter(SpannedTextViewItem.viewType(), SpannedTextViewBinder())
    adapter.registerAdapter(MarkDownTextMessageViewItem.classHash, MarkDownTextMessageViewBinder())
  }

  override fun getObservableIds() = listOf(
    viewModel.observe("updatePermissionBodyText", callback = ::addBodyText),
    viewModel.observe("safetyConcernsText", callback = ::addSafetyConcernsBanner),
    viewModel.observe("modifyPermissionButton", callback = ::initModifyPermissionButton)
  )

  private fun initModifyPermissionButton(value: Map<String, Any?>?) {

    value?.let {
      // The button's action is forwarded to the JS engine
      items.add(ButtonElement(it) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, it)
      })
    }

    // Also runs for a null value, so any body text and banner already collected are shown without
    // a button.
    adapter.setData(items)
  }

  private fun addBodyText(value: String?) {
    value?.let {
      val convertMarkdown = jsViewModel.convertMarkdown(value)
      items.add(SpannedTextViewItem(convertMarkdown))
    }
  }

  private fun addSafetyConcernsBanner(value: String?) {
    value?.let {
      val convertMarkdown = jsViewModel.convertMarkdown(it)
      val bannerViewItem = MarkDownTextMessageViewItem(
        TextMessageViewModel.BannerLevel.INFORMATION.getBannerColour(context),
        convertMarkdown,
        ItemSpacing(bottom = 16)
      )

      items.add(bannerViewItem)
    }
  }
}
