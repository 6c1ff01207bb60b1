package shared.app.core.feature.repository

import app.shared.feature.base.config.environment.EnvironmentConfig
import au.gov.welsarix.elvinor.core.utils.NetworkUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import shared.app.core.data.network.nuance.result.NuanceResult
import shared.app.core.feature.voiceprint.NuanceEndSessionResponse
import shared.app.core.feature.voiceprint.NuanceStartSessionResponse
import shared.app.core.feature.voiceprint.NuanceVoiceUploadResponse
import java.io.File
import android.util.Base64

/**
 * The voice biometrics service behind the backend's voiceprint policy: start a session, upload one
 * recording, end the session. Each call answers on an IO thread; no answer is a Failure.
 */
class NuanceRepository(private val baseUrl: String = EnvironmentConfig.getInstance().baseUrl) {

    private val url get() = "$baseUrl/sso/sps/apiauthsvc/policy/mobileivrvoiceprint"

    fun startSession(): Single<NuanceResult<NuanceStartSessionResponse>> =
        post(JSONObject().put("action", "startSession")) {
            NuanceStartSessionResponse(it.optStringOrNull("token"), it.optStringOrNull("speakerId"))
        }

    fun uploadAudio(token: String, filePath: String): Single<NuanceResult<NuanceVoiceUploadResponse>> =
        Single.defer<NuanceResult<NuanceVoiceUploadResponse>> {
            post(JSONObject().put("action", "upload").put("token", token)
                .put("audio", Base64.encodeToString(File(filePath).readBytes(), Base64.NO_WRAP))) {
                NuanceVoiceUploadResponse(
                    it.optStringOrNull("voiceprintStatus"), it.optStringOrNull("audioResult"),
                    it.optStringOrNull("reason"), it.optStringOrNull("audioQualityReason"), it.optStringOrNull("error")
                )
            }
        }.subscribeOn(Schedulers.io())

    fun endSession(token: String): Single<NuanceResult<NuanceEndSessionResponse>> =
        post(JSONObject().put("action", "endSession").put("token", token)) {
            NuanceEndSessionResponse(if (it.has("success")) it.optBoolean("success") else null)
        }

    private fun <T> post(body: JSONObject, parse: (JSONObject) -> T): Single<NuanceResult<T>> =
        Single.fromCallable<NuanceResult<T>> {
            val json = runBlocking { NetworkUtils.instance.isamHttpPost(url, body.toString()) }
            if (json != null) NuanceResult.Success(parse(json))
            else NuanceResult.Failure(IllegalStateException("No answer from $url"))
        }.subscribeOn(Schedulers.io())

    private fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)
}
