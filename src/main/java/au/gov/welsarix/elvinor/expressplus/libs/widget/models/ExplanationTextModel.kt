package au.gov.welsarix.elvinor.expressplus.libs.widget.models

import android.view.View
import androidx.databinding.Bindable
import app.models.ObservableModel

/**
 * Base of the models bound to one script field. It keeps the field's map and shows its "label",
 * "error", "helpText" (the explanation under the field) and "hidden"; subclasses read their own
 * keys in the hooks that [update] calls.
 */
open class ExplanationTextModel : ObservableModel() {

    protected var js: Map<String, Any?>? = null
        private set

    fun getFieldJs(): Map<String, Any?>? = js

    /**
     * Takes the field's new map, lets the subclass hooks read it, then tells the bindings that
     * every property may have changed.
     */
    fun update(fieldJs: Map<String, Any?>?) {
        js = fieldJs
        refreshState()
        onJsChanged()
        refresh()
        notifyChange()
    }

    open fun refreshState() {}

    open fun onJsChanged() {}

    open fun refresh() {}

    @Bindable
    fun getLabel(): String = js?.get("label")?.toString() ?: ""

    val error: String
        @Bindable get() = js?.get("error") as? String ?: ""

    @Bindable
    open fun isInvalid(): Boolean = error.isNotEmpty()

    open fun shouldShowError(error: String): Boolean = error.isNotEmpty()

    @Bindable
    open fun isErrorVisible(): Boolean = shouldShowError(error)

    @Bindable
    fun getExplanationText(): String = js?.get("helpText") as? String ?: ""

    @Bindable
    fun getExplanationTextVisibility(): Int = if (getExplanationText().isEmpty()) View.GONE else View.VISIBLE

    @Bindable
    fun isHidden(): Boolean = js?.get("hidden") as? Boolean ?: false

    @Bindable
    fun getVisibility(): Int = if (isHidden()) View.GONE else View.VISIBLE

    override fun typeId(): Int = javaClass.name.hashCode()
}
