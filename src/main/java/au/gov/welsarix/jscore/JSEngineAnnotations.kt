package au.gov.welsarix.jscore

/**
 * Registers the @JsBinding and callback annotations of [obj] with this engine, as
 * [JSSetup.processAnnotations] does; returns the ids of the observations made.
 */
fun JSEngine.processAnnotations(obj: Any, jsObj: String? = null): List<String> =
    JSSetup.processAnnotations(this, obj, jsObj)
