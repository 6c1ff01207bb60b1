/*
 * Performs a single-flight handshake with a virtual assistant service and exposes the URL it
 * returns as an RxJava Single. startHandshake stores the caller's profile data and launches
 * doHandshake on the IO dispatcher. doHandshake signs a one-hour HS256 JWT with the subclass
 * secret, builds a JSON body from profile, device, push, cookie and fallback data, and POSTs it
 * with up to four attempts. Subclasses supply the URL, request type, secret and log tag. The
 * shared subject and three atomic flags carry state between runs, and isCompleted and hasFailed
 * read that state.
 */
package au.gov.welsarix.centrelinkexpressplus.library.va

import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.webkit.CookieManager
import au.gov.welsarix.elvinor.common.context.DHSApplication
import au.gov.welsarix.centrelinkexpressplus.library.profile.model.ParcelableProfile
import au.gov.welsarix.centrelinkexpressplus.library.security.IsamContext
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import shared.app.core.data.services.PreferencesHelper

abstract class AbstractVirtualAssistantHandshaker {

    /**
     * Starts at 1 and is read for each retry delay; it is reset only when startHandshake replaces
     * a failed subject.
     */
    private var attemptCount = 1
    /**
     * Every caller of startHandshake receives this subject; it is replaced only after it has
     * received an error, so a successful URL stays cached.
     */
    var handshakeSubject = SingleSubject.create<String>()
    /**
     * Stops a second doHandshake from being launched while one is running; doHandshake clears it
     * when it returns.
     */
    private val handshakeInProgress = AtomicBoolean(false)
    private val handshakeCompleted = AtomicBoolean(false)
    private val handshakeFailed = AtomicBoolean(false)

    /**
     * These lateinit fields are set in startHandshake before doHandshake is launched; building the
     * request reads them, so reading them earlier would throw.
     */
    private lateinit var isamContext: IsamContext
    private lateinit var profile: ParcelableProfile
    private lateinit var customerContextCrn: String
    private lateinit var fullbackData: String

    protected abstract fun getLogTag(): String
    protected abstract fun getHandshakeUrl(): String
    protected abstract fun getRequestType(): String
    protected abstract fun getSecret(): String

    private fun buildPayload(baseUrl: String) = JSONObject().apply {
        put("location", buildLocationJson())
        put("device", buildDeviceJson())
        put("push", buildPushJson())
        put("cookies", getCookies(baseUrl))
        put("fullback", fullbackData)
        put("paymentTypes", buildBenefitsJson())
        put("userData", buildUserDataJson())
    }

    private fun buildBenefitsJson(): JSONArray {
        val array = JSONArray()
        profile.benefits.forEach { benefit ->
            array.put(benefit)
        }
        return array
    }

    private fun buildUserDataJson(): JSONObject = isamContext.toJson()

    // Location is not collected; placeholder values are sent instead.
    private fun buildLocationJson(): JSONObject = JSONObject().apply {
        put("latitude", "N/A")
        put("longitude", "N/A")
    }

    private fun buildDeviceJson() = JSONObject().apply {
        put("name", getDeviceName())
        put("type", getDeviceModel())
    }

    /**
     * Uses the device_name setting, then the bluetooth_name setting, then Build.MODEL, moving on
     * whenever the earlier value is null or empty.
     */
    private fun getDeviceName(): String {
        val application = DHSApplication.getInstance()
        val deviceName = Settings.System.getString(application.contentResolver, "device_name")
        return if (!TextUtils.isEmpty(deviceName)) {
            deviceName
        } else {
            val btName = Settings.System.getString(application.contentResolver, "bluetooth_name")
            if (!TextUtils.isEmpty(btName)) {
                btName
            } else {
                Build.MODEL
            }
        }
    }

    /**
     * The manufacturer is not repeated: "Google" with model "Pixel 7" gives "Google Pixel 7",
     * while model "Google Pixel" stays "Google Pixel"; the prefix check is case-sensitive.
     */
    private fun getDeviceModel(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    /**
     * Returns the cookies held in the WebView cookie store for baseUrl, or an empty string when
     * there are none.
     */
    private fun getCookies(baseUrl: String): String = with (CookieManager.getInstance()) {
        getCookie(baseUrl) ?: ""
    }

    private fun buildPushJson() = JSONObject().apply {
        with (AppUtils.getInstance()) {
            put("AppInstallId", getAppInstallId())
            // "<null>" is sent when no gcmToken has been saved in preferences.
            put("PushId", PreferencesHelper.getPreferences().getString("gcmToken", "<null>"))
            put("AppVersionNum", getAppVersion())
        }
        val application = DHSApplication.getInstance()
        put("AppId", application.packageName)
        put("OperatingSystemCode", "A")
        put("OsVersionNum", Build.VERSION.RELEASE)
    }

    private fun buildQueryJson() = JSONObject().apply {
        put("user", buildUserJson())
    }

    private fun buildUserJson() = JSONObject().apply {
        val name = profile.crmProfile?.personal?.name
        // Each missing name part, including a missing CRM profile, personal section or name, is
        // sent as "<unknown>".
        put("name", name?.firstName ?: "<unknown>")
        put("second_name", name?.middleName ?: "<unknown>")
        put("last_name", name?.lastName ?: "<unknown>")
        put("crn", customerContextCrn)
    }

    /**
     * If a JSONException is thrown, it is logged, and the object built up to that point is still
     * serialized and returned.
     */
    private fun buildRequestBody(baseUrl: String): String {
        val payload = JSONObject().apply {
            try {
                put("type", getRequestType())
                put("query", buildQueryJson())
                put("data", buildPayload(baseUrl))
            } catch (e: JSONException) {
                Logger.withTag(getLogTag()).exception(e, "Failed to create JSON object")
            }
        }.toString()
        return payload
    }

    private fun getExpiryDate(): Date {
        val cal = Calendar.getInstance()
        // Sets the token expiry to one hour from the current time.
        cal.add(Calendar.HOUR, 1)
        return cal.time
    }

    /**
     * Signs with HS256 using the raw secret bytes; one token is created per doHandshake run and
     * reused for every attempt.
     */
    private fun createJwtToken(bytes: ByteArray): String = Jwts.builder().apply {
        setIssuer("EXAMPLE")
        setExpiration(getExpiryDate())
        signWith(SignatureAlgorithm.HS256, bytes)
    }.compact()

    /**
     * True while the subject has emitted neither a value nor an error.
     */
    private fun isHandshakePending() = !handshakeSubject.hasValue() && !handshakeSubject.hasThrowable()

    /**
     * A blank secret skips the request loop entirely, so the trailing block errors the subject and
     * marks the handshake failed.
     */
    private suspend fun doHandshake(baseUrl: String) {
        val secret = getSecret()
        if (secret.isBlank()) {
            Logger.withTag(getLogTag()).error("Received an empty secret from remote config")
        } else {
            val bytes = secret.toByteArray(Charsets.UTF_8)
            val url = getHandshakeUrl()
            Logger.withTag(getLogTag()).debug(url)
            val jwtToken = createJwtToken(bytes)
            val headers = HashMap<String, String>(2)
            headers["Content-Type"] = "application/json"
            headers["Authorization"] = "Bearer $jwtToken"
            val request = buildRequestBody(baseUrl)
            // Retries with a delay that grows with each failed attempt.
            while (attemptCount <= 4) {
                try {
                    // Any exception from the call is caught below, so it counts as a failed
                    // attempt and does not end the loop.
                    val response = HttpConnectionManager().callRestService(url, request, headers, "POST", null)
                    if (response.isSuccess) {
                        val jsonString = response.bodyAsString
                        Logger.withTag(getLogTag()).debug("Attempt #$attemptCount was successful")
                        Logger.withTag(getLogTag()).debug("$jsonString")
                        // A successful response with no body, or without a string "url" field,
                        // still ends the run: the subject gets an error, and no further attempts
                        // are made.
                        if (jsonString == null) {
                            handshakeSubject.onError(IllegalArgumentException("jsonString is null"))
                            handshakeFailed.set(true)
                        } else {
                            try {
                                handshakeSubject.onSuccess(JSONObject(jsonString).getString("url"))
                                handshakeCompleted.set(true)
                                handshakeFailed.set(false)
                            } catch (e: Exception) {
                                Logger.withTag(getLogTag()).exception(e, "Failed to convert into JSON\n%s", jsonString)
                                handshakeSubject.onError(e)
                                handshakeFailed.set(true)
                            }
                        }
                        handshakeInProgress.set(false)
                        return
                    } else {
                        Logger.withTag(getLogTag()).error("Virtual assistant handshake failed = $response")
                        Logger.withTag(getLogTag()).error("Response for virtual assistant handshake = %d", response.statusCode)
                    }
                } catch (e: Exception) {
                    Logger.withTag(getLogTag()).exception(e, "Failed to connect to Virtual Assistant")
                }
                Logger.withTag(getLogTag()).debug("Attempt #$attemptCount failed")
                // The wait is 2 s after attempt 1, 4 s after attempt 2, 6 s after attempt 3 and 8
                // s after attempt 4; attemptCount is then 5 and the loop exits.
                delay(1000L * attemptCount++ * 2)
            }
        }
        // Errors the subject only if no earlier path has settled it, because a SingleSubject
        // accepts just one terminal event.
        if (isHandshakePending()) {
            handshakeSubject.onError(RuntimeException("Failed to complete virtual assistant handshake"))
        }
        handshakeInProgress.set(false)
        handshakeCompleted.set(false)
        handshakeFailed.set(true)
    }

    /**
     * Returns the cached subject once a URL has been received. Otherwise only the caller that
     * flips handshakeInProgress from false to true starts a new run, and callers arriving during a
     * run get the current subject.
     */
    fun startHandshake(baseUrl: String,
                       profile: ParcelableProfile,
                       customerContextCrn: String,
                       fullbackData: String): Single<String> {
        if (handshakeSubject.hasValue()) {
            return handshakeSubject
        }

        if (handshakeInProgress.compareAndSet(false, true)) {
            val logMessage = StringBuilder().apply {
                append("sayHello('")
                append(profile.isamContext.can)
                append("', '")
                append(profile.crmProfile?.personal?.name?.firstName)
                append(' ')
                append(profile.crmProfile?.personal?.name?.lastName)
                append("')")
            }

            // The log line contains the profile's can value and the first and last name; a missing
            // name part is appended as null.
            Logger.withTag(getLogTag()).info(logMessage.toString())

            // If a previous active handshake has failed, reinstantiate it before retrying.
            if (handshakeSubject.hasThrowable()) {
                // Restarting at 1 gives a renewed handshake the same four attempts and waits as
                // the first one.
                attemptCount = 1
                handshakeSubject = SingleSubject.create()
            }
            // These are stored before the launch because doHandshake reads them while building the
            // request body.
            this.isamContext = profile.isamContext
            this.profile = profile
            this.customerContextCrn = customerContextCrn
            this.fullbackData = fullbackData
            // Runs detached on GlobalScope, so no caller's lifecycle cancels it; the result
            // arrives only through handshakeSubject.
            GlobalScope.launch(Dispatchers.IO) { doHandshake(baseUrl) }
        }

        // Reads the field after any replacement above, so a retrying caller receives the new
        // subject and not the failed one.
        return handshakeSubject
    }

    fun isCompleted(): Boolean = handshakeCompleted.get()

    /**
     * A completed handshake never reports failure, whatever the failed flag holds; with completed
     * false and failed true the result is true.
     */
    fun hasFailed(): Boolean {
        return if (handshakeCompleted.get()) {
            false
        } else {
            handshakeFailed.get()
        }
    }
}
