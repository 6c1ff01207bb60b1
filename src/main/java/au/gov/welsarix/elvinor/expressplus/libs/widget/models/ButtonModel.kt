package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.text.TextUtils
import android.view.View
import androidx.databinding.Bindable
import app.models.ObservableModel

/**
 * A button driven by a script field map: "label", "hidden", and "onTapped", the action a tap hands
 * to the listener.
 */
open class ButtonModel : ObservableModel() {
    private var fieldJs: Map<String, Any?>? = null
    private var listener: ((String) -> Unit)? = null

    @Bindable
    fun getLabel(): String = fieldJs?.get("label")?.toString() ?: ""

    @Bindable
    fun isHidden(): Boolean = fieldJs?.get("hidden") as? Boolean ?: false

    @Bindable
    fun getVisibility(): Int = if (isHidden()) View.GONE else View.VISIBLE

    @Bindable
    fun isEnabled(): Boolean = fieldJs?.get("enabled") as? Boolean ?: true

    override fun typeId(): Int = javaClass.name.hashCode()

    fun update(buttonFieldJs: Map<String, Any?>?) {
        val oldLabel = getLabel()
        val oldHidden = isHidden()
        val oldEnabled = isEnabled()
        fieldJs = buttonFieldJs

        if (oldEnabled != isEnabled()) {
            // 0 is BR._all: every bound property is refreshed, including enabled.
            notifyPropertyChanged(0)
        }

        if (oldLabel != getLabel()) {
            notifyPropertyChanged(270)
        }

        if (oldHidden != isHidden()) {
            notifyPropertyChanged(223)
            notifyPropertyChanged(545)
        }
    }

    fun update(buttonFieldJs: Map<String, Any?>?, listener: (String) -> Unit) {
        this.listener = listener
        update(buttonFieldJs)
    }

    fun onClick() {
        val action = fieldJs?.get("onTapped") as? String
        if (!TextUtils.isEmpty(action)) {
            listener?.invoke(action!!)
        }
    }
}
