package app.quanolin.network

import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.AddressValidationResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.Campus
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CampusesResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.Course
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CoursesResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.CurrentAssessmentResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.GsonUtils
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.HistoricalAssessmentsResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.InstitutionResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.ShellResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.StudiesResponse
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.StudyLevel
import au.gov.welsarix.elvinor.expressplus.services.updatestudies.model.SubmissionResponse

import bolts.Task

import com.google.gson.reflect.TypeToken

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody

import java.net.URLEncoder

class QuanoLinService(
    val connectionManager: DhsConnectionManager
) : AddressValidationService {

    init {
        DhsLogger.tag("NETWORK").d("lib version: 11M")
    }

    /**
     * Returns the builder rather than built headers so callers such as saveReview can append
     * request-specific headers before building.
     */
    fun authHeaders(session: Session): Headers.Builder =
        Headers.Builder()
            .a("iv-user", session.crn)
            .a("gsk", session.gsk)
            .a("Appl", "DSL")
            .a("Channel", "web")

    /**
     * Joins the base URL, service path, optional version suffix and rfcName with no separators, so
     * rfcName must begin with "/".
     */
    fun buildUrl(session: Session, rfcName: String): String {
        // The service path gets the ";v=3" version suffix unless the session date is before the cutover
        val v3Suffix = if (AssessmentUtils.isBeforeCutover(session.systemDateObject)) "" else ";v=3"
        return String.format("%1\$s%2\$s%3\$s%4\$s", session.baseUrl, "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV", v3Suffix, rfcName)
    }

    /**
     * Doubles single quotes to escape them inside an OData string literal, then percent-encodes.
     * URLEncoder form-encodes spaces as "+", so those become "%20". For example, O'Neil St becomes
     * O''Neil St and then O%27%27Neil%20St.
     */
    private fun keyLiteral(value: String): String =
        URLEncoder.encode(value.replace("'", "''"), "UTF-8").replace("+", "%20")

    fun logHeaders(response: HttpResponse) {
        val responseHeaderMap = response.headers
        // Logs only when the response carries a header map.
        if (responseHeaderMap != null) {
            DhsLogger.tag("NETWORK").d("headers in response: $responseHeaderMap")
        }
    }

    companion object

    override fun currentAssessment(session: Session): Task<CurrentAssessmentResponse> {
        // An exception thrown inside callInBackground completes the returned Task as faulted
        // instead of propagating to the caller.
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            // The backslash keeps $format literal in the Kotlin string; the OData query option
            // requests a JSON body.
            var url = buildUrl(session, "/SummarySet(Crn='@')?\$format=json")
            // The encoded value holds only letters, digits, ".-*_" and "%" escapes. It therefore
            // never contains an "@" for a later replaceFirst to hit, nor a "$" or "\" that a Regex
            // replacement would read specially.
            url = url.replaceFirst(Regex("@"), keyLiteral(session.crn))
            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                return@callInBackground GsonUtils.getGson().fromJson(response.responseAsString, CurrentAssessmentResponse::class.java)
            } else {
                DhsLogger.tag("NETWORK").d("Response unsuccessful - status code = ${response.statusCode}")
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun submitReview(session: Session, reviewID: String, clientID: String, reviewGUID: String): Task<SubmissionResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/DetailsSet(ReviewId='@',ReviewGUID='@')?\$format=json")
            // Each replaceFirst fills the leftmost remaining "@", so these calls must run in the
            // template's key order: ReviewId, then ReviewGUID.
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewID))
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewGUID))
            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                val gson = GsonUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                val innerReview = shellResponse.parseResult(SubmissionResponse::class.java, gson)
                DhsLogger.tag("NETWORK").d("inner json in historical review")
                DhsLogger.tag("NETWORK").d(shellResponse.resultString)
                // If a successful response's inner result parses to null, control falls through to
                // the throw below, so the task faults with the response body as its message.
                if (innerReview != null) {
                    DhsLogger.tag("NETWORK").d(innerReview.toString())
                    return@callInBackground innerReview
                }
            }
            DhsLogger.tag("NETWORK").d("Response unsuccessful - status code = ${response.statusCode}")
            throw RuntimeException(response.responseAsString)
        }
    }

    override fun studyLevels(session: Session, serviceReason: String): Task<List<StudyLevel>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/StudyLevelSet(ServiceReason='@')?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(serviceReason))
            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                val gson = GsonUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                return@callInBackground shellResponse.parseResultList(object : TypeToken<ArrayList<StudyLevel>>() {}.type, gson)
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun institutions(session: Session, state: String): Task<List<StudiesResponse.Institution>> {
        return Task.callInBackground {
            val headers = authHeaders(session)
            var url = buildUrl(session, "/InstitutionSet?\$filter=AddressStateCode eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(state))
            val response = connectionManager.get(url, headers.build(), session.accessToken)
            logHeaders(response)
            if (response.isSuccessful) {
                val institutions = GsonUtils.getGson().fromJson(response.responseAsString, InstitutionResponse::class.java).institutions
                // Sorts the list in place by institutionName using String.compareTo, which is
                // case-sensitive, so uppercase initials order before lowercase ones.
                institutions.sortWith{institution, institution2 -> institution.institutionName.compareTo(institution2.institutionName) }
                institutions
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun courses(session: Session, institutionId: String): Task<List<Course>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/CourseSet?\$filter=InstId eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(institutionId))
            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                return@callInBackground GsonUtils.getGson().fromJson(response.responseAsString, CoursesResponse::class.java).campuses
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun historicalAssessments(session: Session): Task<HistoricalAssessmentsResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/SummarySet(Crn='@')/HistoricalAssessmentsSet?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(session.crn))
            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                return@callInBackground GsonUtils.getGson().fromJson(response.responseAsString, HistoricalAssessmentsResponse::class.java)
            } else {
                DhsLogger.tag("NETWORK").d("Response unsuccessful - status code = ${response.statusCode}")
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun addressValidation(session: Session, line1: String, line2: String, suburb: String, postcode: String, stateCode: String, state: String): Task<AddressValidationResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/ValidateAddressSet(Line1='@',Line2='@',Suburb='@',PostCode='@',StateCode='@',State='@',CountryCode='AU',Country='Australia')?\$format=json")
            // The six placeholders are filled left to right, and reordering these calls would put
            // values under the wrong keys. CountryCode and Country are fixed in the template and
            // take no argument.
            url = url.replaceFirst(Regex("@"), keyLiteral(line1))
            url = url.replaceFirst(Regex("@"), keyLiteral(line2))
            url = url.replaceFirst(Regex("@"), keyLiteral(suburb))
            url = url.replaceFirst(Regex("@"), keyLiteral(postcode))
            url = url.replaceFirst(Regex("@"), keyLiteral(stateCode))
            url = url.replaceFirst(Regex("@"), keyLiteral(state))

            val response = connectionManager.get(url, headers, session.accessToken)
            if (response.isSuccessful) {
                val gson = GsonUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                return@callInBackground shellResponse.parseResult(AddressValidationResponse::class.java, gson)
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun studies(session: Session, reviewID: String, reviewGUID: String, clientID: String): Task<StudiesResponse> {
        return Task.callInBackground {
            val headers = authHeaders(session)
            var url = buildUrl(session, "/DetailsSet(ReviewId='@',ReviewGUID='@')?\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewID))
            url = url.replaceFirst(Regex("@"), keyLiteral(reviewGUID))
            val response = connectionManager.get(url, headers.build(), session.accessToken)
            if (response.isSuccessful) {
                val gson = GsonUtils.getGson()
                val shellResponse = gson.fromJson(response.responseAsString, ShellResponse::class.java)
                val innerStudies = shellResponse.parseResult(StudiesResponse::class.java, gson)
                DhsLogger.tag("NETWORK").d("inner json in get studies")
                DhsLogger.tag("NETWORK").d(shellResponse.resultString)
                if (innerStudies != null) {
                    // The GUID passed in is stored on the result because saveReview sends
                    // request.reviewGUID back as the reviewguid header.
                    innerStudies.reviewGUID = reviewGUID
                    DhsLogger.tag("NETWORK").d(innerStudies.toString())
                    return@callInBackground innerStudies
                }
            }
            DhsLogger.tag("NETWORK").d("Response unsuccessful - status code = ${response.statusCode}")
            throw RuntimeException(response.responseAsString)
        }
    }

    override fun campuses(session: Session, institutionId: String): Task<List<Campus>> {
        return Task.callInBackground {
            val headers = authHeaders(session).build()
            var url = buildUrl(session, "/CampusSet?\$filter=InstId eq '@'&\$format=json")
            url = url.replaceFirst(Regex("@"), keyLiteral(institutionId))
            val response = connectionManager.get(url, headers, session.accessToken)
            logHeaders(response)
            if (response.isSuccessful) {
                val gson = GsonUtils.getGson()
                val campuses = gson.fromJson(response.responseAsString, CampusesResponse::class.java).campuses
                // Same case-sensitive in-place ordering, here by campus name.
                campuses.sortWith{campus1, campus2 -> campus1.name.compareTo(campus2.name) }
                campuses
            } else {
                throw RuntimeException(response.responseAsString)
            }
        }
    }

    override fun saveReview(session: Session, request: StudiesResponse?): Task<Any?> {
        return Task.callInBackground {
            // A null request still posts, with empty reviewid and reviewguid headers added after
            // the auth headers.
            val headers = authHeaders(session)
                .a("reviewid", request?.reviewId ?: "")
                .a("reviewguid", request?.reviewGUID ?: "")
                .a("Content-Type", "application/json")
                .a("Accept", "application/json")
                .a("x-requested-with", "mob")
                .build()
            val gson= GsonUtils.getGson()
            val shellResponse = ShellResponse()
            // The review is wrapped as inner JSON inside a shell envelope, matching how responses
            // are unwrapped with parseResult.
            shellResponse.setInnerJson(request, gson, StudiesResponse::class.java)
            val jsonPayload = gson.toJson(shellResponse)
            val body = jsonPayload.toRequestBody(MediaType.Companion.b("application/json"))
            DhsLogger.tag("NETWORK").d("sending payload for save/submit")
            DhsLogger.tag("NETWORK").d(jsonPayload)
            DhsLogger.tag("NETWORK").d("inner json to save/submit")
            DhsLogger.tag("NETWORK").d(shellResponse.resultString)

            val response = connectionManager.post(buildUrl(session, "/DetailsSet"), headers, body, session.accessToken)
            if (response.isSuccessful) {
                val postResponse = response.responseAsString
                DhsLogger.tag("NETWORK").d("response to save/submit:")
                DhsLogger.tag("NETWORK").d("$postResponse")
            }
            return@callInBackground null
        }
    }
}
