package shared.app.core.data.audio

/** Told about a running recording: its level as it goes, and when it stopped by itself. */
interface AudioUpdateListener {
    fun onAudioLevel(level: Float)
    fun onRecordingStopped()
}
