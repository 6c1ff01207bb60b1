/*
 * Implements AddressValidationService by sending OData-style requests to a study review service,
 * one method per entity set, each run as a Bolts background task. Every call starts from
 * authHeaders and builds its address with buildUrl. It then fills each '@' placeholder, left to
 * right, with a value escaped by keyLiteral, and sends the request through the injected connection
 * manager. Successful bodies are parsed with the Gson instance from PortalUtils, either straight
 * into a response type or through a ShellResponse wrapper whose inner result is parsed again.
 * saveReview goes the other way, wrapping a StudiesResponse in a ShellResponse and posting it, and
 * any unsuccessful response fails the task with a RuntimeException carrying the response body.
 */
package app.quanolin.network

import au.gov.welsarix.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.AddressValidationResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.Campus
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.CampusesResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.Course
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.CoursesResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.CurrentAssessmentResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.PortalUtils
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.HistoricalAssessmentsResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.InstitutionResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.ShellResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.StudiesResponse
import au.gov.welsarix.elvinor.library.updatestudies.model.StudyLevel
import au.gov.welsarix.elvinor.library.updatestudies.model.portal.SubmissionResponse

import bolts.Task

import com.google.gson.reflect.TypeToken

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import java.net.URLEncoder

/**
 * Holds no mutable state of its own; every method builds new headers and a new URL on each call,
 * sharing only the connection manager.
 */
class QuanoLinService(
    val connectionManager: DhsConnectionManager
) : AddressValidationService {

    init {
        DhsLogger.tag("NETWORK").debug("lib version: 11M")
    }

    /**
     * Returns the unbuilt builder so callers can append headers before build(); saveReview relies
     * on this to add its review and content headers on top of the session's customer id and gsk.
     */
    fun authHeaders(session: Session): Headers.Builder =
        Headers.Builder()
            .add("iv-user", session.customerId)
            .add("gsk", session.gsk)
            .add("Appl", "DSL")
            .add("Channel", "web")

    /**
     * Concatenates the base URL, the fixed service path, the optional suffix and rfcName with no
     * separators added, so rfcName must begin with '/'. For example, '/DetailsSet' after the
     * cutover gives <baseUrl>/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV;v=3/DetailsSet.
     */
    fun buildUrl(session: Session, rfcName: String): String {
        // The service path gets the ";v=3" version suffix unless the session date is before the cutover
        val v3Suffix = if (AssessmentUtils.isBeforeCutover(session.systemDateObject)) "" else ";v=3"
        return String.format("%1\$s%2\$s%3\$s%4\$s", session.baseUrl, "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV", v3Suffix, rfcName)
    }

    /**
     * Makes a value fit inside a quoted OData key or filter literal: single quotes are doubled
     * first, then the result is URL-encoded, and the form-style '+' for spaces becomes %20. For
     * example, O'Brien St becomes O''Brien St and then O%27%27Brien%20St.
     */
    private fun keyLiteral(value: String): String =
        URLEncoder.encode(value.replace("'", "''"), "UTF-8").replace("+", "%20")

    /**
     * Logs the response headers only when the response carries a header map; nothing is logged for
     * null.
     */
    fun logHeaders(response: HttpResponse) {
        val responseHeaderMap = response.headers
        if (responseHeaderMap != null) {
            DhsLogger.tag("NETWORK").debug("headers in response: $responseHeaderMap")
        }
    }

    companion object {}

    /**
     * Fetches the summary entity keyed by the session's customer id and parses the whole body
     * directly, with no ShellResponse unwrapping.
     */
    override fun currentAssessment(session: Session): Task<CurrentAssessmentResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/SummarySet(Crn='@')?\$format=json")
            // Each replaceFirst fills the leftmost remaining '@'. The encoded value holds no '@',
            // '$' or '\', so it is inserted literally and never consumes a later placeholder.
            url = url.replaceFirst(Regex("@"), keyLiteral(session.customerId))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                return@callInBackground PortalUtils.getGson().fromJson(response.responseAsString, CurrentAssessmentResponse::class.java)
            } else {
                DhsLogger.tag("NETWORK").debug("Response unsuccessful - status code = ${response.statusCode}")
                // Throwing inside callInBackground makes the returned Task fail, with the raw
                // response body as the exception message.
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Reads the same DetailsSet entity as studies but unwraps the inner result as a
     * SubmissionResponse.
     */
    override fun submitReview(session: Session, reviewID: String, clientID: String, reviewGUID: String): Task<SubmissionResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/DetailsSet(ReviewId='@',ReviewGUID='@')?\$format=json")
            // Order matters: the first replacement fills ReviewId and the second fills ReviewGUID,
            // so swapping these lines would swap the keys in the request.
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewID))
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewGUID))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                val gson = PortalUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                val innerReview = shellResponse.parseResult(SubmissionResponse::class.java, gson)
                DhsLogger.tag("NETWORK").debug("inner json in historical review")
                DhsLogger.tag("NETWORK").debug(shellResponse.resultString)
                // When the inner result parses to null, control falls through to the throw below.
                // A successful reply without a usable inner result therefore also fails the task,
                // and it is logged as unsuccessful.
                if (innerReview != null) {
                    DhsLogger.tag("NETWORK").debug(innerReview.toString())
                    return@callInBackground innerReview
                }
            }
            DhsLogger.tag("NETWORK").debug("Response unsuccessful - status code = ${response.statusCode}")
            throw RuntimeException(response.responseAsString)
        }
    }

    /**
     * Returns a list of StudyLevel for the given service reason, taken from the list inside the
     * ShellResponse wrapper.
     */
    override fun studyLevels(session: Session, serviceReason: String): Task<List<StudyLevel>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/StudyLevelSet(ServiceReason='@')?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(serviceReason))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                val gson = PortalUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                // The anonymous TypeToken keeps the full generic type ArrayList<StudyLevel>, which
                // Gson needs to build StudyLevel elements despite type erasure.
                return@callInBackground shellResponse.parseResultList(object : TypeToken<ArrayList<StudyLevel>>() {}.type, gson)
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Lists institutions whose address state code equals the given state, logging the response
     * headers before the status check.
     */
    override fun institutions(session: Session, state: String): Task<List<StudiesResponse.Institution>> {
        return Task.callInBackground {
            val headers = authHeaders(session)
            var url = buildUrl(session, "/InstitutionSet?\$filter=AddressStateCode eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(state))
            val response = connectionManager.sendRequestWithHeaders(url, headers.build(), "")
            logHeaders(response)
            if (response.isSuccessful) {
                val institutions = PortalUtils.getGson().fromJson(response.responseAsString, InstitutionResponse::class.java).institutions
                // Sorts the parsed list in place with String.compareTo, which orders
                // case-sensitively by character code, so 'Zeta' sorts before 'alpha'.
                institutions.sortWith{institution, institution2 -> institution.institutionName.compareTo(institution2.institutionName) }
                institutions
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Filters courses by institution id and returns the parsed response's campuses property as the
     * course list.
     */
    override fun courses(session: Session, institutionId: String): Task<List<Course>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/CourseSet?\$filter=InstId eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(institutionId))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                return@callInBackground PortalUtils.getGson().fromJson(response.responseAsString, CoursesResponse::class.java).campuses
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Follows the historical assessments navigation under the customer's summary entity and parses
     * the body directly.
     */
    override fun historicalAssessments(session: Session): Task<HistoricalAssessmentsResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/SummarySet(Crn='@')/HistoricalAssessmentsSet?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(session.customerId))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                return@callInBackground PortalUtils.getGson().fromJson(response.responseAsString, HistoricalAssessmentsResponse::class.java)
            } else {
                DhsLogger.tag("NETWORK").debug("Response unsuccessful - status code = ${response.statusCode}")
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Validates an address by putting six caller values into the entity key alongside fixed
     * Australian country values, then unwrapping the ShellResponse result.
     */
    override fun addressValidation(session: Session, line1: String, line2: String, suburb: String, postcode: String, stateCode: String, state: String): Task<AddressValidationResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/ValidateAddressSet(Line1='@',Line2='@',Suburb='@',PostCode='@',StateCode='@',State='@',CountryCode='AU',Country='Australia')?\$format=json")
            // Replacement order must match the key order Line1, Line2, Suburb, PostCode,
            // StateCode, State; an apostrophe in any value stays inside its quoted literal because
            // keyLiteral doubles it.
            url = url.replaceFirst(Regex("@"), keyLiteral(line1))
            url = url.replaceFirst(Regex("@"), keyLiteral(line2))
            url = url.replaceFirst(Regex("@"), keyLiteral(suburb))
            url = url.replaceFirst(Regex("@"), keyLiteral(postcode))
            url = url.replaceFirst(Regex("@"), keyLiteral(stateCode))
            url = url.replaceFirst(Regex("@"), keyLiteral(state))

            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            if (response.isSuccessful) {
                val gson = PortalUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                return@callInBackground shellResponse.parseResult(AddressValidationResponse::class.java, gson)
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Sends the same DetailsSet request as submitReview, but parses the inner result as
     * StudiesResponse and stamps it with the caller's GUID.
     */
    override fun studies(session: Session, reviewID: String, reviewGUID: String, clientID: String): Task<StudiesResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session)
            var url = buildUrl(session, "/DetailsSet(ReviewId='@',ReviewGUID='@')?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewID))
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewGUID))
            val response = connectionManager.sendRequestWithHeaders(url, headers.build(), "")
            if (response.isSuccessful) {
                val gson = PortalUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                val innerStudies = shellResponse.parseResult(StudiesResponse::class.java, gson)
                DhsLogger.tag("NETWORK").debug("inner json in get studies")
                DhsLogger.tag("NETWORK").debug(shellResponse.resultString)
                if (innerStudies != null) {
                    // The GUID comes from the argument, not the reply. If this object is later
                    // passed to saveReview, it sends that GUID in the reviewguid header.
                    innerStudies.reviewGUID = reviewGUID
                    DhsLogger.tag("NETWORK").debug(innerStudies.toString())
                    return@callInBackground innerStudies
                }
            }
            DhsLogger.tag("NETWORK").debug("Response unsuccessful - status code = ${response.statusCode}")
            throw RuntimeException(response.responseAsString)
        }
    }

    /**
     * Lists campuses for an institution, logs the response headers, and returns them sorted by
     * name.
     */
    override fun campuses(session: Session, institutionId: String): Task<List<Campus>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/CampusSet?\$filter=InstId eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(institutionId))
            val response = connectionManager.sendRequestWithHeaders(url, headers, "")
            logHeaders(response)
            if (response.isSuccessful) {
                val gson = PortalUtils.getGson()
                val campuses = gson.fromJson(response.responseAsString, CampusesResponse::class.java).campuses
                // Same case-sensitive in-place ordering as institutions, here by campus name.
                campuses.sortWith{campus1, campus2 -> campus1.name.compareTo(campus2.name) }
                campuses
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    /**
     * Serialises the review back into the ShellResponse envelope and sends it as a JSON body. The
     * Task completes with null on success and fails on any unsuccessful status.
     */
    override fun saveReview(session: Session, request: StudiesResponse?): Task<Any?> {
        return Task.callInBackground {
            // A null request still produces the reviewid and reviewguid headers, with empty
            // strings as their values.
            val headers = authHeaders(session)
                .add("reviewid", request?.reviewId ?: "")
                .add("reviewguid", request?.reviewGUID ?: "")
                .add("Content-Type", "application/json")
                .add("Accept", "application/json")
                .add("x-requested-with", "mob")
                .build()
            val gson= PortalUtils.getGson()
            val shellResponse = ShellResponse()
            // The request is written into the shell as inner JSON, and the whole shell is
            // serialised as the payload, mirroring how replies are unwrapped with parseResult.
            shellResponse.setInnerJson(request, gson, StudiesResponse::class.java)
            val jsonPayload = gson.toJson(shellResponse)
            val body = jsonPayload.toRequestBody("application/json".toMediaType())
            DhsLogger.tag("NETWORK").debug("sending payload for save/submit")
            DhsLogger.tag("NETWORK").debug(jsonPayload)
            DhsLogger.tag("NETWORK").debug("inner json to save/submit")
            DhsLogger.tag("NETWORK").debug(shellResponse.resultString)

            // Unlike the read methods, this targets the bare /DetailsSet path with no key, and
            // sends the built body through sendRequest.
            val response = connectionManager.sendRequest(buildUrl(session, "/DetailsSet"), headers, body, "")
            if (response.isSuccessful) {
                val postResponse = response.responseAsString
                DhsLogger.tag("NETWORK").debug("response to save/submit:")
                DhsLogger.tag("NETWORK").debug("$postResponse")
            } else {
                DhsLogger.tag("NETWORK").debug("Response unsuccessful - status code = ${response.statusCode}")
                throw RuntimeException(response.responseAsString)
            }
            // The reply body is only logged; callers receive null and learn of failure only
            // through the thrown exception.
            return@callInBackground null
        }
    }
}
