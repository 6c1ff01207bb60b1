/*
 * Fetches a CRM profile in parts (personal, family, contact, finances, and benefits with a student
 * notification) at most once per instance. Each part has an AtomicBoolean and a
 * CompletableDeferred: the first getter call launches the fetch on the caller's scope with
 * defaultDispatcher, and every call, including that first one, awaits the shared deferred.
 * Personal data is fetched again after a pause while its relationship still matches
 * previousProfile, until the retry limit is passed. Benefits and the student notification come
 * from one service call, so whichever of their getters runs first starts it.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model.json

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.model.json.contact.Contact
import au.gov.welsarix.elvinor.expressplus.libs.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import au.gov.welsarix.elvinor.expressplus.libs.services.CrmProfileService2
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrmProfile(private val service: CrmProfileService2,
                 private val session: Session,
                 private val previousProfile: ProfileSource?,
                 private val defaultDispatcher: CoroutineDispatcher) {

    /**
     * Counts unchanged personal fetches in the current retry loop. It is reset to 0 when
     * retrievePersonalData returns.
     */
    private var retryAttempt = 0
    private val personalRetrieveStarted = AtomicBoolean(false)
    private var deferredPersonal = CompletableDeferred<Personal>()
    private val familyRetrieveStarted = AtomicBoolean(false)
    private var deferredFamily = CompletableDeferred<Family>()
    private val contactRetrieveStarted = AtomicBoolean(false)
    private var deferredContact = CompletableDeferred<Contact>()
    private val financesRetrieveStarted = AtomicBoolean(false)
    private var deferredFinances = CompletableDeferred<Finances>()

    // Benefits and the student notification are retrieved together in one call
    private val benefitsRetrieveStarted = AtomicBoolean(false)
    private var deferredBenefits = CompletableDeferred<List<Benefit>>()
    private var deferredStudentNotification = CompletableDeferred<String>()

    /**
     * Returns true when newData should be accepted: there is no previous profile, the relationship
     * differs, or the retry limit is passed. Otherwise it counts the attempt, waits, and returns
     * false. Example with MAX_RETRIES 3 and an unchanged relationship: fetches 1 to 3 return
     * false, each after a 4000 ms delay, and fetch 4 returns true, so there are four fetches and
     * 12000 ms of waiting in total.
     */
    private suspend fun personalDataHasChanged(newData: Personal): Boolean {

        if (previousProfile == null) {
            Logger.tag(TAG).info("previousProfile is null.")
            return true
        }

        val oldData = previousProfile.getPersonal()

        if (oldData.relationship != newData.relationship) {
            Logger.tag(TAG).info("New data is different from old data.")
            return true
        }

        // The counter is raised before the limit check, so the fourth unchanged fetch is the first
        // where it exceeds 3.
        retryAttempt++

        if (retryAttempt > MAX_RETRIES) {
            Logger.tag(TAG).info("Exceeded maximum number of retries.")
            return true
        }

        Logger.tag(TAG).info("Retry attempt #$retryAttempt")
        delay(DELAY_BETWEEN_ATTEMPTS)
        return false
    }

    private fun retrieveBenefits(lifecycleScope: CoroutineScope) {
        // Only the first call from either benefits getter wins the compareAndSet and launches the
        // fetch. Later calls only await the deferreds.
        if (benefitsRetrieveStarted.compareAndSet(false, true)) {
            lifecycleScope.launch(defaultDispatcher) {
                val result = service.fetchBenefits(session)
                // The first element of the result completes the notification and the second
                // completes the list, so both waiting getters resume from one call.
                deferredStudentNotification.complete(result.first)
                deferredBenefits.complete(result.second)
            }
        }
    }

    private suspend fun retrievePersonalData(): Personal {
        // The loop ends only when personalDataHasChanged accepts the data. An exception from
        // fetchPersonal leaves the loop.
        while (true) {
            val data = service.fetchPersonal(session)
            if (personalDataHasChanged(newData = data)) {
                retryAttempt = 0
                return data
            }
        }
    }

    suspend fun getBenefitsList(lifecycleScope: CoroutineScope): List<Benefit> {
        retrieveBenefits(lifecycleScope)
        return deferredBenefits.await()
    }

    suspend fun getContact(lifecycleScope: CoroutineScope): Contact {

        // A failure in fetchContact is stored in the deferred, so await rethrows it to this caller
        // and to every later one.
        if (contactRetrieveStarted.compareAndSet(false, true)) {
            lifecycleScope.launch(defaultDispatcher) {
                try {
                    deferredContact.complete(service.fetchContact(session))
                } catch (e: Exception) {
                    deferredContact.completeExceptionally(e)
                }
            }
        }
        // Suspends until the launched coroutine completes the deferred. Once it is complete, later
        // calls get the cached value at once.
        return deferredContact.await()
    }

    suspend fun getFamily(lifecycleScope: CoroutineScope): Family {

        if (familyRetrieveStarted.compareAndSet(false, true)) {
            lifecycleScope.launch(defaultDispatcher) {
                deferredFamily.complete(service.fetchFamily(session))
            }
        }
        return deferredFamily.await()
    }

    suspend fun getFinances(lifecycleScope: CoroutineScope): Finances {

        if (financesRetrieveStarted.compareAndSet(false, true)) {
            lifecycleScope.launch(defaultDispatcher) {
                deferredFinances.complete(service.fetchFinances(session))
            }
        }
        return deferredFinances.await()
    }

    suspend fun getPersonal(lifecycleScope: CoroutineScope): Personal {

        if (personalRetrieveStarted.compareAndSet(false, true)) {
            // The launched coroutine runs the whole retry loop, so the first await can take
            // several delay periods.
            lifecycleScope.launch(defaultDispatcher) { deferredPersonal.complete(retrievePersonalData()) }
        }
        return deferredPersonal.await()
    }

    suspend fun getStudentNotification(lifecycleScope: CoroutineScope): String {
        // Starts, or joins, the same benefits fetch used by getBenefitsList.
        retrieveBenefits(lifecycleScope)
        return deferredStudentNotification.await()
    }

    companion object {
        private const val TAG = "CrmProfile"

        // Number of retry attempts we make to the CRM endpoint if there are no changes from
        //  previous web-service call to one in the new call.
        private const val MAX_RETRIES = 3

        // Delay, in milliseconds, between web-service invocations to the CRM endpoint
        private const val DELAY_BETWEEN_ATTEMPTS: Long = 4000
    }

}
