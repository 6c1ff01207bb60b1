/*
 * Function annotation kept at runtime, holding optional context and spec strings.
 */
package app.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class MethodDescription(
        val context: String = "",
        val spec: String = "")
