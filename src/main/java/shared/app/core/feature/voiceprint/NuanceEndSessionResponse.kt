package shared.app.core.feature.voiceprint

/** Whether the service closed the voiceprint session. */
data class NuanceEndSessionResponse(val success: Boolean?)
