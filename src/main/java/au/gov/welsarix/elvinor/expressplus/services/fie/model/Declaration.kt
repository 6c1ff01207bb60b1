/*
 * Immutable pair of header and message text for a declaration.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.model

class Declaration(val header: String, val message: String) {

}
