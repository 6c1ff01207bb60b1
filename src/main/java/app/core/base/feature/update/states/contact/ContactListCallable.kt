package app.core.base.feature.update.states.contact

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The contact list step of the PRAO flow.
 */
class ContactListCallable : DefaultStateCallable(State.CONTACT_LIST)
