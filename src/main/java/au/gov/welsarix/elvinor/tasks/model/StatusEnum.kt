/*
 * A task status with its one-letter code, which DHSTask writes as STATUS.
 */
package au.gov.welsarix.elvinor.tasks.model

enum class StatusEnum(private val code: String) {
    NEW("N"),
    ACTIONED("A");

    fun getCode() = this.code
}
