/*
 * Declares the two presenter actions a declaration screen can trigger: accepting the declaration,
 * or closing.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.declaration

import au.gov.welsarix.elvinor.expressplus.services.fie.ObservableCallback

internal interface DeclarationContract {
    interface Presenter : ObservableCallback {
        fun acceptDeclaration()
        fun close()
    }
}
