package au.gov.welsarix.jscore.annotations

/**
 * Marks a method that JSSetup.processAnnotations registers with the script engine. An empty
 * context or spec falls back to the caller's context and the method name.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class JsAction(
        val context: String = "",
        val spec: String = "")
