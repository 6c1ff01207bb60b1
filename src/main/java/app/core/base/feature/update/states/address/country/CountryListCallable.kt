package app.core.base.feature.update.states.address.country

import app.core.base.feature.update.states.DefaultStateCallable
import au.gov.welsarix.elvinor.prao.model.State

/**
 * The country list step of the PRAO address questions.
 */
class CountryListCallable : DefaultStateCallable(State.ADDRESS_COUNTRY_LIST)
