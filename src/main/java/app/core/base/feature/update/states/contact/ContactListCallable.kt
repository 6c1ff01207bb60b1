package app.core.base.feature.update.states.contact

import android.content.Context
import android.view.View
import app.core.base.feature.update.StateCallable
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsLayout
import au.gov.welsarix.elvinor.prao.views.contactdetails.ContactDetailsPresenter

/**
 * The contact list step of the PRAO flow: the contact details screen shows the script's contact cards.
 */
class ContactListCallable : StateCallable {

    private val presenter = ContactDetailsPresenter()

    override fun getName(): String = ContactDetailsLayout::class.java.simpleName

    override fun getView(context: Context): View = presenter.createView(context)

    override fun viewAlreadyShowing(view: View?): Boolean = view is ContactDetailsLayout
}
