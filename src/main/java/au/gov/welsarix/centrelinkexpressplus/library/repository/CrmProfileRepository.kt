/*
 * Loads a customer's profile, benefits, concession cards, deduction info and customer context from
 * OData services under one base URL. Every request runs on the IO dispatcher through a new
 * HttpConnectionManager. fetchCrmProfile starts four profile-section requests and one benefits
 * request at once, then merges them into a CrmProfileResult. The other public methods each make a
 * single request. Their failure behaviour differs: some return an empty list, some return null,
 * and fetchCustomerContext throws.
 */
package au.gov.welsarix.centrelinkexpressplus.library.repository

import au.gov.welsarix.elvinor.common.events.LogoutEvent
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.Card
import au.gov.welsarix.centrelinkexpressplus.library.portal.model.CustomerContext
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.DeductionUserInfo
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.Benefit
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfile
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.CrmProfileResult
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.contact.Contact
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.family.Family
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.finances.Finances
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.json.personal.Personal

import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import json.JsonObjectWrapper
import app.services.base.core.data.rfc.json.JsonParser
import app.services.base.core.data.rfc.json.RfcResult
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Holds no state except baseUrl, so its methods can be called in any order and from concurrent
 * coroutines.
 */
class CrmProfileRepository(private val baseUrl: String) {

    /*
     * Fetch the current user's crm profile.
     */
    suspend fun fetchCrmProfile(scope: CoroutineScope, gsk: String): CrmProfileResult {
        // The awaits, requireSuccess checks and fromJson calls all sit inside this try, so any
        // failure among them becomes a CrmProfileResult.Error instead of escaping.
        return try {
            // All five requests start in the caller's scope before the first await, so they run
            // concurrently and the total wait is roughly the slowest one.
            val personalAsync = scope.async { fetchProfileData("PersonalDetailsSet", gsk) }
            val familyAsync = scope.async { fetchProfileData("FamilyDetailsSet", gsk) }
            val contactAsync = scope.async { fetchProfileData("ContactDetailsSet", gsk) }
            val financialAsync = scope.async { fetchProfileData("FinancesDetailsSet", gsk) }
            val benefitsAsync = scope.async { fetchBenefits(gsk) }

            // requireSuccess throws on an Error result, so one failed section fails the whole
            // profile. Benefits need no such check because fetchBenefits never reports failure; it
            // returns an empty list instead.
            val personal = personalAsync.await().requireSuccess("Personal")
            val family = familyAsync.await().requireSuccess("Family")
            val contact = contactAsync.await().requireSuccess("Contact")
            val financial = financialAsync.await().requireSuccess("Financial")
            val benefits = benefitsAsync.await()

            // A body that did not parse still arrives here as a Success, because fetchProfileData
            // wraps the parse result unchecked. What happens next is up to each fromJson, and
            // anything they throw is caught below.
            CrmProfileResult.Success(
                CrmProfile(
                    Personal.fromJson(personal.json),
                    Family.fromJson(family.json),
                    Contact.fromJson(contact.json),
                    Finances.fromJson(financial.json),
                    benefits
                )
            )
        } catch (e: Exception) {
            Logger.withTag(TAG).error(e, "Failed to retrieve CRM profile.")
            CrmProfileResult.Error("fetchCrmProfile failed.", e)
        }
    }

    /**
     * Turns both a non-success status and a thrown exception into RfcResult.Error, so the
     * deferreds above yield values instead of failing with these errors.
     */
    private suspend fun fetchProfileData(resource: String, gsk: String): RfcResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = HttpConnectionManager().httpGetWithHeaders(buildUrl(resource, gsk), defaultHeaders(), "")
                if (response.isSuccess) {
                    RfcResult.Success(JsonParser.parseJsonObjectOrNull(response.bodyAsString))
                } else {
                    RfcResult.Error("Failed to fetch: '$resource'")
                }
            } catch (e: Exception) {
                Logger.withTag(TAG).error(e, "Failed to fetch: '$resource'")
                RfcResult.Error("Failed to fetch: '$resource'", e)
            }
        }
    }

    /**
     * Any failure (bad status, unparseable body or exception) is logged and becomes an empty list,
     * so callers cannot tell a failure apart from a customer with no benefits.
     */
    private suspend fun fetchBenefits(gsk: String): List<Benefit> {
        return withContext(Dispatchers.IO) {
            Logger.withTag(TAG).debug("fetchBenefits has been called")
            try {
                val response = HttpConnectionManager().httpGetWithHeaders(buildBenefitStatusUrl(gsk), defaultHeaders(), "")
                if (response.isSuccess) {
                    val jsonObject = JsonParser.parseJsonObjectOrNull(response.bodyAsString)
                    if (jsonObject != null) {
                        // The labelled return is needed to skip the empty-list fallback at the end
                        // of the block.
                        return@withContext Benefit.getBenefitsFromJson(jsonObject)
                    } else {
                        Logger.withTag(TAG).error("Failed to parse response.")
                    }
                } else {
                    Logger.withTag(TAG).error("Response was unsuccessful")
                }
            } catch (e: Exception) {
                Logger.withTag(TAG).error(e, "Encountered an exception while trying to retrieve benefits.")
            }
            listOf()
        }
    }

    /**
     * The backslash escapes the dollar sign, so the literal text $format=json reaches the server
     * instead of being treated as a string template. BenefitType is sent as an empty quoted value.
     */
    private fun buildBenefitStatusUrl(gsk: String): String =
            "$baseUrl/sap/opu/odata/sap/ZGEN_BENEFIT_STATUS_SRV;v=1/" +
                    "GetSet(Appl='MNP',Channel='mob',GSK='$gsk',BenefitType='')?\$format=json"

    /**
     * Unlike the profile fetches, this has no try. An exception from the request or from parsing
     * reaches the caller, while a non-success status returns an empty list. The GSK in this URL is
     * a fixed literal rather than a parameter.
     */
    suspend fun fetchCards(): List<Card> {
        return withContext(Dispatchers.IO) {
            Logger.withTag(TAG).info("Fetching cards.")
            // %1\$s is a positional format argument that baseUrl fills.
            val url = String.format("%1\$s/sap/opu/odata/sap/ZGEN_CONCESSION_CARD_GET_SRV;v=1/" +
                    "RequestSet(Appl='RAD',GSK='AndroidGSK',Channel='MOB')/?\$format=json", baseUrl)

            val response = HttpConnectionManager().httpGet2(url)
            if (response.isSuccess) {
                val jsonObject = JsonParser.parseJsonObjectOrNull(response.bodyAsString)
                parseCards(jsonObject)
            } else {
                Logger.withTag(TAG).error("Failed to get concession card details. " + response.statusCode + response)
                listOf()
            }
        }
    }

    /**
     * A null object or a missing CARD_DTLS array gives an empty list. Otherwise one Card is built
     * per array element, in array order.
     */
    private fun parseCards(json: JsonObjectWrapper?): List<Card> {
        if (json == null) return listOf()

        val card = mutableListOf<Card>()
        val cardDetails = json.getArray("CARD_DTLS")
        if (cardDetails != null) {
            for (data: JsonObjectWrapper in cardDetails) {
                card.add(Card.parseCard(data))
            }
        }
        return card
    }

    /**
     * Narrows an RfcResult to Success so that callers can read json directly. The label only names
     * the section in the exception message.
     */
    private fun RfcResult.requireSuccess(label: String): RfcResult.Success =
        if (this is RfcResult.Success) this else throw RuntimeException("RFC for $label returned an error response.")

    /**
     * For example, resource "FamilyDetailsSet" and gsk "G1" give
     * …/ZGEN_MYPROFILE_SRV;v=1/FamilyDetailsSet(Appl='MNP',Channel='mob',GSK='G1')/?$format=json.
     * apply logs this URL and returns it unchanged.
     */
    private fun buildUrl(resource: String, gsk: String): String = ("$baseUrl/sap/opu/odata/sap/ZGEN_MYPROFILE_SRV;v=1/" +
            "$resource(Appl='MNP',Channel='mob',GSK='$gsk')/?\$format=json")
            .apply { Logger.withTag(TAG).debug("buildUrl:$this") }

    /**
     * Sent with the profile, benefits and deduction requests. The httpGet2 calls in fetchCards and
     * fetchCustomerContext do not take these headers.
     */
    private fun defaultHeaders(): Map<String, String> = mapOf(
            "X-Requested-With" to "MobileRequest",
            "Accept" to "application/json"
    )

    /**
     * Returns null for a non-success status, a null body or a body that DeductionUserInfo.fromJson
     * rejects. Exceptions from the request itself are not caught here.
     */
    suspend fun retrieveDeductionInfo(gsk: String): DeductionUserInfo? {
        return withContext(Dispatchers.IO) {
            val url = baseUrl +
                    String.format("/sap/opu/odata/sap/ZGEN_DEDUCTION_CUST_INFO_SRV;v=1/" +
                            "RequestSet(GSK='%1\$s',Channel='MOB')?\$format=json", gsk)
            val response = HttpConnectionManager().httpGetWithHeaders(url, defaultHeaders(), "")

            if (response.isSuccess) {
                // A null body returns null without logging, unlike the other two null paths.
                val body = response.bodyAsString ?: return@withContext null
                try {
                    DeductionUserInfo.fromJson(body)
                } catch (e : Exception) {
                    Logger.withTag(TAG).error(e, "For $url response: $body json exception.")
                    return@withContext null
                }
            } else {
                Logger.withTag(TAG).error("For $url Response is unsuccessful")
                return@withContext null
            }
        }
    }

    /**
     * Has no empty fallback: on success it returns a CustomerContext, and on a non-success status
     * it throws a ServicesAusException carrying a LogoutEvent.
     */
    suspend fun fetchCustomerContext(gsk: String): CustomerContext {
        return withContext(Dispatchers.IO) {
            Logger.withTag(TAG).info("Fetching context.")
            val url = baseUrl + String.format("/sap/opu/odata/sap/ZGEN_CUSTOMER_CONTEXT_GET_SRV_01;v=1/" +
                    "RequestSet(Appl='MNP',GSK='%1\$s',Channel='MOB')/?\$format=json", gsk)
            val response = HttpConnectionManager().httpGet2(url)
            if (response.isSuccess) {
                val contextJson = JsonParser.parseJsonObject(response.bodyAsString)
                CustomerContext.fromJson(contextJson)
            } else {
                val message =
                    "Failed to retrieve customer context: responseCode = ${response.statusCode}, " +
                            "response = $response for gsk: '$gsk'"
                Logger.withTag(TAG).error(message)
                val appUtils = AppUtils.getInstance()
                // A logged-in user gets a userLogout event. Otherwise a systemLogout event is
                // tagged "CUSTOMER_CONTEXT_GET" and carries the same message that was logged.
                val logoutEvent = if (appUtils.isUserLoggedIn()) LogoutEvent.userLogout() else
                    LogoutEvent.systemLogout("CUSTOMER_CONTEXT_GET", message)
                throw ServicesAusException(logoutEvent, message)

            }

        }
    }

    /**
     * TAG is the single log tag used by every method here.
     */
    companion object {
        private const val TAG = "CrmProfileRepository"
    }

}
