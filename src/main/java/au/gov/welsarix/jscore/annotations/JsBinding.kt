package au.gov.welsarix.jscore.annotations

/**
 * Marks a field that JSSetup.processAnnotations keeps in step with a script property. An empty
 * context or spec falls back to the caller's context and the field name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@MustBeDocumented
annotation class JsBinding(
        val context: String = "",
        val deep: Boolean = false,
        val spec: String = "")
