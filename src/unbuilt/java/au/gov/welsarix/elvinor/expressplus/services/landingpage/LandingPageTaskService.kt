/*
 * Declares suspending, nullable lookups of a session's home URL and of a task result by type and
 * guid.
 */
package au.gov.welsarix.elvinor.expressplus.services.landingpage

import app.crm.DhsJsonObject
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session

interface LandingPageTaskService {

    suspend fun getHomeUrl(session: Session): String?

    suspend fun fetchTaskResult(taskType:String, guid:String, session: Session): DhsJsonObject?
}
