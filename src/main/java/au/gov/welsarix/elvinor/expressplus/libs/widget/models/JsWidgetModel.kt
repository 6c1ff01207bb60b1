package au.gov.welsarix.elvinor.expressplus.libs.widget.models

/**
 * Base of the widget models that read one script field: [update] keeps the field's map and hands
 * it to [applyJs].
 */
abstract class JsWidgetModel : ExplanationTextModel() {

    abstract fun applyJs()

    override fun onJsChanged() = applyJs()
}
