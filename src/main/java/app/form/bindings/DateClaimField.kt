/*
 * Holds three bindable labels and a hidden flag for one date and claim row, all set together from
 * a map by update. Each setter sends change notifications only when the value actually differs, so
 * repeating the same data causes no rebinding.
 */
package app.form.bindings

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class DateClaimField : BaseObservable() {
  @get:Bindable
  var dateLabel: String = ""
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(270)
        notifyPropertyChanged(274)
      }
    }

  @get:Bindable
  var claimedLabel: String = ""
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(270)
        notifyPropertyChanged(274)
      }
    }

  @get:Bindable
  var amountLabel: String = ""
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
    // A missing or wrongly typed key resets the field to its default ("" or false) instead of
    // keeping the old value.
    dateLabel = labeledTextListJs["dateLabel"] as? String ?: ""
    claimedLabel = labeledTextListJs["claimedLabel"] as? String ?: ""
    amountLabel = labeledTextListJs["amountLabel"] as? String ?: ""
    hidden = labeledTextListJs["hidden"] as? Boolean ?: false
  }
}
