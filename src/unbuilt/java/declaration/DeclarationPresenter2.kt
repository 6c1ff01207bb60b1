/*
 * Presenter that reports the user's declaration decision to the income updater bridge from
 * ServiceLocator: acceptDeclaration sends true, close sends false, and attaching a view does
 * nothing.
 */
package declaration

import au.gov.welsarix.elvinor.expressplus.services.fie.Observable2
import au.gov.welsarix.elvinor.expressplus.services.fie.ServiceLocator
import au.gov.welsarix.elvinor.expressplus.services.fie.declaration.DeclarationContract
import fie.bridge.FieBridge

class DeclarationPresenter2 : DeclarationContract.Presenter {

    /**
     * Looked up again on every call rather than cached.
     */
    fun getDeclarationListener(): FieBridge = ServiceLocator.getIncomeUpdater()

    override fun acceptDeclaration() {
        getDeclarationListener().onDeclarationAccept(true)
    }

    override fun onObservableView(view: Observable2<*>) {

    }

    override fun close() {
        getDeclarationListener().onDeclarationAccept(false)
    }
}
