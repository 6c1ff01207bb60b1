/*
 * Declares suspending lookups of a customer summary string and a customer context, each nullable,
 * keyed by base URL and token.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import au.gov.welsarix.elvinor.expressplus.libs.model.CustomerContext

interface CustomerContextService {

    suspend fun fetchCustomerSummary(baseUrl: String, accessToken: String): String?

    suspend fun fetchCustomerContext(baseUrl: String, gsk: String, accessToken: String): CustomerContext?
}
