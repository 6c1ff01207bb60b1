/*
 * Holds the text, colour and visibility state of a tappable message banner for data binding,
 * filling it from a loosely typed map in update. The label and hidden setters report visibility as
 * changed as well as their own property, because getVisibility derives from both. A colour change
 * is reported on the main thread, while the other notifications go out on the calling thread. The
 * tap listener and tap text that update stores are read later by onClick.
 */
package au.gov.welsarix.widget.models

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.Bindable
import g.a.b.d.k.BindingVariables
import g.a.b.d.k.ResIds
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.shared.core.ui.utils.ContextUtils
import g.a.b.u.p.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class TextMessageViewModel(colour: Int = 0, initLabel: String = "") :
  BaseViewModel() {

  private var tapListener: ((String) -> Unit)? = null
  private var onTappedText: String = ""

  @get:Bindable
  var colour: Int = colour
    set(value) {
      if (field != value) {
        field = value
        // Colour change is notified on the main thread
        GlobalScope.launch(Dispatchers.Main) {
          notifyPropertyChanged(BindingVariables.colour)
        }
      }
    }

  @get:Bindable
  var label: String = initLabel
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(BindingVariables.label)
        // Visibility is derived from the label, so an empty label hides the banner.
        notifyPropertyChanged(BindingVariables.visibility)
      }
    }

  var hidden = false
    set(value) {
      if (field != value) {
        field = value
        notifyPropertyChanged(BindingVariables.visibility)
      }
    }

  @Bindable
  fun getVisibility(): Int {
    // Hidden wins over the label: a non-empty label with hidden set to true still gives GONE.
    return if (hidden || TextUtils.isEmpty(label)) View.GONE else View.VISIBLE
  }

  override fun getViewModelId(): Int {
    return viewModelId
  }

  fun onClick() {
    // A banner with no tap text ignores clicks even when a listener is set.
    if (!TextUtils.isEmpty(onTappedText)) {
      tapListener?.invoke(onTappedText)
    }
  }

  fun update(context: Context, data: Map<String, Any>?, tapListener: ((String) -> Unit)? = null) {
    // The listener is replaced before the null check, so a call with null data still swaps or
    // clears it and leaves all other state unchanged.
    this.tapListener = tapListener
    data ?: return
    (data["level"] as String?)?.also {
      try {
        // valueOf needs the exact constant name, so "warning" throws and is logged, and the
        // previous colour is kept.
        val bannerLevel = BannerLevel.valueOf(it)
        colour = bannerLevel.getBannerColour(context)
      } catch (e: IllegalArgumentException) {
        Logger.withTag("TextMessageViewModel").error(e, "Failed to convert '$it into a BannerLevel enum")
      }
    }
    label = extractText(data)
    // A missing or non-Boolean entry shows the banner, and a missing or non-String tap entry
    // disables clicks.
    hidden = data["hidden"] as? Boolean ?: false
    onTappedText = data["onTapped"] as? String ?: ""
  }

  fun extractText(map: Map<String, Any>): String = when {
    // "value" takes precedence, and there is no fallback: for {"value": 5, "label": "Hi"} the
    // result is "".
    map.containsKey("value") -> { map["value"] as? String ?: "" }
    map.containsKey("label") -> { map["label"] as? String ?: "" }
    else -> {
      Logger.withTag("TextMessageViewModel").warn("Failed to find label or value in map: $map")
      ""
    }
  }

  fun setLabelAndColour(text: String, newColour: Int) {
    this.label = text
    this.colour = newColour
    // These fire even when text equals the current label, in which case the setter notified
    // nothing.
    notifyPropertyChanged(BindingVariables.label)
    notifyPropertyChanged(BindingVariables.visibility)
  }

  enum class BannerLevel(private val bannerColourRes: Int) {
    INFORMATION(ResIds.infoColour),
    WARNING(ResIds.warningColour),
    ERROR(ResIds.errorColour);

    fun getBannerColour(context: Context): Int = ContextUtils.getColour(context, bannerColourRes)
  }

  companion object {
    /**
     * Computed once and returned for every instance, including instances of subclasses.
     */
    private val viewModelId = javaClass.name.hashCode()
  }
}
