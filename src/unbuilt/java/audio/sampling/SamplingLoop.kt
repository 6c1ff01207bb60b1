/*
 * Runs a background thread that reads 16-bit mono PCM from an AudioRecord, feeds each chunk to a
 * SpectrumAnalyzer and, while recording is armed, to a WavWriter. Another thread starts it, may
 * call startRecordingToFile to arm the WAV output, and calls stopSampling to end the loop. The
 * loop polls the volatile running and recording flags and publishes level values through meterHigh
 * and meterLow. Overruns, setup failures and averaged spectra go to the SamplingListener, and
 * every callback runs on this sampling thread.
 */
package audio.sampling

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLogger

import kotlin.math.ceil

class SamplingLoop(val analyzer: AnalyzerParameters, val listener: SamplingListener, val context: Context) : Thread() {
    val tag = "SamplingLoop"

    @Volatile var running = true
    @Volatile var recording = false
    var analysisPaused = false
    /**
     * Built at construction with the requested rate, before run copies the recorder's actual rate
     * into the analyzer.
     */
    var wavWriter = WavWriter(analyzer.sampleRate(), context)

    /**
     * Volatile so other threads see the latest level values the loop writes.
     */
    @Volatile var meterHigh: Double? = 0.0
    @Volatile var meterLow: Double? = 0.0

    fun stopSampling() {
        running = false
        // The loop checks running only before each read, so it exits after the current read
        // returns.
        this.interrupt()
    }
    fun getSavedPath(): String? {
        return wavWriter.filePath()
    }

    /** Arm file via wavWriter; background thread writes PCM into it. */
    fun startRecordingToFile() {
        // The writer is started before recording is set, so the loop only writes to a writer that
        // has already been started.
        wavWriter.start()
        recording = true
        meterHigh = wavWriter.meterHigh()
        meterLow = 0.0
        AppLogger.tag(tag).info("PCM write to file ${wavWriter.filePath()}")
    }

    override fun run() {
        // Minimum buffer size is in bytes, not frames.
        val buffSize = AudioRecord.getMinBufferSize(analyzer.sampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        if (buffSize == AudioRecord.ERROR_BAD_VALUE) {
            AppLogger.tag(tag).error("SamplingLoop::run(): Invalid AudioRecord parameter.\n")
            return
        }

        // Each read is capped at 2048 samples, and audioBuffer is sized to match.
        val readSize = analyzer.readChunkSize().coerceAtMost(2048)

        // Example assuming 2 bytes per sample: buffSize 3584 gives 1792 frames; with fftLength
        // 4096 the floor of 2048 wins, so bufferFrames becomes 4096.
        val framesPerChunk = (buffSize / analyzer.bytesPerSample()).coerceAtLeast(analyzer.fftLength() / 2)
        var bufferFrames = framesPerChunk * 2

        // Round the buffer up to a whole number of chunks holding at least one second of samples
        val recordTimes = ceil((analyzer.sampleRate() * 1.0) / bufferFrames).toInt()
        // Continuing at 44100 Hz: 44100/4096 ≈ 10.77, which rounds up to 11, giving 45056 frames
        // or 90112 bytes.
        bufferFrames *= recordTimes
        val bufferSize_ = bufferFrames * analyzer.bytesPerSample()


        val recorder: AudioRecord = try {
            AudioRecord( analyzer.audioSource(), analyzer.sampleRate(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize_)
        } catch (e: IllegalArgumentException) {
            AppLogger.tag(tag).error( "Fail to initialize recorder.")
            listener.onError("Illegal recorder argument. (change source)")
            return
        }


        // AGC is created only to log whether it is enabled and is then released without changing
        // it.
        if (android.media.audiofx.AutomaticGainControl.isAvailable()) {
            val agc = android.media.audiofx.AutomaticGainControl.create(recorder.audioSessionId)
            AppLogger.tag(tag).info("SamplingLoop::Run(): AGC: ${if (agc.enabled) "enabled" else "disabled"}.")
            agc.release()
        } else {
            AppLogger.tag(tag).info("SamplingLoop::Run(): AGC: not available.")
        }

        // copy sampleRate from recorder to analyzer
        analyzer.updateSampleRate(recorder.sampleRate)

        AppLogger.tag(tag).info(
            "SamplingLoop::Run(): Starting recorder... \n" +
                    "  source          : ${analyzer.sourceName()} \n" +
                    "   sample rate     : ${recorder.sampleRate} Hz (request ${analyzer.sampleRate()} Hz)\n" +
                    "   min buffer size : ${buffSize/analyzer.bytesPerSample()} samples, $buffSize Bytes\n" +
                    "  buffer size     : ${bufferFrames} samples, ${bufferSize_} Bytes\n" +
                    "  read chunk size : ${readSize} samples, ${readSize*analyzer.bytesPerSample()} Bytes\n" +
                    "  sample Rate \t   : ${analyzer.sampleRate()} \n" +
                    "   nFFTAverage     : ${analyzer.fftAverageCount()}\n"
        )

        // The constructor can return without throwing yet leave the recorder uninitialized, so the
        // state is checked and the recorder released before leaving.
        if (recorder.state == AudioRecord.STATE_UNINITIALIZED) {
            AppLogger.tag(tag).error("SamplingLoop::run(): Fail to initialize AudioRecord()")
            listener.onError("Fail to initialize recorder.")
            recorder.release()
            return
        }

        val audioBuffer = ShortArray(readSize)
        val spectrum = SpectrumAnalyzer(analyzer)
        spectrum.setDebug(false)
        val monitor = RateMonitor(analyzer.sampleRate(), bufferFrames, "SamplingLoop::run()")
        monitor.start()

        try {
            recorder.startRecording()
        } catch (e: IllegalStateException) {
            AppLogger.tag(tag).error("Fail to start recording.")
            listener.onError("Fail to start recording.")
            recorder.release()
            return
        }

        while (running) {
            // rd is the count that read returns, and it is passed unchanged to the monitor, writer
            // and analyzer.
            val rd = recorder.read(audioBuffer, 0, readSize)
            // Overrun is reported only when update returns true and the monitor then reports an
            // overrun.
            if (monitor.update(rd) && monitor.hasOverrun()) listener.onBufferOverrun()

            // Write PCM to the WAV file while recording
            if (recording) {
                // recording follows write's result, so a false return stops later writes and skips
                // finish after the loop.
                recording = wavWriter.write(audioBuffer, rd)
                meterHigh = wavWriter.meterHigh()
                meterLow = wavWriter.meterLow()
            }

            if (!analysisPaused) {
                spectrum.feed(audioBuffer, rd)
                // A spectrum is delivered only once at least fftAverageCount chunks have
                // accumulated.
                if (spectrum.accumulatedCount() >= analyzer.fftAverageCount()) {
                    listener.onSpectrum(spectrum.averagedAmplitudes())
                }
            }
        }

        AppLogger.tag(tag).info("SamplingLoop::Run(): Actual sample rate: ${monitor.actualSampleRate()}")
        AppLogger.tag(tag).info("SamplingLoop::Run(): Stopping and releasing recorder.")
        // The recorder is stopped and released after the loop ends, before the WAV file is
        // finished.
        recorder.stop()
        recorder.release()
        if (recording) {
            AppLogger.tag(tag).info("SamplingLoop::Run(): Ending saved wav.")
            wavWriter.finish()
            listener.onError("WAV saved to ${wavWriter.filePath()}")
        }
    }
}
