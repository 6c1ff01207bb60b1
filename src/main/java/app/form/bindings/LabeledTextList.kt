/*
 * Binds a label and a list of strings to a view, with visibility derived from the list and a
 * hidden flag. update sets all three from a map, defaulting missing or wrongly typed keys to "",
 * an empty list and false.
 */
package app.form.bindings

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.mapping.asStringList

class LabeledTextList : BaseObservable() {
  @get:Bindable
  var values: List<String> = listOf()
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(539)
        notifyPropertyChanged(545)
      }
    }

  /**
   * VISIBLE only when not hidden and the list has entries. For example, hidden=false with an empty
   * list gives GONE.
   */
  @get:Bindable
  val visibility: Int
    get() = if (!hidden && values.isNotEmpty()) View.VISIBLE else View.GONE

  var label: String = ""
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(270)
        notifyPropertyChanged(274)
      }
    }

  var hidden: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(545)
      }
    }

  fun update(labeledTextListJs: Map<String, Any?>?) {
    if (labeledTextListJs == null) {
      return
    }

    label = labeledTextListJs["label"] as? String ?: ""
    values = labeledTextListJs["value"].asStringList() ?: listOf()
    hidden = labeledTextListJs["hidden"] as? Boolean ?: false
  }
}
