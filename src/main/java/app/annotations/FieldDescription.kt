/*
 * Field annotation kept at runtime, holding context and spec strings and a deep flag.
 */
package app.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
@MustBeDocumented
annotation class FieldDescription(
        val context: String = "",
        val deep: Boolean = false,
        val spec: String = "")
