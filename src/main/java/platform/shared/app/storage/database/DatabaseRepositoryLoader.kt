package platform.shared.app.storage.database

import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepository
import au.gov.welsarix.elvinor.expressplus.libs.database.repositories.DatabaseRepositoryFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up the app database off the main thread.
 */
object DatabaseRepositoryLoader {

    /** The database that holds the assistant's settings, or null while none has been opened. */
    suspend fun fetchAssistantConfig(): DatabaseRepository? = withContext(Dispatchers.IO) {
        DatabaseRepositoryFactory.getInstance()
    }
}
