package shared.app.core.feature.voiceprint

/** What the service made of one uploaded recording. */
data class NuanceVoiceUploadResponse(
    val voiceprintStatus: String?,
    val audioResult: String?,
    val reason: String?,
    val audioQualityReason: String?,
    val error: String?
)
