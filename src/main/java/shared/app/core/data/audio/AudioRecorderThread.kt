package shared.app.core.data.audio

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs

/**
 * Records one utterance to a raw 16-bit PCM file in the cache folder until [requestStop] or the
 * longest take; the listener hears the level as it goes and, on the main thread, when the take
 * ended by itself.
 */
class AudioRecorderThread(
    private val params: AnalyzerParameters,
    private val listener: AudioUpdateListener,
    context: Context
) : Thread("AudioRecorderThread") {

    private val outputFile = File(context.cacheDir, "voiceprint_${System.currentTimeMillis()}.pcm")
    private var audioRecord: AudioRecord? = null
    @Volatile
    private var stopRequested = false

    fun outputFilePath(): String = outputFile.path

    @SuppressLint("MissingPermission")
    fun prepare() {
        val bufferSize = AudioRecord.getMinBufferSize(params.sampleRate, params.channelConfig, params.audioFormat)
        audioRecord = AudioRecord(params.audioSource, params.sampleRate, params.channelConfig, params.audioFormat, bufferSize * 2)
    }

    fun requestStop() {
        stopRequested = true
    }

    override fun run() {
        val record = audioRecord ?: return
        val buffer = ShortArray(1024)
        val started = System.currentTimeMillis()
        var timedOut = false
        try {
            record.startRecording()
            FileOutputStream(outputFile).use { out ->
                while (!stopRequested) {
                    if (System.currentTimeMillis() - started > params.maxDurationMs) {
                        timedOut = true
                        break
                    }
                    val read = record.read(buffer, 0, buffer.size)
                    if (read <= 0) continue
                    val bytes = ByteArray(read * 2)
                    var peak = 0
                    for (i in 0 until read) {
                        val s = buffer[i].toInt()
                        bytes[i * 2] = (s and 0xff).toByte()
                        bytes[i * 2 + 1] = (s shr 8 and 0xff).toByte()
                        peak = maxOf(peak, abs(s))
                    }
                    out.write(bytes)
                    listener.onAudioLevel(peak / Short.MAX_VALUE.toFloat())
                }
            }
        } finally {
            record.stop()
            record.release()
        }
        if (timedOut) {
            Handler(Looper.getMainLooper()).post { listener.onRecordingStopped() }
        }
    }
}
