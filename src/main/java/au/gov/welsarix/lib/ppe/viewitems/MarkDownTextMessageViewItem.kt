/*
 * Holds a data-bound text row with a colour, a derived visibility and an optional link whose
 * clicks go to a handler. Text changes notify text and visibility at once, while colour
 * notifications are posted to the main dispatcher.
 */
package au.gov.welsarix.lib.ppe.viewitems

import android.text.TextUtils
import android.view.View

import androidx.databinding.Bindable

import au.gov.welsarix.lib.ppe.BR
import app.shared.lib.ui.items.BaseViewItem
import shared.app.common.ui.layout.ItemSpacing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class MarkDownTextMessageViewItem constructor(
  colour: Int = 0,
  initLabel: CharSequence = "",
  val data: ItemSpacing? = null
) : BaseViewItem() {
  companion object {
    /**
     * Hash of the companion's class name, used as this item's view type.
     */
    val classHash = this::class.java.name.hashCode()
  }

  /**
   * All instances of this class report the same view type.
   */
  override fun getViewType(): Int = classHash

  var hidden: Boolean = false
  var link: String = ""
  var clickHandler : ((String) -> Unit)? = null

  @get:Bindable
  var colour: Int = colour
    set(value) {
      if (field != value) {
        field = value
        // Notify on the main thread
        GlobalScope.launch(Dispatchers.Main) {
          notifyPropertyChanged(BR.colour)
        }

      }
    }

  @get:Bindable
  var text: CharSequence =initLabel
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(BR.text)
        // Visibility depends on text, so it is announced along with it; changing hidden alone
        // announces nothing.
        notifyPropertyChanged(BR.visibility)
      }
    }

  fun onClick() {
    // A click with an empty link, or with no handler set, does nothing.
    if (! TextUtils.isEmpty(link) ) {
      clickHandler?.invoke(link)
    }
  }

  @Bindable
  fun getVisibility(): Int = if (hidden || TextUtils.isEmpty(text)) View.GONE else View.VISIBLE

  fun update(text: CharSequence, colour: Int) {
    this.text = text
    this.colour = colour
    // These fire even when the text is unchanged and the setter skipped its own notifications.
    notifyPropertyChanged(BR.text)
    notifyPropertyChanged(BR.visibility)
  }
}
