/*
 * Performs a virtual assistant handshake: it signs a one-hour JWT with a subclass-supplied secret,
 * builds a JSON payload from session, profile, device and app data, and posts it up to four times
 * with growing delays, yielding the "url" field of the first good response. Callers of sayHello
 * share one CompletableDeferred: the caller that sets the in-progress flag runs doHandshake, and
 * any caller arriving meanwhile awaits the same deferred. A new deferred is made only when a later
 * call finds the previous one completed. Subclasses supply the post URL (getCorrelationId),
 * handshake type, log tag and secret.
 */
package au.gov.welsarix.elvinor.expressplus.libs.va

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.DefaultAppUtils
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.network.HttpResponse
import au.gov.welsarix.elvinor.expressplus.libs.profile.model.ProfileSource
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import prefs.SharedPref

abstract class AbstractVirtualAssistantHandshaker(
    val dhsConnectionManager: DhsConnectionManager,
    val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Both are set by sayHello before doHandshake runs and are read while building the payload;
     * reading them before any sayHello call throws UninitializedPropertyAccessException.
     */
    internal lateinit var fullbackData: String
    internal lateinit var customerContextCrn: String

    /**
     * Starts at 1 for the first handshake, so it makes four posts. A later handshake resets this
     * to 1, so it also makes four posts.
     */
    private var attemptCount: Int = 1
    /**
     * Shared by all callers of one handshake round; replaced only inside the synchronized block of
     * sayHello, and only once completed, because a completed deferred cannot be completed again.
     */
    private var handshakeResult: CompletableDeferred<String> = CompletableDeferred<String>()

    /**
     * Set by the caller that owns the current round and cleared once its result is settled;
     * _handshakeFailed records whether the last settled round failed.
     */
    private val _handshakeInProgress = AtomicBoolean(false)
    private val _handshakeFailed = AtomicBoolean(false)

    private val handshakePending: Boolean get() = !handshakeResult.isCompleted
    val handshakeCompleted: Boolean get() = handshakeResult.isCompleted
    /**
     * False while a round is still pending, even if an earlier round failed.
     */
    val handshakeFailed: Boolean get() = handshakeResult.isCompleted && _handshakeFailed.get()

    /**
     * The value returned here is used as the URL for every post.
     */
    protected abstract fun getCorrelationId(): String
    protected abstract fun getHandshakeType(): String
    protected abstract fun getLogTag(): String
    protected abstract fun getSecret(): String

    /**
     *  Performs the handshake and waits for its result
     */
    suspend fun sayHello(
        customerContextCrn: String,
        fullbackData: String,
        session: Session,
        profile: ProfileSource
    ): String {

        // Check if handshake is currently in progress
        val pendingResult = synchronized(this) {
            // compareAndSet fails when another caller already owns a round, so this caller gets
            // that round's deferred to await instead of posting again.
            if (!_handshakeInProgress.compareAndSet(false, true)) {
                handshakeResult
            } else {
                // Is this a subsequent attempt to handshake?
                if (handshakeResult.isCompleted) {
                    // Reset the result
                    attemptCount = 1
                    // The retry loop reads attemptCount, so it is set back to 1 here; otherwise a
                    // second round would start above four and make no posts.
                    handshakeResult = CompletableDeferred()
                }
                null
            }
        }
        if (pendingResult != null) {
            // A handshake is already in progress, so we wait for it to finish
            return pendingResult.await()
        }
        // Captured so the catch below settles the deferred this caller owns, not a newer one.
        val ownResult = handshakeResult

        // login, firstName and lastName are used only for the log line below.
        val login = session.can
        val name = profile.getPersonal().name
        val firstName = name.firstName
        val lastName = name.lastName

        Logger.tag(getLogTag()).info("sayHello('$login', '$firstName $lastName')")

        // We send the customer context CRN along within the query
        this.customerContextCrn = customerContextCrn

        // We send the fullback data along within the handshake
        this.fullbackData = fullbackData

        // Perform the handshake
        try {
            // Any throwable from doHandshake, including cancellation, fails the shared result and
            // clears the flag, but only if the result is not already settled; the throwable is
            // then rethrown to this caller.
            doHandshake(session, profile)
        } catch (e: Throwable) {
            // Settle the shared result so that waiting and later callers are not left hanging
            if (!ownResult.isCompleted) {
                _handshakeFailed.set(true)
                ownResult.completeExceptionally(RuntimeException("Failed to complete handshake", e))
                _handshakeInProgress.set(false)
            }
            throw e
        }

        // Wait until the handshake is completed (or failed!)
        return ownResult.await()
    }

    /**
     * Builds the JSON payload for the handshake.
     *
     * @return  payload
     * {
     *     "type":"<handshake type>",
     *     "query":{
     *         "user":{
     *             "name":"<first name>",
     *             "crn":"<customer context CRN>"
     *         }
     *     },
     *     "data":{
     *         "device":{
     *             "name":"<device name>",
     *             "type":"<manufacturer and model>"
     *         },
     *         "push":{
     *             "AppInstallId":"<app install id>",
     *             "PushId":"<push token>",
     *             "AppVersionNum":"<app version>",
     *             "AppId":"<package name>",
     *             "OperatingSystemCode":"A",
     *             "OsVersionNum":"<android version>"
     *         },
     *         "fullback":"<fullback data>",
     *         "userData":{
     *             "gsk":"<gsk>",
     *             "level":"<access level>"
     *         },
     *         "capabilities":[
     *             "channelSwap",
     *             "linkToProfileRelationships"
     *         ]
     *     }
     * }
     */
    private suspend fun buildJsonString(session: Session, profileSource: ProfileSource): String {
        // A JSONException from any builder stops the remaining puts, so later sections are left
        // out of the payload.
        val json = JSONObject()

        try {
            val type = getHandshakeType()
            json.put(Constants.TYPE, type)

            val query: JSONObject = buildQuery(profileSource)
            json.put(Constants.QUERY, query)

            val data: JSONObject = buildHandshakeJson(session)
            json.put(Constants.DATA, data)
        } catch (e: JSONException) {
            Logger.tag(getLogTag()).error(e, "Failed to create JSON object")
        }

        // A partially built payload is still sent
        val result = json.toString()
        Logger.tag(getLogTag()).debug(result)
        return result
    }

    /**
     * The query holds only the user object.
     */
    private suspend fun buildQuery(profileSource: ProfileSource): JSONObject {
        val json = JSONObject()
        json.put("user", buildUser(profileSource))
        return json
    }

    /**
     * Only the first name goes into the payload; the CRN comes from the field set by sayHello.
     */
    private suspend fun buildUser(profileSource: ProfileSource): JSONObject {
        val json = JSONObject()
        json.put("name", profileSource.getPersonal().name.firstName)
        json.put("crn", customerContextCrn)
        return json
    }

    /**
     * Combines device, push, fallback, session and capability sections under the "data" key.
     */
    private fun buildHandshakeJson(session: Session): JSONObject {
        val json = JSONObject()
        json.put("device", buildDeviceJson())
        json.put("push", buildAppInfoJson())
        json.put("fullback", fullbackData)
        json.put("userData", buildSessionJson(session))
        json.put("capabilities", buildCapabilitiesJson())
        return json
    }

    /**
     * A fixed list; the same two capabilities are sent every time, in this order.
     */
    private fun buildCapabilitiesJson(): JSONArray {
        val json = JSONArray()
        json.put("channelSwap")
        json.put("linkToProfileRelationships")
        return json
    }

    private fun buildSessionJson(session: Session): JSONObject {
        val json = JSONObject()
        json.put("gsk", session.gsk)
        json.put("level", session.accessLevel)
        return json
    }

    /**
     * If no "gcmToken" is stored, PushId carries the literal text "<null>" rather than a JSON
     * null. OperatingSystemCode is always "A".
     */
    private fun buildAppInfoJson(): JSONObject {
        val json = JSONObject()
        val appUtils: AppUtils = DefaultAppUtils(DHSApplication.getInstance())
        val installDate = appUtils.getAppInstallId()

        json.put(Constants.APP_INSTALL_ID, installDate)
        json.put(Constants.PUSH_ID, SharedPref.getPreferences().getString("gcmToken", "<null>"))
        json.put(Constants.APP_VERSION_NUM, appUtils.getAppVersion())
        json.put(Constants.APP_ID, DHSApplication.getInstance().packageName)
        json.put(Constants.OPERATING_SYSTEM_CODE, "A")
        json.put(Constants.OS_VERSION_NUM, Build.VERSION.RELEASE)
        return json
    }

    private fun buildDeviceJson(): JSONObject {
        val json = JSONObject()
        json.put("name", deviceName)
        json.put("type", deviceManufacturerModel)
        return json
    }

    /**
     * One hour from the device clock at signing time.
     */
    private fun createExpiryDate(): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.HOUR, 1)
        return cal.time
    }

    /**
     * The token carries only the issuer and expiry claims, signed with HS256 over the secret
     * bytes. It is made once per doHandshake, so all retries send the same token.
     */
    private fun signJwt(secret: ByteArray): String {
        return Jwts.builder().setIssuer("DHS")
            .setExpiration(createExpiryDate())
            .signWith(SignatureAlgorithm.HS256, secret).compact()
    }

    /**
     * Runs entirely on ioDispatcher so network posts and delays stay off the caller's thread.
     */
    private suspend fun doHandshake(session: Session, profileSource: ProfileSource) {
        // IO Thread
        withContext(ioDispatcher) {

            val secret = getSecret()
            // A blank secret fails at once without any network call. The in-progress flag is
            // cleared after the result is completed so that a new sayHello can start another
            // attempt with a fresh result.
            if (secret.isBlank()) {
                _handshakeFailed.set(true)
                handshakeResult.completeExceptionally(RuntimeException("Secret string from remote config is blank"))
                _handshakeInProgress.set(false)
                return@withContext
            }

            // Kotlin's toByteArray encodes with UTF-8.
            val secretBytes = secret.toByteArray()
            val crnContextUrl = getCorrelationId()
            Logger.tag(getLogTag()).debug(crnContextUrl)
            val jwtString = signJwt(secretBytes)
            val headers = HashMap<String, String>(2).also {
                it["Content-Type"] = MimeTypes.Application.JSON
                it["Authorization"] = "Bearer $jwtString"
            }

            // The payload is built once and reused for every attempt.
            val jsonForHandshake = buildJsonString(session, profileSource)

            var jsonResponse: String? = null

            // Attempt the handshake until the attempt count exceeds four
            while (attemptCount <= 4) {
                jsonResponse = postHandshake(crnContextUrl, jsonForHandshake, headers)
                if (jsonResponse != null) {
                    break // handshake success
                }
                // handshake failed - wait and try again...
                Logger.tag(getLogTag()).debug("Attempt #$attemptCount failed")
                // The delay grows with the attempt: failures on attempts 1, 2, 3 and 4 wait 2000,
                // 4000, 6000 and 8000 ms; after attempt 4 the count becomes 5 and the loop ends,
                // so a full failure spends 20 s in delays, including one after the last post.
                delay(attemptCount++ * 2000L) // milliseconds
            }

            // Handshake has stopped - either SUCCESS or FAILURE

            // Collect the results...
            if (jsonResponse != null) {
                // SUCCESS
                _handshakeFailed.set(false)
                // complete has no effect if the deferred was already settled; the failed flag is
                // still cleared.
                handshakeResult.complete(jsonResponse)
            } else {
                // FAILED to handshake
                _handshakeFailed.set(true)
                // Only complete the result if it has not been completed yet
                if (handshakePending) {
                    handshakeResult.completeExceptionally(RuntimeException("Failed to complete handshake"))
                }
            }

            // Allow future attempts to handshake
            _handshakeInProgress.set(false)
        } // withContext
    }

    /**
     * Returns the response's "url" value, or null for every failure path (exception while posting,
     * unsuccessful status, null body, unparsable JSON, missing key), which the loop treats as a
     * reason to retry.
     */
    private fun postHandshake(
        crnContextUrl: String?,
        jsonForHandshake: String,
        headers: HashMap<String, String>
    ): String? {
        val httpResponse: HttpResponse
        try {
            httpResponse = dhsConnectionManager.post(crnContextUrl, jsonForHandshake, headers)
            if (httpResponse.isSuccessful()) {
                val jsonResponse: String? = httpResponse.getBody()
                Logger.tag(getLogTag()).debug("Attempt #$attemptCount was successful")
                Logger.tag(getLogTag()).debug(jsonResponse.toString())
                if (jsonResponse == null) {
                    Logger.tag(getLogTag()).warn("json response is null")
                    return null
                }
                try {
                    val jsonObject = JSONObject(jsonResponse)
                    // getString throws when "url" is absent, which the catch below turns into
                    // null.
                    return jsonObject.getString("url")
                } catch (ex: Exception) {
                    Logger.tag(getLogTag()).error(ex, "Failed to convert into JSON\n%s", jsonResponse)
                    return null
                }
            } else {
                Logger.tag(getLogTag()).warn("Virtual assistant handshake failed = $httpResponse")
            }
        } catch (ex: Exception) {
            Logger.tag(getLogTag()).error(ex, "Failed to connect to Virtual Assistant")
        }
        return null
    }

    /**
     * Avoids repeating the brand: manufacturer "Acme" with model "Acme X1" gives "Acme X1", while
     * model "X1" gives "Acme X1". The prefix check is case-sensitive.
     */
    private val deviceManufacturerModel: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) model else "$manufacturer $model"
        }

    /**
     * Tries the user-set device name, then the Bluetooth name, then Build.MODEL. TextUtils.isEmpty
     * treats both null and "" as empty, so each !! follows a non-null check.
     */
    private val deviceName: String
        get() {
            val context = DHSApplication.getInstance()
            val contentResolver = context.contentResolver
            var deviceName: String? = Settings.System.getString(contentResolver, "device_name")
            if (!TextUtils.isEmpty(deviceName)) {
                return deviceName!!
            }
            deviceName = Settings.System.getString(contentResolver, "bluetooth_name")
            if (!TextUtils.isEmpty(deviceName)) {
                return deviceName!!
            }
            return Build.MODEL
        }

}

/**
 * JSON keys used by the payload builders; private to this file.
 */
private object Constants {
    const val TYPE = "type"
    const val QUERY = "query"
    const val DATA = "data"
    const val APP_INSTALL_ID = "AppInstallId"
    const val PUSH_ID = "PushId"
    const val APP_VERSION_NUM = "AppVersionNum"
    const val APP_ID = "AppId"
    const val OPERATING_SYSTEM_CODE = "OperatingSystemCode"
    const val OS_VERSION_NUM = "OsVersionNum"
}

/**
 * Value of the Content-Type header sent with each post.
 */
private object MimeTypes {
    object Application {
        const val JSON = "application/json"
    }
}
