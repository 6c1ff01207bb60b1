/*
 * Loads a customer's statements through StatementsService and shares one result among all
 * concurrent and later callers, while letter URLs and single statement fetches go straight to the
 * service. retrieve guards a flag and a shared CompletableDeferred with one lock. The load runs in
 * the caller's scope, and a failed or cancelled load clears the flag so the next call starts over.
 */
package au.gov.welsarix.elvinor.expressplus.repositories

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.model.Statement
import au.gov.welsarix.elvinor.expressplus.services.landingpage.StatementsService
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class DefaultStatementsRepository (private val service : StatementsService) : StatementsRepository
{
    // Set by the first retrieve; cleared only when that load's deferred ends cancelled or failed.
    private val loadStarted = AtomicBoolean(false)
    // Replaced when a load fails; once a load succeeds, later retrieve calls return the same list
    // without calling the service again.
    private var statementsDeferred = CompletableDeferred<List<Statement?>?>()

    suspend fun retrieve(lifecycleScope: CoroutineScope, session: Session): List<Statement?>? {
        // Only the first caller starts loading; every caller awaits the same result.
        val current = synchronized(loadStarted) {
            if (loadStarted.compareAndSet(false, true) == true) {
                val deferred = CompletableDeferred<List<Statement?>?>()
                statementsDeferred = deferred
                // The job completes the local deferred, not the field, so an old load can never
                // complete a replacement made after it.
                lifecycleScope.launch {
                    try {
                        val retrievedStatements = service.retrieveStatements(session = session)
                        deferred.complete(retrievedStatements)
                    } catch (e: Throwable) {
                        deferred.completeExceptionally(e)
                    }
                }.invokeOnCompletion { cause ->
                    if (cause != null) deferred.completeExceptionally(cause)
                    // A deferred completed exceptionally counts as cancelled, so any failure
                    // reopens loading; callers already holding it still get the exception from
                    // await.
                    if (deferred.isCancelled) synchronized(loadStarted) { loadStarted.set(false) }
                }
            }
            statementsDeferred
        }
        // Awaiting outside the lock lets other callers reach the same deferred while the load is
        // still running.
        return current.await()
    }

    override fun getLetterUrl(session: Session, letterId: String?): String {
        return service.getLetterUrl(session, letterId)
    }

    suspend fun fetchStatement(session: Session, statement: Statement, yearIndex: Int): Statement?{
        return service.submitStatement(session, statement!!, yearIndex)
    }
}
