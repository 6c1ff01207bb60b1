package obvalin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Setting either year notifies data binding, so bound views update without a rebind.
 */
class ObvaLinViewModel : BaseObservable() {
  @get:Bindable
  var currentFinancialYear: String? = null
    set(value) {
      field = value
      // generated binding id of this property
      notifyPropertyChanged(114)
    }

  @get:Bindable
  var nextFinancialYear: String? = null
    set(value) {
      field = value
      // generated binding id of this property
      notifyPropertyChanged(315)
    }
}
