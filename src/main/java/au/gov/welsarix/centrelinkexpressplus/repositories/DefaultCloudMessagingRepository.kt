/*
 * Registers the device for push notifications in two network steps, run away from the main thread.
 * registerWithPushServerCall starts a coroutine that records an analytics action when
 * notifications are enabled. It then takes the Firebase token from preferences, or fetches it from
 * Firebase and caches it under "gcmToken". With a token, a registration request goes to the
 * backend OData service. The reply's endpoint URL, authorization token, installation ID and tags
 * go into a JSON installation document sent by HTTP PUT. Each early exit logs and then invokes the
 * caller's callback, and the thread it runs on is not fixed.
 */
package au.gov.welsarix.centrelinkexpressplus.repositories

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.core.common.analytics.actions.NotificationPublisher
import shared.app.core.data.services.PreferencesHelper
import shared.common.core.base.data.odata.parser.ODataParser
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager
import shared.common.core.base.push.model.PushRegistrationRequest
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AppUtils
import shared.common.core.domain.repositories.CloudMessagingRepository
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Implementation of the CloudMessagingRepository to handle registration with the Azure push server.
 */
class DefaultCloudMessagingRepository : CloudMessagingRepository {

    /**
     * Registers this app for push notifications. The callback might not be called on the UI thread.
     */
    override fun registerWithPushServerCall(context: Context, baseUrl: String, callback: () -> Unit) {
        // GlobalScope ties the work to no lifecycle, and this method returns at once; the callback
        // reports when the attempt has ended.
        GlobalScope.launch(Dispatchers.IO) {
            registerOnIoThread(context, baseUrl, callback)
        }
    }

    /**
     * Returns whether the user has push notifications enabled.
     */
    private fun areNotificationsEnabled2(context:Context) : Boolean{
        val mSDK = NotificationManagerCompat.from(context)
        return mSDK.areNotificationsEnabled()
    }

    /**
     * Retrieves the JSON body for a PUT request to Azure.
     */
    private fun buildJsonForPut(pushInstallId: String, pushChannel: String, tags: List<String>): JSONObject {
        Logger.tag("FirebaseCloudMsgingRepo").debug("buildJsonForPut pushInstallId:$pushInstallId")
        // Builds the document the PUT sends: the installation ID from the registration service,
        // platform fixed to "GCM", the Firebase token as push channel, and the tags copied in list
        // order; an empty list gives an empty array.
        val json = JSONObject()
        json.put("installationId", pushInstallId)
        json.put("platform", "GCM")
        json.put("pushChannel", pushChannel)

        val tagsArray = JSONArray()
        for (tag in tags) {
            tagsArray.put(tag)
        }
        json.put("tags", tagsArray)


        // The template is one string, not nested JSON, so its quotes are escaped when the object
        // is serialised; the escaped dollar signs leave literal $(actionName), $(title) and
        // similar markers in the text, and $(notificationType) appears as both tag and
        // collapse_key.
        val templateBody = "{\"data\":" +
                "{\"action\":\"\$(actionName)\"," +
                "\"params\":\"\$(actionParams)\"}," +
                "\"notification\":{\"title\":\"\$(title)\"," +
                "\"body\":\"\$(body)\"," +
                "\"icon\":\"someIcon\"," +
                "\"sound\":\"default\"," +
                "\"tag\":\"\$(notificationType)\"," +
                "\"sticky\":\"false\"," +
                "\"local_only\":\"false\"," +
                "\"priority\":\"PRIORITY_DEFAULT\"," +
                "\"visibility\":\"0\"," +
                "\"notification_count\":\"0\"}," +
                "\"collapse_key\":\"\$(notificationType)\"," +
                "\"priority\":\"HIGH\"," +
                "\"ttl\":\"1209600\"}"
        val innerJson = JSONObject()
        innerJson.put("body", templateBody)

        // The template map holds a single entry keyed "template1", whose value wraps the string
        // under "body".
        val templatesJson = JSONObject()
        templatesJson.put("template1", innerJson)

        json.put("templates", templatesJson)
        return json
    }

    /**
     * Retrieves the calling Android device's FCM push token.
     */
    fun fetchPushId(callback: (pushId: String?) -> Unit) {
        // getInstanceId runs asynchronously, and the listener is added without an executor, so
        // Play services Tasks delivers onComplete, and the callback, on the main thread.
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.getInstanceId().addOnCompleteListener(TokenCompletionListener<InstanceIdResult>(callback))
    }

    private fun getPushIdInternal(callback: (message: String) -> Unit) {
        val sharedPrefs = PreferencesHelper.getPreferences()
        // A stored token wins over a Firebase fetch; a missing key or null value becomes ""
        // through the default and the elvis operator, and a whitespace-only value also counts as
        // absent, so all fall through to Firebase.
        val pushId = sharedPrefs.getString("gcmToken", "")?:""
        if (pushId.isNotBlank()) {
            Logger.tag("FirebaseCloudMsgingRepo").debug("Found the push ID in preferences: '$pushId'")
            callback(pushId)
        } else {
            // On this path the lambda runs on the main thread; a null or empty token reaches the
            // caller as "", and only a non-empty one is stored, with apply() writing
            // asynchronously, before the callback receives it.
            fetchPushId { pushIdFromFirebase ->
                if (pushIdFromFirebase.isNullOrEmpty()) {
                    Logger.tag("FirebaseCloudMsgingRepo").warn("Failed to retrieve push ID from Firebase")
                    callback("")
                } else {
                    Logger.tag("FirebaseCloudMsgingRepo").info("Retrieved push ID from Firebase")
                    val sharedPrefs = PreferencesHelper.getPreferences()
                    val editor = sharedPrefs.edit()
                    editor.putString("gcmToken", pushIdFromFirebase)
                    editor.apply()
                    callback(pushIdFromFirebase)
                }
            }
        }
    }

    /**
     * Adapts a Task completion to the plain callback: failure yields null after logging the
     * exception when there is one, and success yields the token, or null when the result is null.
     */
    class TokenCompletionListener<TResult>(private val callback: (pushId: String?) -> Unit) : OnCompleteListener<InstanceIdResult> {
        override fun onComplete(task: Task<InstanceIdResult>) {
            if (!task.isSuccessful) {
                task.exception?.let {
                    Logger.tag("FirebaseCloudMsgingRepo").exception(it,"getInstanceId failed")
                }?: Logger.tag("FirebaseCloudMsgingRepo").error("getInstanceId failed")
                callback(null)
            } else {
                callback(task.result?.token)
            }
        }
    }

    /**
     * Runs inside the coroutine from registerWithPushServerCall; the analytics action is recorded
     * only when notifications are enabled, but registration goes ahead either way.
     */
    private fun registerOnIoThread(context: Context, baseUrl: String, callback: () -> Unit) {
        Logger.tag("FirebaseCloudMsgingRepo").debug("Register with push server")

        if(areNotificationsEnabled2(context)){
            NotificationPublisher.getInstance().enterAction("pushEnabledAtLogin").leaveAction()
        }
        // A blank token ends the attempt with callback(); any other token moves on to the
        // registration-service step.
        getPushIdInternal { pushId: String ->
            if (pushId.isNotBlank()) {
                registerWithPushServerCallLocal(context, baseUrl, pushId, callback)
            } else {
                Logger.tag("FirebaseCloudMsgingRepo").debug("Aborting registration as we didn't get a pushId")
                callback()
            }
        }
    }

    /**
     * Performs a PUT to Azure for GCM push registration.
     */
    @Throws(IOException::class, JSONException::class)
    private fun putToAzure(azureUrl : String,
                           sasToken: String,
                           pushInstallId: String,
                           pushChannel: String,
                           tags: List<String>,
                           callback: () -> Unit) {
        //Throws Json exception
        val json = buildJsonForPut(pushInstallId, pushChannel, tags)

        Logger.tag("FirebaseCloudMsgingRepo").debug("Azure RL = $azureUrl")
        Logger.tag("FirebaseCloudMsgingRepo").debug("About to post to Azure:\n$json")

        // A new client is built for each PUT, with two-minute connect, read and write timeouts;
        // execute() blocks, which is why this runs inside an IO dispatcher coroutine.
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES).build()

        val body : RequestBody = json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())

       // The SAS token goes into the Authorization header as received, with no scheme prefix added
       // here.
       val request : Request = Request.Builder()
                .header("Authorization", sasToken)
                .url(azureUrl)
                .put(body)
                .build()

        // Any HTTP status is accepted: the code is only logged, the response is closed to release
        // the connection, and callback runs; an IOException from execute() skips that and
        // propagates to the catch in registerWithPushServerCallLocal.
        val response : Response = client.newCall(request) .execute()

        Logger.tag("FirebaseCloudMsgingRepo").debug("Azure PUT result code: ${response.code}")
        response.close()

        callback()
    }

    /**
     * Asks the push service for the values needed for this app to register.
     */
    private fun registerWithPushServerCallLocal(context: Context, baseUrl: String, pushId: String, callback: () -> Unit) {
        val appPackageId = context.packageName
        val appInstallId = AppUtils.getInstance().getAppInstallId()
        val appUtils = AppUtils.getInstance()
        var appVersion = appUtils.getAppVersion()

        // For non-production builds the last 20 characters of the version string are dropped, so a
        // 25-character version keeps its first 5; the string must be at least 20 characters long
        // for substring to succeed.
        if (!appUtils.isProductionBuild()) {
            val nonAppLevelSize = 20
            val lastIndexExclusive = appVersion.length - nonAppLevelSize
            appVersion = appVersion.substring(0, lastIndexExclusive)
        }

        // Built once and captured by the nested function below, which also reads its pushId back
        // as the push channel for the PUT.
        val pushRegistrationRequest = PushRegistrationRequest(appInstallId, pushId, appPackageId, appVersion, "A", Build.VERSION.RELEASE, "Y")

        // Exceptions are logged by the coroutine that calls this
        @Throws(IOException::class, JSONException::class)
        fun sendPushRegistrationRequest() {
            // Each failed check below logs, calls callback and returns, so every later step can
            // rely on the fields checked before it.
            val url = "$baseUrl/sap/opu/odata/sap/ZGEN_PUSH_NTFN_SRV;v=1/GenerateTokenSet"

            val requestBody = pushRegistrationRequest.toJson()
            Logger.tag("FirebaseCloudMsgingRepo").debug("pushRegistrationRequest: $requestBody")

            val response = HttpConnectionManager().callInternalRestService(url, requestBody, null, null)
            // A non-success response stops the attempt before its body is read.
            if (!response.isSuccess) {
                Logger.tag("FirebaseCloudMsgingRepo").error("Push registration failed when trying to register with RFC.")
                callback()
                return
            }

            // A body that parses to no entry counts as a failure even though the HTTP call
            // succeeded.
            val responseModel = ODataParser.parseEntry(response.bodyAsString)
            if (responseModel == null) {
                Logger.tag("FirebaseCloudMsgingRepo").warn("Response was null for a successful RFC push registration.\n${response.bodyAsString}")
                callback()
                return
            }

            // parseBoolean is true only for "true" in any letter case, so "TRUE" passes while "1",
            // "yes" or null read as false.
            val updateSuccess : Boolean = java.lang.Boolean.parseBoolean(responseModel.getString("UPDATE_SUCCESS"))
            if (!updateSuccess) {
                Logger.tag("FirebaseCloudMsgingRepo").error("Update reported as unsuccessful by RFC: ${responseModel.getString("UPDATE_SUCCESS")}")
                callback()
                return
            }
            val azureUrl : String = responseModel.getString("URL")
            if (azureUrl.isBlank()) {
                Logger.tag("FirebaseCloudMsgingRepo").error("Received a blank Azure URL from RFC")
                callback()
                return
            }
            val sasToken : String = responseModel.getString("SAS_TOKEN")
            if (sasToken.isBlank()) {
                Logger.tag("FirebaseCloudMsgingRepo").error("Received a blank SAS_TOKEN from RFC")
                callback()
                return
            }
            val pushInstallId : String = responseModel.getString("PUSH_INSTALL_ID")
            if (pushInstallId.isBlank()) {
                Logger.tag("FirebaseCloudMsgingRepo").error("Received a blank PUSH_INSTALL_ID from RFC")
                callback()
                return
            }
            // Tags are not checked; an empty list yields an empty tags array in the PUT.
            val tags : List<String> = responseModel.getStringList("TAGS")

            putToAzure(azureUrl, sasToken, pushInstallId, pushRegistrationRequest.pushId, tags, callback)
        }

        // A second coroutine is needed because this method can be reached from the Firebase
        // listener on the main thread, where the blocking network calls must not run; the catch
        // turns any exception from either request into a logged failure followed by callback().
        GlobalScope.launch(Dispatchers.IO) {
            try {
                sendPushRegistrationRequest()
            } catch (e: Exception) {
                Logger.tag("FirebaseCloudMsgingRepo").exception(e,"Failed to register push registration.")
                callback()
            }
        }
    }
}
