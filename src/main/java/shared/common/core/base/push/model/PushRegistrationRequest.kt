package shared.common.core.base.push.model

import org.json.JSONObject

/**
 * The body of a push registration request to the push notification service.
 */
class PushRegistrationRequest(
    val appInstallId: String,
    val pushId: String,
    val appPackageId: String,
    val appVersion: String,
    val platform: String,
    val osVersion: String,
    val pushEnabled: String
) {

    fun toJson(): String = JSONObject().apply {
        put("AppInstallId", appInstallId)
        put("PushId", pushId)
        put("AppId", appPackageId)
        put("AppVersionNum", appVersion)
        put("OperatingSystemCode", platform)
        put("OsVersionNum", osVersion)
        put("PushEnabled", pushEnabled)
    }.toString()
}
