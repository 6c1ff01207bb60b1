package shared.app.core.data.audio

import android.content.res.Resources
import android.media.AudioFormat
import android.media.MediaRecorder

/** How a voiceprint utterance is recorded: source, rate, channel, encoding and the longest take. */
class AnalyzerParameters(@Suppress("UNUSED_PARAMETER") resources: Resources) {
    val audioSource: Int = MediaRecorder.AudioSource.VOICE_RECOGNITION
    val sampleRate: Int = 16000
    val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
    val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT
    val maxDurationMs: Long = 10_000L
}
