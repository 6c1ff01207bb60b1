/*
 * Contract for views whose observers are created and disposed along with them.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie

interface Observable2<T> {
    fun createObservables()
    fun disposeObservables()
}
