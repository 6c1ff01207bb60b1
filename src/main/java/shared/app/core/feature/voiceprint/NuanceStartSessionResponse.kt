package shared.app.core.feature.voiceprint

/** A started voiceprint session: the token later calls carry and the caller's speaker id. */
data class NuanceStartSessionResponse(val token: String?, val speakerId: String?)
