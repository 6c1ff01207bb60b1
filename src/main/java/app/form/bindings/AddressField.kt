/*
 * Binds an address block to a view, filled from a map by update: label and edit action come from
 * top-level keys, TEXT entries in "content" go to the text observable, and entries labelled
 * Latitude or Longitude set the coordinates. update stores the listener that onClick later calls
 * with the edit action, so clicks do nothing before update. The location view is shown only when
 * both coordinates are non-empty.
 */
package app.form.bindings

import android.text.TextUtils
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable
import app.mapping.asMapList

class AddressField : BaseObservable() {
  @Bindable
  var label: String? = null
  val texts = DhsLabelObservable()
  var editAction: String? = null

  var listener: ((String) -> Unit)? = null

  var latitude: String? = null
    private set
  var longitude: String? = null
    private set

  fun hasLocation() = !latitude.isNullOrEmpty() && !longitude.isNullOrEmpty()

  fun getLocationVisibility() = if (hasLocation()) View.VISIBLE else View.GONE

  /**
   * Gives the "value" of the list's first entry when it is a String, and null for a null list or a
   * value of any other type.
   */
  fun extractValue(list: List<Map<String, Any?>>?): String? {
    val value = list?.get(0)?.get("value")
    return if (value is String) value else null
  }

  fun onClick() {
    if (!TextUtils.isEmpty(editAction)) {
      editAction?.let { listener?.invoke(it) }
    }
  }

  /**
   * A null map changes nothing, and the earlier listener is kept. Coordinates are only assigned
   * when a matching entry appears, so values from an earlier call stay if a later map omits them.
   */
  fun update(addressJs: Map<String, Any?>?, listener: ((String) -> Unit)?) {
    if (addressJs == null) {
      return
    }

    this.listener = listener
    label = addressJs["label"] as? String
    editAction = addressJs["editAction"] as? String
    notifyPropertyChanged(270)

    val list = addressJs["content"]?.asMapList()
    list?.forEach { map ->
      if (map["type"] == "TEXT") {
        (map["value"] as? String)?.let {
          texts.setOptionalLabel(it)
        }
      } else {
        // Any label other than Latitude or Longitude is skipped.
        when (map["label"]) {
          "Latitude" -> latitude = extractValue(map["content"]?.asMapList())
          "Longitude" -> longitude = extractValue(map["content"]?.asMapList())
        }
      }
    }
  }
}
