/*
 * Runs a voice-print enrolment flow for a virtual assistant. It opens a session through
 * NuanceRepository, records audio to a file, uploads each recording and reads the upload result,
 * then ends the session and, once training is reached, posts an enrolment request.
 * startSessionResponse is the state every later step reads: uploading, recording and ending the
 * session all stop early without it or its svcToken. Every outcome sets voiceRecordObservable
 * button states and, through sendBotResult, sends a result string to jsInterface. attemptCount and
 * successCount decide whether a failed upload shows a retryable error or the too-many-errors
 * state.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.viewmodels

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.PermissionHelper
import audio.sampling.AnalyzerParameters
import audio.sampling.SamplingListener
import audio.sampling.SamplingLoop
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoicePrintButtonState
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordFragment
import au.gov.welsarix.elvinor.expressplus.app.fragments.secure.voicerecord.VoiceRecordViewObservable
import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.jscore.model.Session
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.model.NuanceEndSessionResponse
import au.gov.welsarix.elvinor.expressplus.libs.model.NuanceStartSessionResponse
import au.gov.welsarix.elvinor.expressplus.libs.model.NuanceVoiceUploadResponse
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.libs.va.VirtualAssistantJavaScriptInterface
import au.gov.welsarix.elvinor.expressplus.libs.va.handlers.VoiceBiometricsMessageHandler
import au.gov.welsarix.elvinor.expressplus.libs.va.handlers.VoiceBiometricsOutcomeEnum
import au.gov.welsarix.elvinor.expressplus.repositories.NuanceRepository
import au.gov.welsarix.elvinor.expressplus.repositories.NuanceRepositoryImpl
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import results.ApiResult
import rx.composite.DisposableGroup
import java.util.concurrent.TimeUnit

/**
 * Needs a Session stored under the "session" key of the SavedStateHandle. Construction reads it
 * straight away, so creating the view model without one throws.
 */
class VirtualAssistantViewModel(
    application: Application,
    private val dhsConnectionManager: DhsConnectionManager,
    private val ioDispatcher: CoroutineDispatcher,
    state: SavedStateHandle
) : AndroidViewModel(application) {
    companion object {
        /**
         * Number of successful uploads that hasEnoughAttemptsRemaining compares with the attempts
         * left.
         */
        const val SUCCESSFUL_UPLOADS_REQUIRED_TO_UPDATE = 3
    }

    /**
     * A missing "session" entry throws IllegalStateException here, before any other field is set
     * up.
     */
    private val session: Session = state.get<Session>("session")
        ?: throw IllegalStateException("Null value of session passed into VirtualAssistantViewModel")
    val accessToken = session.accessToken
    private val baseUrl = session.baseUrl

    // Interface between javascript virtualassistant and js from the web server
    var jsInterface: VirtualAssistantJavaScriptInterface? = null

    /**
     * Goes up in uploadAudioFile before each upload is sent. publishSuccessCount raises it to at
     * least successCount, and resetAttemptCount sets it back to zero.
     */
    private var attemptCount: Int = 0 // The number of attempts performed in this session
    /**
     * Only updateSuccessCount changes this, so the value and the LiveData stay in step.
     */
    var successCount: Int = 0 // The number of attempts successful for this session
        private set

    /**
     * Holds the loop that is recording now. stopAudioRecorder sets it back to null, so
     * stopRecordingAudio must read savedPath before stopping.
     */
    private var audioRecorder: SamplingLoop? = null
    private var audioListener: SamplingListener? = null
    var voiceRecordFragment: VoiceRecordFragment? = null
    /**
     * Set by startNuanceSession. Its svcToken and speakerId are read by the upload, recording,
     * end-session and enrol steps, and isSessionIncomplete checks both.
     */
    private var startSessionResponse: NuanceStartSessionResponse? = null
    private var uploadResponse: NuanceVoiceUploadResponse? = null
    private var endSessionResponse: NuanceEndSessionResponse? = null
    /**
     * Holds the pending recording timeout, so a new recording or a manual stop can cancel it.
     */
    private var timeoutJob: Job? = null

    // Events
    val voiceRecordObservable = VoiceRecordViewObservable(application, this, viewModelScope)
    /**
     * Built once from the app resources and passed to every SamplingLoop this class creates.
     */
    private val analyzerParameters = AnalyzerParameters(application.resources)

    // Lifecycle and disposables
    private var disposables = DisposableGroup()

    private val nuanceRepository: NuanceRepository = NuanceRepositoryImpl(dhsConnectionManager, session)
    /**
     * Gets true when an upload or end-session call starts and false when a result is handled. The
     * init block turns its values into progress events.
     */
    private val busySubject: io.reactivex.rxjava3.subjects.a_2<Boolean> = io.reactivex.rxjava3.subjects.a_2.Z()

    // Remote config values
    private val maxAttempts: Int = session.remoteConfig.getString("vb.max-attempts", "5").toInt()
    private val recordTimeout: Int = session.remoteConfig.getString("vb.record-timeout", "5").toInt()

    /**
     * Written with postValue from publishSuccessCount, so updates can come from any thread.
     * getSuccessCountLiveData hands out the same object as read-only LiveData.
     */
    private val successCountMutable = MutableLiveData<Int>(0)
    private val successCountLiveData = successCountMutable
    fun getSuccessCountLiveData(): LiveData<Int> {
        return successCountLiveData
    }

    init {
        disposables.add(busySubject.m().i(400, TimeUnit.MILLISECONDS)
            .L {
                // Each value that reaches this lambda is posted as a sticky ProgressEvent, so a
                // screen that subscribes later still sees the latest busy state.
                ProgressEvent(it, null).postSticky()
            }
        )
    }

    override fun onCleared() {
        // Disposes the subscriptions before stopping the recorder, then hands over to the base
        // class.
        disposables.dispose()
        stopAudioRecorder()
        super.onCleared()
    }

    fun startNuanceSession(): Single<ApiResult<NuanceStartSessionResponse>> {
        // doOnSuccess runs before any subscriber's callback. That means startSessionResponse is
        // already set, or cleared to null on an Error result, when startVoicePrintSession reacts.
        return nuanceRepository.startSession(accessToken, session.gsk).doOnSuccess {
            startSessionResponse = when (it) {
                is ApiResult.Success -> {
                    DhsLogger.tag("VirtualAssistantViewModel").debug("startNuanceSession NuanceStartSessionResponseResult.Success")
                    it.result
                }
                is ApiResult.Error -> {
                    logError(it.throwable, "startNuanceSession is failed.")
                    Analytics.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false", "vbReason" to "start session failed", "speakerId" to startSessionResponse?.speakerId.toString()))
                    null
                }
            }
        }.doOnError {
            logError(it, "startNuanceSession is failed.")
            Analytics.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false", "vbReason" to "start session failed", "speakerId" to startSessionResponse?.speakerId.toString()))
            startSessionResponse = null
        }
    }

    fun startVoicePrintSession() {
        // Does nothing if a session with both svcToken and speakerId already exists, so repeated
        // calls do not open a second session.
        if (isSessionIncomplete()) {
            disposables.add(startNuanceSession().subscribe({ result -> // Success
                if (result is ApiResult.Success) {
                    busySubject.onNext(false)
                    // A successful start clears the busy flag and lets the user begin recording.
                    voiceRecordObservable.setButtonState(VoicePrintButtonState.INITIALIZE)
                } else {
                    stopAudioRecorder()
                    failWithOutcome()
                }
            }, { // Failure
                stopAudioRecorder()
                failWithOutcome()
            }
            ))
        }
    }

    /**
     * Upload an audio file to nuance for voice bio
     */
    fun uploadAudioFile(context: Context, filePath: String, accessToken: String) {
        DhsLogger.tag("VirtualAssistantViewModel").debug("uploadAudioFile:" + filePath)

        // Without a token from a started session there is nothing to upload to. The flow fails
        // with FAILED_GENERIC, and the attempt is not counted.
        val token = startSessionResponse?.svcToken
        if (token == null) {
            DhsLogger.tag("VirtualAssistantViewModel").debug("upload failed as no token.")
            sendBotResult(VoiceBiometricsOutcomeEnum.FAILED_GENERIC)
            return
        }

        // The attempt is counted before the response comes back. hasEnoughAttemptsRemaining
        // therefore already includes this upload when it checks the response.
        attemptCount += 1
        busySubject.onNext(true)
        disposables.add(uploadRecordedVoice(filePath, token, accessToken).subscribe({ nuanceVoiceUploadResponseResult ->
            when (nuanceVoiceUploadResponseResult) {
                is ApiResult.Success -> {
                    handleVoicePrintUploadResult(context, nuanceVoiceUploadResponseResult.result)
                }
                is ApiResult.Error -> {
                    // Errors are logged in uploadRecordedVoice
                    failWithOutcome()
                }
            }
        }, { throwable ->
            //Failure
            failWithOutcome()
        }))
    }

    /**
     * Also caches the parsed response in uploadResponse and records per-utterance analytics.
     */
    fun uploadRecordedVoice(filePath: String, token: String, accessToken: String): Single<ApiResult<NuanceVoiceUploadResponse>> {
        DhsLogger.tag("VirtualAssistantViewModel").debug("uploadRecordedVoiceAudioFile filePath: " + filePath)
        return nuanceRepository.uploadAudioFile(token, filePath, accessToken)
            .doOnSuccess {
                uploadResponse = when (it) {
                    is ApiResult.Success -> {
                        DhsLogger.tag("VirtualAssistantViewModel").debug("uploadRecordedVoiceAudioFile: $it")
                        // successCount has not yet been raised for this upload, because the
                        // subscriber runs after doOnSuccess. With one earlier success, utteranceId
                        // is 2 and the keys become "utterance2VoiceprintStatus" and so on.
                        val utteranceId = successCount + 1
                        val voicePrintStatus = it.result.voicePrintStatus
                        val audioResult = it.result.audioResult
                        val reason = it.result.reason
                        Analytics.trackEvent(eventName = "VoiceBioUtterance",
                            params = mapOf(
                                "utterance${utteranceId}VoiceprintStatus" to (voicePrintStatus
                                    ?: ""),
                                "utterance${utteranceId}AudioResult" to (audioResult ?: ""),
                                "utterance${utteranceId}Reason" to (reason ?: "")
                            ))
                        it.result // Return upload response
                    }
                    is ApiResult.Error -> {
                        logError(
                            it.throwable,
                            "uploadRecordedVoiceAudioFile is failed."
                        )
                        null
                    }
                }
            }
            .doOnError {
                uploadResponse = null
                logError(it, "uploadRecordedVoiceAudioFile is failed.")
            }

    }

    /**
     * Decides what a completed upload means: an error, more audio needed, or a trained voice
     * print.
     */
    private fun handleVoicePrintUploadResult(context: Context, uploadResponse: NuanceVoiceUploadResponse) {
        busySubject.onNext(false)
        DhsLogger.tag("VirtualAssistantViewModel").debug("voicePrintUploadSuccessful: $uploadResponse")

        // A server error ends the flow: the fatal state is shown and the session is ended without
        // enrolment.
        if (uploadResponse.error != null) {
            failWithOutcome()
            endVoicePrintUpdateSession(false, accessToken)
            return
        } else {
            val status = uploadResponse.voicePrintStatus
            // "MoreData" covers both a good sample that still needs more audio and a rejected
            // sample. handleMoreDataResponse tells the two apart.
            if (status == "MoreData") { // Handle not yet trained response (e.g. audio error, or success and more data required)
                handleMoreDataResponse(context, uploadResponse)
            } else if (status == "Trained") {
                // "Trained" counts as a success, reports AUDIO_SUCCESS_TRAIN, and ends the session
                // with enrolment turned on.
                updateSuccessCount(successCount + 1)
                sendBotResult(VoiceBiometricsOutcomeEnum.AUDIO_SUCCESS_TRAIN)
                endVoicePrintUpdateSession(true, accessToken)
                voiceRecordObservable.setButtonState(VoicePrintButtonState.TRAINED)
            }
        }
    }

    /**
     * Caches the end-session response in endSessionResponse, or null on failure, and records a
     * failed voiceBioSuccess event on errors.
     */
    private fun endNuanceSession(token: String, accessToken: String): Single<ApiResult<NuanceEndSessionResponse>> {
        DhsLogger.tag("VirtualAssistantViewModel").debug("endNuanceSession")
        return nuanceRepository.endSession(token, accessToken)
            .doOnSuccess {
                endSessionResponse = when (it) {
                    is ApiResult.Success -> {
                        DhsLogger.tag("VirtualAssistantViewModel").debug("endNuanceSession nuanceEndSessionResponse.Success: " + it.result.success)
                        it.result // Return nuance end response
                    }
                    is ApiResult.Error -> {
                        logError(it.throwable, "endNuanceSession is failed.")
                        Analytics.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false", "vbReason" to "end session failed", "speakerId" to startSessionResponse?.speakerId.toString()))
                        null
                    }
                }
            }
            .doOnError {
                endSessionResponse = null
                logError(it, "startNuanceSession is failed.")
                Analytics.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false", "vbReason" to "end session failed", "speakerId" to startSessionResponse?.speakerId.toString()))
            }
    }

    fun startRecordingAudio(context: Context, timeoutCallback: () -> Unit): Boolean {
        DhsLogger.tag("VirtualAssistantViewModel").debug("startRecordingAudio")
        // Recording needs both the microphone and the storage permission
        val hasPermissions = PermissionHelper.hasAllPermissions(
            context,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (hasPermissions) {
            startRecordingAudioAfterPermission(context, timeoutCallback)
        } else {
            false
        }
    }

    private fun startRecordingAudioAfterPermission(context: Context, timeoutCallback: () -> Unit): Boolean {
        DhsLogger.tag("VirtualAssistantViewModel").debug("startRecordingAudioAfterPermission nuanceStartSessionResponse: ${startSessionResponse?.toString()}")

        // An earlier timer is cancelled so it cannot stop this recording early.
        cancelRecordingTimeout()

        // Recording and the timer only start once a session response exists. Otherwise nothing
        // starts and false is returned.
        startSessionResponse?.let {
            timeoutJob = viewModelScope.launch {
                startRecordingTimeout(timeoutCallback)
            }
            startAudioRecording(context, analyzerParameters)
            return true
        }
        return false
    }

    private suspend fun startRecordingTimeout(timeoutCallback: () -> Unit) {
        // recordTimeout is in seconds. The default of 5 gives a 5000 ms delay before
        // timeoutCallback runs.
        delay(recordTimeout * 1000L)
        // Cancelling the job during the delay throws CancellationException out of delay, so a
        // cancelled timer never reaches the callback.
        timeoutJob = null
        timeoutCallback.invoke()
    }

    /**
     * Stop recording audio and upload the recorded file to nuance if doUpload is set
     */
    fun stopRecordingAudio(context: Context, doUpload: Boolean, accessToken: String) {
        DhsLogger.tag("VirtualAssistantViewModel").debug("stopRecordingAudio")
        cancelRecordingTimeout()
        // The path is read first because stopAudioRecorder clears audioRecorder. If no recorder
        // was running, nothing is uploaded.
        val path = audioRecorder?.savedPath
        stopAudioRecorder()
        if (doUpload && (path != null)) {
            uploadAudioFile(context, path, accessToken)
        }
        DhsLogger.tag("VirtualAssistantViewModel").debug("stopRecordingAudio:" + path)
    }

    fun cancelRecordingTimeout() {
        // Cancelling a job that has already finished does nothing, so this is harmless when no
        // timer is pending.
        timeoutJob?.cancel()
    }

    fun stopAudioRecorder() {
        audioRecorder?.let {
            // Sampling is stopped before join is called, so the join waits for the loop to wind
            // down. An interruption is printed, and the reference is still cleared.
            it.stopSampling()
            try {
                audioRecorder?.join()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            audioRecorder = null
        }
    }

    private fun publishSuccessCount(successCount: Int) {
        successCountMutable.postValue(successCount)
        // The success count can be set without going through uploadAudioFile. This keeps attempts
        // at least equal to successes, so hasEnoughAttemptsRemaining never sees more successes
        // than attempts.
        if (attemptCount < successCount) {
            // The attempt count never falls below the success count
            attemptCount = successCount
        }
    }

    private fun updateSuccessCount(value: Int) {
        // Only a real change is published. For example, calling updateSuccessCount(0) when the
        // count is already 0 posts nothing.
        if (successCount != value) {
            successCount = value
            publishSuccessCount(value)
        }
    }

    /**
     * Must be set before startAudioRecording. Without a listener no SamplingLoop is created, and a
     * later stopRecordingAudio finds no path to upload.
     */
    fun setAudioListenerValue(value: SamplingListener) {
        audioListener = value
    }

    /**
     * Dismiss the voice record view
     */
    fun dismissVoiceRecord() {
        DhsLogger.tag("VirtualAssistantViewModel").debug("dismissVoiceRecord")
        voiceRecordFragment?.dismissView()
        // removeCallbacks is launched in viewModelScope, so it runs after this method returns.
        viewModelScope.launch {
            voiceRecordObservable.removeCallbacks()
        }
    }

    /**
     * Enroll VP Service
     *
     * @param speakerId a speaker ID obtained from the start nuance session endpoint
     */
    private fun callVPEnrolService(speakerId: String, accessToken: String) {
        // The post call runs on ioDispatcher instead of the calling thread. Any exception it
        // throws is treated the same as an unsuccessful response.
        viewModelScope.launch(ioDispatcher) {
            // The enrolment endpoint is taken from the session's baseUrl, and the speakerId is
            // sent as "voiceID" inside the JSON payload.
            val url: String = baseUrl + "/sso/sps/apiauthsvc/policy/mobileivrenrolment"
            val postData = JSONObject().apply {
                put("action", "enrol")
                put("payload", JSONObject().put("voiceID", speakerId))
            }

            DhsLogger.tag("VirtualAssistantViewModel").debug("callVPEnrolService('$url', $postData)")

            val isSuccess = try {
                val result = dhsConnectionManager.post(url, postData.toString(), accessToken)
                DhsLogger.tag("VirtualAssistantViewModel").debug("callVPEnrolService to '$url' result: ${result.statusCode()} - ${result.message()}")
                result.isSuccessful()
            } catch (e: Exception) {
                DhsLogger.tag("VirtualAssistantViewModel").errorWithStack(e, "Failed to finish callVPEnrolService call for url '$url'")
                false
            }

            if (isSuccess) {
                Analytics.trackEvent(eventName = "voiceBioSuccess", params = mapOf("vbResult" to "true", "speakerId" to startSessionResponse?.speakerId.toString()))
            } else {
                Analytics.trackEvent(eventName = "voiceBioSuccess", params = mapOf("vbResult" to "false", "vbReason" to "voice print enrol failed", "speakerId" to startSessionResponse?.speakerId.toString()))
            }
        }
    }

    /**
     * Ends the voice service session. When doEnrol is true and ending succeeds, it also posts the
     * enrolment request.
     */
    fun endVoicePrintUpdateSession(doEnrol: Boolean, accessToken: String) {
        DhsLogger.tag("VirtualAssistantViewModel").debug("endVoicePrintUpdateSession")
        // The success count goes back to zero first, even when there is no token and the method
        // returns early.
        updateSuccessCount(0)

        val token = startSessionResponse?.svcToken
        if (token == null) {
            DhsLogger.tag("VirtualAssistantViewModel").debug("endVoicePrintUpdateSession failed as no token.")
            sendBotResult(VoiceBiometricsOutcomeEnum.FAILED_GENERIC)
            return
        }

        busySubject.onNext(true)
        disposables.add(endNuanceSession(token, accessToken).subscribe({ nuanceresult ->
            val speakerId = startSessionResponse?.speakerId
            // Enrolment needs all four conditions: a Success result, its success flag, a known
            // speakerId and doEnrol. If any is missing, a failed voiceBioSuccess event is recorded
            // instead.
            if (nuanceresult is ApiResult.Success && (nuanceresult.result.success) && (speakerId != null) && doEnrol) {
                callVPEnrolService(speakerId, accessToken)
            } else { //attach vb result with false condition here due to callVPEnrolService not triggered
                Analytics.trackEvent("voiceBioSuccess", mapOf("vbResult" to "false", "vbReason" to "voice upload failed", "speakerId" to startSessionResponse?.speakerId.toString()))
            }
            busySubject.onNext(false)
        }, { throwable ->
            //Failure
            failWithOutcome()
        }))
    }

    private fun isSessionIncomplete(): Boolean {
        // True if either svcToken or speakerId is missing, including when no session response
        // exists at all.
        return (startSessionResponse?.svcToken == null) || (startSessionResponse?.speakerId == null)
    }

    private fun hasEnoughAttemptsRemaining(): Boolean {
        // With the default maxAttempts of 5, successCount 1 and attemptCount 3, 2 attempts are
        // left for 2 more successes, so this returns true. At attemptCount 4 it returns false.
        val successfulAttemptsRemaining = SUCCESSFUL_UPLOADS_REQUIRED_TO_UPDATE - successCount
        val attemptsRemaining = maxAttempts - attemptCount
        DhsLogger.tag("VirtualAssistantViewModel").wtf("User has $attemptsRemaining attempts to get $successfulAttemptsRemaining more successful uploads.")
        return attemptsRemaining >= successfulAttemptsRemaining
    }

    fun sendBotResult(intent: VoiceBiometricsOutcomeEnum) {
        // Only the view reacts differently. AUDIO_SUCCESS_TRAIN leaves it open, the generic and
        // inconsistent-audio failures show FATAL_ERROR, and every other outcome dismisses the
        // view.
        when (intent) {
            VoiceBiometricsOutcomeEnum.AUDIO_SUCCESS_TRAIN -> {
                // The voice record view stays open
            }

            VoiceBiometricsOutcomeEnum.FAILED_GENERIC,
            VoiceBiometricsOutcomeEnum.FAILED_INCONSISTENT_AUDIO -> {
                voiceRecordObservable.setButtonState(VoicePrintButtonState.FATAL_ERROR)
            }

            else -> {
                dismissVoiceRecord()
            }
        }

        // Every outcome is also forwarded to the web assistant, but only once jsInterface has been
        // set.
        jsInterface?.let {
            VoiceBiometricsMessageHandler.sendResult(it, intent.botResultString)
        }
    }

    /**
     * Show error screen with messaging based on attempts.
     */
    fun showErrorState(context: Context, error: VoiceBiometricsOutcomeEnum) {
        // Picks the retryable ERROR state while enough attempts remain to reach the required
        // successes, otherwise TOO_MANY_ERRORS. Both show the outcome's message text.
        return if (hasEnoughAttemptsRemaining()) {
            voiceRecordObservable.setButtonState(VoicePrintButtonState.ERROR, context.getString(error.message))
        } else {
            voiceRecordObservable.setButtonState(VoicePrintButtonState.TOO_MANY_ERRORS, context.getString(error.message))
        }
    }

    /**
     * Only clears attempts. successCount is left alone, so earlier successes still count toward
     * the required three.
     */
    suspend fun resetAttemptCount() {
        attemptCount = 0
        voiceRecordObservable.reset()
    }

    /**
     * Start the recording of audio
     */
    fun startAudioRecording(context: Context, analyzerParameters: AnalyzerParameters) {
        // Any earlier loop is stopped first, so at most one recorder is held at a time.
        stopAudioRecorder()
        audioListener?.let {
            val loop = SamplingLoop(analyzerParameters, it, context)
            loop.startRecordingToFile() // the saved file is uploaded when recording stops
            // Recording to file is switched on before the loop starts. audioRecorder is assigned
            // last, once the loop is running.
            loop.start()
            audioRecorder = loop
        }
    }

    private fun logError(t: Throwable?, log: String) {
        // A missing throwable is logged as a warning without a stack trace.
        if (t == null) {
            DhsLogger.tag("VirtualAssistantViewModel").warn(log)
        } else {
            DhsLogger.tag("VirtualAssistantViewModel").errorWithStack(t, log)
        }
    }

    fun handleAudioQualityReason(context: Context, uploadResponse: NuanceVoiceUploadResponse) {
        // Most audio-quality problems can be retried through showErrorState. "InconsistentAudio"
        // and any unknown detail end the flow instead.
        when (uploadResponse.reasonDetail) {
            "AudioTooLoud" -> {
                showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_AUDIO_TOO_LOUD)
            }

            "AudioTooSoft" -> {
                showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_AUDIO_TOO_SOFT)
            }

            "AudioTooNoisy" -> {
                showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_AUDIO_TOO_NOISY)
            }

            "AudioTooShort" -> {
                showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_AUDIO_TOO_SHORT)
            }

            "InconsistentAudio" -> {
                failWithOutcome(VoiceBiometricsOutcomeEnum.FAILED_INCONSISTENT_AUDIO)
            }

            else -> {
                DhsLogger.tag("VirtualAssistantViewModel").warn("Unrecognised upload response reason detail: '${uploadResponse.reasonDetail}'")
                failWithOutcome()
            }
        }
    }

    fun handleMoreDataResponse(context: Context, uploadResponse: NuanceVoiceUploadResponse) {
        // A sample counts as good only if audioResult matches "success" ignoring case and reason
        // is null or empty. A null audioResult fails this test.
        if (uploadResponse.audioResult.equals("success", true) && (uploadResponse.reason.isNullOrEmpty())) { // Success
            updateSuccessCount(successCount + 1)
            voiceRecordObservable.setButtonState(VoicePrintButtonState.SUCCESS)
        } else { // Failure
            // Rejected samples either go to a retryable error screen, get passed on for a closer
            // audio-quality check, or, if the reason is unknown, end the flow with FAILED_GENERIC.
            when (uploadResponse.reason) {
                "AudioQuality" -> {
                    handleAudioQualityReason(context, uploadResponse)
                }

                "WrongPhrase" -> {
                    showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_WRONG_PHRASE)
                }

                "SyntheticSpeechDetected" -> {
                    showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_SYNTHETIC_SPEECH)
                }

                "FraudsterDetected" -> {
                    showErrorState(context, VoiceBiometricsOutcomeEnum.FAILED_FRAUDSTER)
                }

                else -> {
                    DhsLogger.tag("VirtualAssistantViewModel").warn("Unrecognised upload response: '${uploadResponse.reason}'")
                    failWithOutcome()
                }
            }
        }
    }

    /**
     * Every failure path goes through here, so the busy flag is always cleared before the outcome
     * is sent. The outcome defaults to FAILED_GENERIC.
     */
    private fun failWithOutcome(outcome: VoiceBiometricsOutcomeEnum = VoiceBiometricsOutcomeEnum.FAILED_GENERIC) {
        busySubject.onNext(false)
        sendBotResult(outcome)
    }
}
