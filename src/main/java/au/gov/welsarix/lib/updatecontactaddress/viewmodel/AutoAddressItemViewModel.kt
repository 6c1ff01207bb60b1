/*
 * Models one row in an address suggestion list. A tap reports the row's position to the parent
 * AutoAddressViewModel. Text ending in "find my address." gets a magnifying glass and the search
 * colour.
 */
package au.gov.welsarix.lib.updatecontactaddress.viewmodel

import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.util.Locale

import shared.app.core.lib.bridge.TextColours

class AutoAddressItemViewModel(
  private val parentModel: AutoAddressViewModel,
  @field:Bindable val text: String,
  val position: Int,
) : BaseObservable() {

  /**
   * Both colours are resolved once, at construction, from the parent's context.
   */
  private val normalTextColour = ContextCompat.getColor(parentModel.context, TextColours.normal)
  private val searchTextColour = ContextCompat.getColor(parentModel.context, TextColours.search)

  private fun isCantFindAddress(): Boolean {
    // Lowercasing makes the match case-insensitive, so "I Can't Find My Address." counts.
    return text.lowercase(Locale.getDefault()).endsWith("find my address.")
  }

  @get:Bindable
  val magnifyingGlassVisibility: Int
    get() = when (isCantFindAddress()) {
      true -> View.VISIBLE
      // GONE rather than INVISIBLE, so ordinary rows reserve no space for the icon.
      false -> View.GONE
    }

  @get:Bindable
  val textColour: Int
    get() = when (isCantFindAddress()) {
      true -> searchTextColour
      false -> normalTextColour
    }

  fun onClick() {
    parentModel.itemClicked(position)
  }
}
