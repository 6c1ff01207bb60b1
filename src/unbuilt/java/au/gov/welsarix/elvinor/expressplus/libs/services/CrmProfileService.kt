/*
 * Loads profile data for a session from a remote service over HTTP. This covers finances, family,
 * personal and contact details, benefits, concession cards, fringe benefit and deduction details,
 * using the session's base URL, GSK value and access token. The four profile sections share one
 * path: each retrieve method hands fetchProfileData to checkResponseIsSuccess, which retries
 * failed results and passes the parsed object, or null, to the model's fromJson. The other
 * retrievals build their own URL, make a single request on the injected I/O context and fall back
 * to empty or null-based results without retrying. The class keeps no mutable state between calls.
 */
package au.gov.welsarix.elvinor.expressplus.libs.services

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.model.Card
import au.gov.welsarix.elvinor.expressplus.libs.model.json.Benefit
import au.gov.welsarix.elvinor.expressplus.libs.model.json.contact.Contact
import au.gov.welsarix.elvinor.expressplus.libs.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.DeductionUserInfo
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.FringeBenefit
import analytics.Analytics
import analytics.AnalyticsHelper
import app.crm.CrmJsonParser
import app.crm.DhsJsonObject
import app.crm.DhsJsonResult
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Network work runs inside withContext(ioCoroutineContext), so callers may use these suspend
 * functions from any dispatcher; the retry delays run in the caller's context, because the switch
 * happens inside fetchProfileData.
 */
class CrmProfileService(
    private val dhsConnectionManager: DhsConnectionManager,
    private val ioCoroutineContext: CoroutineContext
) : CrmProfileService2 {

    companion object

    override suspend fun retrieveFinancialData(session: Session): Finances {
        // Up to six requests can be made here; if all fail, Finances.fromJson receives null, as do
        // the family, personal and contact models in the same situation.
        val jsonObject: DhsJsonObject? = checkResponseIsSuccess {
            fetchProfileData("FinancesDetailsSet", session)
        }
        return Finances.fromJson(jsonObject)
    }

    override suspend fun retrieveFamilyData(session: Session): Family {
        val jsonObject: DhsJsonObject? = checkResponseIsSuccess {
            fetchProfileData("FamilyDetailsSet", session)
        }
        return Family.fromJson(jsonObject)
    }

    /**
     * The benefits request is made once with no retry; on any failure the pair is an empty string
     * with an empty list.
     */
    override suspend fun retrieveBenefits( session: Session): Pair<String, List<Benefit>> {
        return fetchBenefits(session)
    }

    override suspend fun retrieveCards( session: Session): Pair<List<Card>, Boolean> {
        return withContext(ioCoroutineContext) {
            Logger.tag("CrmProfileService").info("Fetching cards.")

            // The session's GSK goes inside the quoted key, and the escaped dollar sign keeps the
            // literal $format query parameter.
            val url = "${session.baseUrl}/sap/opu/odata/sap/ZGEN_CONCESSION_CARD_GET_SRV;v=1/RequestSet(Appl='RAD',GSK='${session.gsk}',Channel='MOB')/?\$format=json"

            // The Boolean is true only when the status was successful. A thrown request or a
            // failed status gives an empty list with false, while a successful body without cards
            // gives an empty list with true, so callers can tell "no cards" from "could not load".
            val response = try {
                dhsConnectionManager.get(url, session.accessToken)

            } catch (e: Exception) {
                val message = "Failed to get concession card details."
                Logger.tag("CrmProfileService").error(e, message)
                return@withContext Pair(emptyList(), false)
            }

            if (response.isSuccessful()) {
                val dataObject = CrmJsonParser.parseDataObject(response.body())
                return@withContext Pair(parseCards(dataObject), true)
            } else {
                Logger.tag("CrmProfileService").warn("Failed to get concession card details. ${response.statusCode()}$response")
            }
            return@withContext Pair(emptyList(), false)
        }
    }

    override suspend fun retrieveFringeBenefit(session: Session): FringeBenefit {
        return withContext(ioCoroutineContext) {
            val url = "${session.baseUrl}/sap/opu/odata/sap/ZGEN_FRINGE_BENEFIT_SRV;v=1/GetDetailsSet(Appl='FIE',GSK='${session.gsk}',Channel='mob')?\$format=json"
            val response = dhsConnectionManager.get(url, session.accessToken)

            // A failed status becomes a null body, so parseDataObject and FringeBenefit.fromJson
            // decide what an absent payload yields; there is a single attempt.
            val json = if (!response.isSuccessful()) {
                Logger.tag("CrmProfileService").warn("Failed to get Fringe Benefit data. status code = ${response.statusCode()}\n$url\n$response")
                null
            } else {
                response.body()
            }
            FringeBenefit.fromJson(CrmJsonParser.parseDataObject(json))
        }
    }

    override suspend fun retrievePersonalData(session: Session): Personal {
        val jsonObject: DhsJsonObject? = checkResponseIsSuccess {
            fetchProfileData("PersonalDetailsSet", session)
        }
        return Personal.fromJson(jsonObject)
    }

    override suspend fun retrieveDeductionInfo(session: Session): DeductionUserInfo {
        return withContext(ioCoroutineContext) {
            val url = "${session.baseUrl}/sap/opu/odata/sap/ZGEN_DEDUCTION_CUST_INFO_SRV;v=1/RequestSet(GSK='${session.gsk}',Channel='MOB')?\$format=json"
            // Sends the default headers, unlike the card and fringe benefit requests.
            val response = dhsConnectionManager.getWithHeaders(url, defaultHeaders(), session.accessToken)
            if (!response.isSuccessful()) {
                Logger.tag("CrmProfileService").warn("For $url Response is unsuccessful")
                return@withContext DeductionUserInfo.fromJson(null)
            }

            // A successful status with no body takes the same fallback as a failed status.
            val json = response.body() ?: return@withContext DeductionUserInfo.fromJson(null)

            // Parse errors are logged together with the raw body and replaced by the null-based
            // result, so a malformed body ends the same way as a failed request.
            return@withContext try {
                DeductionUserInfo.fromJson(json)
            } catch (e: Exception) {
                Logger.tag("CrmProfileService").error(e, "For $url response: $json json exception.")
                DeductionUserInfo.fromJson(null)
            }
        }
    }

    override suspend fun retrieveContactData(session: Session): Contact {
        val jsonObject: DhsJsonObject? = checkResponseIsSuccess {
            fetchProfileData("ContactDetailsSet", session)
        }
        return Contact.fromJson(jsonObject)
    }

    private fun buildUrl(profileDataName: String, session: Session): String {
        // profileDataName is placed directly into the path as the entity set; callers pass names
        // such as "PersonalDetailsSet", and the full URL is logged at debug level.
        return "${session.baseUrl}/sap/opu/odata/sap/ZGEN_MYPROFILE_SRV;v=1/$profileDataName(Appl='MNP',Channel='MOB',GSK='${session.gsk}')/?\$format=json".also {
            Logger.tag("CrmProfileService").debug("buildUrl:$it")
        }
    }

    /**
     * This method will initially fetch the data and if the request was successful return the object.
     * If it fails it will try again up to 5 times, waiting a little longer before each attempt.
     * If the last retry fails it returns null.
     */
    private suspend fun checkResponseIsSuccess(
        attempt: Int = 0,
        fetch: suspend () -> DhsJsonResult
    ): DhsJsonObject? {
        // Attempt 0 waits 0 ms and attempt 5 waits 1000 ms, so a fully failing run makes six
        // fetches with 200+400+600+800+1000 = 3000 ms of waiting.
        delay(attempt * 200L)

        // A Success is returned even when its jsonObject is null, so a successful but empty or
        // unparsable body is not retried.
        return when (val result = fetch()) {
            is DhsJsonResult.Success -> result.jsonObject
            is DhsJsonResult.Error -> {
                Analytics.logEvent(
                    "profileFailure", mapOf(
                        "message" to result.message
                    )
                )
                // Only errors raised from exceptions carry a throwable; a failed status from
                // fetchProfileData logs just the profileFailure event.
                result.throwable?.let { throwable ->
                    AnalyticsHelper.logSnaEvent(
                        "retrieveProfile",
                        throwable.message.toString()
                    )
                    Analytics.logError(result.message, throwable)
                }
                // Each recursive level calls the same fetch again with the same session, and the
                // depth is bounded at six calls.
                if (attempt < 5) checkResponseIsSuccess(attempt + 1) { fetch() }
                else {
                    // Reported once, after the sixth failed fetch, and never for earlier failures.
                    Analytics.logFailure("retrieveProfile", 1)
                    null
                }
            }
        }
    }

    private suspend fun fetchBenefits(session: Session): Pair<String, List<Benefit>> {
        return withContext(ioCoroutineContext) {
            Logger.tag("CrmProfileService").debug("fetchBenefits has been called")
            try {
                val url = "${session.baseUrl}/sap/opu/odata/sap/ZGEN_BENEFIT_STATUS_SRV;v=1/GetSet(Appl='MNP',Channel='mob',GSK='${session.gsk}',BenefitType='')?\$format=json"
                val response = dhsConnectionManager.getWithHeaders(url, defaultHeaders(), session.accessToken)

                if (response.isSuccessful()) {
                    // The return inside let leaves withContext with the parsed pair, so the
                    // warning after the elvis runs only when parseDataObject yields null.
                    CrmJsonParser.parseDataObject(response.body())?.let { return@withContext Benefit.getBenefitsFromJson(it) }
                        ?: Logger.tag("CrmProfileService").warn("Failed to parse response.")
                } else {
                    Logger.tag("CrmProfileService").warn("Response was unsuccessful")
                }
            } catch (e: Exception) {
                Logger.tag("CrmProfileService").error(e, "Encountered an exception while trying to retrieve benefits.")
            }

            // Reached after a parse failure, a failed status or a caught exception.
            return@withContext Pair("", emptyList())
        }
    }

    private suspend fun fetchProfileData(profileDataName: String, session: Session): DhsJsonResult {
        return withContext(ioCoroutineContext) {
            // Exceptions from building the URL or sending the request become an Error carrying the
            // throwable, so the retry loop retries both thrown and failed requests but logs more
            // for thrown ones.
            val result = try {
                val url = buildUrl(profileDataName, session)
                val response = dhsConnectionManager.getWithHeaders(url, defaultHeaders(), session.accessToken)

                if (response.isSuccessful()) {
                    DhsJsonResult.Success(CrmJsonParser.parseDataObject(response.body()))
                } else {
                    val message = "Failed to fetch: '$profileDataName'"
                    // Only the set name is sent under "url", not the full URL containing the
                    // session's GSK.
                    AnalyticsHelper.logEvent(
                        "retrieveProfileUnsuccessful",
                        mapOf(
                            "url" to profileDataName
                        )
                    )
                    DhsJsonResult.Error(message)
                }
            } catch(e: Exception) {
                Logger.tag("CrmProfileService").error(e, "Failed to fetch: '$profileDataName'")
                DhsJsonResult.Error("Failed to fetch: '$profileDataName'", e)
            }
            return@withContext result
        }
    }

    private fun parseCards(json: DhsJsonObject?): List<Card> {
        // A null object gives an empty list, a missing CARD_DTLS array gives an empty list too,
        // and cards keep their array order.
        json?.let {
            val cards = mutableListOf<Card>()
            it.getJsonArray("CARD_DTLS")?.forEach { cardJson ->
                cards.add(Card.getCardFromJson(cardJson))
            }

            return cards
        }
        return emptyList()
    }

    /**
     * Only the deduction, benefits and profile-section requests send these headers; the card and
     * fringe benefit requests call get without them.
     */
    private fun defaultHeaders(): Map<String, String> {
        return mapOf(
            "x-requested-with" to "mob",
            "Accept" to "application/json"
        )
    }
}
