/*
 * Passes landing page requests straight to LandingPageTaskService: one call resolves the home URL
 * for a session, the other fetches a task result identified by its type and guid.
 */
package au.gov.welsarix.elvinor.expressplus.repositories

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.services.landingpage.LandingPageTaskService
import app.crm.DhsJsonObject

class LandingPageRepository (private val service: LandingPageTaskService) {

    suspend fun getLandingPageUrl(session : Session): String{
        return service.getHomeUrl(session)
    }

    suspend fun fetchTaskResult(taskType: String, guid: String,session: Session): DhsJsonObject{
        return service.fetchTaskResult(taskType,guid,session)
    }
}
