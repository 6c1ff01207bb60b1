/*
 * Holds a labelled, hideable section of DateClaimField rows built from a map. update sets the
 * label and hidden flag, then turns the "value" list into rows, each filled by its own update.
 * firstItem and secondItem read through getItem, so a view can bind two fixed slots whether or not
 * the rows exist.
 */
package app.form.bindings

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.mapping.asMapList

class FieldSection : BaseObservable() {
  private var source: Map<String, Any?>? = null
  private var _items: Array<DateClaimField>? = null

  @get:Bindable
  var label: String = ""
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(270)
        notifyPropertyChanged(545)
      }
    }

  var hidden: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(545)
      }
    }

  /**
   * A null assignment is ignored, so the earlier rows stay and no notification is sent.
   */
  var items: Array<DateClaimField>?
    get() = _items
    set(value) {
      if (value != null) {
        _items = value
        notifyPropertyChanged(469)
        notifyPropertyChanged(470)
      }
    }

  /**
   * Falls back to a new blank row when there are no rows or the index is past the end. For
   * example, with one row, secondItem returns a fresh empty DateClaimField on every read.
   */
  fun getItem(index: Int): DateClaimField {
    val defaultValue = DateClaimField()
    val value = _items ?: return defaultValue

    return if (value.size > index) value[index] else defaultValue
  }

  @get:Bindable
  val firstItem: DateClaimField
    get() = getItem(0)

  @get:Bindable
  val secondItem: DateClaimField
    get() = getItem(1)

  /**
   * A null list leaves the current rows in place, while an empty list replaces them with an empty
   * array.
   */
  fun setItemsFromList(value: List<Map<String, Any?>>?) {
    if (value == null) {
      return
    }
    items = value.map { item ->
      DateClaimField().apply {
        update(item)
      }
    }.toTypedArray()
  }

  fun update(fieldSectionJs: Map<String, Any?>?) {
    if (fieldSectionJs == null) {
      return
    }
    source = fieldSectionJs
    label = fieldSectionJs["label"] as? String ?: ""
    hidden = fieldSectionJs["hidden"] as? Boolean ?: false
    setItemsFromList(fieldSectionJs["value"]?.asMapList())
  }
}
